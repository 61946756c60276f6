/*
 * Keeps the local database copy of pickup orders and shop progress for pickup tasks, and scans
 * orders online with a local fallback. fetchPickupTaskCache fills a task's rows by replacing them
 * with three paged server lists, and stamps each row with the server time that clearExpiredCache
 * later compares against a one-week cutoff. A scan enters through takeOrderCompatWithOfflineMode,
 * which rejects orders already at local status 4, may run a facial-verification check, then calls
 * takeOrderWithOfflineMode. That method sends the scan online and, on a 2.5-second timeout or any
 * error, hands it to OfflineSyncManager and queues an upload job. Status queries are raw WHERE
 * text built by buildPendingOrderQuery and buildOrderStatusQuery, and all database access goes
 * through getOrmDatabase.
 */
package com.dalveren.spx.pickup.offline.store;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NotVerifyFaceException;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.mixscan.MixScanBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.mixscan.MixOrderScanParams;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.PickupUploadJob;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so the class is only a namespace. The annotation marks its database work
 * as meant for a background thread; only restorePickupOrderLocalStatus moves work off the caller's
 * thread itself, and takeOrderCompatWithOfflineMode subscribes on the io scheduler.
 */
@WorkerThread
public final class PickupOrderCacheManager {

  /**
   * Handed to each PatchProxy.proxy call. Every method except resetOrder offers its arguments
   * there first, and runs its own body only when the returned result is not isSupported. Otherwise
   * it returns the patched result cast to its own return type.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final String TAG = "pickup_offline_PickupOrderCacheManager";

  /**
   * The context argument is not used; this only forwards to clearExpiredCache so it can be called
   * from an init hook that supplies a context.
   */
  public static void clearExpiredCacheOnInit(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23106, new Class[]{Context.class}, void.class).isSupported) {
      return;
    }
    clearExpiredCache();
  }

  /**
   * 清除过期历史缓存（一周前）
   */
  public static void clearExpiredCache() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23107, new Class[0], void.class).isSupported) {
      return;
    }
    // 604800000 ms is 7 × 24 × 3600 × 1000, that is seven days. Server time is used, not device
    // time, so a wrong device clock does not shift the cutoff. fetchPickupTaskCache stamps
    // pickup_task_cache_time with the same server clock.
    final long oneWeekAgo = NetClient.getServerTime() - 604800000L;
    // Deletes order rows across all tasks whose cache time is strictly older than the cutoff. The
    // returned count is only logged.
    final int deleteCount = getOrmDatabase().delete(new WhereBuilder(PickupOrderBean.class).lessThan("pickup_task_cache_time", Long.valueOf(oneWeekAgo)));
    LegacyLogUtils.logVerbose(TAG, "clearExpiredCache: " + deleteCount);
  }

  /**
   * 删除任务的缓存包裹，返回删除数量
   *
   * @param pickupTaskId 任务 id
   */
  public static int deletePickupTask(@NonNull String pickupTaskId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId}, null, changeQuickRedirect, true, 23108, new Class[]{String.class}, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Removes every order row of the task in one delete, whatever its status. fetchPickupTaskCache
    // calls this right before saving the fresh lists, so the task's rows are replaced rather than
    // merged.
    final int count = getOrmDatabase().delete(new WhereBuilder(PickupOrderBean.class).equals("pickup_task_id", pickupTaskId));
    LegacyLogUtils.logVerbose(TAG, "deletePickupTask: " + pickupTaskId + " count " + count);
    return count;
  }

  /**
   * Returns at once; the reset runs later on a background thread, so callers cannot rely on the
   * rows being changed when this returns. It does the same reset as resetFailedPickupOrders, but
   * writes all rows with a single save call instead of one update per row.
   */
  @AnyThread
  public static void restorePickupOrderLocalStatus(@NonNull String pickupTaskId) {
    if (PatchProxy.proxy(new Object[]{pickupTaskId}, null, changeQuickRedirect, true, 23130, new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    ThreadUtils.runInBackground(() -> {
      // The background body has its own PatchProxy check, so a patch can replace just this part
      // while the outer method still schedules it.
      if (PatchProxy.proxy(new Object[]{pickupTaskId}, null, changeQuickRedirect, true, 23133, new Class[]{String.class}, void.class).isSupported) {
        return;
      }
      // Selects the task's rows by the local status column (not the server status) equal to 4.
      // When none match, nothing is written.
      final List<PickupOrderBean> successOrderList = getPickupListByLocalStatus(pickupTaskId, 4);
      if (!successOrderList.isEmpty()) {
        for (PickupOrderBean orderBean : successOrderList) {
          orderBean.setLocalPickupStatus(0);
        }
        IOrmDatabase<PickupPersistentEntity> ormDatabase = getOrmDatabase();
        // save is given the whole list at once; its return value is only logged.
        int count = ormDatabase.save(successOrderList);
        LegacyLogUtils.logVerbose(TAG, "restorePickupOrderLocalStatus count=" + count);
      }
    });
  }

  /**
   * Runs on the io scheduler through Single.defer, so the order lookups happen per subscription
   * and off the caller's thread. The result either rejects an order already marked local status 4,
   * opens a facial-verification dialog, or carries whatever takeOrderWithOfflineMode produces.
   * When no summary is passed, one is rebuilt from the cached task of the first row found for the
   * order.
   */
  public static Single<Result<PickupUpdateOrdersInfo>> takeOrderCompatWithOfflineMode(@NonNull String input,
                                                                                      @NonNull UpdatePickupOrderParams params,
                                                                                      @Nullable PickupUpdateTaskSummaryBean pickupSummaryBean,
                                                                                      Span span) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, params, pickupSummaryBean, span}, null, changeQuickRedirect, true, 23111, new Class[]{String.class, UpdatePickupOrderParams.class, PickupUpdateTaskSummaryBean.class, Span.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    LegacyLogUtils.logWarn(TAG, " takeOrderCompatWithOfflineMode scanString " + input);
    return Single.defer(() -> {
      PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[]{pickupSummaryBean, input, params, span}, null, changeQuickRedirect, true, 23137, new Class[]{PickupUpdateTaskSummaryBean.class, String.class, UpdatePickupOrderParams.class, Span.class}, SingleSource.class);
      if (deferProxyResult.isSupported) {
        return (SingleSource) deferProxyResult.result;
      }
      @Nullable
      PickupUpdateTaskSummaryBean tempPickupSummaryBean;

      PickupOrderBean pickupOrderBean;
      // Without a summary the order is looked up in any task, and the summary is built from that
      // row's cached task. It stays null when either the order or its task detail is not cached.
      if (pickupSummaryBean == null) {
        pickupOrderBean = findOrderById(input);
        if (pickupOrderBean != null) {
          @Nullable final PickupTaskDetailBean taskBean = PickupTaskCacheManager.querySingleTaskData(pickupOrderBean.getLocalPickupTaskId());
          tempPickupSummaryBean = taskBean == null ? null : PickupUpdateTaskSummaryBean.fromPickTask(taskBean);
        } else {
          tempPickupSummaryBean = null;
        }
      } else {
        // With a summary the lookup is limited to that task. newOfflineSummary() is used as the
        // summary returned to the caller, in place of the one passed in.
        pickupOrderBean = findOrderInTask(pickupSummaryBean.getTaskId(), input);
        tempPickupSummaryBean = pickupSummaryBean.newOfflineSummary();
      }

      // 本地已扫描过的包裹直接返回失败结果
      if (pickupOrderBean != null && pickupOrderBean.getLocalPickupStatus() == 4) {
        // The status text is built with the row's picked-up time, so the caller can show when the
        // earlier scan happened. No network call is made on this path.
        final PickupUpdateOrderResultBean resultBean = PickupUpdateOrderResultBean.newOfflineFailed(pickupOrderBean, PickupHelper.getScanStatusText(AppContextHolder.getContext(), input, true, pickupOrderBean.getPickedUpMillis()));
        resultBean.setErrorCode(-2501001);
        // The 4-argument Result constructor receives code 0, an empty message and true; the
        // rejection is carried in the order result bean's error code rather than in the outer
        // retcode.
        return Single.just(new Result<>(
                new PickupUpdateOrdersInfo(null, Collections.singletonList(resultBean), tempPickupSummaryBean, null, null),
                0, "",
                true
        ));
      }

      // If the check already passed today, the verification request is skipped entirely.
      if (PickupHelper.isFmCheckedToday()) {
        Logger2.info(TAG, "FM already checked today.");
        return takeOrderWithOfflineMode(input, params, tempPickupSummaryBean, span);
      } else {
        Logger2.info(TAG, "facialVerificationFMRoutineCheck start.");
        // Uses the long-timeout service. Only a strictly successful response that asks for
        // verification blocks the scan; every other response continues to
        // takeOrderWithOfflineMode.
        return NetworkManager.getInstance().getLongTimeoutService().checkFacialVerification(new Object())
                .flatMap(resp -> {
                  PatchProxyResult lambdaProxyResult = PatchProxy.proxy(new Object[]{input, params, tempPickupSummaryBean, span, resp}, null, changeQuickRedirect, true, 23139, new Class[]{String.class, UpdatePickupOrderParams.class, PickupUpdateTaskSummaryBean.class, Span.class, Result.class}, SingleSource.class);
                  if (lambdaProxyResult.isSupported) {
                    return (SingleSource) lambdaProxyResult.result;
                  }
                  // The error raised here is caught by the onErrorResumeNext below, which is where
                  // the dialog is opened. This keeps navigation and the result code in one place.
                  if (resp.isStrictSuccess() && resp.data.shouldTriggerVerification()) {
                    Logger2.info(TAG, "facialVerificationFMRoutineCheck need verification.");
                    return Single.error(new NotVerifyFaceException());
                  }
                  return takeOrderWithOfflineMode(input, params, tempPickupSummaryBean, span);
                })
                .onErrorResumeNext(error -> {
                  PatchProxyResult lambdaProxyResult = PatchProxy.proxy(new Object[]{params, input, tempPickupSummaryBean, span, error}, null, changeQuickRedirect, true, 23138, new Class[]{UpdatePickupOrderParams.class, String.class, PickupUpdateTaskSummaryBean.class, Span.class, Throwable.class}, SingleSource.class);
                  if (lambdaProxyResult.isSupported) {
                    return (SingleSource) lambdaProxyResult.result;
                  }
                  // ARouter opens the verification dialog for scene 3 with the task id from
                  // params, and the scan returns Result code 1 with no data without being sent.
                  // Any other error, including a failed verification request, does not block the
                  // scan.
                  if (error instanceof NotVerifyFaceException) {
                    ARouter.getInstance().build("/facialVerify/FacialVerificationNotifyDialogActivity")
                            .withInt("key_facial_verification_scene", 3)
                            .withString("key_facial_verification_task_id", params.getPickupTaskId())
                            .navigation();
                    return Single.just(new Result<>(null, 1));
                  } else {
                    return takeOrderWithOfflineMode(input, params, tempPickupSummaryBean, span);
                  }
                });
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Resolves which task id to send, then sends the scan online; a timeout or error falls back to
   * offline handling. Unlike the compat entry point, the cache lookups below run synchronously on
   * whatever thread calls this method, when the Single is built. finalParams is captured by the
   * map below and is what the upload job stores.
   */
  public static Single<Result<PickupUpdateOrdersInfo>> takeOrderWithOfflineMode(@NonNull String input,
                                                                                 @NonNull UpdatePickupOrderParams params,
                                                                                 @Nullable PickupUpdateTaskSummaryBean pickupSummaryBean,
                                                                                 Span span) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input, params, pickupSummaryBean, span}, null, changeQuickRedirect, true, 23112, new Class[]{String.class, UpdatePickupOrderParams.class, PickupUpdateTaskSummaryBean.class, Span.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    LegacyLogUtils.logWarn(TAG, " takeOrderWithOfflineMode taskId " + params.getPickupTaskId());
    // finalParams is a separate copy type, so overriding its task id below leaves the caller's
    // params unchanged. params itself is still what goes online and what is passed to the offline
    // handler.
    final UpdateScanPickupOrderParams finalParams = new UpdateScanPickupOrderParams(params);
    String taskId = "";
    // Task id resolution: with no summary, use the task of the first cached row for the order.
    // With a summary, use its task id only if the order is cached under that task; otherwise fall
    // back to the task of any cached row for the order.
    if (pickupSummaryBean == null) {
      final PickupOrderBean pickupOrderBean = findOrderById(input);
      if (pickupOrderBean != null) {
        final PickupTaskBean taskBean = PickupTaskCacheManager.querySingleTaskData(pickupOrderBean.getLocalPickupTaskId());
        if (taskBean != null) {
          taskId = taskBean.getTaskId();
        }
      }
    } else {
      final PickupOrderBean pickupOrderBean = findOrderInTask(pickupSummaryBean.getTaskId(), input);
      if (pickupOrderBean == null) {
        final PickupOrderBean pickupOrderBeanById = findOrderById(input);
        if (pickupOrderBeanById != null) {
          final PickupTaskBean taskBean = PickupTaskCacheManager.querySingleTaskData(pickupOrderBeanById.getLocalPickupTaskId());
          if (taskBean != null) {
            taskId = taskBean.getTaskId();
          }
        }
      } else {
        taskId = pickupSummaryBean.getTaskId();
      }
    }
    // When no task was resolved, taskId stays empty and finalParams keeps whatever task id it was
    // built with.
    if (!TextUtils.isEmpty(taskId)) {
      finalParams.setPickupTaskId(taskId);
    }
    finalParams.setReturnTaskSummaryInfo(true);
    // Only reported, not blocking; offline scan times below come from NetClient.getServerTime(),
    // which is meaningful only once the clock is synced.
    if (!NetClient.isTimeSynced()) {
      BizTracker.reportEventWithType("time_not_calibrated", "pickup order scan");
    }
    // A null span sends a null span id to scanAwbs.
    String spanId = null;
    if (span != null) {
      spanId = span.context().toSpanId();
    }
    // 在线请求超时或出错时走离线拣货
    return NetworkManager.getInstance().getLongTimeoutService().scanAwbs(spanId,
                    MixOrderScanParams.from(params))
            .timeout(2500L, TimeUnit.MILLISECONDS, Schedulers.io(), Single.just(new Result<MixScanBean>(null, 989900003)))
            .onErrorReturn(error -> {
              PatchProxyResult lambdaProxyResult = PatchProxy.proxy(new Object[]{error}, null, changeQuickRedirect, true, 23136, new Class[]{Throwable.class}, Result.class);
              if (lambdaProxyResult.isSupported) {
                return (Result) lambdaProxyResult.result;
              }
              LegacyLogUtils.logFatal(TAG, " takeOrderWithOfflineMode error = " + error);
              // Errors are not propagated: any failure of the online request, including one from
              // the request itself, becomes the same code the timeout fallback uses.
              return new Result<MixScanBean>(null, 989900003);
            })
            .<Result<PickupUpdateOrdersInfo>>map((Object resultObj) -> {
              // The element arrives as Object and is cast back to Result<MixScanBean>, which the
              // upstream timeout, onErrorReturn and scanAwbs all emit.
              @SuppressWarnings("unchecked") Result<MixScanBean> result = (Result<MixScanBean>) resultObj;
              PatchProxyResult lambdaProxyResult = PatchProxy.proxy(new Object[]{params, input, pickupSummaryBean, finalParams, result}, null, changeQuickRedirect, true, 23135, new Class[]{UpdatePickupOrderParams.class, String.class, PickupUpdateTaskSummaryBean.class, UpdateScanPickupOrderParams.class, Result.class}, Result.class);
              if (lambdaProxyResult.isSupported) {
                return (Result) lambdaProxyResult.result;
              }
              LegacyLogUtils.logWarn(TAG, " takeOrderWithOfflineMode result = " + result);
              // Each outcome is reported, the timeout and error code included, before branching,
              // with a zero final argument.
              DownloadErrorReporter.reportRequest(
                      params.getPickupTaskId(), input, "/custom/api/driver/pickup_order_online",
                      OfflineResult.ofBizCode(result.retcode),
                      0L
              );
              // Code 989900003 comes from the 2500 ms timeout fallback or from onErrorReturn, and
              // any response carrying that code takes the offline branch too. Example: scanAwbs
              // with no reply after 2500 ms emits Result(null, 989900003), so
              // handleOfflineScanResult runs.
              if (result.retcode == 989900003) {
                BizTracker.reportError("fm_order_picked_up_online_error");
                Result<PickupUpdateOrdersInfo> offlineResult = OfflineSyncManager.handleOfflineScanResult(input, params, pickupSummaryBean);
                // Only a successful offline handling queues an upload; on failure the offline
                // result is returned without saving anything.
                if (offlineResult.isSuccess()) {
                  LegacyLogUtils.logWarn(TAG, " handleOfflineScanResult success");
                  // Every order in finalParams gets the current server time as its scan time, so
                  // all orders of one scan share one timestamp.
                  for (OfflineScanOrderInfo offlineScanOrderInfo : finalParams.getOrderIdList()) {
                    offlineScanOrderInfo.setScanMillTime(NetClient.getServerTime());
                  }
                  finalParams.setDriverId(AccountManager.getInstance().getUid2());
                  finalParams.setUploadStatus(0);
                  // The upload job is keyed by finalParams' task id, so scans of the same task
                  // share one job. The 5000 ms argument is the delay passed to scheduleJob.
                  PickupUploadJob uploadJob = OfflinePickupScheduler.getInstance().getOrCreateUploadJob(finalParams.getPickupTaskId());
                  uploadJob.savePickedOrder(finalParams);
                  OfflinePickupScheduler.getInstance().scheduleJob(uploadJob, 5000L);
                  BizTracker.reportEvent("fm_order_picked_up_with_offline");
                }
                // Returned whether or not the offline handling succeeded; the caller sees the
                // offline result, not the online failure.
                return offlineResult;
              }
              // A strict success updates the local cache through handleOrderScanResultDefault
              // before the data is wrapped for the caller.
              if (result.isStrictSuccess()) {
                OfflineSyncManager.handleOrderScanResultDefault(
                        new OfflinePickupUpdateOrdersInfo(result.data),
                        null
                );
                return new Result<>(new PickupUpdateOrdersInfo(result.data));
              } else {
                // Any other online failure passes the server's retcode and message through
                // unchanged; nothing is written locally.
                BizTracker.reportError("fm_order_picked_up_online_fail");
                return new Result<>(null, result.retcode, result.message);
              }
            });
  }

  /**
   * 重置本地状态为 4 的包裹，本地状态恢复为 0
   */
  public static void resetFailedPickupOrders(@NonNull String pickupTaskId) {
    if (PatchProxy.proxy(new Object[]{pickupTaskId}, null, changeQuickRedirect, true, 23110, new Class[]{String.class}, void.class).isSupported) {
      return;
    }
    // Synchronous version of restorePickupOrderLocalStatus: the query already limits rows to local
    // status 4, and each matching row is updated one by one.
    for (PickupOrderBean orderBean : getPickupListByLocalStatus(pickupTaskId, 4)) {
      if (orderBean.getLocalPickupStatus() == 4) {
        orderBean.setLocalPickupStatus(0);
        getOrmDatabase().update(orderBean);
      }
    }
  }

  /**
   * With isLocal, only the local status changes and the server status is kept. Otherwise the given
   * value becomes the server status and the local status is cleared to 0. Rows of the same order
   * under other tasks are not touched.
   */
  public static void updatePickupOrderStatus(@NonNull String pickupTaskId, @NonNull String pickupOrderId, int status, boolean isLocal) {
    if (PatchProxy.proxy(new Object[]{pickupTaskId, pickupOrderId, new Integer(status), new Byte(isLocal ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23114, new Class[]{String.class, String.class, int.class, boolean.class}, void.class).isSupported) {
      return;
    }
    // One order id can have rows in several tasks, so all are fetched and filtered by local task
    // id here; an order cached only under other tasks leaves everything unchanged.
    for (PickupOrderBean orderBean : findOrdersById(pickupOrderId)) {
      if (pickupTaskId.equals(orderBean.getLocalPickupTaskId())) {
        if (isLocal) {
          orderBean.setLocalPickupStatus(status);
        } else {
          orderBean.setLocalPickupStatus(0);
          orderBean.setStatus(status);
        }
        // Each matching row is written with its own update call.
        getOrmDatabase().update(orderBean);
      }
    }
    LegacyLogUtils.logVerbose(TAG, "updatePickupOrderStatus: " + pickupOrderId + " status " + status);
  }

  /** Every cached row of the order goes back to no local status (a failure that is not retried). */
  public static void resetOrder(@NonNull String pickupOrderId) {
    // Unlike updatePickupOrderStatus, this ignores the task and resets rows of the order under
    // every task.
    for (PickupOrderBean orderBean : findOrdersById(pickupOrderId)) {
      orderBean.setLocalPickupStatus(0);
      getOrmDatabase().update(orderBean);
    }
  }

  /**
   * Writes the given shop row as-is through the ORM update; used by updateShopProgress for each
   * shop row of a task.
   */
  public static void updatePickupShop(@NonNull PickupShopBean existShopBean) {
    if (PatchProxy.proxy(new Object[]{existShopBean}, null, changeQuickRedirect, true, 23117, new Class[]{PickupShopBean.class}, void.class).isSupported) {
      return;
    }
    getOrmDatabase().update(existShopBean);
  }

  /**
   * Looks up the order's shop row for the current driver and the order's local task, and lets that
   * row adjust its own counts. The resulting in-progress and done counts are then copied to every
   * shop row of the same driver and task. If the shop row is not found, nothing is changed.
   */
  public static void updateShopProgress(@NonNull PickupOrderBean pickupOrder, boolean addAction) {
    if (PatchProxy.proxy(new Object[]{pickupOrder, new Byte(addAction ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23116, new Class[]{PickupOrderBean.class, boolean.class}, void.class).isSupported) {
      return;
    }
    // limit 1 means that if several rows match driver, task and shop, only the first one returned
    // drives the counts.
    final List<PickupShopBean> shopBeans = getOrmDatabase().query(
            new QueryBuilder<>(PickupShopBean.class)
                    .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                    .whereAppendAnd().whereEquals("pickup_task_id", pickupOrder.getLocalPickupTaskId())
                    .whereAppendAnd().whereEquals("shop_id", pickupOrder.getShopId())
                    .limit(String.valueOf(1))
    );
    if (!StringCheckUtil.isCollectionEmpty(shopBeans)) {
      PickupShopBean shopBean = shopBeans.get(0);
      // updateShopData changes counts in memory only; they reach the database through the loop
      // below, which copies them into each row of the task.
      shopBean.updateShopData(addAction);
      // This re-reads all of the driver's shop rows for the task, the matching shop included, so
      // every row ends up with the same two counts.
      final List<PickupShopBean> allShopBeans = getOrmDatabase().query(
              new QueryBuilder<>(PickupShopBean.class)
                      .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                      .whereAppendAnd().whereEquals("pickup_task_id", pickupOrder.getLocalPickupTaskId())
      );
      // Only the in-progress and done counts are copied; any other field updateShopData changed on
      // shopBean is not written through this loop.
      for (PickupShopBean allShopBean : allShopBeans) {
        allShopBean.setInProgressShopCount(shopBean.getInProgressShopCount());
        allShopBean.setDoneShopCount(shopBean.getDoneShopCount());
        updatePickupShop(allShopBean);
      }
    }
  }

  /**
   * Passes its argument to findOrdersById, which matches on the pickup_order_id column, and calls
   * updateShopProgress for each row returned.
   */
  public static void updateShopProgressByTask(@NonNull String pickupTaskId, boolean addAction) {
    if (PatchProxy.proxy(new Object[]{pickupTaskId, new Byte(addAction ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23115, new Class[]{String.class, boolean.class}, void.class).isSupported) {
      return;
    }
    for (PickupOrderBean orderBean : findOrdersById(pickupTaskId)) {
      updateShopProgress(orderBean, addAction);
    }
  }

  /**
   * Returns the first row the database gives for the order id, from any task, or null when none is
   * cached. Use findOrderInTask when the task matters.
   */
  @Nullable
  public static PickupOrderBean findOrderById(@NonNull String pickupOrderId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupOrderId}, null, changeQuickRedirect, true, 23119, new Class[]{String.class}, PickupOrderBean.class);
    if (proxyResult.isSupported) {
      return (PickupOrderBean) proxyResult.result;
    }
    final List<PickupOrderBean> allShopBeans = getOrmDatabase().query(
            new QueryBuilder<>(PickupOrderBean.class)
                    .whereEquals("pickup_order_id", pickupOrderId)
    );
    // An empty list means the order is not cached; the first element is taken without any ordering
    // in the query.
    if (allShopBeans.isEmpty()) {
      return null;
    } else {
      return allShopBeans.get(0);
    }
  }

  /**
   * Never returns null: a null query result becomes an immutable empty list, so callers must not
   * add to it.
   */
  @NonNull
  public static List<PickupOrderBean> findOrdersById(@NonNull String pickupOrderId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupOrderId}, null, changeQuickRedirect, true, 23118, new Class[]{String.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    final List<PickupOrderBean> allShopBeans = getOrmDatabase().query(
            new QueryBuilder<>(PickupOrderBean.class)
                    .whereEquals("pickup_order_id", pickupOrderId)
    );
    return allShopBeans == null ? Collections.emptyList() : allShopBeans;
  }

  /**
   * Filters findOrdersById's rows in memory by local task id and returns the first match, or null.
   * Objects.equals means a null task id would match rows whose local task id is null.
   */
  @Nullable
  public static PickupOrderBean findOrderInTask(@NonNull String pickupTaskId, @NonNull String pickupOrderId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, pickupOrderId}, null, changeQuickRedirect, true, 23109, new Class[]{String.class, String.class}, PickupOrderBean.class);
    if (proxyResult.isSupported) {
      return (PickupOrderBean) proxyResult.result;
    }
    final List<PickupOrderBean> allShopBeans = findOrdersById(pickupOrderId);
    for (PickupOrderBean orderBean : allShopBeans) {
      if (Objects.equals(pickupTaskId, orderBean.getLocalPickupTaskId())) {
        return orderBean;
      }
    }
    return null;
  }

  /**
   * Used only to compute the number of rows skipped in getPagingPendingOrderList; the page length
   * there comes from the pageSize argument.
   */
  static final int PAGE_SIZE = 10;

  /**
   * Pages are numbered from 1. Example: pageNo 3 skips the first 20 qualifying rows (2 ×
   * PAGE_SIZE) and returns up to pageSize rows after them. pageNo 1 skips nothing.
   */
  @NonNull
  public static List<PickupOrderBean> getPagingPendingOrderList(@NonNull String pickupTaskId, @Nullable String shopId, int pageNo, int pageSize) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, shopId, new Integer(pageNo), new Integer(pageSize)}, null, changeQuickRedirect, true, 23123, new Class[]{String.class, String.class, int.class, int.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    LegacyLogUtils.logVerbose(TAG, "getPagingPendingOrderList: " + pickupTaskId + " shopId = " + shopId);
    final int skip = (pageNo - 1) * PAGE_SIZE;
    int index = 0;
    // Loads all pending rows of the task, and of the shop when one is given, then pages in memory
    // rather than with a LIMIT or OFFSET clause.
    final List<PickupOrderBean> queryResult = getOrmDatabase().query(
            buildPendingOrderQuery(pickupTaskId, shopId, 12, 2, 13, 14)
    );
    final List<PickupOrderBean> result = new ArrayList<>();
    for (PickupOrderBean orderBean : queryResult) {
      // These two local statuses are already excluded by buildPendingOrderQuery; skipped rows do
      // not advance index, so they take no place in the paging.
      if (orderBean.getLocalPickupStatus() == 4) {
        continue;
      }
      if (orderBean.getLocalPickupStatus() == 11) {
        continue;
      }
      // index counts every qualifying row, so the loop runs over the whole query result even after
      // the page is full.
      if (index >= skip && result.size() < pageSize) {
        result.add(orderBean);
      }
      index++;
    }
    return result;
  }

  /**
   * Counts with the same query as getPagingPendingOrderList, so the count and the pages agree on
   * which rows are pending.
   */
  public static long getPendingOrderCount(@NonNull String pickupTaskId, @Nullable String shopId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, shopId}, null, changeQuickRedirect, true, 23122, new Class[]{String.class, String.class}, long.class);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    LegacyLogUtils.logVerbose(TAG, "getPendingOrderCount: " + pickupTaskId + " shopId = " + shopId);
    return getOrmDatabase().queryCount(
            buildPendingOrderQuery(pickupTaskId, shopId, 12, 2, 13, 14)
    );
  }

  /**
   * Builds a raw WHERE string: optional shop filter, task filter, two excluded local statuses, and
   * an OR group over the given server statuses. Example: shop "S1", task "T1", statuses 12 and 2
   * give shop_id = "S1" AND pickup_task_id = "T1" AND pickup_order_local_status != "4" AND
   * pickup_order_local_status != "11" AND (pickup_order_status = 12 OR pickup_order_status = 2).
   */
  public static QueryBuilder<PickupOrderBean> buildPendingOrderQuery(@NonNull String pickupTaskId,
                                                                     @Nullable String shopId,
                                                                     @NonNull int... statusList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, shopId, statusList}, null, changeQuickRedirect, true, 23127, new Class[]{String.class, String.class, int[].class}, QueryBuilder.class);
    if (proxyResult.isSupported) {
      return (QueryBuilder) proxyResult.result;
    }
    StringBuilder condition = new StringBuilder();
    // A null or empty shopId drops the shop filter, so the query covers the whole task.
    if (!TextUtils.isEmpty(shopId)) {
      condition.append("shop_id")
              .append(" = ")
              .append(quoteString(shopId))
              .append(" AND ");
    }
    // String values go through quoteString; each clause ends with AND so the next clause can be
    // appended.
    condition.append("pickup_task_id").append(" = ")
            .append(quoteString(pickupTaskId))
            .append(" AND ");
    // The local status numbers are quoted as strings, while the server statuses in the group below
    // are appended as bare integers.
    condition.append("pickup_order_local_status").append(" != ")
            .append(quoteString(String.valueOf(4)))
            .append(" AND ");
    condition.append("pickup_order_local_status").append(" != ")
            .append(quoteString(String.valueOf(11)))
            .append(" AND ")
    ;
    // The parentheses keep the OR group from binding to the AND clauses before it.
    condition.append("(");
    boolean first = true;
    for (int status : statusList) {
      if (!first) {
        condition.append(" OR ");
      }
      condition.append("pickup_order_status").append(" = ").append(status);
      first = false;
    }
    condition.append(")");
    // The WHERE text is complete here; only the entity class and this condition go into the
    // builder.
    return new QueryBuilder<>(PickupOrderBean.class)
            .where(condition.toString());
  }

  /**
   * Selects rows of the task by local status, any of the given values, with no exclusions; restore
   * and reset use it with status 4.
   */
  @NonNull
  public static List<PickupOrderBean> getPickupListByLocalStatus(@NonNull String pickupTaskId, int... statusList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, statusList}, null, changeQuickRedirect, true, 23124, new Class[]{String.class, int[].class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    LegacyLogUtils.logVerbose(TAG, "getPickupListByLocalStatus: " + pickupTaskId);
    return getOrmDatabase().query(
            buildOrderStatusQuery(pickupTaskId, true, statusList)
    );
  }

  /**
   * Same selection as getPickupListByLocalStatus but on the server status column.
   */
  @NonNull
  public static List<PickupOrderBean> getPickupListByStatus(@NonNull String pickupTaskId, @NonNull int... statusList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, statusList}, null, changeQuickRedirect, true, 23120, new Class[]{String.class, int[].class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    LegacyLogUtils.logVerbose(TAG, "getPickupListByStatus: " + pickupTaskId);
    return getOrmDatabase().query(
            buildOrderStatusQuery(pickupTaskId, false, statusList)
    );
  }

  /**
   * Counts with the same server-status condition as getPickupListByStatus, without loading rows;
   * fetchToPickupTaskOrderCache compares these counts with the task's quantities.
   */
  @WorkerThread
  public static long countPickupOrdersByStatus(@NonNull String pickupTaskId, @NonNull int... statusList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, statusList}, null, changeQuickRedirect, true, 23125, new Class[]{String.class, int[].class}, long.class);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    return getOrmDatabase().queryCount(
            buildOrderStatusQuery(pickupTaskId, false, statusList)
    );
  }

  /**
   * Builds pickup_task_id = "<task>" AND (<col> = a OR <col> = b ...), where <col> is the local
   * status column when isLocalStatus is true and the server status column otherwise. Example: task
   * "T1", local, statuses 4 give pickup_task_id = "T1" AND (pickup_order_local_status = 4).
   */
  public static QueryBuilder<PickupOrderBean> buildOrderStatusQuery(@NonNull String pickupTaskId,
                                                                    boolean isLocalStatus,
                                                                    @NonNull int... statusList) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, new Byte(isLocalStatus ? (byte) 1 : (byte) 0), statusList}, null, changeQuickRedirect, true, 23126, new Class[]{String.class, boolean.class, int[].class}, QueryBuilder.class);
    if (proxyResult.isSupported) {
      return (QueryBuilder) proxyResult.result;
    }
    StringBuilder condition = new StringBuilder();
    condition.append("pickup_task_id").append(" = ")
            .append(quoteString(pickupTaskId))
            .append(" AND ");

    condition.append("(");
    boolean first = true;
    for (int status : statusList) {
      if (!first) {
        condition.append(" OR ");
      }
      // isLocalStatus is fixed for the whole group, so one query never mixes the two columns.
      if (isLocalStatus) {
        condition.append("pickup_order_local_status").append(" = ").append(status);
      } else {
        condition.append("pickup_order_status").append(" = ").append(status);
      }
      first = false;
    }
    condition.append(")");
    return new QueryBuilder<>(PickupOrderBean.class)
            .where(condition.toString());
  }

  /**
   * Same condition as the paging method with no shop filter and no paging; the two excluded local
   * statuses are dropped by the query itself.
   */
  @NonNull
  public static List<PickupOrderBean> getAllPendingOrderList(@NonNull String pickupTaskId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId}, null, changeQuickRedirect, true, 23121, new Class[]{String.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    LegacyLogUtils.logVerbose(TAG, "getAllPendingOrderList: " + pickupTaskId);
    final List<PickupOrderBean> queryResult = getOrmDatabase().query(
            buildPendingOrderQuery(pickupTaskId, null, 12, 2, 13, 14)
    );
    return queryResult;
  }

  /**
   * Asks PickupDatabaseManager on every call rather than caching the handle, so each operation
   * uses whichever persistent database is current at that moment.
   */
  public static IOrmDatabase<PickupPersistentEntity> getOrmDatabase() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23131, new Class[0], IOrmDatabase.class);
    if (proxyResult.isSupported) {
      return (IOrmDatabase) proxyResult.result;
    }
    return PickupDatabaseManager.getInstance().getCurrentPersistentDatabase();
  }

  /**
   * Downloads three lists for the task in parallel (status arguments 0, 8 and 2, page 1, up to
   * 1000 orders each) and replaces the task's cached rows with them. Single.zip waits for all
   * three, and an error in any request fails the whole Single.
   */
  public static Single<Result<Object>> fetchPickupTaskCache(String pickupTaskId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskId}, null, changeQuickRedirect, true, 23129, new Class[]{String.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    return Single.zip(
            NetworkManager.getInstance().getShortTimeoutService()
                    .getPickupTaskOrderList(pickupTaskId, 0, 1, 1000),
            NetworkManager.getInstance().getShortTimeoutService()
                    .getPickupTaskOrderList(pickupTaskId, 8, 1, 1000),
            NetworkManager.getInstance().getShortTimeoutService()
                    .getPickupTaskOrderList(pickupTaskId, 2, 1, 1000),
            (pendingOrderList, doneOrderList, oneHoldTaskBean) ->
            {
              PatchProxyResult lambdaProxyResult = PatchProxy.proxy(new Object[]{pickupTaskId, pendingOrderList, doneOrderList, oneHoldTaskBean}, null, changeQuickRedirect, true, 23134, new Class[]{String.class, Result.class, Result.class, Result.class}, Result.class);
              if (lambdaProxyResult.isSupported) {
                return (Result) lambdaProxyResult.result;
              }
              // The first non-strict result, checked in the order pending, done, on hold, is
              // returned with its code and message, and the cache is left untouched.
              if (!pendingOrderList.isStrictSuccess()) {
                return new Result<>(null, pendingOrderList.retcode, pendingOrderList.message);
              }
              if (!doneOrderList.isStrictSuccess()) {
                return new Result<>(null, doneOrderList.retcode, doneOrderList.message);
              }
              if (!oneHoldTaskBean.isStrictSuccess()) {
                return new Result<>(null, oneHoldTaskBean.retcode, oneHoldTaskBean.message);
              }
              // The three lists are merged as they come; nothing here removes an order that
              // appears in more than one list.
              ArrayList<PickupOrderBean> orderBeans = new ArrayList<>();
              orderBeans.addAll(pendingOrderList.data.getPendingOrderList());
              orderBeans.addAll(doneOrderList.data.getPickedUpTotalOrderList());
              orderBeans.addAll(oneHoldTaskBean.data.getOnHoldOrderList());
              // Each row is tied to this task and stamped with server time, which
              // clearExpiredCache later uses to expire it.
              for (PickupOrderBean orderBean : orderBeans) {
                orderBean.setLocalPickupTaskId(pickupTaskId);
                orderBean.setPickupTaskCacheTime(NetClient.getServerTime());
              }
              // Delete runs before save, so orders no longer returned by the server disappear from
              // the cache instead of lingering.
              int deleteCount = deletePickupTask(pickupTaskId);
              IOrmDatabase<PickupPersistentEntity> ormDatabase = getOrmDatabase();
              int saveCount = ormDatabase.save(orderBeans);
              // The task detail, when cached, is flagged as having order detail so
              // fetchToPickupTaskOrderCache-style callers know the rows exist.
              PickupTaskDetailBean taskDetailBean = PickupTaskCacheManager.querySingleTaskData(pickupTaskId);
              if (taskDetailBean != null) {
                taskDetailBean.setHaveOrderDetail(true);
                PickupTaskCacheManager.updateTaskDetail(taskDetailBean);
              }
              LegacyLogUtils.logVerbose(TAG, "fetchPickupTaskCache: " + "sava=" + saveCount + ", delete=" + deleteCount);
              // The data is the task detail, which is null when the task itself is not cached; the
              // counts are only logged.
              return new Result<>(taskDetailBean);
            }
    );
  }

  /**
   * Decides whether the cached rows of a task match the task's own quantities and fetches again
   * only when they differ. The three counts run synchronously on the calling thread before any
   * Single is returned.
   */
  public static Single<Result<Object>> fetchToPickupTaskOrderCache(@NonNull PickupTaskDetailBean pickupTaskBean) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupTaskBean}, null, changeQuickRedirect, true, 23128, new Class[]{PickupTaskDetailBean.class}, Single.class);
    if (proxyResult.isSupported) {
      return (Single) proxyResult.result;
    }
    Logger2.debug(" fetchToPickupTaskOrderCache taskDetailBean id = " + pickupTaskBean.getTaskId());
    final int pendingOrderQuantity = pickupTaskBean.getPendingOrderQuantity();
    final int pickUpOrderQuantity = pickupTaskBean.getPickUpOrderQuantity();
    final int onHoldOrderQuantity = pickupTaskBean.getOnHoldOrderQuantity();
    // Each local count is on the server status column: the pending group uses the same four
    // statuses as the pending queries, picked up uses 4, on hold uses 11.
    final long pendingCount = countPickupOrdersByStatus(pickupTaskBean.getTaskId(), 12, 2, 13, 14);
    final long pickedUpCount = countPickupOrdersByStatus(pickupTaskBean.getTaskId(), 4);
    final long onHoldCount = countPickupOrdersByStatus(pickupTaskBean.getTaskId(), 11);
    boolean isNeedFetch;
    // All three pairs must match to skip the fetch. Example: task quantities pending 5, picked up
    // 3, on hold 0 against local counts 5, 2, 0 mismatch on picked up, so fetchPickupTaskCache
    // runs.
    isNeedFetch = !(pendingOrderQuantity == pendingCount &&
            onHoldOrderQuantity == onHoldCount &&
            pickUpOrderQuantity == pickedUpCount);
    Logger2.debug("fetchToPickupTaskOrderCache count=[" + pendingCount
            + ", " + pickedUpCount
            + ", " + onHoldCount
            + "], task count=[" + pendingOrderQuantity
            + ", " + pickUpOrderQuantity
            + ", " + onHoldOrderQuantity
            + "], isNeedFetch=" + isNeedFetch
    );
    // The fetch path flags the task detail inside fetchPickupTaskCache after saving.
    if (isNeedFetch) {
      return fetchPickupTaskCache(pickupTaskBean.getTaskId());
    } else {
      // When counts match, the passed bean is flagged and written directly instead of being
      // re-read from the task cache.
      pickupTaskBean.setHaveOrderDetail(true);
      PickupTaskCacheManager.updateTaskDetail(pickupTaskBean);
      // Code 0 with null data; unlike the fetch path, no task detail is returned.
      return Single.just(new Result<>(null, 0));
    }
  }

  public static String quoteString(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 23132, new Class[]{String.class}, String.class);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // 转义双引号，避免拼接到 SQL 条件时被注入
    final String escaped = value == null ? null : value.replace("\"", "\"\"");
    // Wraps the value in double quotes after doubling any inner ones. Example: a"b becomes "a""b".
    // A null value gives the quoted text null, because string concatenation turns null into that
    // word.
    return "\"" + escaped + "\"";
  }

  //去重
  public static List<PickupOrderBean> removeDuplicateOrders(@NonNull List<PickupOrderBean> pickupOrderBeans) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pickupOrderBeans}, null, changeQuickRedirect, true, 23113, new Class[]{List.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Keeps the first occurrence of each order and preserves input order. Equality is
    // PickupOrderBean's own equals, and the contains check makes this quadratic in list size.
    List<PickupOrderBean> allNewPickupOrder = new ArrayList<>();
    for (PickupOrderBean orderBean : pickupOrderBeans) {
      if (!allNewPickupOrder.contains(orderBean)) {
        allNewPickupOrder.add(orderBean);
      }
    }
    return allNewPickupOrder;
  }
}
