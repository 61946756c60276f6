/*
 * Defines the contract for rows in the incentive display list: each row gives its adapter item
 * type through MultiItemEntity, whether it shows incentives or points, and an update time that
 * defaults to -1.
 */
package com.dalveren.spx.home.bean.incentive.display;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface IncentiveDisplayEntity extends MultiItemEntity {
    int ITEM_TYPE_LOAD_DATA_ERROR = 0;
    int ITEM_TYPE_SUMMARY = 1;
    int ITEM_TYPE_SUMMARY_NO_DATA = 2;
    int ITEM_TYPE_METRICS = 3;

    int ITEM_TYPE_SPECIAL_POINTS = 11;


    /**
     * 是否高亮显示incentive(false 表示当前为高亮显示积分）
     */
    void setIncentiveMode(boolean incentiveMode);

    /**
     * 是否高亮显示incentive
     */
    boolean isIncentiveMode();

    default long getUpdateSecond() {
        return -1;
    }

    boolean containsIncentivesAndPoints();
}
