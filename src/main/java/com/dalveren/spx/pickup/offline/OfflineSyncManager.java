/*
 * Applies pickup outcomes to the local order cache, task cache and persistent database, both for
 * work done while offline and for server replies to queued uploads. On the hold path,
 * onHoldDataWhenError marks orders locally, adjusts task counts and stores upload params on a
 * task's upload job; handleOnHoldResult later replaces those counts with the server's figures. On
 * the scan path, handleOfflineScanResult resolves the task and matching local orders and
 * dispatches to the single or multi handler; these set status 4, bump task and summary counters,
 * write the order and call updatePickupShopData. handleOrderScanResult and retryFailedScanOrders
 * process upload replies: they copy server counts, reset failed orders and save the retryable
 * remainder back with upload status 3.
 */
package com.dalveren.spx.pickup.offline;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrderResultBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.UpdatePickupOrderParams;
import com.dalveren.spx.pickup.bean.db.PickupPersistentEntity;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupOrderScanResultBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupTaskUpdateSummaryBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.offline.store.PickupTaskCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Has no fields; every helper keeps its effects in the order cache, the task cache or the
 * persistent database, so the result of one call is visible to the next.
 */
public class OfflineSyncManager {

    /**
     * Looks the database up on each call instead of holding it, so writes go to whatever
     * persistent database PickupDatabaseManager reports at that moment.
     */
    public static IOrmDatabase<PickupPersistentEntity> getDatabase() {
        return PickupDatabaseManager.getInstance().getCurrentPersistentDatabase();
    }

    /**
     * Puts a task's shipments on hold locally. Ids already among the task's orders at status 4 or
     * 11 are dropped first. Ids still found in the task cache become successes and the rest become
     * failures. If the task is cached and at least one order succeeded, counts move from pending
     * to on-hold, each order is marked 11 and the params are queued; otherwise an error Result
     * with code 989900003 is returned and nothing is written.
     */
    public static Result<PickupUpdateOrdersInfo> onHoldDataWhenError(@NonNull String pickupTaskId, @NonNull List<String> shipmentIdList, int onHoldReasonId) {

        Logger2.info("PickupOrderOffline", " enter onHoldDataWhenError taskId = " + pickupTaskId + " onHoldReason = " + onHoldReasonId);

        // 过滤掉本地已取件或已暂存的订单
        shipmentIdList = filterUnsavedShipmentIds(pickupTaskId, shipmentIdList);

        // The success and failure lists feed the returned info. onHoldOrderList gets only the ids
        // that were found, and it is what goes into the upload params.
        List<PickupUpdateOrderResultBean> successOrderList = new ArrayList<>();
        List<PickupUpdateOrderResultBean> failedOrderList = new ArrayList<>();
        List<String> onHoldOrderList = new ArrayList<>();
        for (String shipmentId : shipmentIdList) {
            PickupOrderBean orderBean = PickupOrderCacheManager.findOrderInTask(pickupTaskId, shipmentId);
            if (orderBean != null) {
                onHoldOrderList.add(shipmentId);
                PickupUpdateOrderResultBean resultBean = PickupUpdateOrderResultBean.newOfflineSuccess(orderBean);
                // Successes are flagged with offlineResult false, and the failures below with
                // true.
                resultBean.setOfflineResult(false);
                successOrderList.add(resultBean);
            } else {
                // An id missing from the task cache becomes a failure with the not-exist message
                // and code 0, so one missing order does not stop the others from being held.
                PickupUpdateOrderResultBean resultBean = new PickupUpdateOrderResultBean(shipmentId,
                        AppContextHolder.getString(PickupStringIds.pickup_offline_order_is_not_exist_when_on_hold),
                        0);
                resultBean.setOfflineResult(true);
                failedOrderList.add(resultBean);
            }
        }

        PickupTaskDetailBean pickupTaskDetailBean = PickupTaskCacheManager.querySingleTaskData(pickupTaskId);
        // If every id was filtered out or not found, successOrderList is empty and the error
        // branch runs even though the task exists. A task missing from the cache also gives the
        // error when orders were found.
        if (pickupTaskDetailBean != null && !successOrderList.isEmpty()) {
            // 修改任务信息
            pickupTaskDetailBean.setStatus(9);
            // Pending drops by the success count and is clamped at zero. For example, pending 2
            // with 3 successes gives 0, while on-hold still grows by 3 on the next line.
            pickupTaskDetailBean.setPendingQuantity(Math.max(pickupTaskDetailBean.getPendingQuantity() - successOrderList.size(), 0));
            pickupTaskDetailBean.setOnHoldOrderQuantity(pickupTaskDetailBean.getOnHoldOrderQuantity() + successOrderList.size());
            // 任务数据缓存
            PickupTaskCacheManager.saveTaskDetail(pickupTaskDetailBean);

            // 任务汇总消息
            PickupUpdateTaskSummaryBean taskSummaryBean = PickupUpdateTaskSummaryBean.fromPickTask(pickupTaskDetailBean);
            // The summary is built from the task after the counts above were changed, so it
            // reports the new numbers, plus how many orders this call held.
            taskSummaryBean.setSuccessQuantityOfThisScan(successOrderList.size());

            // Each success is marked 11 in the order cache with the last flag true;
            // handleOnHoldResult passes false for orders the server confirms. Shop progress is
            // updated for each such order.
            for (PickupUpdateOrderResultBean successResultBean : successOrderList) {
                // 订单数据缓存
                PickupOrderCacheManager.updatePickupOrderStatus(pickupTaskId, successResultBean.getOrderId(), 11, true);
                // 暂存件同步缓存
                PickupOrderCacheManager.updateShopProgressByTask(successResultBean.getOrderId(), false);
            }

            // A hold touches only this task, so the other-task summary list is empty.
            PickupUpdateOrdersInfo info = new PickupUpdateOrdersInfo(successOrderList, failedOrderList, taskSummaryBean, Collections.emptyList(), pickupTaskId);

            OnHoldPickupOrderParams onHoldPickupOrderParams = OnHoldPickupOrderParams.newOnHoldParams(pickupTaskId, onHoldOrderList, onHoldReasonId, false);
            // The operation time comes from NetClient.getServerTime and not the device clock. The
            // params carry the current driver id and start at upload status 0.
            onHoldPickupOrderParams.setOperatingMillTime(NetClient.getServerTime());
            onHoldPickupOrderParams.setDriverId(AccountManager.getInstance().getUid2());
            onHoldPickupOrderParams.setUploadStatus(0);

            // getOrCreateUploadJob returns a job for any task id; the params are saved with it.
            PickupUploadJob uploadJob = OfflinePickupScheduler.getInstance().getOrCreateUploadJob(pickupTaskId);
            uploadJob.saveOnHoldOrder(onHoldPickupOrderParams);

            // The Result is returned only after the caches are updated and the params stored, so
            // the caller sees local state that has already changed.
            return new Result<>(info);

        } else {
            // 失败响应
            return new Result<>(null, 989900003,
                    AppContextHolder.getString(PickupStringIds.pickup_offline_order_is_not_exist_when_on_hold));
        }
    }

