package com.dalveren.spx.merge.bean;

/**
 * The date row above the merged tasks of one day (ITEM_DATE_TIME); the tasks that follow it, up to
 * the next date row, fall on that date.
 */
public class MergeDateTimeItem implements MergeTaskItemEntity {
    private final String time;

    public MergeDateTimeItem(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int getItemType() {
        return ITEM_DATE_TIME;
    }
}
