/*
 * Callbacks for the pickup task screen: loading, errors, messages and tips, scan results, fee
 * orders being loaded, updated, removed and selected, task updates and button state.
 * PickupTaskViewHelper gives static bodies for all of these except onButtonStateChanged, and all
 * but one of those bodies are empty.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;

import java.util.ArrayList;
import java.util.List;

public interface PickupTaskView {
    void setLoading(boolean loading);

    void showError(@NonNull String title, String message);

    /**
     * Unlike the fee and scan views, this showMessage carries separate close and confirm button
     * flags as well as keepShowing.
     */
    void showMessage(
            @NonNull String title,
            String message,
            boolean btnClose,
            boolean btnConfirm,
            boolean keepShowing);

    void dismissLoading();

    void showTip(String title, String message);

    void onScanItem(int params, @NonNull PickupScanResultBean result);

    void onFeeOrdersLoaded(
            int count,
            @NonNull List<PickupFeeOrderBean> feeOrders,
            @NonNull List<PickupScanResultBean> scanOrders);

    void onOrdersUpdated(
            @NonNull ArrayList<PickupFeeOrderBean> feeOrders,
            @NonNull ArrayList<PickupScanResultBean> scanOrders);

    void onFeeOrdersRemoved(@NonNull ArrayList<PickupFeeOrderBean> removedOrders);

    /**
     * task has no nullability annotation here, unlike the task in PickupFeeView's onTaskUpdated,
     * which is marked nullable.
     */
    void onTaskUpdated(PickupTaskBean task, @NonNull PickupUpdateOrdersInfo info);

    void onFeeOrderAdded(@NonNull PickupFeeOrderBean feeOrderBean);

    void onFeeOrderChanged(int position, @NonNull PickupFeeOrderBean feeOrderBean);

    void onButtonStateChanged(boolean enable, boolean isForce);

    void onFeeOrderSelected(@NonNull PickupFeeOrderBean feeOrderBean);
}
