/*
 * Callbacks a fee screen receives: loading and message display, scan results, fee order additions,
 * changes and selection, task updates and button states. Every list and bean parameter is marked
 * non-null, except the task in onTaskUpdated, which is nullable.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;

import java.util.List;

public interface PickupFeeView {
    void setLoading(boolean loading);

    void dismissLoading();

    void showError(@NonNull String title, String message);

    void showMessage(@NonNull String title, String message, boolean btnClose, boolean delayDismiss);

    void onScanItemAdded(int status, @NonNull PickupScanResultBean result);

    /**
     * Delivers the fee orders and the scan results as two separate lists alongside one status
     * code.
     */
    void onScanListChanged(
            int status,
            @NonNull List<PickupFeeOrderBean> invFeeOrders,
            @NonNull List<PickupScanResultBean> regScanImes);

    /**
     * enableGoBack and enableAlert arrive together, so both button states are set in one call.
     */
    void onButtonStateChanged(boolean enableGoBack, boolean enableAlert);

    void onTaskUpdated(@Nullable PickupTaskBean task, @NonNull PickupUpdateOrdersInfo info);

    void onFeeOrderAdded(@NonNull PickupFeeOrderBean feeOrderBean);

    void onFeeOrderChanged(int position, @NonNull PickupFeeOrderBean feeOrderBean);

    void onFeeOrderSelected(@NonNull PickupFeeOrderBean feeOrderBean);
}
