/*
 * Shows the result of a grab-transfer scan: how many orders the driver's own group accepted and
 * which order numbers are still pending, and lets the driver either submit the pending orders for
 * approval or return them to the hub. start packs both values into the intent, and onCreate reads
 * them back, fills the two summary texts and the list, and wires the two buttons. Both actions
 * send the same orderNumbers list to the driver service, show a loading state while the request
 * runs, and on success post TaskClearEvent and close the screen; failures are logged and reported
 * while the screen stays open.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.bean.transfer.grab.GrabTransferReq;
import com.dalveren.spx.delivery.bean.transfer.grab.OperateGrabTransferRequestReq;
import com.dalveren.spx.delivery.databinding.DeliveryActivityGrabTransferScanResultBinding;
import com.dalveren.spx.delivery.databinding.DeliveryItemGrabTransferOrderIconBinding;
import com.dalveren.spx.delivery.event.TaskClearEvent;
import com.dalveren.spx.delivery.network.NetworkServices;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GrabTransferScanResultActivity extends BaseViewBindingActivity<DeliveryActivityGrabTransferScanResultBinding> {

    /**
     * Pending order numbers read from the intent in onCreate; both network actions send this list,
     * and it is non-null whenever the buttons have been wired.
     */
    public ArrayList<String> orderNumbers;

    /**
     * The two extra keys written here must match the ones onCreate reads; a mismatch sends
     * onCreate into its missing-list branch.
     */
    public static void start(@NonNull Context context, int ownGroupOrderNum, @NonNull ArrayList<String> pendingOrders) {
        Intent intent = new Intent(context, GrabTransferScanResultActivity.class);
        intent.putExtra("ownGroupOrderNum", ownGroupOrderNum);
        intent.putExtra("pendingTransferOrderList", pendingOrders);
        context.startActivity(intent);
    }

    @Override
    public void setupStatusBar() {
        ViewUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A missing count quietly defaults to 0, unlike the order list, whose absence ends
        // onCreate early.
        int ownGroupOrderNum = getIntent().getIntExtra("ownGroupOrderNum", 0);
        orderNumbers = getIntent().getStringArrayListExtra("pendingTransferOrderList");
        // Without the list neither action could build a request, so onCreate stops before wiring
        // anything; createEnd still runs before the return to keep the begin and end calls paired.
        if (orderNumbers == null) {
            showInternalErrorAndFinish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        // Each pending order counts as one group in both texts; with ownGroupOrderNum 3 and two
        // pending orders, the tips text is formatted with (3, 2) and the other-groups text with 2.
        int pendingGroupsNum = orderNumbers.size();

        getBinding().tvOrderInfoTips.setText(getString(DeliveryStringIds.x_orders_accepted_y_orders_pending, ownGroupOrderNum, pendingGroupsNum));
        getBinding().tvOtherDriverGroups.setText(getString(DeliveryStringIds.other_driver_groups_x, pendingGroupsNum));

        // The adapter is given orderNumbers itself, so the list shown is the list both actions
        // send, one row per order number.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new OrderIconAdapter();
        getBinding().rvTransferOrderList.setAdapter(adapter);
        adapter.setNewData(orderNumbers);

        getBinding().tvSubmitForApproval.setOnClickListener(v -> {
            submitForApproval();
        });
        getBinding().tvReturnToHub.setOnClickListener(v -> {
            returnOrdersToHub();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Requests transfer-in of every pending order. Loading is switched on before the call and off
     * in doFinally, which runs after success, after error, and when the subscription is disposed,
     * because as(autoDispose()) sits downstream of it.
     */
    public final void submitForApproval() {
        setLoadingVisible(true);
        NetworkServices.getInstance().getDriverService()
            .applyGrabTransferIn(new GrabTransferReq(orderNumbers))
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> setLoadingVisible(false))
            .as(autoDispose())
            .subscribe(result -> {
                // Only a success result closes the screen, and TaskClearEvent is posted on the
                // default EventBus before finish; a failed result leaves the screen open so either
                // button can be pressed again.
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new TaskClearEvent());
                    finish();
                } else {
                    Logger2.info("GrabTransferScanResultActivity", "submitForApprovalRequest failed" + result.getErrorMessage());
                    ApiErrorHelper.reportResult(result);
                }
            }, throwable -> {
                // Errors thrown by the call arrive here instead of as a result object; they are
                // logged and shown, and the screen stays open.
                Logger2.error("GrabTransferScanResultActivity", "submitForApprovalRequest error", throwable);
                ApiErrorHelper.showThrowable(throwable);
            });
    }

    /**
     * Same flow as submitForApproval, but the order numbers go to cancelGrabTransferIn in a
     * request built by createReturnToHubRequest; success, failure and errors are handled the same
     * way.
     */
    public final void returnOrdersToHub() {
        setLoadingVisible(true);
        NetworkServices.getInstance().getDriverService()
            .cancelGrabTransferIn(OperateGrabTransferRequestReq.createReturnToHubRequest(orderNumbers))
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> setLoadingVisible(false))
            .as(autoDispose())
            .subscribe(result -> {
                if (result.isSuccess()) {
                    EventBus.getDefault().post(new TaskClearEvent());
                    finish();
                } else {
                    Logger2.info("GrabTransferScanResultActivity", "ordersReturnToHub failed" + result.getErrorMessage());
                    ApiErrorHelper.reportResult(result);
                }
            }, throwable -> {
                Logger2.error("GrabTransferScanResultActivity", "ordersReturnToHub error", throwable);
                ApiErrorHelper.showThrowable(throwable);
            });
    }

    /**
     * Renders each order number string as plain text in tvOrderId, with no other state per row.
     */
    public static class OrderIconAdapter extends BaseViewBindingAdapter<String, DeliveryItemGrabTransferOrderIconBinding> {

        @Override
        public void convert(@NonNull BaseViewHolder helper, @NonNull DeliveryItemGrabTransferOrderIconBinding binding, String item) {
            binding.tvOrderId.setText(item);
        }
    }
}
