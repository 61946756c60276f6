package com.dalveren.spx.pickup.offline.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopPagingResp;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.offline.bean.OfflineUpdateTaskStatusBean;

import io.opentracing.Span;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every method queries the database synchronously. The exceptions are the methods returning a
 * Single, which read the database only when the Single is subscribed.
 */
@WorkerThread
public final class PickupTaskCacheManager {
  private static final String TAG = "pickup_offline_PickupTaskCacheManager";

  // 缓存有效期：一天（毫秒）
  private static final long TASK_CACHE_DURATION_MAX_OFFSET = 86400000L;

  public static IOrmDatabase<PickupPersistentEntity> getDatabase() {
    return PickupDatabaseManager.getInstance().getDefaultPersistentDatabase();
  }

  @NonNull
  public static Single<Result<PagingBean<PickupShopBean>>> queryTaskMultiShopDetail(
      @NonNull String taskId, int shopType, int currentPage, int pageSize) {
    Logger2.logError(TAG, " queryTaskMultiShopDetail taskId = " + taskId);
    // 当前只有第一页才使用缓存
    if (FeatureToggles.isPickupOfflineModeEnabled() && currentPage <= 1) {
      return Single.fromCallable(
          () -> {
            List<PickupShopBean> pickupShopBeanList =
                getDatabase()
                    .query(
                        new QueryBuilder<>(PickupShopBean.class)
                            .whereEquals(
                                "driver_id",
                                AccountManager.getInstance().getUid2())
                            .whereAppendAnd()
                            .whereEquals("pickup_task_id", taskId)
                            .whereAppendAnd()
                            .whereEquals("task_shop_type", shopType));
            return new Result<>(PagingBean.fromList(pickupShopBeanList));
          });
    } else {
      return Single.just(new Result<>(PagingBean.fromList(null), -1));
    }
  }

  @NonNull
  public static Single<Result<PickupTaskDetailBean>> querySingleTaskDetail(
      @NonNull String taskId, Span reqSpan) {
    Logger2.logError(TAG, " querySingleTaskDetail taskId = " + taskId);
    if (FeatureToggles.isPickupOfflineModeEnabled()) {
      return Single.fromCallable(
          () -> {
            Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("fetch_task_cache").asChildOf(reqSpan).start();
            PickupTaskDetailBean pickupTaskDetailBean = querySingleTaskData(taskId);
            span.finish();
            return new Result<>(pickupTaskDetailBean);
          });
    } else {
      return Single.just(new Result<>(null));
    }
  }

  @NonNull
  public static Single<Result<PickupShopBean>> queryTaskSingleShopData(
      @NonNull String taskId, Span reqSpan) {
    Logger2.logError(TAG, " queryTaskSingleShopData taskId = " + taskId);
    // This query runs whatever the offline-mode toggle says, and the read happens only when the
    // Single is subscribed.
    return Single.fromCallable(
        () -> {
          Span span = com.dalveren.sc.tracing.CachingTracer.getCurrent().buildSpan("fetch_shop_cache").asChildOf(reqSpan).start();
          long driverId = AccountManager.getInstance().getUid2();
          List<PickupShopBean> pickupShopBeanList =
              getDatabase()
                  .query(
                      new QueryBuilder<>(PickupShopBean.class)
                          .whereEquals("driver_id", driverId)
                          .whereAppendAnd()
                          .whereEquals("pickup_task_id", taskId));
          span.finish();
          // Exactly one matching row is required. Zero rows and several rows both give a result
          // with null data.
          if (pickupShopBeanList != null && pickupShopBeanList.size() == 1) {
            return new Result<>(pickupShopBeanList.get(0));
          }
          return new Result<>(null);
        });
  }

