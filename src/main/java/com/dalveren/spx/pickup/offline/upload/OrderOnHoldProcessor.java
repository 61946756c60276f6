/*
 * Uploads the cached on-hold pickup orders for one task and folds their outcomes into a single
 * result. execute subscribes to uploadOnHoldOrders and blocks on it; that method builds one
 * reactive upload per order and zips them together. Each upload turns a thrown error into retcode
 * 989900003, may report it to Crashlytics, and then picks by return code whether to delete the
 * order's row from the persistent database through removeById. Codes 989900003, -500 and -2500000
 * leave the row in place.
 */
package com.dalveren.spx.pickup.offline.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.offline.UpdateTaskStatusParams;
import com.dalveren.spx.pickup.manager.PickupDatabaseManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.DownloadErrorReporter;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.bean.OfflinePickupBundle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对揽件on hold任务的上传接口
 */
public class OrderOnHoldProcessor extends BaseProcessor {
    public OrderOnHoldProcessor(UpdateTaskStatusParams params) {
        super(params);
    }

    @Override
    public OfflineResult execute(OfflinePickupBundle bundles) {
        // blockingGet holds the calling thread until every zipped upload has finished, and
        // rethrows any error that reaches the combined Single.
        Single<Result<Object>> single = uploadOnHoldOrders(bundles.getOnHoldParams());
        Result<Object> result = single.blockingGet();
        boolean isSuccess = result.isSuccess();
        if (isSuccess) {
            return OfflineResult.success();
        } else {
            // The retcode is that of the first failed order in list order, because the zip
            // combiner below returns it.
            return OfflineResult.ofBizCodeAndMessage(result.retcode, result.message);
        }
    }


    @NonNull
    public Single<Result<Object>> uploadOnHoldOrders(List<OnHoldPickupOrderParams> dataList) {
        // The list is built inside the callable, so the start log and the per-order Singles are
        // created only when execute subscribes, not when this method is called.
        return Single.fromCallable(() -> {
                    Logger2.info("offline-OrderOnHoldProcessor", "uploadOnHoldOrders start, taskId=" + OrderOnHoldProcessor.this.params.getPickupTaskId());
                    ArrayList<Single<Result<Object>>> singleList = new ArrayList<>();
                    for (OnHoldPickupOrderParams data : dataList) {
                        singleList.add(uploadOnHoldOrder(data));
                    }
                    return singleList;
                }).flatMap(singleList -> {
                    Logger2.info("offline-OrderOnHoldProcessor", "uploadOnHoldOrders singleList=" + singleList);
                    // Needed because RxJava's Single.zip over an empty source list signals
                    // NoSuchElementException instead of emitting. With no on-hold orders, the
                    // result is retcode 0, the same value returned when all uploads succeed.
                    if (StringCheckUtil.isCollectionEmpty(singleList)) {
                        return Single.just(new Result<>(null, 0));
                    }
                    // 返回第一个失败的结果，全部成功则返回成功
                    return Single.zip(singleList, objects -> {
                        for (Object object : objects) {
                            // zip passes the combiner an Object array, so each element is cast
                            // back after the type check; non-Result elements are ignored.
                            if (object instanceof Result) {
                                Result<Object> result = (Result<Object>) object;
                                Logger2.info("uploadOnHoldOrders result = " + result);
                                if (!result.isSuccess()) {
                                    // Only the retcode is carried over; the failed result's data
                                    // is dropped.
                                    return new Result<>(null, result.retcode);
                                }
                            }
                        }
                        return new Result<>(null, 0);
                    });
                });
    }

