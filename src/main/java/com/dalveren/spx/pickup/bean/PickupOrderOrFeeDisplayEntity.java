/*
 * Defines the item type codes for a list that mixes pickup orders and shipping-fee rows.
 */
package com.dalveren.spx.pickup.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface PickupOrderOrFeeDisplayEntity extends MultiItemEntity {
    int ITEM_PICKUP_ORDER = 0;

    int ITEM_PICKUP_SHIPPING_FEE = 1;
}
