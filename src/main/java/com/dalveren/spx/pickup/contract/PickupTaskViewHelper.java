/*
 * Static fallbacks for PickupTaskView, each taking the view as _this. Thirteen of its fourteen
 * methods have one here; onButtonStateChanged has none. showMessage is the only one that does
 * anything, showing the message as a short toast. Loading, errors, tips, scan results and order
 * changes sent through this helper produce no visible effect.
 */
package com.dalveren.spx.pickup.contract;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;

import java.util.ArrayList;
import java.util.List;

public final class PickupTaskViewHelper {

    /**
     * Empty, so no loading indicator is shown or hidden.
     */
    public static void setLoading(
            final PickupTaskView _this, boolean loading) {}

    /**
     * Empty. Unlike showMessage, nothing is toasted, so the title and message are dropped.
     */
    public static void showError(
            final PickupTaskView _this, String title, String message) {}

    public static void dismissLoading(final PickupTaskView _this) {}

    public static void showTip(
            final PickupTaskView _this, String title, String message) {}

    /**
     * Only message is shown, as a short toast; title, btnClose, btnConfirm and keepShowing are
     * ignored.
     */
    public static void showMessage(
            final PickupTaskView _this,
            String title,
            String message,
            boolean btnClose,
            boolean btnConfirm,
            boolean keepShowing) {
        ToastUtils.showShortToast(message);
    }

    /**
     * Empty: count and both lists are ignored, and _this is never called.
     */
    public static void onFeeOrdersLoaded(
            final PickupTaskView _this,
            int count,
            @NonNull List<PickupFeeOrderBean> feeOrders,
            @NonNull List<PickupScanResultBean> scanOrders) {}

    public static void onOrdersUpdated(
            final PickupTaskView _this,
            @NonNull ArrayList<PickupFeeOrderBean> feeOrders,
            @NonNull ArrayList<PickupScanResultBean> scanOrders) {}

    public static void onFeeOrdersRemoved(
            final PickupTaskView _this, @NonNull ArrayList<PickupFeeOrderBean> removedOrders) {}

    public static void onTaskUpdated(
            final PickupTaskView _this,
            PickupTaskBean pickupTaskBean,
            @NonNull PickupUpdateOrdersInfo info) {}

    public static void onScanItem(
            final PickupTaskView _this, int params, @NonNull PickupScanResultBean result) {}

    public static void onFeeOrderAdded(
            final PickupTaskView _this, @NonNull PickupFeeOrderBean feeOrderBean) {}

    public static void onFeeOrderChanged(
            final PickupTaskView _this,
            int position,
            @NonNull PickupFeeOrderBean feeOrderBean) {}

    public static void onFeeOrderSelected(
            final PickupTaskView _this, @NonNull PickupFeeOrderBean feeOrderBean) {}
}