  @Nullable
  @WorkerThread
  public static PickupTaskDetailBean querySingleTaskData(@NonNull String taskId) {
    Logger2.logError(TAG, " querySingleTaskData taskId = " + taskId);
    long driverId = AccountManager.getInstance().getUid2();
    List<PickupTaskDetailBean> pickupTaskDetailBeanList =
        getDatabase()
            .query(
                new QueryBuilder<>(PickupTaskDetailBean.class)
                    .whereEquals("driver_id", driverId)
                    .whereAppendAnd()
                    .whereEquals("pickup_task_id", taskId));
    // If several rows match, the first one in database order wins.
    if (StringCheckUtil.isCollectionEmpty(pickupTaskDetailBeanList)) {
      return null;
    } else {
      return pickupTaskDetailBeanList.get(0);
    }
  }

  @Nullable
  public static PickupShopBean queryShopByTaskId(@NonNull String taskId) {
    List<PickupShopBean> pickupShopBeanList =
        getDatabase()
            .query(
                new QueryBuilder<>(PickupShopBean.class)
                    .whereEquals(
                        "driver_id", AccountManager.getInstance().getUidString())
                    .whereAppendAnd()
                    .whereEquals("pickup_task_id", taskId));
    if (StringCheckUtil.isCollectionEmpty(pickupShopBeanList)) {
      return null;
    } else {
      return pickupShopBeanList.get(0);
    }
  }

  @Nullable
  public static PickupShopBean queryShopInTask(@NonNull String taskId, @NonNull String shopId) {
    List<PickupShopBean> pickupShopBeanList =
        getDatabase()
            .query(
                new QueryBuilder<>(PickupShopBean.class)
                    .whereEquals(
                        "driver_id", AccountManager.getInstance().getUidString())
                    .whereAppendAnd()
                    .whereEquals("pickup_task_id", taskId));

    // Returns the first row whose shop id matches. `Objects.equals` also lets a null `shopId`
    // match a row with a null id.
    for (PickupShopBean pickupShopBean : pickupShopBeanList) {
      if (Objects.equals(shopId, pickupShopBean.getShopId())) {
        return pickupShopBean;
      }
    }

    return null;
  }

  public static List<PickupTaskDetailBean> queryTaskDetailList(int taskFilterType) {
    long driverId = AccountManager.getInstance().getUid2();

    List<PickupTaskDetailBean> pickupTaskDetailBeanList =
        getDatabase()
            .query(
                new QueryBuilder<>(PickupTaskDetailBean.class)
                    .whereEquals("driver_id", driverId));

    // Any other filter value returns every cached task of the driver.
    if (taskFilterType == 8) {
      return PickupTaskHelper.filterValidTasks(pickupTaskDetailBeanList);
    } else if (taskFilterType == 2) {
      return PickupTaskHelper.filterPendingTasks(pickupTaskDetailBeanList);
    } else {
      return pickupTaskDetailBeanList;
    }
  }

  public static Result<PagingBean<PickupTaskDetailBean>> queryTaskDetailPage(@NonNull int status) {
    long driverId = AccountManager.getInstance().getUid2();

    List<PickupTaskDetailBean> pickupTaskDetailBeanList =
        getDatabase()
            .query(
                new QueryBuilder<>(PickupTaskDetailBean.class)
                    .whereEquals("driver_id", driverId)
                    .whereAppendAnd()
                    .whereEquals("status", status)
                    .limit(0, 10));
    return new Result<>(
        PagingBean.fromList(
            pickupTaskDetailBeanList == null ? Collections.emptyList() : pickupTaskDetailBeanList));
  }

  public static void savePickupTaskShopList(
      @Nullable PickupShopPagingResp shopPagingResp,
      @NonNull String pickupTaskId,
      int taskShopType) {
    if (shopPagingResp == null) {
      return;
    }
    List<PickupShopBean> pickupShopBeanList = shopPagingResp.getList();
    if (StringCheckUtil.isCollectionEmpty(pickupShopBeanList)) {
      Logger2.logError(TAG, " savePickupTaskShopList list is empty");
      return;
    }

    // Old rows for this task and shop type are deleted only once there is a non-empty list to
    // replace them. A null or empty response leaves the cache as it was. The delete is not limited
    // to one driver.
    deleteShopListByTaskId(pickupTaskId, taskShopType);
    for (PickupShopBean shopBean : pickupShopBeanList) {
      if (shopBean == null) {
        continue;
      }
      shopBean.setTaskId(pickupTaskId);
      shopBean.setShopType(taskShopType);
      // Every shop row carries the page-level progress counts, so they can be read back from any
      // single row.
      shopBean.setInProgressShopCount(shopPagingResp.getInProgressShopCount());
      shopBean.setDoneShopCount(shopPagingResp.getDoneShopCount());
      shopBean.setDriverId(AccountManager.getInstance().getUid2());
      shopBean.setPickupTaskShopCacheTime(NetClient.getServerTime());
    }
    getDatabase().save(pickupShopBeanList);
  }