    /**
     * 同步成功，更新缓存
     *
     * @param pickupTaskId id
     * @param resultInfo   同步响应
     */
    public static void applyOnHoldResult(@NonNull String pickupTaskId, @NonNull PickupUpdateOrdersInfo resultInfo) {
        // Passes false, so a cached task with a server summary is set to status 9.
        handleOnHoldResult(pickupTaskId, resultInfo, false);
    }

    /**
     * Reconciles the caches with a server reply to an uploaded hold. Ids missing from the task
     * cache are skipped without error in both loops below.
     */
    public static void handleOnHoldResult(String pickupTaskId, @NonNull PickupUpdateOrdersInfo resultInfo, boolean isOnHoldTaskCompleted) {
        Logger2.info("PickupOrderOffline", " enter handleOnHoldResult taskId = " + pickupTaskId + " pickupUpdateOrdersInfo = " + resultInfo);

        // Confirmed orders are marked 11 with flag false, and shop progress is updated from the
        // cached bean.
        for (PickupUpdateOrderResultBean successResultBean : resultInfo.getSuccessList()) {
            PickupOrderBean orderBean = PickupOrderCacheManager.findOrderInTask(pickupTaskId, successResultBean.getOrderId());
            if (orderBean != null) {
                // 订单状态缓存更新
                PickupOrderCacheManager.updatePickupOrderStatus(pickupTaskId, orderBean.getShipmentId(), 11, false);
                PickupOrderCacheManager.updateShopProgress(orderBean, false);
            }
        }

        // Orders the server rejected are set back to status 0 with flag true.
        for (PickupUpdateOrderResultBean failedResultBean : resultInfo.getFailedList()) {
            PickupOrderBean orderBean = PickupOrderCacheManager.findOrderInTask(pickupTaskId, failedResultBean.getOrderId());
            if (orderBean != null) {
                // 暂存件同步缓存
                PickupOrderCacheManager.updatePickupOrderStatus(pickupTaskId, orderBean.getShipmentId(), 0, true);
            }
        }

        // 任务数据缓存更新
        PickupTaskDetailBean taskDetailBean = PickupTaskCacheManager.querySingleTaskData(pickupTaskId);
        // Without a server summary the task keeps the counts the offline path gave it, since there
        // is nothing to copy.
        if (taskDetailBean != null && resultInfo.getCurrentTaskSummary() != null) {
            // isOnHoldTaskCompleted only controls the status write. The four counts below are
            // replaced, not adjusted, by the server's numbers.
            if (!isOnHoldTaskCompleted) {
                taskDetailBean.setStatus(9);
            }
            taskDetailBean.setPendingQuantity(resultInfo.getCurrentTaskSummary().getPendingQuantity());
            taskDetailBean.setPickUpQuantity(resultInfo.getCurrentTaskSummary().getPickedUpQuantity());
            taskDetailBean.setDropOffQuantity(resultInfo.getCurrentTaskSummary().getDropOffQuantity());
            taskDetailBean.setOnHoldOrderQuantity(resultInfo.getCurrentTaskSummary().getOnholdQuantity());
            PickupTaskCacheManager.saveTaskDetail(taskDetailBean);
        }
    }

