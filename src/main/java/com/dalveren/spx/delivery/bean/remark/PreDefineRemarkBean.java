/*
 * Models one remark option. Gson fills the text, the numeric id and the selected flag from the
 * predefined-remark JSON keys. The free-text flag and free-text string are set in code through
 * setters. No setter exists for the id, so it changes only through the public field or parsing.
 */
package com.dalveren.spx.delivery.bean.remark;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreDefineRemarkBean implements Serializable {
    @SerializedName("predefine_remark_content")
    public String preDefineRemark;
    @SerializedName("predefine_remark_id")
    public long preDefineRemarkId;
    @SerializedName("is_selected")
    public boolean isSelected;
    /**
     * Has no SerializedName, so Gson reads and writes it under its own field name; it starts false
     * until setFreeTextRemark(true) is called.
     */
    public boolean isFreeTextRemark = false;

    public String freeTextRemark;

    public String getFreeTextRemarkStr() {
        return freeTextRemark;
    }

    public String getPreDefineRemark() {
        return preDefineRemark;
    }

    public long getPreDefineRemarkId() {
        return preDefineRemarkId;
    }

    public boolean isFreeTextRemark() {
        return isFreeTextRemark;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets the boolean flag, not the text; the text goes through setFreeTextRemarkStr despite the
     * similar name, and getFreeTextRemarkStr reads it back.
     */
    public void setFreeTextRemark(boolean freeTextRemark) {
        isFreeTextRemark = freeTextRemark;
    }

    public void setFreeTextRemarkStr(String freeTextRemark) {
        this.freeTextRemark = freeTextRemark;
    }

    public void setPreDefineRemark(String preDefineRemark) {
        this.preDefineRemark = preDefineRemark;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        return "PreDefineRemarkBean{" +
                "preDefineRemark='" + preDefineRemark + '\'' +
                ", preDefineRemarkId=" + preDefineRemarkId +
                ", isSelected=" + isSelected +
                ", isFreeTextRemark=" + isFreeTextRemark +
                ", freeTextRemark='" + freeTextRemark + '\'' +
                '}';
    }
}