  public static void updateAllPickupTaskList(
      @Nullable List<PickupTaskDetailBean> taskBeanList, int taskFilterType) {
    Logger2.logError(TAG, " updateAllPickupTaskList list = " + taskBeanList);
    if (StringCheckUtil.isCollectionEmpty(taskBeanList)) {
      LegacyLogUtils.logVerbose(TAG, " updateAllPickupTaskList list is empty");
      return;
    }
    // The cached list is loaded once, before the loop, and `taskFilterType` is applied to it.
    // Tasks the filter drops cannot supply details for the merge.
    List<PickupTaskDetailBean> taskList = queryTaskDetailList(taskFilterType);
    // 没有离线记录的任务，用缓存中的同一任务补充详情信息
    for (PickupTaskDetailBean pickupTaskDetailBean : taskBeanList) {
      if (pickupTaskDetailBean == null) {
        continue;
      }
      // Tasks with offline records are saved exactly as received, with no merge from the cache.
      // Only the first cached match is merged.
      boolean hasCached = PickupTaskHelper.hasOfflineTasks(pickupTaskDetailBean.getTaskId());
      if (hasCached) {
        continue;
      }
      for (PickupTaskDetailBean taskDetailBean : taskList) {
        if (Objects.equals(taskDetailBean.getTaskId(), pickupTaskDetailBean.getTaskId())) {
          pickupTaskDetailBean.setPickupTaskDetailInfo(taskDetailBean);
          break;
        }
      }
    }
    // The whole incoming list is saved, merged or not.
    getDatabase().save(taskBeanList);
  }

  /**
   * Unlike `saveTaskDetail`, this does not restamp the cache time, so updating a row does not push
   * back its expiry.
   */
  public static void updateTaskDetail(@NonNull PickupTaskDetailBean pickupTaskDetailBean) {
    getDatabase().update(pickupTaskDetailBean);
  }

  /**
   * The stamped server time is what `clearExpiredCache` compares against, so each save gives the
   * row another full day.
   */
  public static void saveTaskDetail(@NonNull PickupTaskDetailBean pickupTaskDetailBean) {
    pickupTaskDetailBean.setDriverId(AccountManager.getInstance().getUid2());
    pickupTaskDetailBean.setPickupTaskDetailCacheTime(NetClient.getServerTime());
    getDatabase().save(pickupTaskDetailBean);
  }

  public static void deleteTaskDetail(@NonNull String taskId) {
    // The row is looked up first so the delete is limited to the current driver. Nothing happens
    // if the task is not cached.
    PickupTaskDetailBean pickupTaskDetailBean = querySingleTaskData(taskId);
    if (pickupTaskDetailBean != null) {
      getDatabase().delete(pickupTaskDetailBean);
    }
  }

  // 删除指定条件的shop
  public static void deleteShopListByTaskId(@NonNull String taskId, int shopType) {
    int result =
        getDatabase()
            .delete(
                new WhereBuilder<>(PickupShopBean.class)
                    .equals("pickup_task_id", taskId)
                    .andEquals("task_shop_type", shopType));
    Logger2.logInfo(TAG, "deleteShopListByTaskId count = " + result);
  }

  public static void clearExpiredCacheAll() {
    clearExpiredCache();
  }