    /**
     * onErrorReturn comes before map so that transport errors also pass through the switch, where
     * their substitute code keeps the cached row.
     */
    public final Single<Result<Object>> uploadOnHoldOrder(@NonNull OnHoldPickupOrderParams dataItem) {
        Logger2.info("offline-OrderOnHoldProcessor", "uploadOnHoldOrder start, data=" + dataItem);
        return requestUploadOnHoldOrder(dataItem)
                .onErrorReturn(
                        throwable -> {
                            Logger2.warn(
                                    "offline-OrderOnHoldProcessor",
                                    "uploadOnHoldOrder failed, data=" + dataItem + ", throwable=" + throwable);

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
                                                        new Exception("uploadOnHoldOrder failed, data=" + dataItem, throwable));
                                    });
                            // 989900003 is one of the codes the switch below skips, so a request
                            // that threw leaves its row in the database.
                            return new Result<>(null, 989900003);
                        })
                .map(
                        result -> {
                            Logger2.info("offline-OrderOnHoldProcessor", "uploadOnHoldOrder end, data=" + dataItem.getPickupTaskId() + ", result.retcode=" + result.retcode);
                       // Decides the cached row's fate. 989900005 deletes it. The three listed
                       // codes keep it. Any other code, whether success or failure, deletes it.
                       switch (result.retcode) {
                            case 989900005:
                                // Passes 0 instead of the real code; any value other than -2500000
                                // lets removeById delete.
                                removeById(dataItem.getUniqueId(), 0);
                                break;
                            case 989900003:
                            case -500:
                            case -2500000:
                                // 不删除缓存数据
                                break;
                                default:
                                    // 失败或者成功，删除缓存数据
                                    removeById(dataItem.getUniqueId(), result.retcode);
                                    break;
                        }
                        // The result is returned unchanged, so the zip combiner sees the original
                        // retcode.
                        return result;
                    }
                );
    }

    /**
     * on hold上传接口
     *
     * @param params 网络请求参数
     */
    public final Single<Result<Object>> requestUploadOnHoldOrder(@NonNull OnHoldPickupOrderParams params) {
        return NetworkManager.getInstance()
                .getLongTimeoutService()
                .onHoldEachPickupOrders(params)
                .map(
                        pickupNoDataResponsePickupUpdateOrdersResult -> {
                            // Reports every response that reaches map, with an empty order id and
                            // 0L. Requests that throw skip this because map is never reached.
                            DownloadErrorReporter.reportRequest(params.getPickupTaskId(), "", "/custom/api/driver/pickup_offline_order_onhold", OfflineResult.ofBizCode(pickupNoDataResponsePickupUpdateOrdersResult.retcode), 0L);
                            // Only a strict success hands the response data to OfflineSyncManager;
                            // any other code is just wrapped and returned.
                            if (pickupNoDataResponsePickupUpdateOrdersResult.isStrictSuccess()) {
                                OfflineSyncManager.handleOnHoldResult(params.getPickupTaskId(), pickupNoDataResponsePickupUpdateOrdersResult.data, true);
                            }
                            return new Result<>(pickupNoDataResponsePickupUpdateOrdersResult.data, pickupNoDataResponsePickupUpdateOrdersResult.retcode);
                        }
                );
    }

    @Nullable
    public final OnHoldPickupOrderParams findById(@NonNull String uniqueId) {
        // The lookup is marked nullable, and removeById skips the delete when nothing is found.
        return PickupDatabaseManager.getInstance()
                .getDefaultPersistentDatabase()
                .queryById(uniqueId, OnHoldPickupOrderParams.class);
    }

    public final void removeById(@NonNull String uniqueId, int retCode) {
        Logger2.info("offline-OrderOnHoldProcessor", " enter removeById id = " + uniqueId + " retCode = " + retCode);
        OnHoldPickupOrderParams onHoldPickupOrderParams = this.findById(uniqueId);
        // 删除缓存中保存的数据
        if (retCode != -2500000 && onHoldPickupOrderParams != null) {
            PickupDatabaseManager.getInstance()
                    .getDefaultPersistentDatabase()
                    .delete(onHoldPickupOrderParams);
        }
    }

    @Override
    public int getTaskType() {
        // Task type 5 tells this processor apart from the picked-order processor, which returns 4.
        return 5;
    }

}
