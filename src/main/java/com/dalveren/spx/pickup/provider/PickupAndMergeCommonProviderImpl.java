/*
 * Wires the pickup-and-merge screens to push messages, background cache upkeep and handover
 * submission, and is exposed as an IPickupForMergeProvider. toggleMergeUi registers two push
 * dispatchers and the floating brief manager, then starts background cache cleanup and, when
 * enabled, a database timing task. closeMergePage undoes that registration and cancels the timer.
 * A pickup push that arrives while a task detail screen is open is checked against the server;
 * this either shows a blocking dialog that closes the screen or queues the brief for the floating
 * manager. The other interface methods mostly launch a screen, prefetch configuration or log
 * tracking.
 */
package com.dalveren.spx.pickup.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.bus.api.EventCallback;
import com.dalveren.sc.bus.livedata.LiveDataBus;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.store.db.timing.DbTimerStrategy;
import com.dalveren.spx.base.bean.push.PickUpPushBriefInfo;
import com.dalveren.spx.base.bean.push.PickUpTaskNotificationDetail;
import com.dalveren.spx.base.bean.push.PushShopeepayCollectionEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.AppActivityManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.manager.PushDispatchManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.model.config.ProofRuleConfigModel;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.provider.IPickupForMergeProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.helper.PickupTrackingHelper;
import com.dalveren.spx.pickup.manager.PickupBriefFloatingManager;
import com.dalveren.spx.pickup.manager.PickupConfigCacheManager;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.map.pup.display.PickupPointMapActivity;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;
import com.dalveren.spx.pickup.repo.PickupCacheDatabase;
import com.dalveren.spx.pickup.ui.activity.PickupAddRemarkActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupTaskFragment;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;
import com.dalveren.spx.pickup.ui.receiver.HandoverReceiveActivity;
import com.dalveren.spx.pickup.ui.receiver.TransferBarCodeScanActivity;
import com.dalveren.spx.pickup.ui.transfer.HandoverTransferActivity;
import com.dalveren.spx.pickup.ui.transfer.TransferOrderListActivity;
import com.dalveren.spx.transfer.TransferUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so callers can look up this IPickupForMergeProvider
 * implementation by the path instead of by the class.
 */
@Route(path = "/pickup/provider/pickup_for_merge")
public class PickupAndMergeCommonProviderImpl implements IPickupForMergeProvider {
    /**
     * Robust hot-patch hook. Every method below first calls PatchProxy.proxy with it; when a patch
     * claims the call, isSupported is true and the method returns the patched outcome without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The in-flight notification-detail request for the open task screen. Each new push disposes
     * and replaces it, and closeMergePage disposes it so a late reply cannot open a dialog after
     * the merge page has closed.
     */
    @Nullable
    public Disposable pickupDetailDisposable;
    /**
     * Subscription of the direct handover submit in mergePickups. It is disposed before each new
     * submit and again in closeMergePage.
     */
    public Disposable handoverDisposable;
    /**
     * Set by the background task in toggleMergeUi and cleared in closeMergePage. Both writes hold
     * the lock on this object, together with timerTaskId.
     */
    public DbTimerStrategy timerStrategy;
    /**
     * Id returned when the timing task starts; closeMergePage needs it to cancel that task. It is
     * null whenever timerStrategy is null.
     */
    public UUID timerTaskId;
    /**
     * Generation counter guarded by this object's lock. toggleMergeUi takes a new value for its
     * background task, and closeMergePage bumps it so a background task still pending sees a stale
     * value and does not start a timer.
     */
    private int mergeSession;

