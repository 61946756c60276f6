/*
 * Shows the receiver side of a parcel handover task: it loads the task's progress, lists its
 * tasks, and lets the user either accept everything at once or accept only what was handed over by
 * scanning. The accept mode is fixed in onCreate from the intent and TransferUtils flags, and it
 * decides which status list fetchProcess asks for, how the counts are shown, which buttons appear
 * and which accept call runs. Progress data arrives through the base activity's requestData and
 * onDataLoaded pair. Alongside, pollProcess runs a self-rescheduling 15-second cancellation check
 * until onDestroy disposes it. Every dialog is kept in the single dialog field, and dismissDialog
 * closes the previous one before a new one is shown.
 */
package com.dalveren.spx.pickup.ui.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.transfer.ReceiverProcessBean;
import com.dalveren.spx.pickup.databinding.ActivityHandoverReceiverBinding;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.PickupHomeActivity;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.TransferTaskRequest;
import com.dalveren.spx.transfer.TransferUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

public class HandoverReceiveActivity extends BaseViewBindingDetailLoadingActivity<ReceiverProcessBean, ActivityHandoverReceiverBinding> {
    /**
     * Read from the "transfer_task_id" extra and sent with every request; it stays null if the
     * activity was started without that extra.
     */
    public String taskId;
    /**
     * Latest progress snapshot, first taken from the "key_scan_barcode" extra and then replaced on
     * each load; it can still be null before the first load, yet goToScan, onAcceptClick and both
     * accept methods dereference it.
     */
    public ReceiverProcessBean processBean;
    public TransferTaskAdapter taskAdapter;
    public FluentDialog dialog;
    /**
     * Holds only the newest link of the poll chain, because each pollProcess call overwrites it.
     */
    public Disposable pollDisposable;
    // 1: receive all, 2: scan
    public int acceptMode;

    /**
     * Opens the screen without an explicit mode, so onCreate reads the mode extra as 0 and chooses
     * the mode from the TransferUtils flags.
     */
    public static void start(@NonNull Context context, String transferId) {
        Intent intent = new Intent(context, HandoverReceiveActivity.class);
        intent.putExtra("transfer_task_id", transferId);
        context.startActivity(intent);
    }

    /**
     * Passing 1 or 2 forces that mode, but only when transfer is enabled; passing 0 behaves like
     * start.
     */
    public static void startWithMode(@NonNull Context context, String transferId, int acceptMode) {
        Intent intent = new Intent(context, HandoverReceiveActivity.class);
        intent.putExtra("transfer_task_id", transferId);
        intent.putExtra("transfer_receiver_accept_mode", acceptMode);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // The event is posted after every finish path, whether cancel, success, a dialog button or
        // goToScan, so listeners are notified however the screen closes.
        super.finish();
        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
    }