    /**
     * 失败重试处理
     *
     * @param resultInfo 扫描响应
     * @param scanData   同步数据
     * @return 响应
     */
    public static Result<Object> handleOrderScanResultDefault(@NonNull OfflinePickupUpdateOrdersInfo resultInfo, @Nullable UpdateScanPickupOrderParams scanData) {
        // Delegates with isNeedToKeepCurrentStatus false, so each cached task this touches is set
        // to status 9.
        return handleOrderScanResult(resultInfo, scanData, false);
    }

    /**
     * 失败重试处理
     *
     * @param resultInfo 扫描响应
     * @param scanData   同步数据
     * @return 响应
     */
    public static Result<Object> handleOrderScanResult(@NonNull OfflinePickupUpdateOrdersInfo resultInfo, @Nullable UpdateScanPickupOrderParams scanData, boolean isNeedToKeepCurrentStatus) {
        // Processes a server reply to uploaded scan params. Successes are marked 4, the counts of
        // the current and other tasks are copied from the reply, and failures are either reset or
        // collected for retry. The params are then saved back holding only the retry orders.
        Logger2.info("PickupOrderOffline", " enter handleOrderScanResult offlineSyncResult = " + resultInfo + " data = " + scanData);

        List<OfflinePickupOrderScanResultBean> successOrderList = resultInfo.getSuccessList();
        // Starts empty so that the check below catches both a missing summary and a summary whose
        // task id is empty.
        String currentTaskId = "";
        OfflinePickupTaskUpdateSummaryBean currentTaskSummary;
        // 响应无当前任务信息时，按单个任务信息处理
        if (resultInfo.getCurrentTaskSummary() != null) {
            currentTaskId = resultInfo.getCurrentTaskSummary().getPickupTaskId();
            currentTaskSummary = resultInfo.getCurrentTaskSummary();
        } else if (!resultInfo.getOtherTaskSummaryList().isEmpty()) {
            // With this fallback, the first other-task summary counts as the current task, and the
            // other-task loop below applies the same counts to it again.
            currentTaskId = resultInfo.getOtherTaskSummaryList().get(0).getPickupTaskId();
            currentTaskSummary = resultInfo.getOtherTaskSummaryList().get(0);
        } else {
            currentTaskSummary = null;
        }

        // 无任务 id 时，响应失败并重试
        if (TextUtils.isEmpty(currentTaskId) || currentTaskSummary == null) {
            Logger2.error("PickupOrderOffline", " handleOrderScanResult response currentTaskId is empty.");
            // Unlike the main path, this route applies no successes or task counts, and it returns
            // code -6103 when nothing is left to retry.
            return retryFailedScanOrders(resultInfo, scanData);
        }

        // Every success is marked 4 under currentTaskId, not under a task id of its own, and its
        // shop progress is updated with flag true.
        for (OfflinePickupOrderScanResultBean successResultBean : successOrderList) {
            // 更新订单状态
            PickupOrderCacheManager.updatePickupOrderStatus(currentTaskId, successResultBean.getPickupOrderId(), 4, false);
            PickupOrderCacheManager.updateShopProgressByTask(successResultBean.getPickupOrderId(), true);
        }

        // 更新当前任务缓存信息
        PickupTaskDetailBean taskDetailBean = PickupTaskCacheManager.querySingleTaskData(currentTaskId);
        if (taskDetailBean != null) {
            // The status write is skipped when isNeedToKeepCurrentStatus is true, but the four
            // counts are still overwritten from the reply.
            if (!isNeedToKeepCurrentStatus) {
                taskDetailBean.setStatus(9);
            }
            taskDetailBean.setPendingQuantity(currentTaskSummary.getPendingCount());
            taskDetailBean.setPickUpQuantity(currentTaskSummary.getPickedUpCount());
            taskDetailBean.setDropOffQuantity(currentTaskSummary.getDropOffCount());
            taskDetailBean.setOnHoldOrderQuantity(currentTaskSummary.getOnHoldCount());
            PickupTaskCacheManager.saveTaskDetail(taskDetailBean);
        }

        // 不需重试的订单数据处理
        List<OfflineScanOrderInfo> retryPickupOrderList = new ArrayList<>();
        // A failure that needs retry is matched to its original entry by order id. Entries not
        // found in scanData, or all of them when scanData is null, are dropped. Failures that do
        // not need retry are reset in the order cache.
        for (OfflinePickupOrderScanResultBean failedOrder : resultInfo.getFailedList()) {
            if (failedOrder.isTryRequired()) {
                if (scanData != null) {
                    OfflineScanOrderInfo existData = findScanOrderInfo(failedOrder, scanData.getOrderIdList());
                    if (existData != null) {
                        retryPickupOrderList.add(existData);
                    }
                }
            } else {
                PickupOrderCacheManager.resetOrder(failedOrder.getPickupOrderId());
            }
        }

        // 更新其他任务信息
        if (resultInfo.getOtherTaskSummaryList() != null) {
            for (OfflinePickupTaskUpdateSummaryBean otherTaskSummary : resultInfo.getOtherTaskSummaryList()) {
                Logger2.info("PickupOrderOffline", " handleOrderScanResult otherTaskId = " + otherTaskSummary.getPickupTaskId());
                PickupTaskDetailBean otherTaskDetailBean = PickupTaskCacheManager.querySingleTaskData(otherTaskSummary.getPickupTaskId());
                if (otherTaskDetailBean != null) {
                    if (!isNeedToKeepCurrentStatus) {
                        otherTaskDetailBean.setStatus(9);
                    }
                    otherTaskDetailBean.setPendingQuantity(otherTaskSummary.getPendingCount());
                    otherTaskDetailBean.setPickUpQuantity(otherTaskSummary.getPickedUpCount());
                    otherTaskDetailBean.setDropOffQuantity(otherTaskSummary.getDropOffCount());
                    otherTaskDetailBean.setOnHoldOrderQuantity(otherTaskSummary.getOnHoldCount());
                    PickupTaskCacheManager.saveTaskDetail(otherTaskDetailBean);
                }
            }
        }

        // scanData is cut down to the retry orders, given upload status 3 and saved back, and the
        // Result carries code -2500000. With nothing to retry, the reply is returned as a plain
        // success.
        if (scanData != null && !retryPickupOrderList.isEmpty()) {
            scanData.setOrderIdList(retryPickupOrderList);
            scanData.setUploadStatus(3);

            // 更新 db 数据
            PickupDatabaseManager.getInstance().getCurrentPersistentDatabase().save(scanData);

            return new Result<>(resultInfo, -2500000);
        } else {
            return new Result<>(resultInfo);
        }
    }

