/*
 * Serializable holder for three unload counts (pending, normal and abnormal) plus a flag named
 * isUpdateUnloadTab that starts false. The getters turn the counts into display strings. The
 * setters only assign, with no range check, so negative counts are stored as given.
 */
package com.dalveren.spx.transport.bean.trip;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LineHaulUnloadToQuantityBean implements Serializable {
    public int pendingUnloadToQuantity;
    public int normalUnloadToQuantity;
    public int abnormalUnloadToQuantity;
    /**
     * Defaults to false, and only setUpdateUnloadTab or direct access to this public field changes
     * it.
     */
    public boolean isUpdateUnloadTab = false;

    @NonNull
    public String getNormalUnloadToQuantityStr() {
        return String.valueOf(normalUnloadToQuantity);
    }

    @NonNull
    public String getAbnormalUnloadToQuantityStr() {
        return String.valueOf(abnormalUnloadToQuantity);
    }

    @NonNull
    public String getPendingUnloadToQuantityStr() {
        // Zero gives an empty string instead of "0", so a pending count of 0 shows nothing, while
        // the normal and abnormal strings print 0.
        return pendingUnloadToQuantity == 0 ? "" : String.valueOf(pendingUnloadToQuantity);
    }

    public void setPendingUnloadToQuantity(int pendingUnloadToQuantity) {
        this.pendingUnloadToQuantity = pendingUnloadToQuantity;
    }

    public void setNormalUnloadToQuantity(int normalUnloadToQuantity) {
        this.normalUnloadToQuantity = normalUnloadToQuantity;
    }

    public void setAbnormalUnloadToQuantity(int abnormalUnloadToQuantity) {
        this.abnormalUnloadToQuantity = abnormalUnloadToQuantity;
    }

    public boolean isUpdateUnloadTab() {
        return isUpdateUnloadTab;
    }

    public void setUpdateUnloadTab(boolean updateUnloadTab) {
        isUpdateUnloadTab = updateUnloadTab;
    }

    @Override
    public String toString() {
        return "LineHaulUnloadToQuantityBean{" +
                "pendingUnloadToQuantity=" + pendingUnloadToQuantity +
                ", normalUnloadToQuantity=" + normalUnloadToQuantity +
                ", abnormalUnloadToQuantity=" + abnormalUnloadToQuantity +
                ", isUpdateUnloadTab=" + isUpdateUnloadTab +
                '}';
    }
}
