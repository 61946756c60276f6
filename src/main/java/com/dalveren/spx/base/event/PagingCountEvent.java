package com.dalveren.spx.base.event;

import com.dalveren.sc.common.bean.event.BaseEvent;

/**
 * The total of a group's paged order list, posted with its first page, so that the group's screen
 * can size the list.
 */
public class PagingCountEvent extends BaseEvent {
    private final String groupId;
    private final int count;

    public PagingCountEvent(String groupId, int count) {
        this.groupId = groupId;
        this.count = count;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getCount() {
        return count;
    }
}
