/*
 * Runs the offline sync queue for delivered and on-hold orders as a single JobManager instance.
 * Upload jobs are DeliveryOrderUploadJob objects. They are rebuilt from persisted pending orders
 * in loadUploads or added one at a time by enqueueOfflineTask; no download jobs are supplied.
 * dispatchStart sends local starts to the download scheduler and remote starts to the upload
 * scheduler, first resetting failed rows on a manual start. cancelAll cleans up the persisted data
 * and then triggers the daily accumulated-count report. The query helpers read the live upload
 * queue and match it against tracking numbers, while the background tasks run on RxJava io threads
 * or ThreadUtils.
 */
package com.dalveren.spx.delivery.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ThreadUtils;
import com.dalveren.spx.delivery.bean.order.ExpressListResp;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.offline.job.BatchJob;
import com.dalveren.spx.offline.job.SchedulerJob;
import com.dalveren.spx.offline.scheduler.JobManager;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.ProofScheduler;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DeliveryScheduler
    extends JobManager {
  /**
   * Passed as the redirect to the PatchProxy.proxy calls in this class and its lambdas.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The holder class is initialised by the JVM on first access, so INSTANCE is built lazily and
   * exactly once, even when several threads call getInstance.
   */
  public static class InstanceHolder {
    public static final DeliveryScheduler INSTANCE =
        new DeliveryScheduler();

    public static DeliveryScheduler getInstance() {
      return INSTANCE;
    }
  }

  /**
   * The constructor is private, so getInstance is the only way to get the scheduler.
   */
  private DeliveryScheduler() {
    super(2);
  }

  public static DeliveryScheduler getInstance() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[0],
            null,
            changeQuickRedirect,
            true,
            4588,
            new Class[0],
            DeliveryScheduler.class);
    if (proxyResult.isSupported) {
      return (DeliveryScheduler) proxyResult.result;
    }
    return InstanceHolder.getInstance();
  }

  /**
   * Matches either a queued job's own id or, for a DeliveryOrderUploadJob, any tracking number it
   * carries. Only jobs currently in getUploads() are checked.
   */
  public boolean hasOrder(String trackingNumber) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {trackingNumber},
            this,
            changeQuickRedirect,
            false,
            4594,
            new Class[] {String.class},
            Boolean.TYPE);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    for (BatchJob upload : (List<BatchJob>) getUploads()) {
      // trackingNumber must not be null, because equals is called on it.
      if (trackingNumber.equals(upload.getJobId())) {
        return true;
      }
      if (!(upload instanceof DeliveryOrderUploadJob)) {
        continue;
      }
      DeliveryOrderUploadJob deliveryOrderUpload = (DeliveryOrderUploadJob) upload;
      if (deliveryOrderUpload.getTrackingNumbers().contains(trackingNumber)) {
        return true;
      }
    }
    return false;
  }

  public final void reportAccumulatedCount(@NonNull Context context) {
    if (PatchProxy.proxy(
            new Object[] {context},
            this,
            changeQuickRedirect,
            false,
            4602,
            new Class[] {Context.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Runs at most once per user per day, because isFirstStartToday records today's date when it
    // returns true.
    if (!DeliveryJobUtils.isFirstStartToday(context)) {
      return;
    }
    // Each pending order, up to 1000, sends one zero-cost success report. For example, three
    // pending orders with target status 4 send three delivery_offline_task_count reports. Target
    // statuses other than 4 or 3 send nothing.
    List<FleetOrderOfflineSyncBean> unSuccessfulList =
        DeliveryOrderUploadJob.getPendingUploadOrders(1000);
    Logger2.debug("DeliveryScheduler", "unSuccessfulList's size:" + unSuccessfulList.size());
    for (FleetOrderOfflineSyncBean offlineOrder : unSuccessfulList) {
      Logger2.info("DeliveryScheduler", "Accumulated offline order:" + offlineOrder);
      if (offlineOrder.getTargetStatus() == 4) {
        // These reports are non-immediate, so they are dropped while the network is unavailable.
        DeliveryJobUtils.reportOfflineTask(
            "/custom/api/driver/delivery_offline_task_count", OfflineResult.success(), 0L);
      } else if (offlineOrder.getTargetStatus() == 3) {
        DeliveryJobUtils.reportOfflineTask(
            "/custom/api/driver/on_hold_offline_task_count", OfflineResult.success(), 0L);
      }
    }
  }

  public void dispatchStart(@NonNull StartType startType, boolean remote) {
    if (PatchProxy.proxy(
            new Object[] {startType, new Byte(remote ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            4590,
            new Class[] {StartType.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // A non-remote start only touches the download scheduler.
    if (!remote) {
      getDownloadScheduler().start(startType);
      return;
    }
    // On a manual start, failed rows are rewritten and saved before the upload scheduler starts.
    if (startType == StartType.MANUAL) {
      fixSyncDataToRetry();
    }
    getUploadScheduler().start(startType);
  }

  @Override
  public void cancelAll() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            4589,
            new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // After the base cancellation, cleanup runs in this order: rows with upload status 1 are
    // deleted, then delivered orders without proof photos, then incomplete orders are sent to the
    // server to be filled. The filling returns as soon as the request is subscribed, and the
    // counts report runs last on the calling thread.
    super.cancelAll();
    DeliveryOrderUploadJob.deleteByUploadStatus(1);
    checkDeliveredOrderPod();
    fillAllIncompleteOrderInfo();
    reportAccumulatedCount(AppContextHolder.getAppContext());
  }

  @Override
  public @NonNull List<SchedulerJob> loadDownloads() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            4592,
            new Class[0],
            List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // This manager supplies no download jobs.
    return Collections.emptyList();
  }

  @Override
  public @NonNull List<BatchJob<FleetOrderOfflineSyncBean>> loadUploads() {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            4591,
            new Class[0],
            List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Failed rows are reset and saved before the pending query runs, so the query reads the
    // updated statuses.
    fixSyncDataToRetry();
    List<FleetOrderOfflineSyncBean> unSuccessfulList =
        DeliveryOrderUploadJob.getPendingUploadOrders(1000);
    if (unSuccessfulList.isEmpty()) {
      return Collections.emptyList();
    }
    Logger2.info(
        "DeliveryScheduler",
        "queryTransferWaitUploadJobs. unSuccessfulList's size:" + unSuccessfulList.size());
    // Each pending order, up to 1000, becomes its own DeliveryOrderUploadJob owned by this
    // scheduler.
    List<BatchJob<FleetOrderOfflineSyncBean>> batchJobs =
        new ArrayList<>();
    for (FleetOrderOfflineSyncBean offlineSyncBean : unSuccessfulList) {
      Logger2.info("DeliveryScheduler", "offline order:" + offlineSyncBean);
      DeliveryOrderUploadJob job =
          new DeliveryOrderUploadJob(this, offlineSyncBean);
      batchJobs.add(job);
    }
    return batchJobs;
  }

  public final void checkDeliveredOrderPod() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            4599,
            new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Each order with status 4 is checked for proof photos through its recipient sequence. The
    // result is cached per sequence, so orders that share a sequence cost only one count query.
    List<FleetOrderOfflineSyncBean> deliveredList = DeliveryOrderUploadJob.getOrdersByStatus(4);
    SparseIntArray existingMap = new SparseIntArray();
    List<FleetOrderOfflineSyncBean> abnormalList = new ArrayList<>();
    for (FleetOrderOfflineSyncBean deliveredSyncBean : deliveredList) {
      int sequence = deliveredSyncBean.getRecipientSequence();
      // 0 is the SparseIntArray default and means not checked yet. That is why the cached values
      // are 1 and -1 rather than 1 and 0.
      int exists = existingMap.get(sequence, 0);
      if (exists == 0) {
        int count = ProofDataHelper.countPhotosBySequence(sequence);
        // -1-if no pending POD 1-if POD exist
        exists = count > 0 ? 1 : -1;
        existingMap.put(sequence, exists);
      }
      // For example, three orders on sequence 7 with no photos make one count query, and all three
      // are added here and deleted.
      if (exists == -1) {
        abnormalList.add(deliveredSyncBean);
      }
    }
    String msg =
        "checkDeliveredOrderPODExist deliveredList size="
            + deliveredList.size()
            + ", abnormalList size="
            + abnormalList.size();
    if (!abnormalList.isEmpty()) {
      DeliveryOrderUploadJob.deleteOrders(abnormalList);
      // The full abnormal list goes into the message only when it has 10 or fewer orders.
      // Otherwise only the sizes are logged and recorded.
      if (abnormalList.size() <= 10) {
        msg =
            "checkDeliveredOrderPODExist deliveredList size="
                + deliveredList.size()
                + ", abnormalList="
                + abnormalList;
      }
      Logger2.warn("DeliveryScheduler", msg);
      // Recorded as a non-fatal exception, so the deletion shows up in crash reporting.
      FirebaseCrashlytics.getInstance().recordException(new Exception(msg));
    } else {
      Logger2.info("DeliveryScheduler", msg);
    }
  }

  public void enqueueOfflineTask(FleetOrderOfflineSyncBean offlineOrder, boolean isDelivered) {
    if (PatchProxy.proxy(
            new Object[] {offlineOrder, new Byte(isDelivered ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            4593,
            new Class[] {FleetOrderOfflineSyncBean.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // The work runs on the RxJava io scheduler, so this method returns before the order is saved.
    // hasOrder may not see the order straight after the call.
    Schedulers.io()
        .scheduleDirect(
            () -> {
              if (PatchProxy.proxy(
                      new Object[] {offlineOrder, new Byte(isDelivered ? (byte) 1 : (byte) 0)},
                      this,
                      changeQuickRedirect,
                      false,
                      4607,
                      new Class[] {FleetOrderOfflineSyncBean.class, Boolean.TYPE},
                      Void.TYPE)
                  .isSupported) {
                return;
              }
              DeliveryOrderUploadJob job =
                  new DeliveryOrderUploadJob(this, offlineOrder);
              // The order is saved whatever its upload status, but only upload status 0 creates a
              // queued job. Other statuses are only persisted.
              job.saveOrder(offlineOrder);
              StringBuilder sb = new StringBuilder();
              sb.append("enqueueOfflineTask. trackingNumber:");
              sb.append(offlineOrder.getTrackingNumber());
              sb.append(" uploadStatus:");
              sb.append(offlineOrder.getUploadStatus());
              Logger2.info("DeliveryScheduler", sb.toString());
              if (offlineOrder.getUploadStatus() == 0) {
                // Delays the first attempt by 5 seconds (5000 ms).
                job.postponeBy(TimeUnit.SECONDS.toMillis(5));
                // Marked immediate, so the creation report bypasses the network check in
                // reportSla.
                DeliveryJobUtils.reportOfflineSla(
                    isDelivered
                        ? "/custom/api/driver/create_deliver_offline_task"
                        : "/custom/api/driver/create_on_hold_offline_task",
                    OfflineResult.success(),
                    0L,
                    true);
                // Added after the delay and the report, so the job enters the queue already
                // postponed.
                addUpload(job);
              }
            });
  }

  /** Fills order info and confirm time for offline orders whose info is still incomplete. */
  @SuppressLint("CheckResult")
  public final void fillAllIncompleteOrderInfo() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            4600,
            new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Up to 1000 orders are read. The map keys them by tracking number, so duplicate tracking
    // numbers collapse to the last order. The keys go to the server as one comma-joined string.
    List<FleetOrderOfflineSyncBean> list =
        DeliveryOrderUploadJob.getUnconfirmedDeliveredOrders(1000);
    Logger2.info("DeliveryScheduler", "fillAllIncompleteOrderInfo size=" + list.size());
    if (StringCheckUtil.isCollectionEmpty(list)) {
      return;
    }
    // Orders to fill
    Map<String, FleetOrderOfflineSyncBean> map =
        new HashMap<>();
    for (FleetOrderOfflineSyncBean order : list) {
      map.put(order.getTrackingNumber(), order);
    }
    // subscribeOn puts both the request and the map step on an io thread. The method returns right
    // after subscribing.
    NetworkServices.getInstance()
        .getDeliveryService()
        .getOrderDetailList(
            null,
            "offline_sync",
            null,
            TextUtils.join(",", map.keySet()),
            null)
        .map(
            result -> {
              PatchProxyResult proxyResult =
                  PatchProxy.proxy(
                      new Object[] {list, map, result},
                      null,
                      changeQuickRedirect,
                      true,
                      4604,
                      new Class[] {List.class, Map.class, Result.class},
                      Result.class);
              if (proxyResult.isSupported) {
                return (Result) proxyResult.result;
              }
              // On strict success, every order first gets a confirm time of -1. Orders missing
              // from the response's doList are saved with -1.
              if (result.isStrictSuccess()) {
                for (FleetOrderOfflineSyncBean orderBean : list) {
                  orderBean.setConfirmTime(-1);
                }
                int count = 0;
                for (DeliveryOrderBean doInfo : result.data.getDoList()) {
                  FleetOrderOfflineSyncBean order =
                      map.get(doInfo.getTrackingNumber());
                  if (order != null) {
                    order.fillOrderInfo(doInfo);
                    // Set confirm time based on target state
                    if (order.getTargetStatus() == 4) {
                      order.setConfirmTime(doInfo.getDeliveredTime());
                    } else {
                      order.setConfirmTime(doInfo.getOnHoldTime());
                    }
                    count++;
                  }
                }
                Logger2.info("DeliveryScheduler", "fillAllIncompleteOrderInfo filledCount=" + count);
                // Persist the filled orders
                DeliveryOrderUploadJob.saveOrders(map.values());
                // Success is reported downstream as an empty Result with code 0. A response that
                // is not a strict success passes on its retcode and message, and nothing is saved.
                return new Result<>(null, 0);
              }
              return new Result<>(
                  null, result.retcode, result.message);
            })
        .subscribeOn(Schedulers.io())
        .subscribe(
            result -> {
              if (PatchProxy.proxy(
                      new Object[] {result},
                      null,
                      changeQuickRedirect,
                      true,
                      4603,
                      new Class[] {Result.class},
                      Void.TYPE)
                  .isSupported) {
                return;
              }
              // Failures are only logged. No retry is scheduled here.
              if (!result.isSuccess()) {
                StringBuilder sb = new StringBuilder();
                sb.append("fillAllIncompleteOrderInfo is failed, error code:");
                sb.append(result.retcode);
                sb.append(" msg:");
                sb.append(result.message);
                Logger2.info("DeliveryScheduler", sb.toString());
              }
            },
            throwable ->
                Logger2.warn(
                    "DeliveryScheduler", "fillAllIncompleteOrderInfo is failed, error:" + throwable));
  }

  /*
   * Reset failed upload orders to allow re-attempt
   */
  public final void fixSyncDataToRetry() {
    if (PatchProxy.proxy(
            new Object[0],
            this,
            changeQuickRedirect,
            false,
            4601,
            new Class[0],
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Rows are rewritten by their status. Status 2 becomes upload status 0 for a main order and 2
    // otherwise. Status 4 becomes upload status 4. Any other status keeps its upload status but is
    // still saved.
    List<FleetOrderOfflineSyncBean> failedList = DeliveryOrderUploadJob.getUploadedOrders();
    Logger2.info("DeliveryScheduler", "fixSyncDataToRetry find failedList size=" + failedList.size());
    if (!failedList.isEmpty()) {
      for (FleetOrderOfflineSyncBean order : failedList) {
        if (order.getStatus() == 2) {
          order.setUploadStatus(order.isMainOrder() ? 0 : 2);
        } else if (order.getStatus() == 4) {
          order.setUploadStatus(4);
        }
      }
      DeliveryOrderUploadJob.saveOrders(failedList);
    }
  }

  public List<String> getUploadingOrderIds(boolean isDelivered) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {new Byte(isDelivered ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            4595,
            new Class[] {Boolean.TYPE},
            List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Only DeliveryOrderUploadJob entries with the same isDelivered value count. Each contributes
    // its tracking numbers, or its job id when it carries none. Duplicates across jobs are kept.
    List<String> orderIds = new ArrayList<>();
    for (BatchJob batchJob : (List<BatchJob>) getUploads()) {
      if (batchJob instanceof DeliveryOrderUploadJob) {
        DeliveryOrderUploadJob job = (DeliveryOrderUploadJob) batchJob;
        if (isDelivered != job.isDelivered()) {
          // include jobs in the same state only
        } else if (!job.getTrackingNumbers().isEmpty()) {
          orderIds.addAll(job.getTrackingNumbers());
        } else {
          orderIds.add(job.getJobId());
        }
      }
    }
    Logger2.info("DeliveryScheduler", "getAllUploadingOrderIds. size:" + orderIds.size());
    return orderIds;
  }

  public List<FleetOrderOfflineSyncBean> getUploadingOrderList(boolean isDelivered) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(
            new Object[] {new Byte(isDelivered ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            4596,
            new Class[] {Boolean.TYPE},
            List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Queued order ids and ProofScheduler's photo paths for the same state go into one list. That
    // whole list is then passed to the lookup by tracking number.
    List<String> allIds = new ArrayList<>();
    allIds.addAll(getUploadingOrderIds(isDelivered));
    allIds.addAll(ProofScheduler.getInstance().getPhotoPaths(isDelivered));
    Logger2.info("DeliveryScheduler", "getUploadingOrderList. size:" + allIds.size());
    return DeliveryOrderUploadJob.getOrdersByTrackingNumbers(allIds);
  }

  public void cacheDeliveredOrders(List<FleetOrderOfflineSyncBean> postponeList, boolean isOrderSync) {
    if (PatchProxy.proxy(
            new Object[] {postponeList, new Byte(isOrderSync ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            4598,
            new Class[] {List.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Does nothing outside the managed environment or for an empty list. postponeList must not be
    // null.
    if (!AppEnvironment.isManagedEnv() || postponeList.isEmpty()) {
      return;
    }
    Schedulers.io()
        .scheduleDirect(
            () -> {
              if (PatchProxy.proxy(
                      new Object[] {postponeList, new Byte(isOrderSync ? (byte) 1 : (byte) 0)},
                      null,
                      changeQuickRedirect,
                      true,
                      4605,
                      new Class[] {List.class, Boolean.TYPE},
                      Void.TYPE)
                  .isSupported) {
                return;
              }
              // Only calls that are not order syncs raise the delivered tab count, by the list
              // size: three orders add 3. The list is read later on the io thread, so changes made
              // to it before then change the count.
              if (!postponeList.isEmpty() && !isOrderSync) {
                LocalLastMileRepository.addDeliveredTabCount(postponeList.size());
              }
            });
  }

  public void handleDeliveryPodBound(@NonNull List<String> idList, boolean isBound) {
    if (PatchProxy.proxy(
            new Object[] {idList, new Byte(isBound ? (byte) 1 : (byte) 0)},
            this,
            changeQuickRedirect,
            false,
            4597,
            new Class[] {List.class, Boolean.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Acts only in the managed environment, with a non-empty id list and isBound true. The lookup
    // and delete run in the background.
    if (AppEnvironment.isManagedEnv() && !idList.isEmpty() && isBound) {
      ThreadUtils.runInBackground(
          () -> {
            if (PatchProxy.proxy(
                    new Object[] {idList},
                    null,
                    changeQuickRedirect,
                    true,
                    4606,
                    new Class[] {List.class},
                    Void.TYPE)
                .isSupported) {
              return;
            }
            List<FleetOrderOfflineSyncBean> orderList =
                DeliveryOrderUploadJob.getOrdersByTrackingNumbers(
                    idList);
            if (!orderList.isEmpty()) {
              // Local rows for the bound orders are deleted. The log shows found and deleted
              // counts side by side.
              int deletedCount = DeliveryOrderUploadJob.deleteOrders(orderList);
              Logger2.info(
                  "DeliveryScheduler",
                  "handleDeliveryPODBoundSuccess idList="
                      + idList
                      + ", orderCount="
                      + orderList.size()
                      + ", deleteCount="
                      + deletedCount);
            }
          });
    }
  }
}