    /**
     * 通过 orderId 获取原同步数据
     *
     * @param resultBean               扫描结果
     * @param offlineScanOrderBeanList 待匹配数据
     * @return OfflineScanOrderBean
     */
    @Nullable
    public static OfflineScanOrderInfo findScanOrderInfo(@NonNull OfflinePickupOrderScanResultBean resultBean,
                                                       @NonNull List<OfflineScanOrderInfo> offlineScanOrderBeanList) {
        // Linear search that returns the first entry whose order id equals the result's.
        // Objects.equals means a null id matches a null id. Returns null when nothing matches.
        String orderId = resultBean.getPickupOrderId();
        for (OfflineScanOrderInfo bean : offlineScanOrderBeanList) {
            if (Objects.equals(bean.getOrderId(), orderId)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 离线处理成功，更新本地缓存
     *
     * @param orderId            orderId
     * @param scanParams         扫描原始数据
     * @param summaryBean        当前任务汇总数据
     * @return 响应
     */
    public static Result<PickupUpdateOrdersInfo> handleOfflineScanResult(@NonNull String orderId, @NonNull UpdatePickupOrderParams scanParams, @Nullable PickupUpdateTaskSummaryBean summaryBean) {
        // Handles a scan made while offline. The task id comes from the params, or from the
        // summary when the params' id is empty. An error with code 989900003 is returned when that
        // task is not cached or no local order matches orderId.
        String currentTaskId = scanParams.getPickupTaskId();
        if (TextUtils.isEmpty(currentTaskId) && summaryBean != null) {
            // 任务 id 为空时，使用当前任务汇总数据的任务 id
            currentTaskId = summaryBean.getTaskId();
        }

        PickupTaskDetailBean currentTaskBean = PickupTaskCacheManager.querySingleTaskData(currentTaskId);
        if (currentTaskBean == null) {
            return new Result<>(null, 989900003,
                    AppContextHolder.getString(StringResourceIds.pickup_offline_order_is_not_exist_when_scan));
        }

        Logger2.info("PickupOrderOffline", " handleOfflineScanResult currentTaskBean = " + currentTaskBean);

        // Several local orders can match one id. The multi path tells them apart by their local
        // task ids.
        List<PickupOrderBean> localOrderList = PickupOrderCacheManager.findOrdersById(orderId);

        Logger2.debug("PickupOrderOffline", " handleOfflineScanResult localOrderList = " + localOrderList);

        if (localOrderList.isEmpty()) { // 订单不存在
            return new Result<>(null, 989900003,
                    AppContextHolder.getString(StringResourceIds.pickup_offline_order_is_not_exist_when_scan));
        } else if (localOrderList.size() == 1) { // 单订单扫描
            return handleSingleOrderScanResult(currentTaskBean, localOrderList.get(0), summaryBean);
        } else { // 多订单扫描
            // Duplicates are removed only on this path; a single match needs no dedup.
            return handleMultiOrderScanResult(currentTaskBean, PickupOrderCacheManager.removeDuplicateOrders(localOrderList), summaryBean);
        }
    }

    /**
     * 订单详情扫描离线处理
     *
     * @param currentTaskBean 当前任务
     * @param pickupOrderBean 订单信息
     * @param summaryBean     当前任务汇总数据
     * @return 处理结果
     */
    @WorkerThread
    public static Result<PickupUpdateOrdersInfo> handleSingleOrderScanResult(@NonNull PickupTaskDetailBean currentTaskBean,
                                                                             @NonNull PickupOrderBean pickupOrderBean,
                                                                             @Nullable PickupUpdateTaskSummaryBean summaryBean) {

        Logger2.debug("PickupOrderOffline", " handleSingleOrderOfflineScanResult currentTaskBean = " + currentTaskBean);

        // Applies one offline scan locally, and orders not allowed offline pickup are rejected. If
        // the order belongs to the current task, that task and the caller's summary are updated.
        // Otherwise the order's own cached task is updated and a summary for it joins the
        // other-task list, or an error is returned if that task is not cached.
        if (!pickupOrderBean.isSupportOfflinePickup()) {  // 订单不支持离线取件
            return new Result<>(null, 989900003,
                    AppContextHolder.getString(StringResourceIds.pickup_offline_order_is_not_exist_when_scan));
        }

        List<PickupUpdateOrderResultBean> successOrderList = new ArrayList<>();
        List<PickupUpdateTaskSummaryBean> otherSummaryList = new ArrayList<>();

        // An order counts as a return pickup when either its server status or its local pickup
        // status is 11. Both flags are passed to the summary and task update methods.
        boolean isReturnPickup = (pickupOrderBean.getStatus() == 11)
                || (pickupOrderBean.getLocalPickupStatus() == 11);
        boolean isDropOffScan = pickupOrderBean.isDropOff();
        // Objects.equals avoids a throw on a null local task id; a null only matches a null
        // current id.
        if (Objects.equals(pickupOrderBean.getLocalPickupTaskId(), currentTaskBean.getTaskId())) {
            // 当前任务数据刷新
            if (summaryBean != null) {
                // The caller's summary is changed in place and is also returned inside the result.
                summaryBean.updateTaskSummaryWhenOfflineScan(isReturnPickup, isDropOffScan);
            }
            // db 数据更新
            currentTaskBean.setStatus(9);
            currentTaskBean.updateTaskDetailWhenOfflineScan(isReturnPickup, isDropOffScan);
            pickupOrderBean.setPickedUpMillis(NetClient.getServerTime());

            PickupUpdateOrderResultBean successResult = PickupUpdateOrderResultBean.newOfflineSuccess(pickupOrderBean);
            successResult.setOfflineResult(false);
            successOrderList.add(successResult);
        } else {
            // 获取当前订单的任务数据
            PickupTaskDetailBean taskDetailBean = PickupTaskCacheManager.querySingleTaskData(pickupOrderBean.getLocalPickupTaskId());
            if (taskDetailBean == null) { // 当前订单所属任务信息没有缓存起来
                return new Result<>(null, 989900003,
                        AppContextHolder.getString(StringResourceIds.pickup_offline_order_is_not_exist_when_scan));
            }
            // db 更新
            PickupUpdateTaskSummaryBean otherSummaryBean = PickupUpdateTaskSummaryBean.fromPickTask(taskDetailBean);
            otherSummaryBean.updateTaskSummaryWhenOfflineScan(isReturnPickup, isDropOffScan);
            otherSummaryList.add(otherSummaryBean);

            taskDetailBean.setStatus(9);
            taskDetailBean.updateTaskDetailWhenOfflineScan(isReturnPickup, isDropOffScan);
            pickupOrderBean.setPickedUpMillis(NetClient.getServerTime());

            PickupUpdateOrderResultBean successResult = PickupUpdateOrderResultBean.newOfflineSuccess(pickupOrderBean);
            successResult.setOfflineResult(false);
            successOrderList.add(successResult);
        }
        // Status 4 is set after both branches and before the database update, so the stored row
        // carries it.
        pickupOrderBean.setLocalPickupStatus(4);
        getDatabase().update(pickupOrderBean);

        // Shop data is refreshed with true as the drop-off argument, whatever the order's own
        // drop-off flag.
        updatePickupShopData(pickupOrderBean, true);

        return new Result<>(new PickupUpdateOrdersInfo(successOrderList, Collections.emptyList(), summaryBean,
                otherSummaryList, currentTaskBean.getTaskId()));
    }

    /**
     * 订单列表扫描离线处理
     *
     * @param currentTaskBean 当前任务
     * @param localOrderList  扫描订单数据
     * @param summaryBean     当前任务汇总数据
     * @return 处理结果
     */
    @WorkerThread
    public static Result<PickupUpdateOrdersInfo> handleMultiOrderScanResult(@NonNull PickupTaskDetailBean currentTaskBean,
                                                                            @NonNull List<PickupOrderBean> localOrderList,
                                                                            @Nullable PickupUpdateTaskSummaryBean summaryBean) {

        Logger2.debug("PickupOrderOffline", " handleMultiOrderOfflineScanResult currentTaskBean = " + currentTaskBean);

        // Applies one offline scan that matched several local orders. A first pass checks every
        // order and notes whether any belongs to the current task. When some do, they are
        // processed as in the single case and orders of other tasks are deleted. When none do,
        // only the first order with a cached task is processed and later ones are deleted.
        boolean hasCurrentTaskData = false;

        // 扫描多单时数据合法性检查
        for (PickupOrderBean orderBean : localOrderList) {
            // 订单不支持离线，或者订单对应的任务不存在
            if (!orderBean.isSupportOfflinePickup() || PickupTaskCacheManager.querySingleTaskData(orderBean.getLocalPickupTaskId()) == null) {
                // Validation is all-or-nothing: one bad order returns the error before anything is
                // written.
                return new Result<>(null, 989900003,
                        AppContextHolder.getString(StringResourceIds.pickup_offline_order_is_not_exist_when_scan));
            } else if (Objects.equals(orderBean.getLocalPickupTaskId(), currentTaskBean.getTaskId())) {
                hasCurrentTaskData = true;
            }
        }

        List<PickupUpdateOrderResultBean> successOrderList = new ArrayList<>();
        List<PickupUpdateTaskSummaryBean> otherSummaryList = new ArrayList<>();

        // Set once the first other-task order is accepted, so at most one other-task order
        // succeeds when no order belongs to the current task.
        boolean hasOtherTaskData = false;
        for (PickupOrderBean orderBean : localOrderList) {
            boolean isReturnPickup = (orderBean.getStatus() == 11)
                    || (orderBean.getLocalPickupStatus() == 11);
            boolean isDropOffScan = orderBean.isDropOff();
            if (Objects.equals(orderBean.getLocalPickupTaskId(), currentTaskBean.getTaskId())) {
                // 当前任务数据刷新
                if (summaryBean != null) {
                    summaryBean.updateTaskSummaryWhenOfflineScan(isReturnPickup, isDropOffScan);
                }
                // db 数据更新
                currentTaskBean.setStatus(9);
                currentTaskBean.updateTaskDetailWhenOfflineScan(isReturnPickup, isDropOffScan);
                orderBean.setLocalPickupStatus(4);
                orderBean.setPickedUpMillis(NetClient.getServerTime());

                PickupUpdateOrderResultBean successResult = PickupUpdateOrderResultBean.newOfflineSuccess(orderBean);
                successResult.setOfflineResult(false);
                successOrderList.add(successResult);

                getDatabase().update(orderBean);
                updatePickupShopData(orderBean, true);
            } else if (hasCurrentTaskData) {
                getDatabase().delete(orderBean);
                PickupTaskDetailBean taskDetailBean = PickupTaskCacheManager.querySingleTaskData(orderBean.getLocalPickupTaskId());
                if (taskDetailBean != null) {
                    taskDetailBean.updateTaskDetailWhenMixScan(isReturnPickup);
                }
            } else if (hasOtherTaskData) {
                getDatabase().delete(orderBean);
                PickupTaskDetailBean taskDetailBean = PickupTaskCacheManager.querySingleTaskData(orderBean.getLocalPickupTaskId());
                if (taskDetailBean != null) {
                    taskDetailBean.updateTaskDetailWhenMixScan(isReturnPickup);
                }
            } else {
                // 获取其他任务数据
                PickupTaskDetailBean otherTaskDetailBean = PickupTaskCacheManager.querySingleTaskData(orderBean.getLocalPickupTaskId());
                if (otherTaskDetailBean != null) {
                    // db 更新
                    PickupUpdateTaskSummaryBean otherSummaryBean = PickupUpdateTaskSummaryBean.fromPickTask(otherTaskDetailBean);
                    otherSummaryBean.updateTaskSummaryWhenOfflineScan(isReturnPickup, isDropOffScan);
                    // The accepted order's task summary goes into otherSummaryList, and
                    // summaryBean for the current task stays untouched.
                    otherSummaryList.add(otherSummaryBean);

                    otherTaskDetailBean.setStatus(9);
                    otherTaskDetailBean.updateTaskDetailWhenOfflineScan(isReturnPickup, isDropOffScan);
                    // 只处理一个其他任务的订单，后续其他任务的订单将被删除
                    hasOtherTaskData = true;

                    orderBean.setLocalPickupStatus(4);
                    orderBean.setPickedUpMillis(NetClient.getServerTime());

                    PickupUpdateOrderResultBean successResult = PickupUpdateOrderResultBean.newOfflineSuccess(orderBean);
                    successResult.setOfflineResult(false);
                    successOrderList.add(successResult);
                    getDatabase().update(orderBean);
                    updatePickupShopData(orderBean, true);
                }
            }
        }

        // If no order was accepted, the scan is reported as the not-exist error and not as an
        // empty success.
        if (successOrderList.isEmpty()) {
            return new Result<>(null, 989900003,
                    AppContextHolder.getString(StringResourceIds.pickup_offline_order_is_not_exist_when_scan));
        }

        return new Result<>(new PickupUpdateOrdersInfo(successOrderList, Collections.emptyList(), summaryBean,
                otherSummaryList, currentTaskBean.getTaskId()));
    }

    /**
     * Updates the shop row that matches the current driver, the order's local task and its shop
     * id. That shop's in-progress and done counts are then copied onto every row of the same task
     * for the driver, the matched row included. If no row matches, nothing changes.
     */
    public static void updatePickupShopData(@NonNull PickupOrderBean orderBean, boolean isDropOffScan) {
        IOrmDatabase<PickupPersistentEntity> database = getDatabase();
        // The limit of 1 means only the first matching row is used, even if several rows share the
        // shop id.
        List<PickupShopBean> pickupShopBeanList = database.query(new QueryBuilder(PickupShopBean.class)
                .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("pickup_task_id", orderBean.getLocalPickupTaskId())
                .whereAppendAnd()
                .whereEquals("shop_id", orderBean.getShopId())
                .limit(String.valueOf(1)));
        if (!StringCheckUtil.isEmpty(pickupShopBeanList)) {
            PickupShopBean shopBean = pickupShopBeanList.get(0);
            shopBean.updateShopData(isDropOffScan);

            // 同步该任务下所有店铺的进行中/已完成店铺数
            List<PickupShopBean> pickupShopBeanList0 = database.query(new QueryBuilder(PickupShopBean.class)
                    .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                    .whereAppendAnd()
                    .whereEquals("pickup_task_id", orderBean.getLocalPickupTaskId()));
            // Each row gets the matched shop's counts, so after this loop all shops of the task
            // report the same in-progress and done totals.
            for (PickupShopBean otherShopBean : pickupShopBeanList0) {
                otherShopBean.setInProgressShopCount(shopBean.getInProgressShopCount());
                otherShopBean.setDoneShopCount(shopBean.getDoneShopCount());
                database.update(otherShopBean);
            }
        }
    }

    /**
     * 获取需要重试的扫描订单
     *
     * @param resultInfo 原同步响应
     * @param scanData   扫描数据
     * @return 响应
     */
    public static Result<Object> retryFailedScanOrders(@NonNull OfflinePickupUpdateOrdersInfo resultInfo,
                                                       @Nullable UpdateScanPickupOrderParams scanData) {
        // Sorts the reply's failures. Those marked isTryRequired and found by order id in scanData
        // are kept for retry; the rest are reset in the order cache. If any are kept, scanData is
        // cut down to them, given upload status 3 and saved, and code -2500000 is returned.
        // Successes and task counts in the reply are not applied here.
        List<OfflineScanOrderInfo> retryOrderList = new ArrayList<>();
        for (OfflinePickupOrderScanResultBean failedOrder : resultInfo.getFailedList()) {
            if (failedOrder.isTryRequired()) {
                if (scanData != null) {
                    OfflineScanOrderInfo existData = findScanOrderInfo(failedOrder, scanData.getOrderIdList());
                    if (existData != null) {
                        retryOrderList.add(existData);
                    }
                }
            } else {
                PickupOrderCacheManager.resetOrder(failedOrder.getPickupOrderId());
            }
        }

        // 可进行重试
        if (scanData != null && !retryOrderList.isEmpty()) {
            scanData.setOrderIdList(retryOrderList);
            scanData.setUploadStatus(3);

            // 更新 db 数据
            PickupDatabaseManager.getInstance().getCurrentPersistentDatabase().save(scanData);

            return new Result<>(resultInfo, -2500000);
        } else {
            // Also reached when scanData is null, because then no retry can be collected.
            return new Result<>(resultInfo, -6103);
        }
    }

    /**
     * 过滤出未保存订单 ID
     *
     * @param pickupTaskId 任务 id
     * @param shipmentIds  订单列表
     * @return 未保存订单列表
     */
    public static List<String> filterUnsavedShipmentIds(@NonNull String pickupTaskId, @NonNull List<String> shipmentIds) {
        // Keeps, in input order, the ids that match none of the orders getPickupListByStatus
        // returns for the task with 4 and 11. Duplicates survive as duplicates. For example, [A,
        // B, A] gives [B] when A is among those orders, and [A, B, A] when none match. The cost is
        // input ids times cached orders.
        List<PickupOrderBean> localOrderList = PickupOrderCacheManager.getPickupListByStatus(pickupTaskId,
                4, 11);
        List<String> unsavedOrders = new ArrayList<>();
        for (String shipmentId : shipmentIds) {
            boolean findSavedOrder = false;
            for (PickupOrderBean orderBean : localOrderList) {
                if (Objects.equals(orderBean.getShipmentId(), shipmentId)) {
                    findSavedOrder = true;
                    break;
                }
            }

            if (!findSavedOrder) {
                unsavedOrders.add(shipmentId);
            }
        }
        return unsavedOrders;
    }

}
