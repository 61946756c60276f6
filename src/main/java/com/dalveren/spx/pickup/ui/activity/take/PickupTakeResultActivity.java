/*
 * Shows the result of taking pickup orders for one task and decides where the courier goes next.
 * launch puts the task, the updated orders info and two flags into the intent, and parseIntent
 * reads them back into fields and builds scan history from the orders info. The next button and
 * the back key both choose between three routes: putting pending orders on hold, opening the
 * pending task list, or going on to task detail or the signature screen. Pending counts come from
 * the orders info held by PickupTaskManager when its task id matches this task, and otherwise from
 * the count passed at launch. COD payment starts with the same task and orders info, either
 * without or with a QR code bean.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.bean.PickupQrCodeBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.ui.activity.CodPickupPaymentActivity;
import com.dalveren.spx.pickup.ui.activity.PickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTakeResultActivity;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public class PickupTakeResultActivity extends QuickPickupTakeResultActivity
{
    /**
     * Set from the intent in parseIntent. Its task id decides whether the manager's orders info
     * belongs to this screen.
     */
    public PickupTaskBean taskBean;

    /**
     * When true, the back key sends pending orders to be put on hold instead of going back to the
     * scan screen.
     */
    public boolean fromUiuxImprove;
    /**
     * Stays false until onPositiveClicked sets it, so proceedToNext called before any click takes
     * the signature branch unless the screen was opened from task info.
     */
    public boolean hasPendingTasks;

    public static void launch(@NonNull Context context,
                              @NonNull PickupTaskBean taskBean,
                              @NonNull PickupUpdateOrdersInfo updateOrdersInfo,
                              boolean fromUiuxImprove,
                              boolean fromTaskInfo) {
        PickupUtils.prepareNavigation();

        Intent intent = new Intent(context, PickupTakeResultActivity.class);
        // These extra keys must match the ones read in parseIntent.
        intent.putExtra("pickup_task_bean", taskBean);
        intent.putExtra("pickup_update_orders_info", updateOrdersInfo);
        intent.putExtra("from_uiux_improve", fromUiuxImprove);
        intent.putExtra("from_task_info", fromTaskInfo);

        context.startActivity(intent);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        updateOrdersInfo =
                (PickupUpdateOrdersInfo) intent.getSerializableExtra("pickup_update_orders_info");
        isFromTaskInfoPage = intent.getBooleanExtra("from_task_info", false);
        // Scan history is built only when orders info is present; openSignature reads it.
        if (updateOrdersInfo != null) {
            this.scanHistoryInfo =
                    PickupHelper.buildScanHistory(updateOrdersInfo);
        }

        fromUiuxImprove = intent.getBooleanExtra("from_uiux_improve", false);

        // Both extras are required because later methods dereference taskBean and updateOrdersInfo
        // with no null checks.
        return null != taskBean && null != updateOrdersInfo;
    }

    @Override
    public void startCodPayment(int validationMethod) {
        // Passes true and no QR bean; the QR variant below passes false with its bean.
        CodPickupPaymentActivity.startFromNormalPickup(
                this,
                true,
                isFromTaskInfoPage,
                updateOrdersInfo,
                taskBean,
                null,
                validationMethod);
    }

    @Override
    public void startCodPaymentWithQr(PickupQrCodeBean qrCodeBean, int validationMethod) {
        CodPickupPaymentActivity.startFromNormalPickup(
                this,
                false,
                isFromTaskInfoPage,
                updateOrdersInfo,
                taskBean,
                qrCodeBean,
                validationMethod);
    }

    @Override
    public void proceedToNext() {
        // From task info, the pay method is reported through loadTaskDetail before detail opens;
        // the other branches report it through the parent's event first.
        if (isFromTaskInfoPage) {
            loadTaskDetail();
        } else if (hasPendingTasks) {
            super.reportPayMethodEvent();
            NormalPickupPendingTasksActivity.start(this, taskBean, true);
        } else {
            super.reportPayMethodEvent();
            openSignature();
        }
    }

    @Override
    public void onBackPressed() {
        // Not from task info and nothing pending: return to task detail if it is still in the
        // activity stack, otherwise to the scan screen. In the else branch, pending orders under
        // the UI/UX flag go to on-hold, and every other case goes to the scan screen.
        if (!isFromTaskInfoPage && getPendingCount() <= 0) {
            if (fromUiuxImprove && hasCurrentOrdersInfo()) {
                handleOnHoldOrdersOnBack();
                return;
            } else {
                if (LifecycleManager2.getInstance()
                        .isActivityInStack(PickupTaskDetailActivity.class)) {
                    PickupTaskDetailActivity.launch(this, taskBean, true);
                } else {
                    NormalPickupScanActivity.launchScanActivity(this, taskBean, true);
                }
            }
        } else {
            if (fromUiuxImprove) {
                if (hasCurrentOrdersInfo()) {
                    handleOnHoldOrdersOnBack();
                    return;
                } else {
                    NormalPickupScanActivity.launchScanActivity(this, taskBean, true);
                }
            } else {
                NormalPickupScanActivity.launchScanActivity(this, taskBean, true);
            }
        }

        // Reached only after navigating back; the on-hold branches return early, so this screen
        // stays in the stack beneath them.
        finish();
    }

    @Override
    public void onPositiveClicked(View v) {
        trackButtonClick("next");

        // Stored here so proceedToNext can later pick the pending task list over the signature
        // screen.
        hasPendingTasks = getPendingCount() > 0;

        if (updateOrdersInfo != null) {
            // The total sender amount decides the reported result code: 12.5 gives 0, and 0.0 or a
            // negative amount gives -1.
            double paymentAmount = updateOrdersInfo.getFeeSummaryFromList().getTotalSenderAmount();

            SlaReporter.reportCustomSlaEvent(
                    "/custom/api/common/finance/payment_amount",
                    200,
                    0L,
                    paymentAmount > 0 ? 0 : -1,
                    null);
        }

        // From task info or with pending tasks the signature screen is never opened here; pending
        // current orders go to on-hold first, otherwise to the pending task list.
        if (isFromTaskInfoPage || hasPendingTasks) {
            if (hasCurrentOrdersInfo()) {
                submitOnholdOrders();
            } else {
                NormalPickupPendingTasksActivity.start(this, taskBean, true);
            }

            return;
        }

        // Only the plain path reaches the signature screen, and only after on-hold orders are
        // cleared.
        if (hasCurrentOrdersInfo()) {
            submitOnholdOrders();
        } else {
            openSignature();
        }
    }

    /**
     * The loading indicator is hidden in doFinally, so it clears on success, on an error result
     * and on a thrown error alike.
     */
    private void loadTaskDetail() {
        setLoadingVisible(true);

        // The report runs on the IO scheduler and results arrive on the main thread; autoDispose
        // ties the subscription to this screen's lifecycle.
        PickupHelper.reportTaskPayMethod(updateOrdersInfo)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(
                        () -> {
                            setLoadingVisible(false);
                        })
                .as(autoDispose())
                .subscribe(
                        (Consumer<Result<Object>>) result -> {
                            // Task detail opens only on a successful result; failures are reported
                            // and the courier stays on this screen.
                            if (result.isSuccess()) {
                                PickupTaskDetailActivity.launch(this, taskBean, true);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        (Consumer<Throwable>) ApiErrorHelper::showThrowable);
    }

    public final PickupUpdateOrdersInfo getCurrentOrdersInfo() {
        PickupUpdateOrdersInfo onHoldOrdersInfo =
                PickupTaskManager.getInstance().getCurrentOrdersInfo();
        // Objects.equals tolerates a null task id on either side; orders info held for a different
        // task yields null.
        if (onHoldOrdersInfo != null
                && (Objects.equals(
                        taskBean.getTaskId(), onHoldOrdersInfo.getCurrentTaskId()))) {
            return onHoldOrdersInfo;
        }

        return null;
    }

    /**
     * Whether this task's current orders still hold pending orders, which go on hold before the
     * signature.
     */
    public final boolean hasCurrentOrdersInfo() {
        PickupUpdateOrdersInfo ordersInfo = getCurrentOrdersInfo();
        return ordersInfo != null && ordersInfo.getTaskTotalPending() > 0;
    }

    /** Opens the task's pending orders, where they are put on hold. */
    public final void submitOnholdOrders() {
        NormalPickupPendingOrdersActivity.startWithTask(this, taskBean);
    }

    /** Back with pending orders opens them to be put on hold; this screen stays below. */
    public final void handleOnHoldOrdersOnBack() {
        submitOnholdOrders();
    }

    /**
     * Prefers the live on-hold count over the count passed at launch. The fallback relies on
     * updateOrdersInfo, which parseIntent requires to be non-null.
     */
    public final int getPendingCount() {
        PickupUpdateOrdersInfo ordersInfo = getCurrentOrdersInfo();
        if (ordersInfo != null) {
            return ordersInfo.getTaskTotalPending();
        }

        // Fallback used when the manager holds no orders info for this task, for example when its
        // task id differs.
        return updateOrdersInfo.getTaskTotalPending();
    }

    @Override
    public String getPageName(){
        // A validation method of 1 selects the realscan page name; every other value selects the
        // batchscan name.
        if(CacheAccess.AppSettings.getValidationMethod() == 1){
            return "fm_open_pickup_realscan_pickup_result";
        }else {
            return "fm_open_pickup_batchscan_pickup_result";
        }
    }

    public final void openSignature() {
        // Index 0 and index 1 of the counts are passed in that order as the two pickup counts.
        // This needs scanHistoryInfo, built in parseIntent.
        int[] scanCounts =
                PickupHelper.countScanResultsByType(scanHistoryInfo.getSuccessList());
        PickupSignatureActivity.startWithPickupCount(
                this, taskBean.getTaskId(), scanCounts[0], scanCounts[1]);
    }
}
