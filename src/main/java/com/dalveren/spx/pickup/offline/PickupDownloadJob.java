/*
 * Brings one pickup task's data into the local cache for offline use as a scheduler job. execute
 * reads the cached task detail and checks canDownload. It then chooses which requests to chain
 * (detail via x, shops via w or v) from the cached flags and forceRemote, and runs the chain
 * synchronously. After a success code it marks the detail as fully downloaded and fetches orders
 * via u. Finally it maps the return code to a status, a delayed retry or removal of the task, and
 * an SLA report. The other methods read or write caches keyed by the job id.
 */
package com.dalveren.spx.pickup.offline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.job.SchedulerJob;
import com.dalveren.spx.offline.scheduler.DownloadScheduler;
import com.dalveren.spx.offline.util.ElapsedTimeClock;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.bean.shop.PickupShopPagingResp;
import com.dalveren.spx.pickup.diff.IPupDiff;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;

import io.opentracing.Span;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class PickupDownloadJob extends SchedulerJob {

  private static final String TAG = "offline-PickupDownloadJob";

  /**
   * 是否强制走远端重新拉取数据，true 则忽略本地数据，默认 false。
   */
  public boolean forceRemote = false;

  public PickupDownloadJob(@NonNull DownloadScheduler scheduler, String jobId) {
    super(scheduler, jobId);
  }

  /**
   * 获取默认的持久化 ORM 库（用于 read + update）。
   */
  public static IOrmDatabase<PickupPersistentEntity> getOrmDatabase() {
    return PickupDatabaseManager.getInstance().getDefaultPersistentDatabase();
  }

  public List<PickupOrderBean> loadOrdersByType(int orderType) {
    return PickupOrderCacheManager.getPickupListByStatus(getStoreKey(), orderType);
  }

  /** 按状态加载订单 */
  public List<PickupOrderBean> loadOrdersByStatuses(@NonNull int... statuses) {
    return PickupOrderCacheManager.getPickupListByStatus(getStoreKey(), statuses);
  }

  @Nullable
  public PickupShopBean getShopBean(String shopId) {
    return PickupTaskCacheManager.queryShopInTask(getStoreKey(), shopId);
  }

  @Nullable
  public PickupTaskDetailBean getCachedTaskDetail() {
    return PickupTaskCacheManager.querySingleTaskData(getStoreKey());
  }

  /**
   * The job id doubles as the store key, so every cache read and write in this job uses the entry
   * stored under the job id.
   */
  public final String getStoreKey() {
    return getJobId();
  }

  public List<PickupShopBean> getShopList() {
    return PickupTaskCacheManager.queryPendingShopList(getStoreKey());
  }

  public Single<Result<PickupShopBean>> loadSingleShop(Span parent) {
    return PickupTaskCacheManager.queryTaskSingleShopData(getStoreKey(), parent);
  }

  /** 直接写入默认持久化库 */
  public void updateTaskDetail(@NonNull PickupTaskDetailBean bean) {
    PickupDatabaseManager.getInstance().getDefaultPersistentDatabase().update(bean);
  }

  public void saveShopPage(@Nullable PickupShopPagingResp pagingResp, int customerCount) {
    PickupTaskCacheManager.savePickupTaskShopList(pagingResp, getStoreKey(), customerCount);
  }

  /**
   * 设置是否强制走远端重新拉取数据。
   */
  public void setForceRemote(boolean forceRemote) {
    this.forceRemote = forceRemote;
  }

  /**
   * 过滤掉本地状态为 4 或 11 的待处理订单，并取本地与远端待处理数量的较小值
   */
  public PickupTaskDetailBean filterPendingOrders(PickupTaskDetailBean remoteTaskBean) {
    // Records the page's order count before filtering, so the unfiltered size stays available
    // after the list is replaced.
    remoteTaskBean.setOriginOnePageOrderQuantity(remoteTaskBean.getPendingOrderList().size());
    List<PickupOrderBean> newPendingOrderList = new ArrayList<>();
    for (PickupOrderBean orderBean : remoteTaskBean.getPendingOrderList()) {
      // A remote order missing from the local cache is kept, and a known order is dropped only
      // when its local pickup status is 4 or 11. The bean is changed in place and returned.
      PickupOrderBean localPickupShopBean = getOrderByShipmentId(orderBean.getShipmentId());
      if (localPickupShopBean == null) {
        Logger2.warn(TAG, " localPickupShopBean == null");
        newPendingOrderList.add(orderBean);
        continue;
      }
      if (localPickupShopBean.getLocalPickupStatus() == 4
          || localPickupShopBean.getLocalPickupStatus() == 11) {
        continue;
      } else {
        newPendingOrderList.add(orderBean);
      }
    }
    int originPendingQuantity = remoteTaskBean.getPendingQuantity();
    PickupTaskDetailBean cacheTaskBean = getCachedTaskDetail();
    if (cacheTaskBean != null) {
      originPendingQuantity = cacheTaskBean.getPendingOrderQuantity();
      Logger2.info(
          TAG,
          " cacheTaskBean cachePendingOrderCount = "
              + originPendingQuantity
              + " remote = "
              + remoteTaskBean.getPendingQuantity());
    }
    // Example: a cached pending quantity of 8 and a remote one of 10 leave 8. A cached 12 and a
    // remote 10 leave 10.
    remoteTaskBean.setPendingOrderList(newPendingOrderList);
    // The cached quantity starts at the remote quantity when there is no cached detail, so the
    // remote quantity is kept in that case.
    remoteTaskBean.setPendingQuantity(Math.min(originPendingQuantity, remoteTaskBean.getPendingQuantity()));
    return remoteTaskBean;
  }

  /**
   * The checks run in order and the first failing one decides. A missing cached detail, a detail
   * for another driver, 200 or more orders (199 still passes), or a queued upload for the same
   * task id each block the download.
   */
  public final boolean canDownload(PickupTaskDetailBean businessData) {
    if (businessData == null) {
      return false;
    }
    if (businessData.getDriverId() != AccountManager.getInstance().getUid2()) {
      Logger2.info(
          TAG,
          "supportDownload, id " + businessData.getTaskId() + ", not same driver Id");
      return false;
    }

    if (businessData.getTotalCountDuringPickup() >= 200) {
      Logger2.info(
          TAG,
          "supportDownload, id " + businessData.getTaskId() + ", order count more than 200");
      return false;
    }

    if (OfflinePickupScheduler.getInstance().findUpload(businessData.getTaskId()) != null) {
      Logger2.info(
          TAG, "supportDownload, taskId " + businessData.getTaskId() + ", has toUpload data ");
      return false;
    }
    return true;
  }

  @Override
  public void cancel() {
    Logger2.info(TAG, "PickupDownloadJob cancel");
  }

  @Override
  @NonNull
  public OfflineResult execute() {
    // Elapsed time from this start value, taken again at the end, gives the reported duration.
    long startTimeMs = ElapsedTimeClock.elapsedRealtime();
    // Status 2 is set on entry, and every path below ends in status 4 for success or 3 for
    // failure.
    setStatus(2);
    PickupTaskDetailBean cacheTaskBean = getCachedTaskDetail();
    // A task that cannot be downloaded ends the job as a success, so it is not treated as a
    // failure.
    if (!canDownload(cacheTaskBean)) {
      setStatus(4);
      OfflineResult offlineSuccess = OfflineResult.success();
      setImmortal(false);
      return offlineSuccess;
    }

    String taskId = cacheTaskBean.getTaskId();
    Logger2.debug(TAG, " enter execute data task = " + taskId);

    // Default used when cached detail exists but the task is not a PUP task or its customer count
    // is below 1. No request is made then.
    Single<Result<Object>> dataSource = Single.just(new Result<>(null));
    // The detail request is built here, but only the last two branches chain onto it.
    Single<Result<PickupTaskDetailBean>> taskSource = x(taskId);
    OfflineResult offlineResult = OfflineResult.success();

    // forceRemote skips the first three branches, so with it set the detail is always requested,
    // and shops follow only as the last branch allows.
    if (!forceRemote && cacheTaskBean.isHaveDetailData() && cacheTaskBean.isHaveShopData()) {
      // 本地信息完全，无需下载
      dataSource = Single.just(new Result<>(cacheTaskBean));
    } else if (!forceRemote && cacheTaskBean.isHaveDetailData()) {
      // 本地有任务详情，没有多收件人数据，需要调用多收件人接口
      if (cacheTaskBean.isPupTask()) {
        if (cacheTaskBean.getCustomerCount() == 1) {
          // PUP单收件人
          dataSource = w(taskId);
        } else if (cacheTaskBean.getCustomerCount() > 1) {
          // PUP多收件人
          dataSource = v(taskId);
        }
      }
      // 其他场景，暂时不需要下载收件人数据
    } else if (!forceRemote && cacheTaskBean.isHaveShopData()) {
      // 本地没有任务详情，但有多收件人数据，只需要调用Detail
      dataSource =
          taskSource.map(
              detailResult -> {
                // The detail is cached with its detail flag only on strict success. Any other
                // response still passes its retcode and message on to the check below.
                if (detailResult.isStrictSuccess()) {
                  detailResult.data.setHaveDetailData(true);
                  PickupTaskCacheManager.saveTaskDetail(detailResult.data);
                }
                return new Result<>(
                    detailResult.data, detailResult.retcode, detailResult.message);
              });
    } else {
      // 本地啥都没有或强制远端拉取，先下载详情，再根据任务类型拉收件人
      dataSource =
          taskSource.flatMap(
              detailResult -> {
                // The customer count picks the shop request only after a strictly successful
                // detail has been stored: 1 uses w and above 1 uses v. Non-PUP tasks and failed
                // details return the detail result as it is.
                if (detailResult.isStrictSuccess()) {
                  detailResult.data.setHaveDetailData(true);
                  PickupTaskCacheManager.saveTaskDetail(detailResult.data);
                  if (detailResult.data.isPupTask()) {
                    if (detailResult.data.getCustomerCount() == 1) {
                      // PUP单收件人
                      return w(taskId);
                    } else if (detailResult.data.getCustomerCount() > 1) {
                      // PUP多收件人
                      return v(taskId);
                    }
                  }
                }
                return Single.just(
                    new Result<>(
                        detailResult.data, detailResult.retcode, detailResult.message));
              });
    }

    Result<Object> result;
    try {
      // blockingGet runs the whole chain on the calling thread and rethrows any error, which the
      // catch turns into a numeric code.
      result =
          dataSource
              .flatMap(
                  dataResult -> {
                    // The detail is read from cache again because the branches above may have just
                    // saved a new one.
                    PickupTaskDetailBean localTaskBean = getCachedTaskDetail();
                    // Any retcode other than 0 and 989900005 stops the chain and is returned
                    // unchanged. Those two count as success both here and in the switch below.
                    if ((dataResult.retcode != 989900005
                            && dataResult.retcode != 0)) {
                      return Single.just(dataResult);
                    }
                    // 标记本地任务详情和收件人数据均已下载
                    if (localTaskBean != null) {
                      // Both flags are saved before the order fetch. A later run without
                      // forceRemote therefore takes the first branch and skips the detail and shop
                      // requests, even if this order fetch fails.
                      localTaskBean.setHaveDetailData(true);
                      localTaskBean.setHaveShopData(true);
                      getOrmDatabase().update(localTaskBean);
                    }
                    return u(localTaskBean);
                  })
              .blockingGet();
    } catch (Throwable error) {
      Logger2.error(TAG, "download error. job id:" + getJobId() + " error:", error);
      // Example: an UnknownHostException becomes retcode 2. That falls to the default case and is
      // retried after a delay.
      result = new Result<>(null, DownloadErrorReporter.toErrorCode(error));
    }
    switch (result.retcode) {
      case 989900005:
      case 0:
        setStatus(4);
        break;
      default:
        // 这两个错误码：删除本地数据并移除任务，不再重试下载
        if (result.retcode == -2502000
            || result.retcode == 110902000) {
          PickupTaskCacheManager.deleteTaskDetail(getStoreKey());
          OfflinePickupScheduler.getInstance().removeDownloadById(getJobId());
        } else {
          // The retry delay grows by 30 s per earlier failure and is capped at 300 s. A failCount
          // of 0 gives 30000 ms, 4 gives 150000 ms, and 9 or more gives 300000 ms. The count comes
          // from the detail read at the start of execute.
          int delayTime = Math.min(30 * 1000 * 10, 30 * 1000 * (cacheTaskBean.getFailCount() + 1));
          postponeBy(delayTime);
        }
        // Both failure kinds end here. Example: -2502000 becomes HTTP 200 with business code
        // -2502000, while 404 becomes HTTP 404 with business code 0.
        offlineResult =
            new OfflineResult(
                DownloadErrorReporter.toHttpCode(result.retcode),
                DownloadErrorReporter.toBizCode(result.retcode));
        setStatus(3);
        break;
    }
    // Every path that reaches this point is reported, success or failure. The early canDownload
    // exit returns before this and is never reported.
    DownloadErrorReporter.reportDownload(taskId, offlineResult, ElapsedTimeClock.elapsedRealtime() - startTimeMs);
    // A result with business code 99020 ends the job (it runs no more) even though it is a failure result.
    if (offlineResult.getBizCode() == 99020) {
      setImmortal(false);
    }
    return offlineResult;
  }

  /**
   * Fetches the task's orders into the order cache and passes the response on unchanged. It sends
   * an SLA report under the order path, with duration 0, only when the condition below holds.
   */
  public final Single<Result<Object>> u(PickupTaskDetailBean taskDetailBean) {
    return PickupOrderCacheManager.fetchToPickupTaskOrderCache(taskDetailBean)
        .map(
            orderStatusResp -> {
              if (orderStatusResp.retcode != 0 || orderStatusResp.isStrictSuccess()) {
                DownloadErrorReporter.reportRequest(taskDetailBean.getTaskId(), "", "/custom/api/driver/pickup_offline_download_order", new OfflineResult(orderStatusResp.retcode), 0L);
              }
              return orderStatusResp;
            });
  }

  /**
   * Combines two shop-list requests for the task with zipWith, one with second argument 0 and the
   * other with 1, both followed by 1 and 50. On an error, page one's error is returned before page
   * two's, and nothing is saved or reported. When both succeed, both are saved and page one's data
   * and codes are returned.
   */
  public final Single<Result<Object>> v(@NonNull String taskId) {
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getPickupTaskShopList(taskId, 0, 1, 50)
        .zipWith(
            NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickupTaskShopList(taskId, 1, 1, 50),
            (reqPageOne, reqPageTwo) -> {
              // 任何响应错误都直接返回错误结果
              if (!reqPageOne.isSuccess()) {
                return new Result<>(
                    reqPageOne.data, reqPageOne.retcode, reqPageOne.message);
              } else if (!reqPageTwo.isSuccess()) {
                return new Result<>(
                    reqPageTwo.data, reqPageTwo.retcode, reqPageTwo.message);
              } else {
                PickupTaskCacheManager.savePickupTaskShopList(reqPageOne.data, taskId, 0);
                PickupTaskCacheManager.savePickupTaskShopList(reqPageTwo.data, taskId, 1);
              }
              DownloadErrorReporter.reportRequest(taskId, "", "/custom/api/driver/pickup_offline_download_multi_shop", new OfflineResult(reqPageOne.retcode), 0L);
              return new Result<>(reqPageOne.data, reqPageOne.retcode, reqPageOne.message);
            });
  }

  /**
   * Requests one shop list with arguments 2, 1, 1. On strict success it saves the list with 0 when
   * the first listed shop has pending orders, and with 1 otherwise, which includes an empty list
   * or a null first entry. The request is reported whatever its retcode.
   */
  public final Single<Result<Object>> w(@NonNull String taskId) {
    return NetworkManager.getInstance()
        .getShortTimeoutService()
        .getPickupTaskShopList(taskId, 2, 1, 1)
        .map(
            oneShopResp -> {
              if (oneShopResp.isStrictSuccess()) {
                boolean isTwoShopCombine =
                    !oneShopResp.data.getList().isEmpty()
                        && oneShopResp.data.getList().get(0) != null
                        && oneShopResp.data.getList().get(0).getPendingQuantity() > 0;
                PickupTaskCacheManager.savePickupTaskShopList(
                    oneShopResp.data, taskId, isTwoShopCombine ? 0 : 1);
              }
              DownloadErrorReporter.reportRequest(taskId, "", "/custom/api/driver/pickup_offline_download_single_shop", new OfflineResult(oneShopResp.retcode), 0L);
              return new Result<>(oneShopResp.data, oneShopResp.retcode, oneShopResp.message);
            });
  }

  /**
   * Fetches the task detail through the IPupDiff service and reports each response under the task
   * path before passing it on unchanged. An error thrown by the request skips the report and
   * reaches the catch in execute.
   */
  public final Single<Result<PickupTaskDetailBean>> x(String taskId) {
    return CDiffManager.getInstance()
        .getService(IPupDiff.class)
        .getPickupTaskDetailCompat(null, taskId)
        .map(
            taskDetailResp -> {
              DownloadErrorReporter.reportRequest(taskId, "", "/custom/api/driver/pickup_offline_download_task", new OfflineResult(taskDetailResp.retcode), 0L);
              return taskDetailResp;
            });
  }

  /**
   * Returns null when the shipment is not in this job's order cache, and filterPendingOrders then
   * keeps the remote order.
   */
  @Nullable
  public PickupOrderBean getOrderByShipmentId(String shipId) {
    return PickupOrderCacheManager.findOrderInTask(getStoreKey(), shipId);
  }

  /**
   * 按店铺分页加载订单，并设置为本地任务详情的待处理订单列表。
   *
   * @return 本地任务详情；本地没有时返回 null
   */
  @Nullable
  public PickupTaskDetailBean getTaskDetailWithOrders(
      @Nullable String shopId, int offset, int limit) {
    // The page is fetched even when no cached detail exists, and is then discarded while null is
    // returned. The detail is only changed in memory here, and nothing is written back.
    List<PickupOrderBean> pagedOrders =
        PickupOrderCacheManager.getPagingPendingOrderList(getStoreKey(), shopId, offset, limit);

    PickupTaskDetailBean localTaskDetailBean = getCachedTaskDetail();
    if (localTaskDetailBean != null) {
      localTaskDetailBean.setPendingOrderList(pagedOrders);
    }
    return localTaskDetailBean;
  }
}
