/*
 * Gives each earnings row kind its own item type code. The last-item flag reads false and ignores
 * sets unless a class overrides both methods.
 */
package com.dalveren.spx.p2p.bean.personal;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface P2PEarningItemEntity extends MultiItemEntity {
    int ITEM_TYPE_EARNING_DAILY = 201;
    int ITEM_TYPE_EARNING_DAILY_INCENTIVE = 202;
    int ITEM_TYPE_EARNING_DAILY_TRIP = 203;
    int ITEM_TYPE_EARNING_DAILY_TRIP_ORDER = 204;

    default boolean isDailyLastItem() {
        return false;
    }

    default void setDailyLastItem(boolean lastItem) {
    }
}
