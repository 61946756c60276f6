package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * A search's time range, in seconds, sent to the lists that show it. A negative bound leaves that
 * bound of the list as it was.
 */
public class SearchTimeEntity extends BaseEvent {
    public final long startTime;
    public final long endTime;

    public SearchTimeEntity(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
