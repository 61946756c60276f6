/*
 * Describes one row of a multi-type history list, either a label, a title and content pair, or a
 * divider, told apart by itemType through MultiItemEntity. The static factories pass the matching
 * type to the constructor and leave unused text null.
 */
package com.dalveren.spx.home.bean.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryItemEntity implements MultiItemEntity {

    /**
     * The values 1 to 3 must stay distinct because getItemType returns them to choose the row
     * kind.
     */
    public static final int HISTORY_ITEM_TYPE_LABEL = 1;
    public static final int HISTORY_ITEM_TYPE_INFO = 2;
    public static final int HISTORY_ITEM_TYPE_DIVIDER = 3;

    public int itemType;
    public String title;
    public String content;

    public HistoryItemEntity(int itemType, String title, String content) {
        this.itemType = itemType;
        this.title = title;
        this.content = content;
    }

    public static HistoryItemEntity newLabel(String title) {
        return new HistoryItemEntity(HISTORY_ITEM_TYPE_LABEL, title, null);
    }

    public static HistoryItemEntity newInfo(String title, String content) {
        return new HistoryItemEntity(HISTORY_ITEM_TYPE_INFO, title, content);
    }

    /**
     * Converts the number to text, so 42 becomes the content "42".
     */
    public static HistoryItemEntity newInfo(String title, int content) {
        return new HistoryItemEntity(HISTORY_ITEM_TYPE_INFO, title, String.valueOf(content));
    }

    public static HistoryItemEntity newDivider() {
        return new HistoryItemEntity(HISTORY_ITEM_TYPE_DIVIDER, null, null);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
