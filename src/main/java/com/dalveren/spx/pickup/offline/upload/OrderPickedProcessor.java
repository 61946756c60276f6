/*
 * Uploads the cached picked (scanned) pickup orders for one task, one at a time, and reduces them
 * to a single result. execute passes the bundle's scan params to uploadScannedOrders. That method
 * uploads only entries whose upload status is 0, blocking on each in turn, and returns the first
 * failure's retcode or 0. Each request converts the entry to MixOrderScanParams marked offline
 * with an empty task id, reports the response, and lets OfflineSyncManager build the result on
 * strict success. The cached row is then deleted unless the code is 989900003, -500 or -2500000.
 * getTaskType reports 4.
 */
package com.dalveren.spx.pickup.offline.upload;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.mixscan.MixOrderScanParams;
import com.dalveren.spx.pickup.bean.mixscan.MixScanBean;
import com.dalveren.spx.pickup.bean.offline.OfflinePickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.offline.OfflineScanOrderInfo;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.bean.UpdateScanPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class OrderPickedProcessor extends BaseProcessor {
    public OrderPickedProcessor(UpdateTaskStatusParams params) {
        super(params);
    }

    @Override
    public OfflineResult execute(OfflinePickupBundle bundles) {
        // uploadScannedOrders blocks per order, so execute returns only after every eligible order
        // has been sent.
        Result<Object> result = uploadScannedOrders(bundles.getUpdateScanParams());
        boolean isSuccess = result.isSuccess();
        if (isSuccess) {
            return OfflineResult.success();
        } else {
            return OfflineResult.ofBizCodeAndMessage(result.retcode, result.message);
        }
    }
    /**
     * 逐一上传扫描的包裹，返回第一个失败的结果
     *
     * @param dataList 扫描的包裹列表
     */
    @NonNull
    public Result<Object> uploadScannedOrders(List<UpdateScanPickupOrderParams> dataList) {
        Logger2.info("offline-OrderPickedProcessor", "uploadScannedOrders, taskId=" + params.getPickupTaskId());
        ArrayList<Result<Object>> resultList = new ArrayList<>();
        // Uploads run one after another, and a failure does not stop later entries.
        for (UpdateScanPickupOrderParams data : dataList) {
            int uploadStatus = data.getUploadStatus();
            // 只上传状态为0的数据
            if (uploadStatus != 0) {
                continue;
            }
            resultList.add(uploadPickedOrder(data));
        }

        // The first failure by list position decides the outcome. For retcodes 0, -500 and 7 where
        // both of the last two fail, the method returns -500.
        for (Result<Object> result: resultList) {
            Logger2.info("offline-OrderPickedProcessor", "uploadScannedOrders result = " + result);
            if (!result.isSuccess()){
                // Only the retcode is kept; the failed result's data is dropped.
                return new Result<>(null, result.retcode);
            }
        }
        return new Result<>(null, 0);
    }

    /**
     * 上传单个揽收包裹
     *
     * @param data 上传的数据
     */
    public final Result<Object> uploadPickedOrder(@NonNull UpdateScanPickupOrderParams data) {
        Logger2.info("offline-OrderPickedProcessor", "uploadPickedOrder start, data=" + data);
        // blockingGet at the end makes each upload, including its cache deletion, finish before
        // the caller moves to the next entry.
        return requestUploadPickedOrder(data)
                .onErrorReturn(
                        throwable -> {
                            Logger2.warn(
                                    "offline-OrderPickedProcessor",
                                    "uploadPickedOrder failed, data=" + data + ", throwable=" + throwable);

                            // IO exceptions, as CommonUtils.isIoException decides, get rate 100
                            // for runWithProbability; all other exceptions get 1.
                            int errorRate = 1;
                            if (CommonUtils.isIoException(throwable)) {
                                errorRate = 100;
                            }
                            CommonUtils.runWithProbability(
                                    errorRate,
                                    () -> {
                                        FirebaseCrashlytics.getInstance()
                                                .setCustomKey("exception", throwable.getClass().getSimpleName());
                                        FirebaseCrashlytics.getInstance()
                                                .recordException(
                                                        new Exception("uploadPickedOrder failed, data=" + data, throwable));
                                    });
                            // 989900003 is one of the codes the switch below skips, so a request
                            // that threw keeps its cached row.
                            return new Result<>(null, 989900003);
                        })
                .map(
                        result-> {
                            Logger2.info("offline-OrderPickedProcessor", "uploadPickedOrder end, data=" + data.getPickupTaskId() + ", result.retcode = " + result.retcode);
                            // 989900005 deletes the row, passing 0 so that removeById's guard
                            // allows it. The three listed codes keep the row. Every other code
                            // deletes it.
                            switch (result.retcode){
                                case 989900005:
                                    removeById(data.getUniqueId(), 0);
                                    break;
                                case 989900003:
                                case -500:
                                case -2500000:
                                    // 不删除缓存数据
                                    break;
                                default:
                                    // 失败或者成功，删除缓存数据
                                    removeById(data.getUniqueId(), result.retcode);
                                    break;
                            }
                            return result;
                        }
                ).blockingGet();
    }

    /**
     * 请求揽件接口
     *
     * @param data 网络请求参数
     */
    public final Single<Result<Object>> requestUploadPickedOrder(@NonNull UpdateScanPickupOrderParams data) {
        // Conversion happens on every call. Offline is set to true and the task id is set to an
        // empty string on the converted params, not on the cached entry.
        MixOrderScanParams mixOrderScanParams = MixOrderScanParams.from(data);
        mixOrderScanParams.setOffline(true);
        mixOrderScanParams.setTaskId("");

        // The short-timeout service is used here, and scanAwbs gets null as its first argument.
        return NetworkManager.getInstance().getShortTimeoutService().scanAwbs(null, mixOrderScanParams).map(
                pickupNoDataResponsePickupUpdateOrdersResult -> {
                    // The reported order id is the first entry's id. It is empty when the list is
                    // empty or its first element is null, and getOrderIdList itself is assumed
                    // non-null.
                    String orderId = data.getOrderIdList().isEmpty()||data.getOrderIdList().get(0)==null?"":data.getOrderIdList().get(0).getOrderId();
                    // The raw retcode is split into separate http and biz codes for the report.
                    int httpCode = DownloadErrorReporter.toHttpCode(pickupNoDataResponsePickupUpdateOrdersResult.retcode);
                    int bizCode = DownloadErrorReporter.toBizCode(pickupNoDataResponsePickupUpdateOrdersResult.retcode);
                    OfflineResult offlineResult = new OfflineResult(httpCode, bizCode);
                    DownloadErrorReporter.reportRequest(data.getPickupTaskId(), orderId, "/custom/api/driver/pickup_order_offline", offlineResult, 0L);
                    if (pickupNoDataResponsePickupUpdateOrdersResult.isStrictSuccess()) {
                        // On strict success, the retcode that the switch sees comes from whatever
                        // handleOrderScanResult returns, not directly from the server.
                        OfflinePickupUpdateOrdersInfo pickupUpdateOrdersInfo = new OfflinePickupUpdateOrdersInfo(pickupNoDataResponsePickupUpdateOrdersResult.data);
                        return OfflineSyncManager.handleOrderScanResult(pickupUpdateOrdersInfo, data, true);
                    } else {
                        // Other responses keep the server's data and retcode unchanged.
                        return new Result<>(
                                pickupNoDataResponsePickupUpdateOrdersResult.data, pickupNoDataResponsePickupUpdateOrdersResult.retcode);
                    }
                }
        );
    }

    /**
     * Not annotated, but removeById treats a missing row as null and skips the delete.
     */
    public final UpdateScanPickupOrderParams findById(@NonNull String uniqueId) {
        return PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .queryById(uniqueId, UpdateScanPickupOrderParams.class);
    }

    public final void removeById(@NonNull String uniqueId, int retCode) {
        Logger2.info("offline-OrderPickedProcessor", " enter removeById id = " + uniqueId + " retCode = " + retCode);
        UpdateScanPickupOrderParams uploadSortingParams = this.findById(uniqueId);
        // 删除缓存中保存的数据
        if (retCode != -2500000 && uploadSortingParams != null) {
            PickupDatabaseManager.getInstance()
                    .getDefaultPersistentDatabase()
                    .delete(uploadSortingParams);
        }
    }

    @Override
    public int getTaskType() {
        // Task type 4 tells this processor apart from the on-hold processor, which returns 5.
        return 4;
    }
}
