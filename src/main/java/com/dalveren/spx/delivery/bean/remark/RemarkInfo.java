/*
 * Carries the remark list, the free-text remark and the ops-remark flag that Gson reads from one
 * JSON object. The getters turn missing values into an empty list or an empty string, so callers
 * need no null checks.
 */
package com.dalveren.spx.delivery.bean.remark;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemarkInfo implements Serializable {
    @SerializedName("list")
    public List<PreDefineRemarkBean> mRemarkBeanList;

    @SerializedName("free_text_remark")
    public String freeTextRemark;

    @SerializedName("is_exist_ops_remark")
    public boolean hasOpsRemark;

    @NonNull
    public List<PreDefineRemarkBean> getRemarkBeanList() {
        // A new list is returned on each call while the field is null, so items added to it are
        // not kept in this object.
        return mRemarkBeanList == null ? new ArrayList<>() : mRemarkBeanList;
    }

    @NonNull
    public String getFreeTextRemark() {
        return freeTextRemark == null ? "" : freeTextRemark;
    }

    public boolean hasOpsRemark() {
        return hasOpsRemark;
    }

    @NonNull
    @Override
    public String toString() {
        return "RemarkInfo{" +
                "mRemarkBeanList=" + mRemarkBeanList +
                ", freeTextRemark='" + freeTextRemark + '\'' +
                ", hasOpsRemark='" + hasOpsRemark + '\'' +
                '}';
    }
}
