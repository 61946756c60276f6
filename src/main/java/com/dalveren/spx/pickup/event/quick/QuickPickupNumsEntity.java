/*
 * Mutable event holding three count strings, for to-hand-over, to-pick-up and pickup-done, plus a
 * needUpdate flag. The string getters map a null field to an empty string, so getter readers never
 * get null. The public fields themselves may still be null. The flag stays false until
 * setNeedUpdate is called.
 */
package com.dalveren.spx.pickup.event.quick;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class QuickPickupNumsEntity extends BaseEvent implements Serializable {

    public String toHandOverNums;
    public String toPickUpNums;
    public String pickupDoneNums;
    public boolean isNeedUpdate;

    public String getPickupDoneNums() {
        if (pickupDoneNums == null) {
            return "";
        }
        return pickupDoneNums;
    }

    public String getToHandOverNums() {
        if (toHandOverNums == null) {
            return "";
        }
        return toHandOverNums;
    }

    public String getToPickUpNums() {
        if (toPickUpNums == null) {
            return "";
        }
        return toPickUpNums;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public void setPickupDoneNums(String pickupDoneNums) {
        this.pickupDoneNums = pickupDoneNums;
    }

    public void setToHandOverNums(String toHandOverNums) {
        this.toHandOverNums = toHandOverNums;
    }

    public void setToPickUpNums(String toPickUpNums) {
        this.toPickUpNums = toPickUpNums;
    }
}
