/*
 * Wraps one row of a multi-type list for the adapter library's MultiItemEntity. getItemType
 * returns mItemType, which tells the adapter whether the row is a shop row (TYPE_SHOP_INFO, 0) or
 * an order row (TYPE_ORDER_INFO, 1). Each entity can carry a checked wrapper around a
 * shop-with-orders bean and another around a pickup order bean. The code leaves it to the caller
 * which of the two is filled.
 */
package com.dalveren.spx.pickup.bean.take;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PupOrderWithShopBean;

/**
 * 存放pup订单或者shop店铺信息
 * <p>
 * 承接的任务
 */
public class PupShopOrderTypeEntity implements MultiItemEntity {

    /**
     * Type codes returned by getItemType: the order row is 1 and the shop row is 0.
     */
    public static final int TYPE_ORDER_INFO = 1;
    public static final int TYPE_SHOP_INFO = 0;

    public int mItemType;
    public CheckedItem<PupOrderWithShopBean> mPupShopBeanCheckedItem;
    public CheckedItem<PickupOrderBean> mPickupOrderBeanCheckedItem;


    public PupShopOrderTypeEntity(int itemType, CheckedItem<PupOrderWithShopBean> pupShopBeanCheckedItem, CheckedItem<PickupOrderBean> pickupOrderBeanCheckedItem) {
        mItemType = itemType;
        mPupShopBeanCheckedItem = pupShopBeanCheckedItem;
        this.mPickupOrderBeanCheckedItem = pickupOrderBeanCheckedItem;
    }

    /**
     * Both checked items stay null until a setter assigns them, so the getters return null for an
     * entity built this way.
     */
    public PupShopOrderTypeEntity(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }


    public CheckedItem<PickupOrderBean> getPickupOrderBeanCheckedItem() {
        return mPickupOrderBeanCheckedItem;
    }

    public CheckedItem<PupOrderWithShopBean> getPupShopBeanCheckedItem() {
        return mPupShopBeanCheckedItem;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public void setPickupOrderBeanCheckedItem(CheckedItem<PickupOrderBean> pickupOrderBeanCheckedItem) {
        mPickupOrderBeanCheckedItem = pickupOrderBeanCheckedItem;
    }

    public void setPupShopBeanCheckedItem(CheckedItem<PupOrderWithShopBean> pupShopBeanCheckedItem) {
        mPupShopBeanCheckedItem = pupShopBeanCheckedItem;
    }
}
