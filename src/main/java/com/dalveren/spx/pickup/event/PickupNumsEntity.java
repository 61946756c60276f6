/*
 * Mutable event holding three count values as strings, plus two flags, filled through setters and
 * read through getters. Each string getter turns a null field into an empty string, so callers
 * using getters never see null. A direct read of the public fields can still return null. Both
 * flags stay false until their setters are called, and the boolean setters write the is-prefixed
 * fields.
 */
package com.dalveren.spx.pickup.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

import java.io.Serializable;

public class PickupNumsEntity extends BaseEvent implements Serializable {

    public String toHandOverNums;
    public String toPickUpNums;
    public String endNums;
    public boolean isToDoTab;
    public boolean isNeedUpdate;

    public String getEndNums() {
        if (endNums == null) {
            return "";
        }
        return endNums;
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

    public boolean isToDoTab() {
        return isToDoTab;
    }

    public void setEndNums(String endNums) {
        this.endNums = endNums;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public void setToDoTab(boolean toDoTab) {
        isToDoTab = toDoTab;
    }

    public void setToHandOverNums(String toHandOverNums) {
        this.toHandOverNums = toHandOverNums;
    }

    public void setToPickUpNums(String toPickUpNums) {
        this.toPickUpNums = toPickUpNums;
    }
}
