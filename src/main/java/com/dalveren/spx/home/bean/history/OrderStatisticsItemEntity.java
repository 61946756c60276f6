package com.dalveren.spx.home.bean.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row types returned by getItemType in the statistics list. Each one needs its own layout, so the
 * values must stay distinct.
 */
public interface OrderStatisticsItemEntity extends MultiItemEntity {

    int STATISTICS_ITEM_GRID = 0; // orders grid statistics
    int STATISTICS_ITEM_HORIZONTAL = 1; // orders horizontal statistics
    int STATISTICS_ITEM_DRIVER_TITLE = 2; // driver title
    int STATISTICS_ITEM_TIME_LABEL_DRIVER = 3; // time period label for driver
    int STATISTICS_ITEM_TIME_LABEL_ASSISTANT = 4; // time period label for assistant
}
