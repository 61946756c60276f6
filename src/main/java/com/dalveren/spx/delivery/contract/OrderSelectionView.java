/*
 * Contract for choosing an order, with onSelectionStart and showSelectedOrder for the start and
 * the NonNull result, and attachSelectionView taking an ExtraVideoCallback.
 */
package com.dalveren.spx.delivery.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

public interface OrderSelectionView {
    void showSelectedOrder(@NonNull DeliveryOrderBean selectedOrder);
    void onSelectionStart();

    void attachSelectionView(ExtraVideoCallback extraVideoCallback);
}