    public final void handlePickupPushInfo(@NonNull final PickUpPushBriefInfo info) {
        // The number and parameter classes identify this method to the patch. If a patch handles
        // the push, no brief is queued and no request is made.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 23230,
                new Class[]{PickUpPushBriefInfo.class}, void.class).isSupported) {
            return;
        }
        // Only a task detail screen on top triggers the server check. Any other top activity, or
        // none, falls through to queueing the brief.
        Activity topActivity = LifecycleManager2.getInstance().getCurrentActivity();
        if (topActivity instanceof PickupTaskDetailActivity) {
            final long notificationId = info.getNotificationId();
            final PickupTaskDetailActivity pickupTaskDetailActivity = (PickupTaskDetailActivity) topActivity;
            final String pickupTaskId = pickupTaskDetailActivity.getPickupTaskId();
            // A detail screen with no task id has nothing to compare the reply against, so the
            // brief is queued just as if another screen were on top.
            if (TextUtils.isEmpty(pickupTaskId)) {
                PickupBriefFloatingManager.getInstance().setPendingBrief(info);
                return;
            }

            // Dropping the earlier request means that when two pushes arrive close together, only
            // the reply to the latest one is acted on.
            DisposableUtils.dispose(pickupDetailDisposable);
            pickupDetailDisposable =
                    NetworkManager.getInstance()
                            .getPickupApi()
                            .getPickUpNotificationPickupTaskDetails(notificationId)
                            .onErrorReturn(throwable -> {
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{throwable}, null,
                                        changeQuickRedirect, true, 23243, new Class[]{Throwable.class}, Result.class);
                                if (proxyResult.isSupported) {
                                    return (Result<List<PickUpTaskNotificationDetail>>) proxyResult.result;
                                }
                                return new Result<>(null, -500);
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    result ->
                                            handlePickupTaskNotificationDetailResult(
                                                    pickupTaskId, topActivity, pickupTaskDetailActivity, info, result));
        } else {
            PickupBriefFloatingManager.getInstance().setPendingBrief(info);
        }
    }

    /**
     * Static bridge used by the push dispatcher's UI-thread runnable. It lets a patch intercept
     * the dispatch separately from handlePickupPushInfo.
     */
    public static void dispatchPickupPushInfo(final PickupAndMergeCommonProviderImpl impl, final PickUpPushBriefInfo info) {
        if (PatchProxy.proxy(new Object[]{impl, info}, null, changeQuickRedirect, true, 23246,
                new Class[]{PickupAndMergeCommonProviderImpl.class, PickUpPushBriefInfo.class}, void.class).isSupported) {
            return;
        }
        impl.handlePickupPushInfo(info);
    }

    /**
     * Decides from the server reply whether the open task screen must be closed or the brief can
     * be shown. It runs on the main thread as the subscriber of the request in
     * handlePickupPushInfo.
     */
    private static void handlePickupTaskNotificationDetailResult(final String pickupTaskId, final Activity topActivity, final PickupTaskDetailActivity pickupTaskDetailActivity, final PickUpPushBriefInfo info, final Result<List<PickUpTaskNotificationDetail>> result) {
        if (PatchProxy.proxy(new Object[]{pickupTaskId, topActivity, pickupTaskDetailActivity, info, result}, null,
                changeQuickRedirect, true, 23241,
                new Class[]{String.class, Activity.class, PickupTaskDetailActivity.class,
                        PickUpPushBriefInfo.class, Result.class}, void.class).isSupported) {
            return;
        }
        // When the reply is not a strict success, this handler does nothing: no dialog and no
        // queued brief.
        if (result.isStrictSuccess()) {
            // the open task is reported with status 6: show the disabled-task dialog instead of the brief info
            boolean shouldLaunch = false;
            // Scans every returned detail for the open task. One match is enough, so the loop
            // stops at the first hit. For example, for task "A", items [("B", 6), ("A", 6)] launch
            // the dialog, while [("A", 2)] queues the brief.
            for (PickUpTaskNotificationDetail item : result.data) {
                if (pickupTaskId.equals(item.getPickupTaskId()) && item.getPickupTaskStatus() == 6) {
                    shouldLaunch = true;
                    break;
                }
            }
            if (shouldLaunch) {
                // Builds a single-button dialog. The cancel view is hidden and cancel is turned
                // off below, so confirm is the only way to dismiss it.
                final FluentDialog dialog =
                        new FluentDialog(topActivity, PickupLayoutRes.dialog_notify_normal_new)
                                .setText(
                                        ViewIdResources.tv_message,
                                        topActivity.getString(
                                                PickupStringIds.pickup_push_disabled_dialog_message))
                                .setTextColorById(ViewIdResources.tv_message, ColorRes2.font_color_fourth)
                                .setTextSizeById(ViewIdResources.tv_message, 16)
                                .setTextRes(ViewIdResources.tv_confirm, PickupStringIds.ok)
                                .setViewVisibility(ViewIdResources.tv_cancel, View.GONE)
                                .setText(
                                        ViewIdResources.tv_title,
                                        topActivity.getString(PickupStringIds.pick_up_task_disable))
                                .setTextSizeById(ViewIdResources.tv_title, 20)
                                .setOnClickListener(
                                        ViewIdResources.tv_confirm,
                                        view -> {
                                            if (PatchProxy.proxy(new Object[]{pickupTaskDetailActivity, view}, null,
                                                    changeQuickRedirect, true, 23242,
                                                    new Class[]{PickupTaskDetailActivity.class, View.class},
                                                    void.class).isSupported) {
                                                return;
                                            }
                                            // The tab update is posted before the detail screen
                                            // finishes, so listeners can refresh the list the user
                                            // returns to.
                                            EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                                            pickupTaskDetailActivity.finish();
                                        });
                // Not cancelable, so back or an outside tap cannot leave the user on a task screen
                // the dialog has reported against.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                PickupBriefFloatingManager.getInstance().setPendingBrief(info);
            }
        }
    }

    @Override
    public void openMergePage(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 23236,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        // Opens the barcode scan screen on top of the given activity; nothing else is set up here.
        activity.startActivity(new Intent(activity, TransferBarCodeScanActivity.class));
    }

    @Override
    public void setMergeMode(boolean set) {
        if (PatchProxy.proxy(new Object[]{new Byte(set ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23228,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Ignores the set flag and starts background fetches of configuration models and on-hold
        // reason lists. Each subscribe is fire-and-forget, so results are not awaited and errors
        // are not handled here.
        ConfigManager.getInstance().getOnHoldReasons2().subscribe();
        ConfigManager.getInstance().getOnHoldReasons11().subscribe();
        // Parcel size and weight/dimension limit caches are fetched only when remote config is on.
        if (AppEnvironment.isRemoteConfigOn()) {
            PickupConfigCacheManager.getInstance().getParcelSizeCache().fetch().subscribe();
            PickupConfigCacheManager.getInstance().getWeightDimensionLimitCache().fetch().subscribe();
        }
        ConfigManager.getInstance().getOnHoldReasons9(6).subscribe();
        ConfigManager.getInstance().getOnHoldReasons21(6).subscribe();
        ConfigManager.getInstance().getOnHoldReasons21(6).subscribe();
        // The finance fee model is needed only when transfer is enabled.
        if (TransferUtils.isTransferEnabled()) {
            ConfigManager.getInstance().getFinanceFeeModel().fetch().subscribe();
        }
        ConfigManager.getInstance().getPickupHoldModel().fetch().subscribe();
        ConfigManager.getInstance().getContactConfigModel().fetch().subscribe();
        ConfigManager.getInstance().refreshDeliveryModelCache();
    }

    @Override
    public void closeMergePage(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 23229,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        // Reverses what toggleMergeUi set up. The dispatcher keys must match the two keys
        // registered there, or pushes would keep reaching this provider after close.
        PickupTaskManager.getInstance().reset();
        PickupBriefFloatingManager.getInstance().unregister(activity.getApplication());
        PushDispatchManager.getInstance().unregisterDispatcher("pickup_task_notice_v2");
        PushDispatchManager.getInstance().unregisterDispatcher("shopee_payment_collection_result");
        // The counter is bumped under the lock before the timer check. For example, toggleMergeUi
        // takes session 1, this makes it 2, and a background task that has not yet reached its
        // check compares 1 with 2 and exits without starting a timer.
        synchronized (this) {
            mergeSession++;
            if (timerStrategy != null && timerTaskId != null) {
                // Passes this activity's simple class name, as the start call did with the
                // activity given to toggleMergeUi.
                timerStrategy.cancelTimingCheckAndBackTask(activity.getClass().getSimpleName(), timerTaskId);
                timerStrategy = null;
                timerTaskId = null;
            }
        }

        // Disposing here stops any pending detail reply from showing a dialog, and any pending
        // submit from delivering its result after close.
        DisposableUtils.dispose(pickupDetailDisposable);
        DisposableUtils.dispose(handoverDisposable);
    }

    @Override
    public void showMergeDialog(Activity context, String pickupId) {
        if (PatchProxy.proxy(new Object[]{context, pickupId}, this, changeQuickRedirect, false, 23234,
                new Class[]{Activity.class, String.class}, void.class).isSupported) {
            return;
        }
        // Opens the handover transfer screen for the given pickup id.
        HandoverTransferActivity.launch(context, pickupId);
    }

    @Override
    public void mergePickups(@NonNull BaseActivity baseActivity, @NonNull List<String> handedOverPickupTasks, @NonNull List<String> absencePickupTasks, int handedOverCount, int absenceCount) {
        if (PatchProxy.proxy(new Object[]{baseActivity, handedOverPickupTasks, absencePickupTasks, new Integer(handedOverCount), new Integer(absenceCount)}, this, changeQuickRedirect, false, 23231,
                new Class[]{BaseActivity.class, List.class, List.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Logs the handover button tap before choosing how the handover proceeds.
        TrackingUtils.logEvent("btn_fm_handover_detail_handover");
        // The task detail built from the two id lists and counts is passed to each of the three
        // paths below.
        PickupTaskDetailBean taskForUploadProofInfo = CheckablePickupTaskFragment.buildTaskDetail(handedOverPickupTasks, absencePickupTasks,
                handedOverCount, absenceCount);
        // Signature is checked first, so when both signature and remark are required the signature
        // screen opens and the remark screen is not opened from here.
        if (HandoverProofHelper.instance().needSignature()) {
            HandoverSignatureActivity.launch(baseActivity, taskForUploadProofInfo, false);
        } else if (!HandoverProofHelper.instance().needRemark()) {
            // submit
            DisposableUtils.dispose(handoverDisposable);
            // With neither signature nor remark required, the status is submitted at once with
            // code 10. Only the newest submit stays subscribed.
            handoverDisposable =
                    CheckablePickupTaskFragment.submitTaskStatus(
                            10, baseActivity, taskForUploadProofInfo);
        } else {
            // The remark screen receives a handover model built from the same lists and counts,
            // together with the task detail.
            PickupAddRemarkActivity.launch(baseActivity,
                    CheckablePickupTaskFragment.buildHandoverModel(handedOverPickupTasks, absencePickupTasks, handedOverCount, absenceCount),
                    taskForUploadProofInfo, false);
        }
    }

    @Override
    public void toggleMergeUi(@NonNull CommonActivity commonActivity, boolean isPickupMerge) {
        if (PatchProxy.proxy(new Object[]{commonActivity, new Byte(isPickupMerge ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                23226, new Class[]{CommonActivity.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Starts the AWB print manager and registers the floating brief manager on the
        // application. closeMergePage unregisters the brief manager but does not stop the print
        // manager.
        PrintAwbManager.getInstance().start();
        PickupBriefFloatingManager.getInstance().register(commonActivity.getApplication());
        PushDispatchManager.getInstance()
                .registerDispatcher(
                        "pickup_task_notice_v2",
                        new PushDispatchManager.PushDispatcher<PickUpPushBriefInfo>() {
                            @Override
                            public boolean onDispatch(@Nullable PickUpPushBriefInfo data) {
                                if (data != null) {
                                    LegacyLogUtils.logVerbose("handlePushEntity v2 : " + data);
                                    NotificationCountManager.getInstance().increaseCount();
                                    // The dispatcher is not assumed to run on the main thread, so
                                    // the brief is handed to the UI thread before activity state
                                    // is read or a request starts.
                                    commonActivity.runOnUiThread(() -> PickupAndMergeCommonProviderImpl.dispatchPickupPushInfo(PickupAndMergeCommonProviderImpl.this, data));
                                    // A system notification is sent only while the app is in the
                                    // background. In the foreground the brief or dialog path
                                    // handles the push instead.
                                    if (!AppActivityManager.INSTANCE.isForeground()) {
                                        PickupTaskManager.getInstance().sendPickupNotification(data);
                                    }
                                }
                                return true;
                            }
                        });
        PushDispatchManager.getInstance()
                .registerDispatcher(
                        "shopee_payment_collection_result",
                        new PushDispatchManager.PushDispatcher<PushShopeepayCollectionEntity>() {
                            @Override
                            public boolean onDispatch(@Nullable PushShopeepayCollectionEntity data) {
                                // The delivery provider is looked up through the router on each
                                // push. When none is registered the push is dropped, but still
                                // reported as handled.
                                IDeliveryProvider provider = Router2.getService(IDeliveryProvider.class);
                                if (provider != null) {
                                    provider.handlePushCollection(commonActivity, data);
                                }
                                return true;
                            }
                        });
        final int session;
        synchronized (this) {
            // Takes a fresh session value under the lock. The background task below compares its
            // copy with the current value before it starts a timer.
            session = ++mergeSession;
        }
        ThreadUtils.runInBackground(
                () -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isPickupMerge ? (byte) 1 : (byte) 0), commonActivity}, this, changeQuickRedirect, false,
                            23244, new Class[]{boolean.class, CommonActivity.class}, void.class).isSupported) {
                        return;
                    }
                    // Expired task cache is cleared only for a pickup merge, while expired order
                    // cache is cleared on every call.
                    if (isPickupMerge) {
                        PickupTaskCacheManager.clearExpiredCacheAll();
                    }
                    PickupOrderCacheManager.clearExpiredCacheOnInit(commonActivity);
                    // The timing task is considered only when the default database is in use and
                    // remote config enables background database work.
                    if (PickupDatabaseManager.getInstance().isUsingDefault()) {
                        if (RemoteConfigManager.getInstance().isBackgroundDatabaseWork()) {
                            // The writable database is opened before the lock is taken, so the
                            // lock is not held while the database opens.
                            SupportSQLiteDatabase db = com.dalveren.spx.pickup.helper.PickupDatabaseManager.getInstance().getCacheDatabase()
                                    .getDB().getOpenHelper().getWritableDatabase();
                            synchronized (PickupAndMergeCommonProviderImpl.this) {
                                // A closeMergePage, or a later toggleMergeUi, since this task
                                // began has changed the counter. Starting a timer now would leave
                                // one that nothing cancels.
                                if (session != mergeSession) {
                                    return;
                                }
                                timerStrategy = new DbTimerStrategy(commonActivity);
                                timerTaskId =
                                        timerStrategy.startTimingCheckAndBackTask(
                                                commonActivity.getClass().getSimpleName(), db, AccountManager.getInstance().getUid2(), 15L);
                            }
                            // Maps timer results to tracking events: kind 1 logs a success and
                            // kind 2 a failure, with source 1 choosing the back event and any
                            // other source the repair event. For example, kind 2 with source 3
                            // logs event_db_repair_fail, and kind 0 logs event_db_is_null. The
                            // observer is registered against commonActivity.
                            LiveDataBus.getInstance()
                                    .getChannel(DbTimerStrategy.WorkEvent.class)
                                    .observe(commonActivity, (EventCallback<DbTimerStrategy.WorkEvent>) workEvent -> {
                                        if (PatchProxy.proxy(new Object[]{workEvent}, null, changeQuickRedirect, true, 23245,
                                                new Class[]{DbTimerStrategy.WorkEvent.class}, void.class).isSupported) {
                                            return;
                                        }
                                        int kind = workEvent.getKind();
                                        int source = workEvent.getSource();
                                        if (1 == kind) {
                                            if (source == 1) {
                                                TrackingUtils.logEventWithCount("event_db_back_success", null, 1);
                                            } else {
                                                TrackingUtils.logEventWithCount("event_db_repair_success", null, 1);
                                            }
                                        } else if (2 == kind) {
                                            if (source == 1) {
                                                TrackingUtils.logEventWithCount("event_db_back_fail", null, 1);
                                            } else {
                                                TrackingUtils.logEventWithCount("event_db_repair_fail", null, 1);
                                            }
                                        } else {
                                            TrackingUtils.logEventWithCount("event_db_is_null", null, 1);
                                        }
                                    }
                            );
                        }
                    }
                });
    }

    @Override
    public void printMergeLabel(Context context, int totalNo, int printed, String pickupId,
                                int index, int totalPage,
                                String address) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(totalNo), new Integer(printed), pickupId, new Integer(index), new Integer(totalPage), address}, this, changeQuickRedirect, false, 23233,
                new Class[]{Context.class, int.class, int.class, String.class, int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Forwards all arguments unchanged to the transfer order list screen.
        TransferOrderListActivity.launch(context, totalNo, printed, pickupId, index, totalPage, address);
    }

    @Override
    public boolean isMergeable(@NonNull String pickupId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupId}, this, changeQuickRedirect, false, 23232,
                new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Asks the upload job for this pickup whether uploads are pending. The call creates a job
        // for the pickup id if none exists yet.
        return OfflinePickupScheduler.getInstance().getOrCreateUploadJob(pickupId).hasPendingUploads();
    }

    @Override
    public void resetMergeState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only records a tracking event for the map display button; no merge state is touched.
        PickupTrackingHelper.INSTANCE.trackDisplayInMapButton();
    }

    @Override
    public void refreshMergeList(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 23237, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the pickup point map screen on top of the given activity.
        activity.startActivity(new Intent(activity, PickupPointMapActivity.class));
    }

    @Override
    public int[] getMergeSelection() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23227, new Class[0],
                int[].class);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        // Always returns the combined code for types 2 and 4 first. A second code pairing 4 with
        // the entity type is added only when that type is positive. For example, entity type 3
        // gives {combineTypes(2, 4), combineTypes(4, 3)}, while 0 gives a one-element array.
        int selfieType = HandoverProofHelper.instance().getEntityType();
        if (selfieType > 0) {
            return new int[]{ProofRuleConfigModel.combineTypes(2, 4), ProofRuleConfigModel.combineTypes(4, selfieType)};
        }
        return new int[]{ProofRuleConfigModel.combineTypes(2, 4)};
    }

    @Override
    public void showMergeError(Activity ctx, String from) {
        // The check is inverted compared with the other methods: the receive screen starts only
        // when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{ctx, from}, this, changeQuickRedirect, false, 23235, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            HandoverReceiveActivity.start(ctx, from);
        }
    }

    @Override
    public void init(Context appContext) {
    }
}
