/*
 * Shows a barcode for a transfer task on a screen that blocks screenshots, and keeps the screen in
 * step with the server's view of the task until the handover ends. onCreate draws an unscanned
 * barcode, fetches the task once through checkTransfer and starts a 15-second delayed check. Each
 * successful fetch goes through render. render updates counts and names, applies the scanned
 * styling once, and then either schedules the next delayed check or, once the task is transferred,
 * routes to the result or on-hold page. The system back action and the title's back button both
 * call checkHandoverProgress, which fetches again and picks a cancel, scanning or task-cancelled
 * dialog.
 */
package com.dalveren.spx.pickup.ui.transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.transfer.TransferProcessBean;
import com.dalveren.spx.pickup.databinding.ActivityHandoverTransferBinding;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.transfer.DialogHelper;
import com.dalveren.spx.transfer.TransferTaskRequest;
import com.dalveren.spx.transfer.TransferUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HandoverTransferActivity extends BaseViewBindingActivity<ActivityHandoverTransferBinding> {

  /**
   * Read from the "transfer_task_id" extra in onCreate and used in every request and in the
   * barcode content; onNewIntent does not read it again.
   */
  public String transferTaskId;
  /**
   * Last bean passed to render; openResultPage, openOnHoldPage and showOnHoldDialog read names and
   * counts from it, so they assume render has already run.
   */
  public TransferProcessBean processBean;
  /**
   * Pending 15-second check; each scheduleTransferCheck replaces it, and render and onDestroy
   * dispose it.
   */
  public Disposable delayDisposable;
  public Disposable pollDisposable;
  /**
   * The one dialog this screen tracks; every show method dismisses it first, so dialogs do not
   * stack.
   */
  public FluentDialog dialog;
  /**
   * Set only by refreshTransfer and cleared by render on success or by showRefreshFailed on
   * failure, so only a refresh from the title button shows a toast.
   */
  public boolean refreshing;
  /**
   * Turns true the first time render sees a scanned barcode, so the scanned styling and the grey
   * barcode are applied only once.
   */
  public boolean scanSuccess = false;

  /**
   * Puts the id under the same extra key that onCreate reads.
   */
  public static void launch(@NonNull Context context, @NonNull String taskId) {
    Intent intent = new Intent(context, HandoverTransferActivity.class);
    intent.putExtra("transfer_task_id", taskId);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);
    transferTaskId = getIntent().getStringExtra("transfer_task_id");
    // FLAG_SECURE keeps the barcode out of screenshots and screen recordings.
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    );
    getBinding().commonTitle.setOnRightClickListener(v -> refreshTransfer());
    getBinding().commonTitle.setOnBackClickListener(v -> checkHandoverProgress());
    // Draws the barcode in black before any server data arrives.
    updateBarcode(false);
    checkTransfer();
    // The first fetch and the delayed check run side by side; if the first fetch succeeds, render
    // disposes the delayed check and starts a fresh 15-second wait.
    scheduleTransferCheck();
    ActivityLifecycleManager.createEnd(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DisposableUtils.dispose(delayDisposable);
    DisposableUtils.dispose(pollDisposable);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Fetches again using the transferTaskId already stored; the new intent's extras are not read.
    checkTransfer();
  }

  @SuppressLint("AutoDispose")
  public final void scheduleTransferCheck() {
    // The delay starts at subscription, so checks come every 15 seconds plus request time. A
    // failed result or an error schedules the next check directly. A success goes to render, which
    // disposes this check and either reschedules or routes. This chain is not tied to the
    // lifecycle; onDestroy disposes it through delayDisposable.
    delayDisposable = Single
        .just(1)
        .delay(15L, TimeUnit.SECONDS)
        .flatMap(v -> fetchTransferProcess())
        .compose(IoMainSchedulers.ioToMainTransformer())
        .subscribe(r -> {
          if (r.isStrictSuccess()) {
            render(r.data);
          } else {
            Logger2.error("HandoverTransferActivity", "checkTransfer fail " + r);
            scheduleTransferCheck();
          }
        }, t -> {
          Logger2.error("HandoverTransferActivity", "checkTransfer fail " + t.toString());
          scheduleTransferCheck();
        });
  }

  @SuppressLint("AutoDispose")
  public final void checkTransfer() {
    // One-off fetch that is disposed at ON_DESTROY. On failure, showRefreshFailed shows a toast
    // only when the refresh button started the fetch.
    fetchTransferProcess()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(r -> {
          if (r.isStrictSuccess()) {
            render(r.data);
          } else {
            showRefreshFailed();
            ApiErrorHelper.reportResult(r);
          }
        }, t -> {
          Logger2.warn("HandoverTransferActivity", t);
          ApiErrorHelper.showThrowable(t);
          showRefreshFailed();
        });
  }

  @SuppressLint("AutoDispose")
  public final void checkHandoverProgress() {
    // With transfer disabled, the cancel prompt opens without a fetch.
    if (!TransferUtils.isTransferEnabled()) {
      showCancelDialog();
      return;
    }
    setLoadingVisible(true);
    // A network error here closes the screen, while a failed result is only reported and the
    // screen stays open; doFinally hides the loading view in both cases.
    pollDisposable = fetchTransferProcess()
        .compose(IoMainSchedulers.ioToMainTransformer())
        .doFinally(() -> setLoadingVisible(false))
        .subscribe(r -> {
          if (r.isStrictSuccess()) {
            TransferProcessBean data = r.data;
            if (data.isTaskCancel()) {
              showTaskCancelledDialog();
              return;
            }
            render(data);
            // A positive handover count means orders are already handed over, so a confirm dialog
            // is shown instead of the cancel prompt.
            if (data.getHandoverCount() > 0) {
              showScanningDialog();
            } else {
              showCancelDialog();
            }
          } else {
            Logger2.error("HandoverTransferActivity", "checkHandoverProcessInterval fail " + r);
            ApiErrorHelper.reportResult(r);
          }
        }, t -> {
          Logger2.error("HandoverTransferActivity", "checkHandoverProcessInterval fail " + t.toString());
          ApiErrorHelper.showThrowable(t);
          finish();
        });
  }

  public final void refreshTransfer() {
    refreshing = true;
    checkTransfer();
  }

  public final void updateBarcode(boolean scanned) {
    // Width is the screen width minus 64 dp; for example, a 1080 px screen at density 3 gives 1080
    // - 192 = 888 px.
    final int width = ViewUtils.getScreenWidth() - ViewUtils.dp2px(64.0F);
    int color = scanned ? 0xFF97A0AD : 0xFF000000;
    // The bitmap is wrapped in a Result so the same success check used for network calls applies
    // here. The content is rebuilt on each call, so every redraw carries the current server time.
    Single.fromCallable(() -> new Result<>(BarcodeUtils.createBarcode(buildBarcodeContent(), width, 3, color)))
        .compose(IoMainSchedulers.ioToMainTransformer())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(r -> {
          if (r.isStrictSuccess()) {
            getBinding().ivBarcode.setImageBitmap(r.data);
          } else {
            ApiErrorHelper.reportResult(r);
          }
        }, t -> {
          ApiErrorHelper.showThrowable(t);
          Logger2.info("create barcode fail:" + t);
        });
  }

  public final String buildBarcodeContent() {
    // Joins the task id, "#@" and the server time; for example, id "T1" gives "T1#@" followed by
    // the time value.
    return transferTaskId + "#@" + NetClient.getServerTime();
  }

  /**
   * Colours only the handed-over part; for example, "3" and "10" give "3/10" with only the "3"
   * coloured.
   */
  public final SpannableString buildCountSpan(String handoverCount, String totalCount) {
    SpannableString spannableString = new SpannableString(handoverCount + "/" + totalCount);
    spannableString.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, ColorRes2.common_font_EE4D2D)),
        0,
        handoverCount.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  @Override
  public void finish() {
    // Every route out of this screen ends in finish, so the tab update event is posted on each
    // exit.
    EventBus.getDefault().post(new TabUpdateEvent(101, 7));
    super.finish();
  }

  @Override
  public void onBackPressed() {
    // Back does not close the screen directly; it goes through the progress check, which ends in a
    // dialog or in finish.
    checkHandoverProgress();
  }

  public final void showTaskCancelledDialog() {
    dismissDialog();
    dialog = new FluentDialog(this, PickupLayoutRes.dialog_transfer_task_cancel)
        .setTextResource(ViewIdResources.tv_message, PickupStringIds.receiver_cancel_hint)
        .setClickListener(ViewIdResources.tv_confirm, view -> finish(), true);
    // Not cancelable, so confirm is the only way out, and confirm finishes the screen.
    dialog.setCancelable(false);
    dialog.show();
  }

  public final void render(@NonNull TransferProcessBean data) {
    processBean = data;
    if (data.isTaskCancel()) {
      showTaskCancelledDialog();
      return;
    }

    // While the barcode is unscanned it is redrawn on each render, so its time part stays current.
    if (!data.isBarCodeScanned()) {
      updateBarcode(false);
    }
    if (refreshing) {
      refreshing = false;
      ToastUtils.showIconToast(DrawableRes2.ic_success_white,
          getString(PickupStringIds.transfer_refresh_success));
    }

    if (TransferUtils.isTransferEnabled()) {
      getBinding().tvTotalOrder.setText(PickupStringIds.handed_over_order);
      getBinding().tvTotalOrderCount.setText(
          buildCountSpan(
              String.valueOf(data.getHandoverCount()),
              String.valueOf(data.getOrderCount())));
    } else {
      getBinding().tvTotalOrder.setText(PickupStringIds.total_order_desc);
      getBinding().tvTotalOrderCount.setText(String.valueOf(data.getOrderCount()));
    }

    getBinding().tvTaskCount.setText(String.valueOf(data.getTaskCount()));
    getBinding().tvTransferorInfo.setText(data.getTransferorShowName());
    getBinding().tvReceiverInfo.setText(data.getReceiverShowName());

    if (!scanSuccess && data.isBarCodeScanned()) {
      getBinding().tvStatusInfo.setText(data.getStatusInfo());
      getBinding().tvStatusInfo.setTextColor(Color.parseColor("#FF9900"));
      getBinding().tvStatusInfo.setBackground(
          AppCompatResources.getDrawable(this, DrawableRes2.bg_rect_yellow_fff8d8_radius_2));
      getBinding().tvBarcodeHint.setText(PickupStringIds.receiver_scan_success);
      if (!TransferUtils.isTransferEnabled()) {
        getBinding().commonTitle.getRightImageView().setVisibility(View.GONE);
      }
      updateBarcode(true);
      getBinding().ivScanned.setVisibility(View.VISIBLE);
      scanSuccess = true;
    }

    // Disposes the pending check before deciding; the code then either routes away or starts one
    // fresh 15-second wait, so at most one delayed check is pending.
    DisposableUtils.dispose(delayDisposable);
    if (data.isTaskTransferred()) {
      // The pending order count is passed as the on-hold count for both routes.
      routeByStatus(processBean.getTaskStatus(), processBean.getPendingOrderCount());
    } else {
      scheduleTransferCheck();
    }
  }

  public final void routeByStatus(int state, int onHoldCount) {
    // status 4: transfer finished with orders on hold
    if (state == 4) {
      showOnHoldDialog(onHoldCount);
    } else {
      openResultPage(onHoldCount);
    }
  }

  /**
   * Receives the pending order count from routeByStatus. finish runs before the start call, and
   * the activity is still used as the Context for it.
   */
  public final void openResultPage(int transferredCount) {
    finish();
    TransferResultActivity.start(
        this,
        transferTaskId,
        processBean.getReceiverShowName(),
        processBean.getHandoverCount(),
        transferredCount);
  }

  public final void openOnHoldPage(int onHoldCount) {
    finish();
    TransferOnHoldActivity.launch(
        this,
        transferTaskId,
        processBean.getReceiverShowName(),
        processBean.getHandoverCount(),
        onHoldCount);
  }

  public final void dismissDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public final void showCancelDialog() {
    dismissDialog();
    // Confirming calls cancelTask; the second listener is null.
    dialog = DialogHelper.showTwoButtonDialog(this, getString(PickupStringIds.transfer_cancel_hint), v -> cancelTask(), null);
    dialog.show();
  }

  public final void showScanningDialog() {
    dismissDialog();
    dialog = DialogHelper.showConfirmDialog(this, getString(PickupStringIds.receiver_scanning_hint), null);
    dialog.show();
  }

  public final void showOnHoldDialog(int onHoldCount) {
    dismissDialog();
    dialog = DialogHelper.showConfirmDialog(this, buildOnholdHint(String.valueOf(onHoldCount)), v -> {
      // Opens the on-hold page with the pending count plus the bean's on-hold count. For example,
      // 2 pending and 3 on hold gives 5, while the dialog text shows only 2.
      openOnHoldPage(onHoldCount + processBean.getOnholdOrderCount());
    });
    dialog.setCancelable(false);
    dialog.show();
  }

  public final SpannableString buildOnholdHint(String hold) {
    String hint = String.format(getString(PickupStringIds.transfer_onhold_hint), hold);
    SpannableString spannableString = new SpannableString(hint);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
        ContextCompat.getColor(this, ColorRes2.common_font_EE4D2D));
    // Colours the first place where the count text appears in the formatted hint; if it does not
    // appear, the hint stays uncoloured.
    int pos = hint.indexOf(hold);
    if (pos >= 0) {
      spannableString.setSpan(colorSpan, pos, pos + hold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  public final Single<Result<TransferProcessBean>> fetchTransferProcess() {
    // Every task fetch on this screen uses the short-timeout service.
    return NetworkManager.getInstance().getShortTimeoutService().getTransferTaskDetail(transferTaskId);
  }

  @SuppressLint("AutoDispose")
  public final void cancelTask() {
    // doFinally closes the screen after the cancel request ends, whether it succeeded or failed;
    // the success callback only logs.
    NetworkManager.getInstance().getShortTimeoutService()
        .cancelTransferTask(new TransferTaskRequest(transferTaskId))
        .compose(IoMainSchedulers.ioToMainTransformer())
        .doFinally(this::finish)
        .subscribe(r -> Logger2.info("HandoverTransferActivity", "cancel task " + transferTaskId));
  }

  public final void showRefreshFailed() {
    // A toast appears only after a refresh from the title button; failures from the first fetch or
    // from onNewIntent stay silent.
    if (refreshing) {
      refreshing = false;
      ToastUtils.showIconToast(DrawableRes2.ic_failed_white, getString(PickupStringIds.transfer_refresh_failed));
    }
  }
}
