/*
 * Shows one handover task as a barcode with its order count, parties and status, and polls the
 * server until the task reaches a final state. onCreate reads the task id from the intent, draws
 * the barcode and arms a 30-second poll. Each strictly successful poll lands in onDataLoaded,
 * which either opens HandoverTaskResultActivity and finishes for status 3 or 4, or refreshes the
 * views and arms the next poll. taskDetail holds the latest response and decides on back whether a
 * status 1 task asks for cancellation through a dialog that calls the cancel endpoint, while
 * checkDisposable holds the pending poll and is disposed on each refresh and in onDestroy.
 */
package com.dalveren.spx.pickup.handover.sea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.BarcodeUtils;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.databinding.ActivityHandoverTaskDetailBinding;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.handover.bean.HandoverTaskIdReq;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.PickupUtils;
import com.dalveren.spx.transfer.HandoverTaskDetailResp;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandoverTaskDetailActivity extends
    BaseViewBindingDetailLoadingActivity<HandoverTaskDetailResp, ActivityHandoverTaskDetailBinding> {

  /**
   * Shared by every PatchProxy.proxy guard in this class: when the proxy reports a call as
   * supported, the method returns at once, or returns the cast proxyResult.result, and skips the
   * rest of its body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Read once in onCreate from the key_handover_task_id extra, then used by loadData on every poll
   * and by the back handlers when cancelling.
   */
  public String taskId;
  /**
   * Latest strictly successful detail, null until the first one arrives; while it is null or not
   * status 1, back finishes without showing the cancel dialog.
   */
  public HandoverTaskDetailResp taskDetail;
  /**
   * Handle of the pending poll; checkHandoverProcess overwrites it each time it schedules, and
   * onDataLoaded and onDestroy dispose it.
   */
  public Disposable checkDisposable;

  /**
   * Entry point for other screens; the id is both sent to getHandoverStationDetail by loadData and
   * encoded into the barcode before any detail arrives.
   */
  public static void start(@NonNull Context context, @NonNull String handoverTaskId) {
    if (PatchProxy.proxy(new Object[]{context, handoverTaskId}, null, changeQuickRedirect, true, 22318,
        new Class[]{Context.class, String.class}, void.class).isSupported) {
      return;
    }
    Intent intent = new Intent(context, HandoverTaskDetailActivity.class);
    // The key must match the one read back in onCreate.
    intent.putExtra("key_handover_task_id", handoverTaskId);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22319,
        new Class[]{Bundle.class}, void.class).isSupported) {
      return;
    }
    // createBegin and createEnd bracket the whole body, including super.onCreate, with lifecycle
    // markers.
    ActivityLifecycleManager.createBegin(this);
    super.onCreate(savedInstanceState);

    // Must be read before loadBarcode and checkHandoverProcess, since both depend on it; a missing
    // extra leaves it null.
    this.taskId = getIntent().getStringExtra("key_handover_task_id");
    // FLAG_SECURE keeps the window, and so the barcode, out of screenshots and screen recordings.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    // Draws the barcode from the intent id right away, so it shows before the first detail
    // response; onDataLoaded later redraws it from the id the server returns.
    loadBarcode(this.taskId);

    // The title's right action only dismisses the loading state.
    getBinding().commonTitle.setOnRightClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22346,
          new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      dismissLoading();
    });
    // The title back arrow uses the same status check as the system back key in onBackPressed.
    getBinding().commonTitle.setOnBackClickListener(view -> {
      if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22345,
          new Class[]{View.class}, void.class).isSupported) {
        return;
      }
      handleBackAction(this.taskId, this.taskDetail);
    });
    initLoadingHelper(getBinding().container, null, null);
    // onMessageEvent receives events only after this registration; onDestroy unregisters.
    EventBus.getDefault().register(this);

    // Starts the polling loop, so the first poll request leaves 30 seconds after creation.
    checkHandoverProcess();
    ActivityLifecycleManager.createEnd(this);
  }

  /**
   * Schedules one detail fetch 30 seconds from now. A strictly successful result goes to
   * showTaskDetail, which schedules the next fetch. A non-success result or an error is logged and
   * retried after another 30 seconds, with no limit, until onDestroy disposes the chain.
   */
  @SuppressLint("AutoDispose")
  public final void checkHandoverProcess() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22321, new Class[0],
        void.class).isSupported) {
      return;
    }
    // Single.just(1) only supplies a tick: flatMap ignores the value and switches to a fresh
    // loadData request once the delay has passed.
    checkDisposable = Single.just(1)
        .delay(30L, TimeUnit.SECONDS)
        .flatMap((Function<Integer, SingleSource<Result<HandoverTaskDetailResp>>>) integer -> {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false,
              22344, new Class[]{Integer.class}, SingleSource.class);
          if (proxyResult.isSupported) {
            return (SingleSource<Result<HandoverTaskDetailResp>>) proxyResult.result;
          }
          return loadData();
        })
        .compose(IoMainSchedulers.ioToMainTransformer())
        .subscribe(result -> {
          if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22343,
              new Class[]{Result.class}, void.class).isSupported) {
            return;
          }
          // isStrictSuccess is a stricter test than the isSuccess used for cancel; a result
          // passing it goes to onDataLoaded, which re-arms the poll itself, so this branch does
          // not call checkHandoverProcess.
          if (result.isStrictSuccess()) {
            onDataLoaded(result.data);
          } else {
            Logger2.info("HandoverTaskDetailActivity", "checkHandoverProcessInterval failed: " + result);
            // Recursing reassigns checkDisposable to the new chain, so onDestroy disposes
            // whichever poll is currently waiting.
            checkHandoverProcess();
          }
        }, throwable -> {
          if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 22342,
              new Class[]{Throwable.class}, void.class).isSupported) {
            return;
          }
          Logger2.info("HandoverTaskDetailActivity", "checkHandoverProcessInterval error with: " + throwable.toString());
          // Errors retry on the same cadence; for example, if the polls at 30, 60 and 90 seconds
          // all fail, the fourth request leaves about 120 seconds after creation.
          checkHandoverProcess();
        });
  }

  /**
   * Builds one detail request for taskId; the poll calls it inside flatMap, so each poll issues a
   * new request instead of reusing an earlier Single.
   */
  @Override
  public Single<Result<HandoverTaskDetailResp>> loadData() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22328,
        new Class[0], Single.class);
    if (proxyResult.isSupported) {
      return (Single<Result<HandoverTaskDetailResp>>) proxyResult.result;
    }
    return NetworkManager.getInstance()
        .handoverService.get()
        .getHandoverStationDetail(this.taskId);
  }

  /**
   * Cancels the task on the server. A successful response counts as cancelled, with or without
   * data: the status 10001 is tracked and reported, and the page finishes. A non-success result or
   * an error keeps the page open and reports it.
   */
  @SuppressLint("AutoDispose")
  public final void cancelHandoverTask(String taskId) {
    if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 22325,
        new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    // Held in the base class's disposables, not in checkDisposable, so the polling chain keeps
    // running while the cancel request is in flight.
    addDisposables(NetworkManager.getInstance()
        .handoverService.get()
        .cancelHandoverStation(new HandoverTaskIdReq(taskId))
        .compose(IoMainSchedulers.ioToMainTransformer())
        .subscribe(result -> {
          if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22340,
              new Class[]{Result.class}, void.class).isSupported) {
            return;
          }
          if (!result.isSuccess()) {
            Logger2.info("HandoverTaskDetailActivity", "cancel handover task failed:" + result.message);
            ApiErrorHelper.reportResult(result);
            return;
          }
          // 10001 goes to both tracking and reporting, apart from the 0 and 4 that onDataLoaded
          // sends for terminal statuses.
          PickupUtils.trackHandoverStatus(10001);
          PickupUtils.reportHandoverStatus(10001);
          Logger2.info("HandoverTaskDetailActivity", "cancel handover task msg:" + result.message);
          // The overridden finish also posts the tab refresh event before closing.
          finish();
        }, throwable -> {
          if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 22339,
              new Class[]{Throwable.class}, void.class).isSupported) {
            return;
          }
          Logger2.error("HandoverTaskDetailActivity", "cancel handover task error:", throwable);
          ApiErrorHelper.showThrowable(throwable);
        })
    );
  }

  /**
   * Runs on the main thread, so it can change the loading views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BaseEvent event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 22320,
        new Class[]{BaseEvent.class}, void.class).isSupported) {
      return;
    }
    if (event instanceof TabUpdateEvent) {
      // Only a TabUpdateEvent with event 101 and arg 0 dismisses loading; the args 7 and 10 that
      // this class posts itself do not match.
      if (event.getEvent() == 101 && event.getArg() == 0) {
        dismissLoading();
      }
    }
  }

  /**
   * Renders the id as a barcode bitmap as wide as the screen minus 64dp and sets it on ivBarcode;
   * a failure only logs and reports, leaving any earlier bitmap in place. For example, a 1080 px
   * screen at density 3 gives 1080 - 192 = 888 px.
   */
  public final void loadBarcode(String handoverTaskId) {
    if (PatchProxy.proxy(new Object[]{handoverTaskId}, this, changeQuickRedirect, false, 22326,
        new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    int width = ViewUtils.getScreenWidth() - ViewUtils.dp2px(64.0F);
    // fromCallable defers building the bitmap until subscription, and an exception thrown while
    // building it reaches the error handler below.
    Single.<Result<Bitmap>>fromCallable(() -> {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{handoverTaskId, new Integer(width)}, null,
              changeQuickRedirect, true, 22338, new Class[]{String.class, int.class}, Result.class);
          if (proxyResult.isSupported) {
            return (Result<Bitmap>) proxyResult.result;
          }
          // Wrapping the bitmap in Result lets the subscriber use the same isStrictSuccess check
          // as the network results.
          return new Result<>(BarcodeUtils.createBarcode(handoverTaskId, width, 3));
        })
        .compose(IoMainSchedulers.ioToMainTransformer())
        .as(autoDispose())
        .subscribe(result -> {
          if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22337,
              new Class[]{Result.class}, void.class).isSupported) {
            return;
          }
          if (result.isStrictSuccess()) {
            getBinding().ivBarcode.setImageBitmap(result.data);
          } else {
            Logger2.info("HandoverTaskDetailActivity", "create barcode failed:" + result.message);
            ApiErrorHelper.reportResult(result);
          }
        }, throwable -> {
          if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 22336,
              new Class[]{Throwable.class}, void.class).isSupported) {
            return;
          }
          ApiErrorHelper.showThrowable(throwable);
          Logger2.info("HandoverTaskDetailActivity", "create barcode error with:" + throwable);
        });
  }

  /**
   * Receives each strictly successful detail. Status 3 or 4 is terminal: it reports, posts refresh
   * events, opens the result page and finishes without re-arming the poll. Any other status
   * refreshes every view and schedules the next poll.
   */
  @Override
  public void onDataLoaded(@NonNull HandoverTaskDetailResp entity) {
    if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 22329,
        new Class[]{HandoverTaskDetailResp.class}, void.class).isSupported) {
      return;
    }
    // Stored before the terminal check, so taskDetail holds the newest state on both paths.
    this.taskDetail = entity;

    // if task status is 3 or 4 then show result activity
    if (entity.getStatus() == 3 || entity.getStatus() == 4) {
      // For example, status 3 sends 0 to tracking and reporting, while status 4 sends 4.
      PickupUtils.trackHandoverStatus(entity.getStatus() == 3 ? 0 : entity.getStatus());
      PickupUtils.reportHandoverStatus(entity.getStatus() == 3 ? 0 : entity.getStatus());
      postPickupRefreshEvents();
      openResultPage(this.taskDetail);
      // Returning here skips checkHandoverProcess, which ends the polling loop.
      finish();
      return;
    }

    // Redrawn from the server's id on every non-terminal poll.
    loadBarcode(entity.getHandoverTaskId());
    getBinding().tvTotalOrderCount.setText(String.valueOf(entity.getTotalOrderNumber()));
    getBinding().tvDriverDesc.setText(entity.getDriverDesc());
    getBinding().tvReciverDesc.setText(entity.getReceiverDesc());
    // Only statuses 1 and 2 get named labels, while the colour helpers separate 1 from everything
    // else, so status 2 gets the blue text and the color_f0f7ff background.
    getBinding().tvStatus.setText(getStatusText(entity.getStatus()));
    getBinding().tvStatus.setBackgroundColor(getStatusBackgroundColor(entity.getStatus()));
    getBinding().tvStatus.setTextColor(getStatusTextColor(entity.getStatus()));
    getBinding().tvBarcodeHint.setText(getString(PickupStringIds.plz_show_barcode_x_to_station, entity.getHandoverTaskId()));

    // Disposing before re-arming keeps a single pending poll if this method is reached while
    // another chain is still waiting; when it is called from the poll's own callback, that chain
    // has already delivered its result.
    DisposableUtils.dispose(checkDisposable);
    checkHandoverProcess();
  }

  /**
   * Hands the full detail to HandoverTaskResultActivity, which judges success from status 3 alone.
   */
  public final void openResultPage(HandoverTaskDetailResp entity) {
    if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 22327,
        new Class[]{HandoverTaskDetailResp.class}, void.class).isSupported) {
      return;
    }
    HandoverTaskResultActivity.start(this, entity);
  }

  /**
   * Posts two TabUpdateEvents (101 with 7 and with 10) and a PickupNumsEntity flagged for update;
   * it is used only on the terminal path, where finish then posts 101 with 7 once more.
   */
  public final void postPickupRefreshEvents() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22330, new Class[0],
        void.class).isSupported) {
      return;
    }
    EventBus.getDefault().post(new TabUpdateEvent(101, 7));
    EventBus.getDefault().post(new TabUpdateEvent(101, 10));
    PickupNumsEntity event = new PickupNumsEntity();
    event.setNeedUpdate(true);
    EventBus.getDefault().post(event);
  }

  /**
   * Statuses 3, 4 and any unknown value show a dash; when called from onDataLoaded, statuses 3 and
   * 4 have already returned before this call.
   */
  public final String getStatusText(int status) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect,
        false, 22331, new Class[]{int.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    switch (status) {
      case 1:
        return getString(PickupStringIds.title_pending);
      case 2:
        return getString(PickupStringIds.title_receiving);
      case 3:
      case 4:
      default:
        return "-";
    }
  }

  /**
   * Only status 1 gets color_fff8db; every other status, including 2, falls back to color_f0f7ff.
   */
  public final int getStatusBackgroundColor(int status) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect,
        false, 22333, new Class[]{int.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    if (status == 1) {
      return ContextCompat.getColor(this, ColorRes2.color_fff8db);
    }
    return ContextCompat.getColor(this, ColorRes2.color_f0f7ff);
  }

  /**
   * Pairs with the background: yellow text for status 1, blue for every other status.
   */
  public final int getStatusTextColor(int status) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect,
        false, 22332, new Class[]{int.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    if (status == 1) {
      return ContextCompat.getColor(this, ColorRes2.yellow);
    }
    return ContextCompat.getColor(this, ColorRes2.blue);
  }

  /**
   * A loaded detail with status 1 opens the cancel dialog; a null detail (nothing loaded yet) or
   * any other status finishes directly.
   */
  public final void handleBackAction(String taskId, HandoverTaskDetailResp taskDetailResp) {
    if (PatchProxy.proxy(new Object[]{taskId, taskDetailResp}, this, changeQuickRedirect, false, 22322,
        new Class[]{String.class, HandoverTaskDetailResp.class}, void.class).isSupported) {
      return;
    }
    if (taskDetailResp != null && taskDetailResp.getStatus() == 1) {
      showCancelDialog(taskId);
    } else {
      finish();
    }
  }

  /**
   * Confirm dismisses the dialog and cancels on the server; the page stays open until the cancel
   * succeeds, so a failed cancel leaves the user here. Back and outside taps are disabled, so only
   * the two buttons close the dialog.
   */
  public final void showCancelDialog(String taskId) {
    if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 22323,
        new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    FluentDialog dialog = new FluentDialog(this, PickupLayoutRes.dialog_notify_normal_new)
        .setViewText(ViewIdResources.tv_title, "Notice")
        .setViewText(ViewIdResources.tv_message, "This handover task will be cancelled. Are you sure to exit this page?")
        .setTextResource(ViewIdResources.tv_confirm, PickupStringIds.confirm)
        .setTextResource(ViewIdResources.tv_cancel, PickupStringIds.cancel)
        .bindClickConfigurable(ViewIdResources.tv_cancel, null, true);
    dialog.bindDismissClick(ViewIdResources.tv_confirm, v -> {
      if (PatchProxy.proxy(new Object[]{taskId, v}, this, changeQuickRedirect, false, 22341,
          new Class[]{String.class, View.class}, void.class).isSupported) {
        return;
      }
      cancelHandoverTask(taskId);
    });
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   * Cancel, the terminal result path and both back handlers all leave through here, so each of
   * them posts the 101/7 refresh.
   */
  @Override
  public void finish() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22335, new Class[0],
        void.class).isSupported) {
      return;
    }
    EventBus.getDefault().post(new TabUpdateEvent(101, 7));
    super.finish();
  }

  /**
   * Applies the same rule as handleBackAction, reading the fields directly, so the hardware back
   * key and the title arrow behave alike.
   */
  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22324, new Class[0],
        void.class).isSupported) {
      return;
    }
    if (taskDetail != null && taskDetail.getStatus() == 1) {
      showCancelDialog(taskId);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Disposing checkDisposable here is what ends the polling loop for a task that is still pending
   * or receiving, since each failure and each non-terminal success re-arms it.
   */
  @Override
  public void onDestroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22334, new Class[0],
        void.class).isSupported) {
      return;
    }
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    DisposableUtils.dispose(checkDisposable);
  }

  /**
   * Lifecycle markers bracket the super call, as in onCreate.
   */
  @Override
  public void onRestart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22348, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.restartBegin(this);
    super.onRestart();
    ActivityLifecycleManager.restartEnd(this);
  }

  /**
   * Lifecycle markers bracket the super call, as in onCreate.
   */
  @Override
  public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22349, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.resumeBegin(this);
    super.onResume();
    ActivityLifecycleManager.resumeEnd(this);
  }

  /**
   * Lifecycle markers bracket the super call, as in onCreate.
   */
  @Override
  public void onStart() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22347, new Class[0],
        void.class).isSupported) {
      return;
    }
    ActivityLifecycleManager.startBegin(this);
    super.onStart();
    ActivityLifecycleManager.startEnd(this);
  }
}