    @Override
    public void onBackPressed() {
        // Back presses never close the screen directly; confirmExit decides whether cancelling is
        // allowed.
        confirmExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("transfer_task_id");
        // Example: with transfer enabled, an extra of 0 and isAcceptAllTransfer true, the mode
        // becomes 1; an extra of 2 gives 2. With transfer disabled the mode is always 1, whatever
        // the extra holds.
        int acceptMode = getIntent().getIntExtra("transfer_receiver_accept_mode", 0);
        if (TransferUtils.isTransferEnabled()) {
            if (acceptMode == 0) {
                this.acceptMode = TransferUtils.isAcceptAllTransfer() ? 1 : 2;
            } else {
                this.acceptMode = acceptMode;
            }
        } else {
            this.acceptMode = 1;
        }

        processBean = (ReceiverProcessBean) getIntent().getSerializableExtra("key_scan_barcode");

        getBinding().commonTitle.setOnBackClickListener(v -> confirmExit());
        if (TransferUtils.isTransferEnabled()) {
            getBinding().commonTitle.setCenterTitle(PickupStringIds.receive_handover_parcel);
        } else {
            getBinding().commonTitle.setCenterTitle(PickupStringIds.handover_to_driver);
        }

        initLoadingHelper(getBinding().container, processBean, null);

        // The adapter starts empty and is filled by onDataLoaded; its mode must match acceptMode,
        // which is why switchToScanMode updates both.
        taskAdapter = new TransferTaskAdapter(null, taskId);
        taskAdapter.setMode(this.acceptMode);
        getBinding().recyclerView.setAdapter(taskAdapter);
        // Polling is started once here and then keeps itself going by rescheduling.
        pollProcess();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the latest link stops any pending delay or request, so no poll fires after the
        // screen is gone.
        DisposableUtils.dispose(pollDisposable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the loading state is cleared; the new intent's extras are not read, so taskId and
        // acceptMode stay as they were.
        dismissLoading();
    }

    @Override
    public void onDataLoaded(@NonNull ReceiverProcessBean receiverProcessBean) {
        processBean = receiverProcessBean;
        // Status 9 shows the cancelled dialog and returns early, leaving the counts, buttons and
        // list as they were.
        if (receiverProcessBean.getTaskStatus() == 9) {
            showCancelledDialog();
            return;
        }
        // Example: with 12 orders of which 5 are handed over, receive mode shows "12" while scan
        // mode shows "5/12"; the task count follows the same rule.
        getBinding().tvTotalOrder.setText(isReceiveMode() ? String.valueOf(receiverProcessBean.getOrderCount())
                : (receiverProcessBean.getHandoverOrderCount() + "/" + receiverProcessBean.getOrderCount()));
        getBinding().tvTotalTask.setText(isReceiveMode() ? String.valueOf(receiverProcessBean.getTaskCount())
                : (receiverProcessBean.getHandoverTaskCount() + "/" + receiverProcessBean.getTaskCount()));
        // Receive mode hides the add-parcel link and, when transfer is enabled, offers the
        // negative button as the way to switch into scan mode; scan mode instead exposes
        // add-parcel to open the scanner.
        if (isReceiveMode()) {
            getBinding().tvAddParcel.setVisibility(View.GONE);
            if (TransferUtils.isTransferEnabled()) {
                getBinding().btnNegative.setVisibility(View.VISIBLE);
                getBinding().btnNegative.setOnClickListener(v -> showScanModeDialog());
            }
        } else {
            getBinding().tvAddParcel.setVisibility(View.VISIBLE);
            getBinding().tvAddParcel.setOnClickListener(v -> goToScan());
            getBinding().btnNegative.setVisibility(View.GONE);
        }
        getBinding().btnPositive.setOnClickListener(v -> {
            onAcceptClick();
        });
        String source = String.format(getString(PickupStringIds.receiver_from), TransferUtils.formatIdName(receiverProcessBean.getTransferorId(), receiverProcessBean.getTransferorName()));
        getBinding().tvTransferor.setText(source);
        // An empty task list swaps the recycler for the empty view so the user sees an explicit
        // empty state.
        taskAdapter.replaceData(receiverProcessBean.getTaskList());
        if (receiverProcessBean.getTaskList().isEmpty()) {
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyView.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void goToScan() {
        // The screen finishes before the scanner opens, so returning from the scanner does not
        // land back here; the pending order count is handed to the scan screen.
        finish();

        TransferOrderScanActivity.start(HandoverReceiveActivity.this, taskId, processBean.getPendingOrderCount());
    }


    public final void goToHome() {
        // Merged-function accounts navigate by route with tab index 1, and all other accounts open
        // PickupHomeActivity on the same tab; the screen closes in both cases.
        if (AccountManager.getInstance().isLocalFunctionMerge()) {
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", 1);
            Router2.navigate("/merge/MergePickupReturnHomeActivity", bundle);
        } else {
            PickupHomeActivity.startWithTab(HandoverReceiveActivity.this, 1);
        }
        finish();
    }

    public final void showInvalidStatusDialog() {
        dismissDialog();
        // Non-cancelable, and its only action closes the screen, since the task can no longer be
        // processed.
        dialog = DialogHelper.showConfirmDialog(this, getString(PickupStringIds.transfer_status_invalid), v -> finish());
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void showRetryDialog() {
        dismissDialog();
        // The confirm button re-runs acceptAll, so a retry always repeats the full accept request.
        dialog = new FluentDialog(this, PickupLayoutRes.dialog_transfer_task_cancel)
                .setText(ViewIdResources.tv_message, getString(PickupStringIds.transfer_accept_retry))
                .setTextRes(ViewIdResources.tv_confirm, PickupStringIds.scan_retry)
                .setClickListener(ViewIdResources.tv_confirm, v -> acceptAll(), true);
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void showCancelledDialog() {
        dismissDialog();
        // Non-cancelable, and confirming closes the screen; it is reached both from onDataLoaded
        // and from the poll.
        dialog = new FluentDialog(this, PickupLayoutRes.dialog_transfer_task_cancel)
                .setText(ViewIdResources.tv_message, getString(PickupStringIds.transfer_has_cancel))
                .setOnClickListener(ViewIdResources.tv_confirm, v -> finish());
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void showAcceptSuccess(int count) {
        String message;
        // A count of 0 or 1 uses the singular string, while 2 or more uses the plural one; the
        // user is then sent home.
        if (count <= 1) {
            message = String.format(getString(PickupStringIds.transfer_order_success), count);
        } else {
            message = String.format(getString(PickupStringIds.transfer_orders_success), count);
        }
        ToastUtils.showIconToast(DrawableRes2.ic_success_white, message);
        goToHome();
    }

    public final void handleResultError(Result<?> result) {
        // Code 23000 offers a retry, code 21002 reports the task as invalid, and any other code
        // goes to the generic error reporter.
        if (result.retcode == 23000) {
            showRetryDialog();
        } else if (result.retcode == 21002) {
            showInvalidStatusDialog();
        } else {
            ApiErrorHelper.reportResult(result);
        }
    }

    /**
     * Toggles the overlay and both button spinners together; the accept calls pair
     * setLoading(true) with a doFinally that turns it off on success or error.
     */
    public final void setLoading(boolean isLoading) {
        setLoadingVisible(isLoading);
        getBinding().btnPositive.setRefreshing(isLoading);
        getBinding().btnNegative.setRefreshing(isLoading);
    }

    public final void showConfirmDialog(CharSequence hint, Runnable onConfirm) {
        dismissDialog();
        // This dialog stays cancelable, and onConfirm runs only when the confirm button is
        // pressed.
        dialog = DialogHelper.showTwoButtonDialog(this, hint, v -> onConfirm.run(), null);
        dialog.show();
    }

    @SuppressLint("AutoDispose")
    public final void switchToScanMode() {
        // The field and the adapter mode are changed before fetching, so fetchProcess asks only
        // for status 1 and onDataLoaded renders scan-mode counts and buttons; the result is
        // applied directly, without the base loading flow.
        this.acceptMode = 2;
        taskAdapter.setMode(2);
        dismissLoading();
        fetchProcess()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(res -> {
                    if (res.isStrictSuccess()) {
                        onDataLoaded(res.data);
                    } else {
                        ApiErrorHelper.reportResult(res);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    public final void showScanModeDialog() {
        dismissDialog();
        dialog = DialogHelper.showTwoButtonDialog(this, getString(PickupStringIds.receiver_change_scan_mode), v -> switchToScanMode(), null);
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void confirmExit() {
        dismissDialog();
        // Once any order has been handed over, only an informational dialog appears and cancelling
        // is not offered; if processBean is still null, the cancel prompt is shown.
        if (processBean != null && processBean.getHandoverOrderCount() > 0) {
            dialog = DialogHelper.showConfirmDialog(this, getString(PickupStringIds.transfer_cancel_not_allow), null);
            dialog.setCancelable(false);
        } else {
            dialog = DialogHelper.showTwoButtonDialog(this, getString(PickupStringIds.transfer_cancel_hint), v -> cancelTask(), null);
        }
        dialog.show();
    }

    // Checks every 15 seconds whether the transfer task was cancelled
    @SuppressLint("AutoDispose")
    public final void pollProcess() {
        // Each round waits 15 seconds and then fetches the task detail. A cancelled task shows the
        // dialog and ends the chain, while a non-cancelled result, an error code or a thrown error
        // each schedule the next round, so polling survives failures.
        pollDisposable = Single.just(1).delay(15L, TimeUnit.SECONDS)
                .flatMap(i -> NetworkManager.getInstance().getShortTimeoutService().getTransferTaskDetail(taskId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .subscribe(res -> {
                    if (res.isStrictSuccess()) {
                        if (res.data.isTaskCancel()) {
                            showCancelledDialog();
                        } else {
                            pollProcess();
                        }
                    } else {
                        Logger2.error("HandoverReceiveActivity", "checkHandoverProcessInterval fail " + res);
                        pollProcess();
                    }
                }, e -> {
                    Logger2.error("HandoverReceiveActivity", "checkHandoverProcessInterval fail " + e.toString());
                    pollProcess();
                });
    }

    @SuppressLint("AutoDispose")
    public final void cancelTask() {
        // The doFinally closes the screen whether the cancel call succeeds or fails; a failure is
        // also shown to the user and logged.
        NetworkManager.getInstance().getShortTimeoutService().cancelTransferTask(new TransferTaskRequest(taskId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> finish())
                .subscribe(res -> Logger2.info("HandoverReceiveActivity", "cancel task " + taskId),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ApiErrorHelper.showThrowable(throwable);
                                Logger2.warn("HandoverReceiveActivity", throwable);
                            }
                        });
    }

    @SuppressLint("AutoDispose")
    public final void acceptAll() {
        setLoading(true);
        if (TransferUtils.isTransferEnabled()) {
            NetworkManager.getInstance().getShortTimeoutService()
                    .receiverAcceptAll(new TransferTaskRequest(taskId))
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> setLoading(false))
                    .subscribe(res -> {
                        if (res.isStrictSuccess()) {
                            showAcceptSuccess(processBean.getOrderCount());
                        } else {
                            handleResultError(res);
                        }
                    }, ApiErrorHelper::showThrowable);
        } else {
            NetworkManager.getInstance().getShortTimeoutService()
                    .transferReceive(new TransferTaskRequest(taskId))
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .doFinally(() -> setLoading(false))
                    .subscribe(res -> {
                        if (res.isStrictSuccess()) {
                            showAcceptSuccess(processBean.getOrderCount());
                        } else {
                            handleResultError(res);
                        }
                    }, ApiErrorHelper::showThrowable);
        }
    }

    @SuppressLint("AutoDispose")
    public final void acceptPending() {
        setLoading(true);
        NetworkManager.getInstance().getShortTimeoutService()
                .transferReceive(new TransferTaskRequest(taskId))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoading(false))
                .subscribe(res -> {
                    if (res.isStrictSuccess()) {
                        showAcceptSuccess(processBean.getHandoverOrderCount());
                    } else {
                        handleResultError(res);
                    }
                }, ApiErrorHelper::showThrowable);
    }

    /**
     * Example: for orderCount "4", the formatted hint is built and its first "4" is colored; if
     * the count text is not found, the hint stays plain. Because indexOf finds the first match, an
     * earlier identical digit run in the hint would be the one colored.
     */
    public final SpannableString buildFinishHint(String orderCount) {
        String allFinishHint = String.format(getString(PickupStringIds.receiver_finish_hint), orderCount);
        SpannableString spannableString = new SpannableString(allFinishHint);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, ColorRes2.common_font_EE4D2D));
        int redIndex = allFinishHint.indexOf(orderCount);
        if (redIndex >= 0) {
            spannableString.setSpan(redSpan, redIndex, redIndex + orderCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Receive mode confirms acceptAll. Scan mode confirms acceptPending, using the plain prompt
     * when nothing is pending and the highlighted pending-count hint when orders remain unscanned.
     */
    public final void onAcceptClick() {
        if (isReceiveMode()) {
            showConfirmDialog(getString(PickupStringIds.transfer_accept_confirm), this::acceptAll);
        } else {
            if (processBean.getPendingOrderCount() <= 0) {
                showConfirmDialog(getString(PickupStringIds.transfer_accept_confirm), this::acceptPending);
            } else {
                showConfirmDialog(buildFinishHint(String.valueOf(processBean.getPendingOrderCount())), this::acceptPending);
            }
        }
    }

    @Override
    public Single<Result<ReceiverProcessBean>> requestData() {
        return fetchProcess();
    }

    /**
     * Receive mode asks for statuses "0,1" and scan mode only for "1"; the last argument, 30, is
     * passed through unchanged.
     */
    public final Single<Result<ReceiverProcessBean>> fetchProcess() {
        String taskStatusList;
        if (isReceiveMode()) {
            taskStatusList = "" + 0 + "," + 1;
        } else {
            taskStatusList = "" + 1;
        }
        return NetworkManager.getInstance().getShortTimeoutService()
                .getReceiverProcessing(taskId, taskStatusList, 30);
    }

    public final boolean isReceiveMode() {
        // Any mode other than 1, including an unexpected value from the intent, is treated as scan
        // mode.
        return acceptMode == 1;
    }

    public final void dismissDialog() {
        // Only a dialog that is still showing is dismissed, so calling this with no dialog or an
        // already-closed one does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRestart() {
        // The begin and end hooks bracket the super call so that the lifecycle manager measures
        // only this step; onResume and onStart follow the same pattern.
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

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
