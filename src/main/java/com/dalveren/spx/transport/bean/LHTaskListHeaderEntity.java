/*
 * Header row for a line-haul task list that holds a title and a count, both set by the
 * constructor; getItemType returns ITEM_TYPE_LIST_HEADER, 1, so an adapter can choose the header
 * layout.
 */
package com.dalveren.spx.transport.bean;

public class LHTaskListHeaderEntity implements LHTaskDisplayEntity {

    public String title;
    public int toTotal;

    public LHTaskListHeaderEntity(String title, int toTotal) {
        this.title = title;
        this.toTotal = toTotal;
    }

    public String getTitle() {
        return title;
    }

    public int getToTotal() {
        return toTotal;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_LIST_HEADER;
    }
}
