package com.dalveren.spx.rts.model;

import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;

import java.util.ArrayList;

/**
 * Both shown implementations return an empty list instead of null, and report a multiple return
 * exactly when the checked list is non-empty.
 */
public interface SameSellerOrderSource {
    /**
     * for same-seller-feature. checked订单
     *
     * @return checked订单列表
     */
    ArrayList<SameSellerOrderEntity> getCheckedSameSellerOrderList();

    /**
     * for same-seller-feature 刚刚扫到的同卖家订单列表
     *
     * @return 刚刚扫到的同卖家订单列表
     */
    ArrayList<SameSellerOrderEntity> getScannedSameSellerOrderList();

    /**
     * for same-seller-feature
     *
     * @return true 不只发一个单子
     */
    boolean isMultipleReturn();

}
