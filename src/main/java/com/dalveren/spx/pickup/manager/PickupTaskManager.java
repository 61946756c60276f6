/*
 * Keeps pickup task state for the whole app in one lazily created instance. That state is the task
 * and orders info being worked on, fee orders for that task, cached overview counts, up to ten
 * cached task details and up to 500 failed quick-pickup scan results. Reads go to NetworkManager's
 * pickup API as RxJava Singles that refill the matching cache on success, while a cache hit is
 * returned at once. Callers install a task with updateTaskAndOrdersWithFees or updateTaskRound,
 * query its summaries, and drop it with clearCurrentTask or reset. It also posts pickup push
 * notifications.
 */
package com.dalveren.spx.pickup.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LruCache;
import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.BaseDrawableIds;
import com.dalveren.spx.base.bean.push.PickUpPushBriefInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.BusEvent;
import com.dalveren.spx.base.manager.NotificationCountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.login.ui.activity.SplashActivity;
import com.dalveren.spx.pickup.bean.PickupOverviewInfo;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskCountBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.network.service.PickupApiService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PickupTaskManager {
    /**
     * Most methods first hand their arguments to PatchProxy with this field. When the result
     * reports isSupported, they return its value, or nothing, and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through setAlreadyPaid and cleared by showAlreadyPaidHint after its toast, or by reset.
     */
    public boolean alreadyPaid;

    /**
     * Last overview count built by fetchTaskCount. It is volatile so that a value written in the
     * network map callback is seen by getTaskCount on other threads; null makes the next
     * getTaskCount fetch.
     */
    public volatile PickupTaskCountBean taskCountCache;

    /**
     * Same role for the one-day window of fetchRecentTaskCount. reset leaves it as is, and only
     * the start of a new fetch nulls it.
     */
    public volatile PickupTaskCountBean recentTaskCountCache;

    /**
     * Task details keyed by task id, holding at most 10 entries; putting an eleventh evicts the
     * least recently used one.
     */
    public LruCache<String, PickupTaskDetailBean> detailCache = new LruCache<>(10);

    /**
     * Set only together with currentOrdersInfo by the two update methods, and nulled together with
     * it by clearCurrentTask.
     */
    public PickupTaskBean currentTask = null;

    public PickupUpdateOrdersInfo currentOrdersInfo = null;

    /**
     * key#shipmentId
     */
    public final Map<String, PickupFeeOrderBean> feeOrders = new ArrayMap<>();

    /**
     * Quick pickup failed scan result,key#shipment_id
     */
    public LinkedHashMap<String, PickupScanResultBean> quickPickupFailedMap =
            new LinkedHashMap<String, PickupScanResultBean>(16, 0.75f, false) {
                // LinkedHashMap calls this after each put, and returning true drops the eldest
                // entry, so the 501st distinct shipment pushes out the first. Since access order
                // is false, the eldest is the earliest inserted key, and putting an existing key
                // again keeps its old position.
                @Override
                public boolean removeEldestEntry(Map.Entry<String, PickupScanResultBean> eldest) {
                    if (size() > 500) {
                        LegacyLogUtils.logVerbose(
                                "mQuickPickupFailedMap reach max, remove: " + eldest.getValue());
                        return true;
                    }
                    return false;
                }
            };

    /**
     * Delegates to InstanceHolder, whose INSTANCE is built when that class is first initialised.
     * JVM class initialisation runs once, even with concurrent callers.
     */
    public static PickupTaskManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22476, new Class[0], PickupTaskManager.class);
        if (proxyResult.isSupported) {
            return (PickupTaskManager) proxyResult.result;
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Shows the toast at most once per setAlreadyPaid(true), because the flag is cleared right
     * after; a second call does nothing.
     */
    public static void showAlreadyPaidHint() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PickupTaskManager.getInstance().isAlreadyPaid()) {
            ToastUtils.showLongToast(PickupStringIds.asf_already_paid_hint);
            PickupTaskManager.getInstance().setAlreadyPaid(false);
        }
    }

    /**
     * Same as updateTaskAndOrdersWithFees with no fee orders, so feeOrders ends up empty.
     */
    public void updateTaskAndOrders(PickupTaskBean currentTask, PickupUpdateOrdersInfo ordersInfo) {
        if (PatchProxy.proxy(new Object[]{currentTask, ordersInfo}, this, changeQuickRedirect, false, 22485, new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.updateTaskAndOrdersWithFees(currentTask, ordersInfo, null);
    }

    public void updateTaskAndOrdersWithFees(PickupTaskBean currentTask, PickupUpdateOrdersInfo ordersInfo,
                                            List<PickupFeeOrderBean> feeOrders) {
        if (PatchProxy.proxy(new Object[]{currentTask, ordersInfo, feeOrders}, this, changeQuickRedirect, false, 22486, new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing comes before validation, so a null task, null orders info or missing current
        // summary still drops the previous task, orders info and fee orders.
        clearCurrentTask();

        if (currentTask == null || ordersInfo == null || ordersInfo.getCurrentTaskSummary() == null) {
            return;
        }

        // The current summary and each listed summary get the current summary's task id as their
        // round task id. Since true is passed, each also copies its successQuantityOfThisScan into
        // the round pickup count.
        String currentTaskId = ordersInfo.getCurrentTaskSummary().getTaskId();
        setRoundTaskInfo(ordersInfo.getCurrentTaskSummary(), currentTaskId, true);
        for (PickupUpdateTaskSummaryBean summaryBean : ordersInfo.getTaskSummaryList()) {
            setRoundTaskInfo(summaryBean, currentTaskId, true);
        }

        // A pending quantity of zero or less is only logged; the task is stored anyway.
        if (currentTask.getPendingQuantity() <= 0) {
            Logger2.info("PickupTaskManager", "pending order quantity <=0, " + currentTask);
        }

        this.currentTask = currentTask;
        this.currentOrdersInfo = ordersInfo;

        // Keeps only entries that pass the bean's type check, have a driver weight above zero and
        // have a shipping fee of zero or more; for example, weight 0 or fee -1 skips the entry.
        // Keys are shipment ids, so a later entry with the same id replaces an earlier one.
        if (!StringCheckUtil.isCollectionEmpty(feeOrders)) {
            for (PickupFeeOrderBean pickupFeeOrderBean : feeOrders) {
                if (pickupFeeOrderBean != null && pickupFeeOrderBean.isNonShopee()
                        && pickupFeeOrderBean.getDriverWeight() > 0
                        && pickupFeeOrderBean.getShippingFee() >= 0) {
                    this.feeOrders.put(pickupFeeOrderBean.getShipmentId(), pickupFeeOrderBean);
                }
            }
        }
    }

    public void setAlreadyPaid(boolean alreadyPaid) {
        this.alreadyPaid = alreadyPaid;
    }

    /**
     * Unlike updateTaskAndOrdersWithFees, this validates first, so bad input leaves the old task
     * in place. It still empties fee orders and sets only round task ids, not round counts.
     */
    public void updateTaskRound(PickupTaskBean currentTask, PickupUpdateOrdersInfo ordersInfo)  {
        if (PatchProxy.proxy(new Object[]{currentTask, ordersInfo}, this, changeQuickRedirect, false, 22487, new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentTask == null || ordersInfo == null || ordersInfo.getCurrentTaskSummary() == null) {
            return;
        }
        clearCurrentTask();//clear old task
        assignRoundTaskId(ordersInfo);
        this.currentTask = currentTask;
        this.currentOrdersInfo = ordersInfo;
        if (currentTask.getPendingQuantity() <= 0) {
            Logger2.info("PickupTaskManager", "2 pending order quantity <=0, " + currentTask);
        }
    }

    /**
     * Needs stored orders info and returns silently without it, or when the incoming current
     * summary is missing. The reason type is written onto the incoming summary, which is then
     * offered to the stored current summary. If that summary accepts, it also updates currentTask;
     * otherwise the stored list is walked until the first summary whose updateOnHoldAfterPickup
     * returns true.
     */
    public void updateOnHoldReason(PickupUpdateOrdersInfo ordersInfo, int onHoldReasonType) {
        if (PatchProxy.proxy(new Object[]{ordersInfo, new Integer(onHoldReasonType)}, this, changeQuickRedirect, false, 22491, new Class[]{PickupUpdateOrdersInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.currentOrdersInfo == null || ordersInfo == null) {
            return;
        }
        PickupUpdateTaskSummaryBean updatedSummary = ordersInfo.getCurrentTaskSummary();
        if (updatedSummary == null) {
            return;
        }

        updatedSummary.setCurrentRoundOnHoldReasonType(onHoldReasonType);
        if (this.currentOrdersInfo.getCurrentTaskSummary().updateOnHoldAfterPickup(updatedSummary)) {
            this.currentOrdersInfo.getCurrentTaskSummary().updateToPickupTask(currentTask);
        } else {
            for (PickupUpdateTaskSummaryBean updateSummary : this.currentOrdersInfo.getTaskSummaryList()) {
                if (updateSummary.updateOnHoldAfterPickup(updatedSummary)) {
                    break;
                }
            }
        }
    }

  /**
   * Puts the current summary and the list into one list so that a single loop stamps them all with
   * the current summary's task id. For example, current id T1 with two listed summaries marks
   * three summaries as T1. The current summary must be non-null, which updateTaskRound checks
   * before calling.
   */
  public final void assignRoundTaskId(PickupUpdateOrdersInfo ordersInfo) {
      if (PatchProxy.proxy(new Object[]{ordersInfo}, this, changeQuickRedirect, false, 22488, new Class[]{PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
          return;
      }
      PickupUpdateTaskSummaryBean currentSummary = ordersInfo.getCurrentTaskSummary();
      List<PickupUpdateTaskSummaryBean> summaries = new LinkedList<>();
      summaries.add(currentSummary);
      summaries.addAll(ordersInfo.getTaskSummaryList());
      String currentTaskId = currentSummary.getTaskId();
      for (PickupUpdateTaskSummaryBean summary : summaries) {
          summary.setCurrentRoundTaskId(currentTaskId);
      }
    }

    /**
     * Clears the payment flag, the overview count cache, task details, failed scan results and the
     * current task; recentTaskCountCache is not touched.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        alreadyPaid = false;
        taskCountCache = null;
        detailCache.evictAll();
        quickPickupFailedMap.clear();
        clearCurrentTask();
    }

    /**
     * Fee orders are tied to the current task, so they are emptied along with it.
     */
    public void clearCurrentTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        currentTask = null;
        currentOrdersInfo = null;
        feeOrders.clear();
    }

    /**
     * Empties only the failed scan results, leaving task state and the other caches as they are.
     */
    public void clearScanResults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        quickPickupFailedMap.clear();
    }

    @Nullable
    public PickupFeeOrderBean getFeeOrder(String shipmentId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shipmentId}, this, changeQuickRedirect, false, 22493, new Class[]{String.class}, PickupFeeOrderBean.class);
        if (proxyResult.isSupported) {
            return (PickupFeeOrderBean) proxyResult.result;
        }
        return feeOrders.get(shipmentId);
    }

    public PickupTaskBean getCurrentTask() {
        return currentTask;
    }

    public PickupUpdateOrdersInfo getCurrentOrdersInfo() {
        return currentOrdersInfo;
    }

    @NonNull
    public List<PickupUpdateTaskSummaryBean> getTaskSummariesByTaskId(@NonNull String taskId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 22492, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (currentOrdersInfo == null || TextUtils.isEmpty(taskId)) {
            return Collections.emptyList();
        } else {
            if (Objects.equals(taskId, currentOrdersInfo.getCurrentTaskSummary().getTaskId())) {
                List<PickupUpdateTaskSummaryBean> taskSummaries = new ArrayList<>();
                taskSummaries.add(currentOrdersInfo.getCurrentTaskSummary());
                taskSummaries.addAll(currentOrdersInfo.getTaskSummaryList());
                return taskSummaries;
            } else {
                return Collections.emptyList();
            }
        }
    }

    @NonNull
    public List<PickupUpdateTaskSummaryBean> getTaskSummariesByPending(@NonNull String taskId, boolean isPending) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, new Byte(isPending ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22494, new Class[]{String.class, Boolean.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<PickupUpdateTaskSummaryBean> updateTaskSummaries = getTaskSummariesByTaskId(taskId);
        if (updateTaskSummaries.isEmpty()) {
            return updateTaskSummaries;
        }
        List<PickupUpdateTaskSummaryBean> taskSummaries = new ArrayList<>();
        for (PickupUpdateTaskSummaryBean updateTaskSummary : updateTaskSummaries) {
            if (isPending == (updateTaskSummary.getPendingQuantity() > 0)) {
                taskSummaries.add(updateTaskSummary);
            }
        }
        return taskSummaries;
    }

    /**
     * forceFetch bypasses the cache. A cache hit is a Single.just that emits on the subscriber's
     * thread, and only the network path is moved to the main thread.
     */
    public Single<Result<PickupTaskDetailBean>> getTaskDetail(@NonNull String taskId, boolean forceFetch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, new Byte(forceFetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22482, new Class[]{String.class, Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        if (!forceFetch) {
            PickupTaskDetailBean cache = detailCache.get(taskId);
            if (cache != null) {
                return Single.just(new Result<>(cache));
            }
        }
        return fetchTaskDetail(taskId).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the cached overview count unless forceFetch is set or nothing is cached yet; a
     * fetched result is delivered on the main thread.
     */
    public Single<Result<PickupTaskCountBean>> getTaskCount(boolean forceFetch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(forceFetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22478, new Class[]{Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        Logger2.info("PickupTaskManager", "getPickupTaskCount force fetch:" + forceFetch);
        if (!forceFetch && taskCountCache != null) {
            return Single.just(new Result<>(taskCountCache));
        }

        return fetchTaskCount().observeOn(AndroidSchedulers.mainThread());
    }

    @MainThread
    public PickupScanResultBean getScanResult(String shipmentId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shipmentId}, this, changeQuickRedirect, false, 22497, new Class[]{String.class}, PickupScanResultBean.class);
        if (proxyResult.isSupported) {
            return (PickupScanResultBean) proxyResult.result;
        }
        return quickPickupFailedMap.get(shipmentId);
    }

    /**
     * Fetches when forced or when nothing is cached, and delivers that result on the main thread;
     * otherwise it wraps the cached recent count.
     */
    public Single<Result<PickupTaskCountBean>> getRecentTaskCount(boolean forceFetch) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(forceFetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22479, new Class[]{Boolean.TYPE}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        if (forceFetch || recentTaskCountCache == null) {
            return fetchRecentTaskCount().observeOn(AndroidSchedulers.mainThread());
        }
        return Single.just(new Result<>(recentTaskCountCache));
    }

    public boolean isAlreadyPaid() {
        return alreadyPaid;
    }

    @MainThread
    public void putScanResult(PickupScanResultBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22498, new Class[]{PickupScanResultBean.class}, Void.TYPE).isSupported) {
            return;
        }
        quickPickupFailedMap.put(result.getShipmentId(), result);
    }



      /**
       * Drops the cached detail before requesting, so a failed or still running fetch leaves no
       * old entry for getTaskDetail to return. The two order-list requests are zipped, so a result
       * arrives only after both finish.
       */
      public Single<Result<PickupTaskDetailBean>> fetchTaskDetail(@NonNull String taskId) {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 22484, new Class[]{String.class}, Single.class);
          if (proxyResult.isSupported) {
              return (Single) proxyResult.result;
          } else {
              detailCache.remove(taskId);
              PickupApiService pickupApi = NetworkManager.getInstance().getPickupApi();
              // pending orders (8) zipped with on-hold orders (3)
              return pickupApi.getPickupTaskOrderList(taskId, 8, 1, 100)
                      .zipWith(pickupApi.getPickupTaskOrderList(taskId, 3, 1, 100), (pickupOrdersResult, onHoldOrdersResult) -> {
                          PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{pickupOrdersResult, onHoldOrdersResult}, null, changeQuickRedirect, true, 22503, new Class[]{Result.class, Result.class}, Result.class);
                          if (zipProxyResult.isSupported) {
                              return (Result) zipProxyResult.result;
                          } else if (!pickupOrdersResult.isStrictSuccess()) {
                              return pickupOrdersResult;
                          } else if (!onHoldOrdersResult.isStrictSuccess()) {
                              return onHoldOrdersResult;
                          } else {
                              pickupOrdersResult.data
                                      .setAbnormalOrderList(onHoldOrdersResult.data.getAbnormalOrderList());
                              return pickupOrdersResult;
                          }
                      }).map(result -> {
                          PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{taskId, result}, this, changeQuickRedirect, false, 22502, new Class[]{String.class, Result.class}, Result.class);
                          if (mapProxyResult.isSupported) {
                              return (Result) mapProxyResult.result;
                          } else if (result.isStrictSuccess()) {
                              detailCache.put(taskId, (PickupTaskDetailBean) result.data);
                              return new Result<>((PickupTaskDetailBean) result.data);
                          } else {
                              return new Result<>(null, result.retcode, result.message);
                          }
                      });
          }
      }

      /**
       * Asks for the overview from server time minus 24 hours to server time, both in seconds; for
       * example, 90,000,000 ms gives a start of 3,600 s and an end of 90,000 s. Server time is
       * read twice, so the end can be slightly later than the start plus one day. The last
       * argument is 1 when isSkipHandover holds, else 0.
       */
      public Single<Result<PickupTaskCountBean>> fetchRecentTaskCount() {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22480, new Class[0], Single.class);
          if (proxyResult.isSupported) {
              return (Single) proxyResult.result;
          } else {
              // Nulled before the request, so getRecentTaskCount(false) fetches again until this
              // fetch succeeds.
              recentTaskCountCache = null;
              return NetworkManager.getInstance().getPickupApi().getQuickPickupOverview(
                              TimeUnit.MILLISECONDS.toSeconds(NetClient.getServerTime() - TimeUnit.DAYS.toMillis(1)),
                              TimeUnit.MILLISECONDS.toSeconds(NetClient.getServerTime()),
                              HandoverTypeResolver.isSkipHandover() ? 1 : 0
                      )
                      .map(result -> {
                          PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22505, new Class[]{Result.class}, Result.class);
                          if (mapProxyResult.isSupported) {
                              return (Result) mapProxyResult.result;
                          } else if (result.isSuccess()) {
                              PickupTaskCountBean taskCount = recentTaskCountCache =
                                      PickupTaskHelper.buildTaskCount(result.data);
                              return new Result<>(taskCount);
                          } else {
                              return new Result<>(null, result.retcode, result.message);
                          }
                      });
          }
      }

      /**
       * Takes its time window from the pickup page search times in app settings, and takes its
       * third argument from PickupConfig according to isSkipHandover.
       */
      public Single<Result<PickupTaskCountBean>> fetchTaskCount() {
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22481, new Class[0], Single.class);
          if (proxyResult.isSupported) {
              return (Single) proxyResult.result;
          } else {
              Logger2.info("PickupTaskManager", "refreshTaskCountSingle");
              // Nulled before the request, so getTaskCount(false) also fetches while this call is
              // running or after it fails.
              taskCountCache = null;
              long startTime = CacheAccess.AppSettings.getPickupPageSearchTimeStart();
              long endTime = CacheAccess.AppSettings.getPickupPageSearchTimeEnd();
              int isFetchOnly = HandoverTypeResolver.isSkipHandover() ?
                      PickupConfig.failureCount : PickupConfig.currentPage;
              return NetworkManager.getInstance().getPickupApi()
                      .getPickupOverview(startTime, endTime, isFetchOnly)
                      .map(result -> {
                          PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 22504, new Class[]{Result.class}, Result.class);
                          if (mapProxyResult.isSupported) {
                              return (Result) mapProxyResult.result;
                          } else if (result.isSuccess()) {
                              PickupTaskCountBean taskCount = taskCountCache =
                                      PickupTaskHelper.buildTaskCount(result.data);
                              return new Result<>(taskCount);
                          } else {
                              return new Result<>(null, result.retcode, result.message);
                          }
                      });
          }
      }

      /**
       * Makes the next getTaskDetail for this id go to the network even without forceFetch.
       */
      public void removeTaskDetail(@NonNull String taskId) {
          if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 22483, new Class[]{String.class}, Void.TYPE).isSupported) {
              return;
          }
          detailCache.remove(taskId);
      }

    /**
     * Forces the next getTaskCount call to fetch, because it finds no cached count.
     */
    public void clearTaskCount() {
        taskCountCache = null;
    }

    public static class InstanceHolder {
        public static final PickupTaskManager INSTANCE = new PickupTaskManager();

        public static PickupTaskManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The round task id is always set. isPickUp chooses whether successQuantityOfThisScan goes
     * into the round pickup count (true) or the round on-hold count (false);
     * updateTaskAndOrdersWithFees passes true.
     */
    public final void setRoundTaskInfo(@NonNull PickupUpdateTaskSummaryBean summaryBean,
                                  String taskId, boolean isPickUp) {
        if (PatchProxy.proxy(new Object[]{summaryBean, taskId, new Byte(isPickUp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22490, new Class[]{PickupUpdateTaskSummaryBean.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        summaryBean.setCurrentRoundTaskId(taskId);
        if (isPickUp) {
            summaryBean.setCurrentRoundPickupCount(summaryBean.getSuccessQuantityOfThisScan());
        } else {
            summaryBean.setCurrentRoundOnHoldCount(summaryBean.getSuccessQuantityOfThisScan());
        }
    }

    /**
     * Builds a default-importance notification that opens SplashActivity with the push data. It
     * then asks NotificationCountManager to refresh and posts a BusEvent on the default EventBus.
     */
    public void sendPickupNotification(@NonNull PickUpPushBriefInfo pushEntity) {
        if (PatchProxy.proxy(new Object[]{pushEntity}, this, changeQuickRedirect, false, 22501, new Class[]{PickUpPushBriefInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        LegacyLogUtils.logVerbose("sendNotification pushEntity " + pushEntity);
        final Context context = AppContextHolder.getContext();
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getApp()
                                                                                       .getSystemService(
                                                                                               Context.NOTIFICATION_SERVICE);

        String title = pushEntity.getTitle();
        String content = pushEntity.getContent();
        long notificationId = pushEntity.getNotificationId();
        int taskQuantity = pushEntity.getTaskQuantity();
        // This hash serves as both the PendingIntent request code and the notification id. A push
        // with the same title, content, id and quantity therefore replaces the earlier
        // notification, and any difference posts a new one.
        int notificationHashCode = Objects.hash(title, content, notificationId, taskQuantity);

        String channelId = "notification_channelid_fcm";
        String channelName = "notification_channelname_fcm";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The channel is created only when absent, and the builder below posts to the same channel
        // id.
        CommonUtils.createNotificationChannelIfAbsent(notificationManager, channelId, channelName, importance);

        Intent splashIntent = new Intent(context, SplashActivity.class);
        // The id and quantity travel as strings, and the whole push entity goes under "detail";
        // that putExtra call compiles only because the entity is Parcelable or Serializable.
        splashIntent.putExtra("notification_id", String.valueOf(notificationId));
        splashIntent.putExtra("notification_task_number", String.valueOf(taskQuantity));
        splashIntent.putExtra("type", "pickup_task_notice_v2");
        splashIntent.putExtra("detail", pushEntity);
        // FLAG_UPDATE_CURRENT makes an existing matching pending intent take these new extras
        // rather than keep its old ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationHashCode, splashIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel removes the notification when it is tapped, and DEFAULT_ALL applies the
        // default sound, vibration and lights.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(BaseDrawableIds.spx_logo)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(notificationHashCode, notification);

        NotificationCountManager.getInstance().requestRefresh();
        EventBus.getDefault().post(
                new BusEvent(101, -1)
        );
    }
}
