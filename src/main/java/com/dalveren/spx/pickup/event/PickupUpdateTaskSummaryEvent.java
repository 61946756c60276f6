/*
 * Event pairing a task summary bean with a needUpdate flag, both fixed in the constructor. The
 * bean is stored as passed, so it is null whenever the caller supplies null.
 */
package com.dalveren.spx.pickup.event;

import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;

public class PickupUpdateTaskSummaryEvent extends BaseEvent {

    public PickupUpdateTaskSummaryBean taskSummary;

    public boolean needUpdate;

    public PickupUpdateTaskSummaryEvent(PickupUpdateTaskSummaryBean taskSummary, boolean needUpdate) {
        this.taskSummary = taskSummary;
        this.needUpdate = needUpdate;
    }

    public PickupUpdateTaskSummaryBean getTaskSummary() {
        return taskSummary;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