  public static void clearExpiredCache() {
    // Cutoff is server time minus one day (86,400,000 ms). With server time 1,000,000,000 the
    // limit is 913,600,000, and only rows stamped strictly below it are deleted. Server time is
    // used because the save methods stamp cache times with it too.
    long taskDetailLimit = NetClient.getServerTime() - TASK_CACHE_DURATION_MAX_OFFSET;
    // 清除超过缓存时间的task
    int taskDetailRst =
        getDatabase()
            .delete(
                new WhereBuilder<>(PickupTaskDetailBean.class)
                    .lessThan("pickup_task_detail_cache_time", taskDetailLimit));

    // Server time is read again, so the shop cutoff can be a few ms later than the task cutoff.
    long shopLimit = NetClient.getServerTime() - TASK_CACHE_DURATION_MAX_OFFSET;
    // 清除超过缓存时间的shop
    int shopRst =
        getDatabase()
            .delete(
                new WhereBuilder<>(PickupShopBean.class)
                    .lessThan(
                        "pickup_task_shop_data_cache_time",
                        shopLimit));
    Logger2.logError(TAG,"clearExpiredCache: " + taskDetailRst + " shopCount = " + shopRst);
  }

  /**
   * Does nothing for a task that is not cached. It goes through `updateTaskDetail`, so the expiry
   * does not change.
   */
  public static void updateTaskStatus(String taskId, int status) {
    PickupTaskDetailBean pickupTaskDetailBeanDB = querySingleTaskData(taskId);
    if (pickupTaskDetailBeanDB != null) {
      pickupTaskDetailBeanDB.setStatus(status);
      updateTaskDetail(pickupTaskDetailBeanDB);
    }
  }

  public static List<PickupShopBean> queryPendingShopList(@NonNull String taskId) {
    LegacyLogUtils.logWarn(TAG, " enter queryPendingShopListFromDb taskId = " + taskId);

    List<PickupShopBean> resultList = new ArrayList<>();

    long userId = AccountManager.getInstance().getUid2();
    List<PickupOrderBean> allOrderList = PickupOrderCacheManager.getAllPendingOrderList(taskId);

    List<String> allShopIdList = new ArrayList<>();
    for (PickupOrderBean orderBean : allOrderList) {
      allShopIdList.add(orderBean.getShopId());
    }

    List<PickupShopBean> shopBeanList =
        getDatabase()
            .query(
                new QueryBuilder<>(PickupShopBean.class)
                    .whereEquals("driver_id", userId)
                    .whereAppendAnd()
                    .whereEquals("pickup_task_id", taskId)
                    .whereAppendAnd()
                    .whereEquals("task_shop_type", 0)); // 0 是待揽件的shop

    // A shop is kept only if it has at least one pending order in this task. The long count is
    // cast to int. The pending quantity is set only on the returned objects and is not saved.
    for (PickupShopBean shopBean : shopBeanList) {
      if (allShopIdList.contains(shopBean.getShopId())) {
        shopBean.setPendingQuantity(
            (int) PickupOrderCacheManager.getPendingOrderCount(taskId, shopBean.getShopId()));
        resultList.add(shopBean);
      }
    }
    return resultList;
  }

  @WorkerThread
  public static List<PickupTaskDetailBean> queryFlaggedTaskDetails() {
    String userId = AccountManager.getInstance().getUidString();
    List<PickupTaskDetailBean> resultList = new ArrayList<>();
    List<OfflineUpdateTaskStatusBean> offlineUpdateTaskStatusBeanList =
        PickupDatabaseManager.getInstance()
            .getDefaultPersistentDatabase()
            .query(
                new QueryBuilder<>(OfflineUpdateTaskStatusBean.class)
                    .whereEquals("driver_id", userId));
    // Only offline records whose status map holds key 7 are used. A task referenced by several
    // such records appears several times, and tasks no longer cached are skipped.
    for (OfflineUpdateTaskStatusBean tempBean : offlineUpdateTaskStatusBeanList) {
      Map<Integer, Long> taskStatusMap = tempBean.getTargetTaskStatus();
      if (taskStatusMap.containsKey(7)) {
        PickupTaskDetailBean pickupTaskDetailBean =
            querySingleTaskData(tempBean.getPickupTaskId());
        if (pickupTaskDetailBean != null) {
          resultList.add(pickupTaskDetailBean);
        }
      }
    }
    return resultList;
  }
}
