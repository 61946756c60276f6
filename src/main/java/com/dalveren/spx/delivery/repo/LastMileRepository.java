package com.dalveren.spx.delivery.repo;

import com.dalveren.sc.tracing.CachingTracer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfo;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.bean.grouping.RecommendGroupMoveBean;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.ExpressDisplayPagingResp;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.LastMileSortHelper;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryOrderUploadJob;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository;
import com.dalveren.spx.delivery.repo.remote.RemoteExpressRepo;

import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ExpressTransformApi; transformExpress passes this instance to the shared default
 * implementation, which calls back into the traced and untraced methods here.
 */
public class LastMileRepository implements ExpressTransformApi {
    private static final String TAG = "LastMileRepository";

    /**
     * Both collaborators are set once in the private constructor and also handed out through
     * getLocalRepository and getRemoteRepository, so callers share the same instances.
     */
    public final LocalLastMileRepository localRepository;
    public final RemoteExpressRepo remoteRepository;

    /**
     * The JVM initializes this holder class on the first getInstance call, so INSTANCE is built
     * lazily and class initialization makes sure only one instance is ever constructed, even with
     * concurrent first calls.
     */
    public static class SingletonHolder {
        public static final LastMileRepository INSTANCE = new LastMileRepository();

        public static LastMileRepository getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static LastMileRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    private LastMileRepository() {
        localRepository = LocalLastMileRepository.getInstance();
        remoteRepository = RemoteExpressRepo.create();
    }

    public Single<Result<ExpressTransformInfo>> getTransformedOrderList(final String queryKey,
                                                                    final int todoNumber, int state, int page, TimeRange timeRange) {
        // No error fallback here: a failed remote fetch reaches the subscriber as an error, unlike
        // the list methods below that resume with local data.
        return remoteRepository.fetchExpressPage(queryKey, todoNumber, state, page, timeRange)
                .map(this::toExpressTransformResult);
    }

    @Override
    @NonNull
    public Single<Result<ExpressTransformInfo>> transformExpress(final int todoNumber,
                                                             @NonNull final List<DeliveryTodoSequenceBean> todoList,
                                                             final int state, Integer addressId, Integer senderId) {
        return ExpressTransformDefaults.transformExpress(this, todoNumber, todoList, state, addressId, senderId);
    }

    @Override
    @NonNull
    public Single<Result<ExpressTransformInfo>> transformExpressTraced(final int page,
                                                                      @NonNull final List<DeliveryTodoSequenceBean> todoList,
                                                                      final int todoNumber, Integer addressId, Integer senderId, Span trace) {
        return getFleetOrderListByIds(false, page, todoList, addressId, senderId, trace, "todo")
                .map(this::toExpressTransformResult)
                .doOnSuccess(result -> {
                    if (result.data != null) {
                        result.data.setTodoNumber(todoNumber);
                    }
                });
    }

    public void clearCache() {
        // Both cache methods only delegate: this one refreshes the sequence data asynchronously,
        // while clearLocalCache schedules a sequence flush.
        localRepository.refreshSequenceAsync();
    }

    public void clearLocalCache() {
        localRepository.scheduleSequenceFlush();
    }

    public Single<Result<ExpressDisplayPagingResp>> getFleetOrderListFromRemote(boolean isTodoFragment, int state,
                                                                                int page, int pageSize, Integer addressId, Integer senderId, TimeRange timeRange) {
        return remoteRepository.fetchExpressPageByStatus(isTodoFragment, state, page, pageSize, addressId, senderId, timeRange)
                .doOnSuccess(expressDisplayPagingRespResult ->
                        filterUploadingOrders(expressDisplayPagingRespResult, isTodoFragment, state))
                .map(expressDisplayPagingRespResult ->
                        localRepository.processExpressPagingResult(expressDisplayPagingRespResult,
                                state, page, pageSize, addressId, senderId, timeRange, true))
                .onErrorResumeNext(throwable -> {
                    Logger2.warn(TAG, "get fleet order list error: " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    return localRepository.getExpressDisplayPage(isTodoFragment, state, page, pageSize, addressId, senderId, timeRange);
                });

    }

    @Nullable
    @WorkerThread
    public DeliveryOrderBean getLocalDeliveryOrder(@NonNull String trackingNumber) {
        // 首先根据订单 id 查询订单详情
        DeliveryOrderBean localOrder = DeliveryDownloadJob.queryOrderById(trackingNumber);
        // An order stored for another driver counts as absent; a null driver id also fails equals,
        // so such orders are never returned.
        if (localOrder != null && AccountManager.getInstance().getUidString().equals(localOrder.getDriverId())) {
            return localOrder;
        }
        return null;
    }

    @NonNull
    public Single<Result<DeliveryOrderBean>> getDeliveryCommonOrderDetail(@NonNull String trackingNumber, boolean isForce, String queryKey, String idType) {
        return remoteRepository.getDeliveryOrderByNumber(trackingNumber, true,queryKey, idType)
                .map(resp -> {
                    // The remote order is stored only when the call strictly succeeded, no status
                    // upload is queued for it, its status is 2 and it belongs to the current
                    // driver; the response is returned unchanged in every case.
                    if (resp.isStrictSuccess()
                            && !isOrderStatusUploading(trackingNumber)) {
                        // 远端订单配送中且属于当前司机时, 保存到本地
                        DeliveryOrderBean remoteOrder = resp.data;
                        if (remoteOrder.getStatus() == 2 &&
                                Objects.equals(remoteOrder.getDriverId(), AccountManager.getInstance().getUidString())) {
                            Logger2.info("getDeliveryCommonOrderDetail save delivering order: " + remoteOrder.getTrackingNumber());
                            DeliveryDownloadJob.saveDeliveryOrder(resp.data);
                        }
                    }
                    return resp;
                });
    }

    public void refreshOrderCacheAsync(String trackingNumber) {
        // Fire-and-forget: the refresh runs on the RxJava IO scheduler and the caller neither
        // waits nor sees errors.
        Schedulers.io().scheduleDirect(() -> {
            refreshOrderCache(trackingNumber);
        });
    }

    public void refreshOrderCache(String trackingNumber) {
        // Only the stored scan info for this tracking number is deleted; the order rows themselves
        // are not touched.
        localRepository.deleteScanInfo(trackingNumber);
    }

    @NonNull
    public Single<Result<DeliveryOrderBean>> fetchOrderDetailWithCache(@NonNull String trackingNumber, boolean useCache, Span trace, int queryMode, int status) {
        // The local copy is consulted only when useCache is false, and used only if its status
        // equals the requested status. For example, with status 2 requested and a local order at
        // status 3, the code falls through to the remote fetch; with useCache true the local
        // lookup is skipped entirely.
        if (!useCache) {
            Span innerSpan = CachingTracer.getCurrent().buildSpan("fetch_cache").asChildOf(trace).start();
            DeliveryOrderBean order = getLocalDeliveryOrder(trackingNumber);
            innerSpan.finish();

            if (order != null && order.getStatus() == status) {
                Logger2.info("getDeliveryAssignedTodoOrderDetail local " + order);
                return Single.just(new Result<>(order, 0, null, true));
            }
        }
        return remoteRepository.getDeliveryOrderByTracking(trackingNumber, true, trace, "detail")
                .map(resp -> {
                    // A strictly successful remote order overwrites the local copy unless its
                    // status upload is still queued, so a queued local change survives the
                    // refresh.
                    if (resp.isStrictSuccess() && !isOrderStatusUploading(trackingNumber)) {
                        Span innerSpan = CachingTracer.getCurrent().buildSpan("update_cache").asChildOf(trace).start();
                        DeliveryDownloadJob.saveDeliveryOrder(resp.data);
                        innerSpan.finish();

                        Logger2.info("getDeliveryAssignedTodoOrderDetail remote " + resp);
                    }
                    return resp;
                });
    }

    @NonNull
    public Single<Result<DeliveryOrderBean>> getDeliveryAssignedOrderDetail(@NonNull String trackingNumber, boolean useCache, Span trace, String queryKey) {
        DeliveryOrderBean order = getLocalDeliveryOrder(trackingNumber);
        // Unlike fetchOrderDetailWithCache, the local order is returned here without checking its
        // status; it is looked up before the branch even when the remote path is taken.
        if (!useCache && order != null) {
            return Single.just(new Result<>(order, 0, null, true));
        } else {
            return remoteRepository.getDeliveryOrderByTracking(trackingNumber, true, trace, queryKey)
                    .map(resp -> {
                        if (resp.isStrictSuccess()) {
                            FleetOrderOfflineSyncBean offlineSync = getFleetOrderOfflineSync(trackingNumber);
                            // With an offline sync record whose upload status is 2 or 0, the
                            // remote response keeps its data but takes the locally recorded target
                            // status and is not saved; otherwise the remote order replaces the
                            // local one.
                            if (offlineSync != null
                                    && (offlineSync.getUploadStatus() == 2
                                    || offlineSync.getUploadStatus() == 0)) {
                                // 使用本地同步记录的目标状态
                                Logger2.info("getDeliveryAssignedOrderDetail set " + trackingNumber + " status to " + offlineSync.getTargetStatus());
                                resp.data.setStatus(offlineSync.getTargetStatus());
                            } else {
                                DeliveryDownloadJob.saveDeliveryOrder(resp.data);
                            }
                        }
                        return resp;
                    });
        }
    }
    @NonNull
    public Single<Result<ExpressTransformInfo>> getFleetOrdersFromLocal(boolean useCache, Integer addressId, Integer senderId) {
        return localRepository.getTodoTransformInfo(useCache, addressId, senderId);
    }
    @NonNull
    public Single<Result<ExpressTransformInfo>> getOrdersInfoWithRecommendSort(boolean useCache, Integer addressId, Integer senderId) {
        // Offline-synced orders are removed before the local repository processes the result. On
        // error, a CodeToggleEvent with code 4 and false is posted on the default EventBus and the
        // local transform info is returned instead.
        return remoteRepository.fetchTransformInfo(useCache, addressId, senderId)
                .doOnSuccess(result -> removeOfflineDisplayOrders(result, useCache))
                .map(localRepository::processExpressTransformResult)
                .onErrorResumeNext(throwable -> {
                    Logger2.warn("getOrdersInfoWithRecommendSort error: " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    EventBus.getDefault().post(new CodeToggleEvent(4, false));
                    return localRepository.getLocalTransformInfo(useCache, addressId, senderId);
                });
    }

    public Single<Result<ExpressTransformInfo>> getExpressTransformInfoList(boolean isServiceNetwork, int page, int pageSize, int state, Integer addressId, Integer senderId, TimeRange timeRange, boolean isMoreTop) {
        // The seed Result has null data and retcode 0; the flatMap then picks the source. A failed
        // seed on a non-zero page reads the local page; otherwise the service-network case goes to
        // the local sorted list when the DeliveryListConfig service enables sorting and to the
        // remote recommend sort when it does not, and every other case fetches the remote page.
        return Single.just(new Result<>(null, 0))
                .flatMap(result -> {
                    if (!result.isSuccess() && page != 0) {
                        ApiErrorHelper.reportResult(result);
                        return localRepository.getExpressDisplayPage(false, page, pageSize, state, addressId, senderId, timeRange)
                                .map(this::toExpressTransformResult);
                    }
                    if (isServiceNetwork) {
                        if (CDiffManager.getInstance().getService(DeliveryListConfig.class).isEnableSort()) {
                            return getFleetOrdersFromLocal(true,addressId,senderId);
                        } else {
                            return getOrdersInfoWithRecommendSort(true,addressId,senderId);
                        }
                    } else {
                        return getFleetOrderListFromRemote(true, page, pageSize, state, addressId, senderId, timeRange)
                                .map(this::toExpressTransformResult);
                    }

                });
    }

    @NonNull
    public Single<Result<PagingResp<DeliveryTodoSequenceBean>>> getTodoSequenceIdList(final long driverId,
                                                                                      Integer addressId, Integer senderId, Span trace) {
        // Both sort codes are derived from addressId through the LastMileSortHelper service;
        // traceId is null when no span is passed, so the remote call then has no trace id.
        Integer addressType = CDiffManager.getInstance().getService(LastMileSortHelper.class).normalizeSortCode(addressId);
        Integer senderType = CDiffManager.getInstance().getService(LastMileSortHelper.class).resolveSortCode(addressId);
        String traceId = trace != null ? trace.context().toTraceId() : null;
        return
                emptyResultSingle(0)
                .flatMap(emptyResult ->
                        remoteRepository.fetchTodoOrderSequence(traceId, driverId, addressType, senderType, senderId)
                                .map(result -> {
                                    Span span4 = CachingTracer.getCurrent().buildSpan("update_sequence_cache").asChildOf(trace).start();
                                    // The fetched sequence is merged into the local sequence store
                                    // inside the update_sequence_cache span, and the merged result
                                    // is what subscribers receive.
                                    Result<PagingResp<DeliveryTodoSequenceBean>> pagingRespResult = localRepository.mergeIdListWithSequence(result, true, driverId, addressId, senderId);
                                    span4.finish();
                                    return pagingRespResult;
                                })
                                .onErrorResumeNext(throwable -> {
                                    Logger2.warn("LastMileRepository", "get todo total id list error: " + throwable);
                                    ApiErrorHelper.handleThrowable(throwable, true);
                                    Span span2 = CachingTracer.getCurrent().buildSpan("fetch_sequence_cache").asChildOf(trace).start();
                                    return localRepository.getNormalTodoSequencePage(driverId, addressId, senderId, trace)
                                            .doOnSuccess(result -> span2.finish());
                                }));
    }

    public List<DeliveryTodoSequenceBean> getTodoSequenceByGroupId(String groupId) {
        Logger2.info("LastMileRepository", "getTodoSequenceByGroupIdFilterDoGroup for groupId:" + groupId);
        // Rows come back in ascending sequence order; null rows and rows with order type 1 are
        // dropped, and an empty list is returned when the group has no rows.
        QueryBuilder<DeliveryTodoSequenceBean> builder = QueryBuilder.create(DeliveryTodoSequenceBean.class)
                .whereEquals("grouping_id", groupId)
                .appendOrderAscBy("sequence");
        List<DeliveryTodoSequenceBean> sequenceBeans = getOrmDatabase().query(builder);
        List<DeliveryTodoSequenceBean> result = new ArrayList<>();
        for (DeliveryTodoSequenceBean sequenceBean : sequenceBeans) {
            if (sequenceBean != null && sequenceBean.getOrderType() != 1) {
                result.add(sequenceBean);
            }
        }
        return result;

    }

    /**
     * Same filtering as getTodoSequenceByGroupId, keyed by driver; without needAppendOrderBy the
     * database decides the row order.
     */
    public List<DeliveryTodoSequenceBean> getTodoSequenceListByDriver(final long driverId, boolean needAppendOrderBy) {
        Logger2.info("LastMileRepository", "getTodoSequenceListFromDBFilterDoGroup for driverId: " + driverId + " and needAppendOrderBy: " + needAppendOrderBy);
        QueryBuilder<DeliveryTodoSequenceBean> builder = QueryBuilder.create(DeliveryTodoSequenceBean.class)
                .whereEquals("driver_id", driverId);
        if (needAppendOrderBy) {
            builder.appendOrderAscBy("sequence");
        }
        List<DeliveryTodoSequenceBean> sequenceBeans =  getOrmDatabase().query(builder);
        List<DeliveryTodoSequenceBean> result = new ArrayList<>();
        for (DeliveryTodoSequenceBean sequenceBean : sequenceBeans) {
            if (sequenceBean != null && sequenceBean.getOrderType() != 1) {
                result.add(sequenceBean);
            }
        }
        return result;
    }

    @NonNull
    public Single<Result<ExpressDisplayPagingResp>> getFleetOrderListByIds(boolean isTodoFragment, int page, @NonNull List<DeliveryTodoSequenceBean> idList, Integer addressId, Integer senderId, Span trace, String queryKey) {
        // An empty id list returns an empty page at once, with an instant span recording the case,
        // and makes no network call.
        if (idList.isEmpty()) {
            CachingTracer.getCurrent().buildSpan("get_empty_order_list")
                    .asChildOf(trace).start().finish();
            return Single.just(new Result<>(new ExpressDisplayPagingResp()));
        }
        return
                remoteRepository.fetchSortedExpressPage(isTodoFragment, page, idList, addressId, senderId, trace, queryKey)
                        .doOnSuccess(expressDisplayPagingRespResult -> filterUploadingOrders(expressDisplayPagingRespResult, isTodoFragment, 0))
                        .map(expressDisplayPagingRespResult -> {
                            Span span3 = CachingTracer.getCurrent().buildSpan("update_order_cache").asChildOf(trace).start();
                            Result<ExpressDisplayPagingResp> pagingRespResult =
                                    localRepository.processExpressPagingResult(expressDisplayPagingRespResult,
                                    0, page, 10, addressId, senderId, null, false);
                            span3.finish();
                            return pagingRespResult;
                        }).onErrorResumeNext(throwable -> {
                    Logger2.warn("get fleet order list by ids error: " + throwable);
                    ApiErrorHelper.handleThrowable(throwable, true);
                    Span span2 = CachingTracer.getCurrent().buildSpan("fetch_order_cache").asChildOf(trace).start();
                    return localRepository.getTodoDisplayPage(isTodoFragment, page, idList, addressId, senderId, trace, queryKey)
                            .doOnSuccess(expressDisplayPagingRespResult -> span2.finish());
                });

    }

    public void filterUploadingOrders(Result<ExpressDisplayPagingResp> result, boolean isMoreTop, int page) {
        // Filtering happens only for a strictly successful result with isMoreTop true on page 0.
        // The count before filtering is kept as origin count: with 10 orders of which 2 are
        // uploading, origin count is 10 and the new list holds 8.
        if (result.isStrictSuccess() && isMoreTop && page == 0) {
            result.data.setOriginCount(result.data.getList().size());
            // 第0页过滤本地正在上传状态的订单
            List<ExpressDisplayBean> displayList = new ArrayList<>();
            // The filtered orders go into a new list that replaces the old one;
            // isOrderStatusUploading is asked with each order id.
            for (ExpressDisplayBean order : result.data.getList()) {
                if (!isOrderStatusUploading(order.getOrderId())) {
                    displayList.add(order);
                }
            }
            result.data.setList(displayList);
        }
    }

    public final void removeOfflineDisplayOrders(Result<ExpressTransformInfo> result, boolean isMoreTop) {
        if (result.isStrictSuccess() && result.data.getDisplayList() != null && isMoreTop) {
            List<ExpressDisplayEntity> displayList = result.data.getDisplayList();
            // Walking backwards keeps removal by index correct: in a list of 5, removing index 3
            // only shifts entries already visited, so index 2 is still next. The display list is
            // changed in place.
            for (int i = displayList.size() - 1; i >= 0; i--) {
                ExpressDisplayEntity entity = displayList.get(i);
                // Only DeliveryOrderBean entries are checked; other display entities are always
                // kept, and any sync record, whatever its status, removes the order.
                if (entity instanceof DeliveryOrderBean) {
                    DeliveryOrderBean order = ((DeliveryOrderBean) entity);
                    // 本地存在离线同步记录, 则直接删除该条返回数据
                    FleetOrderOfflineSyncBean syncing = DeliveryOrderUploadJob.getOrderByTrackingNumber(order.getTrackingNumber());
                    if (syncing != null) {
                        displayList.remove(i);
                    }
                }
            }
        }
    }

    public boolean isOrderStatusUploading(String trackingNumber) {
        // Null or empty tracking numbers return false without asking the scheduler.
        if (TextUtils.isEmpty(trackingNumber)) {
            return false;
        }
        boolean isOrderUploading = DeliveryScheduler.getInstance().hasOrder(trackingNumber);
        Logger2.info(TAG, "isOrderStatusUploading tn=" + trackingNumber + ", isOrderUploading=" + isOrderUploading);
        return isOrderUploading;
    }

    @NonNull
    public Single<Result<ExpressTransformInfo>> getTransferOrderList(int page, int pageSize) {
        // Same conversion as toExpressTransformResult, applied to the transfer order response; a
        // failure keeps retcode, message and cache flag with empty info.
        return remoteRepository.fetchTransferOrders(page, pageSize)
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        return new Result<>(ExpressTransformInfo.from(result.data, result.isCache), 0,
                                null, result.isCache);
                    } else {
                        return new Result<>(new ExpressTransformInfo(), result.retcode, result.message, result.isCache);
                    }
                });
    }

    @NonNull
    public Single<Result<ExpressTransformInfo>> getTodoListWithCount(@NonNull List<DeliveryTodoSequenceBean> sequenceList, String trace) {
        if (sequenceList.isEmpty()) {
            return Single.just(new Result<>(new ExpressTransformInfo()));
        }
        return remoteRepository
                .fetchExpressDisplayList(sequenceList, null, trace)
                .map(this::toExpressTransformResult)
                .doOnSuccess(result -> {
                    if (result.data != null) {
                        result.data.setTodoNumber(sequenceList.size());
                    }
                });
    }

    /**
     * Success yields retcode 0 and a null message; failure yields an empty ExpressTransformInfo
     * carrying the original retcode and message, and both keep the isCache flag.
     */
    public Result<ExpressTransformInfo> toExpressTransformResult(Result<ExpressDisplayPagingResp> result) {
        if (result.isStrictSuccess()) {
            return new Result<>(ExpressTransformInfo.from(result.data, result.isCache), 0,
                    null, result.isCache);
        } else {
            return new Result<>(new ExpressTransformInfo(), result.retcode, result.message, result.isCache);
        }
    }

    @WorkerThread
    public void updateOrder(@NonNull UpdateOrderModel updateModel, @NonNull UpdateOrderInfo updateOrderInfo,
                            boolean needUpdateExpressDb, boolean isForce) {
        localRepository.onOrderUpdated(updateModel, updateOrderInfo, needUpdateExpressDb, isForce);
    }

    public Single<Result<Object>> emptyResultSingle(int list) {
        // Emits a Result with null data and retcode 0, used as the starting value of the deferred
        // chain in getTodoSequenceIdList.
        return Single.just(new Result<>(null, 0));
    }

    @WorkerThread
    public void saveDeliveryOrderOffline(@Nullable DeliveryOrderBean deliveryOrderBean) {
        DeliveryDownloadJob.saveDeliveryOrder(deliveryOrderBean);
    }

    @Nullable
    public FleetOrderOfflineSyncBean getFleetOrderOfflineSync(@NonNull String trackingNumber) {
        return DeliveryOrderUploadJob.getOrderByTrackingNumber(trackingNumber);
    }

    @NonNull
    public IOrmDatabase<DeliveryPersistentEntity> getOrmDatabase() {
        // Every direct ORM query and write in this class goes through the single delivery database
        // exposed by LocalLastMileRepository.
        return LocalLastMileRepository.getDeliveryDb();
    }

    @NonNull
    public Single<Result<DeliveryOrderGroupBean>> getDeliveryOrderGroup(@NonNull String groupId, boolean isOnline) {
        // Errors never reach subscribers. When isOnline is true the cached group is tried first
        // and returned if present; otherwise the result carries code 989900003 and a message built
        // from the error.
        return remoteRepository.getOrderGroup(groupId, isOnline)
                .onErrorReturn(error -> {
                    if (isOnline) {
                        DeliveryOrderGroupBean orderGroup = DeliveryDownloadJob.queryOrderGroupById(groupId);
                        Logger2.warn("get delivery order group error, try fetch cache, cacheBean=" + orderGroup + "\nerror=" + error);
                        if (orderGroup != null) {
                            return new Result<>(orderGroup);
                        }
                    } else {
                        Logger2.warn("get delivery order group error, skip fetch cache. error=" + error);
                    }
                    return new Result<>(null, 989900003, ApiErrorHelper.getErrorMessage(error));
                });
    }

    @Nullable
    public OwnFleetDeliveryScanInfo getOwnFleetScanInfo() {
        return localRepository.getScanInfo();
    }

    public void saveOwnFleetScanInfo(OwnFleetDeliveryScanInfo ownFleetDeliveryScanInfo) {
        localRepository.saveLocalDriverScanInfo(ownFleetDeliveryScanInfo);
    }

    public Single<Result<DeliveryOrderBean>> syncDeliveryOrder(DeliveryOrderBean orderBean) {
        // Remote only: the result is not written to the local database here.
        return remoteRepository.attachPaymentToOrder(orderBean);
    }

    public void cacheTodoSequenceList(List<DeliveryTodoSequenceBean> sequenceBeanList) {
        localRepository.saveOrderSequence(sequenceBeanList);
    }

    public void deleteDeliverySequenceBean(DeliveryTodoSequenceBean deliveryTodoSequenceBean, String scene) {
        // The delete count returned by the database is only logged.
        Logger2.info(TAG, "deleteDeliverySequenceBeans " + scene + " delete: " + getOrmDatabase().delete(deliveryTodoSequenceBean));
    }

    public void updateDeliverySequenceBeans(Collection<DeliveryTodoSequenceBean> deliveryTodoSequenceBean, String scene) {
        // Null or invalid beans are logged one by one, and one Crashlytics exception is recorded
        // per call; the update then still runs on the whole collection, invalid beans included.
        boolean hasInvalidData = false;
        if (!StringCheckUtil.isCollectionEmpty(deliveryTodoSequenceBean)) {
            for (DeliveryTodoSequenceBean bean : deliveryTodoSequenceBean) {
                if (bean == null || bean.isInvalid()) {
                    hasInvalidData = true;
                    Logger2.info(TAG, "updateDeliverySequenceBeans pre invalid info: " + bean);
                }
            }
        }
        if (hasInvalidData) {
            Logger2.info(TAG, "updateDeliverySequenceBeans hasInvalidData");
            FirebaseCrashlytics.getInstance().recordException(new Exception("updateDeliverySequenceBeans hasInvalidData with scene " + scene));
        }
        Logger2.info(TAG, "updateDeliverySequenceBeans " + scene + " updateCount: " + getOrmDatabase().update(deliveryTodoSequenceBean));
    }

    public void updateDeliverySequenceBean(@NonNull DeliveryTodoSequenceBean deliveryTodoSequenceBean, String scene) {
        boolean hasInvalidData = false;
        // Single-bean version of updateDeliverySequenceBeans: an invalid bean is logged and
        // reported, and the update runs anyway.
        if (deliveryTodoSequenceBean.isInvalid()) {
            hasInvalidData = true;
            Logger2.info(TAG, "updateDeliverySequenceBean pre invalid info: " + deliveryTodoSequenceBean);
        }
        if (hasInvalidData) {
            Logger2.info(TAG, "updateDeliverySequenceBeans hasInvalidData");
            FirebaseCrashlytics.getInstance().recordException(new Exception("updateDeliverySequenceBean hasInvalidData with scene " + scene));
        }
        Logger2.info(TAG, "updateDeliverySequenceBeans " + scene + " updateCount: " + getOrmDatabase().update(deliveryTodoSequenceBean));
    }

    public void deleteTodoGroupingSequenceBeans(Collection<TodoGroupingSequenceBean> sequenceBeans, String scene) {
        Logger2.info(TAG, "deleteTodoGroupingSequenceBeans " + scene + " delete: " + getOrmDatabase().delete(sequenceBeans));
    }

    public void saveDeliverySequenceBeans(Collection<DeliveryTodoSequenceBean> beans, String scene) {
        boolean hasInvalidData = false;
        // Same invalid-data scan as the update methods, but only logged, with no Crashlytics
        // report; the save still runs on every bean.
        if (!StringCheckUtil.isCollectionEmpty(beans)) {
            for (DeliveryTodoSequenceBean bean : beans) {
                if (bean == null || bean.isInvalid()) {
                    hasInvalidData = true;
                    Logger2.info(TAG, "saveDeliverySequenceBeans pre invalid" +
                            " info: " + bean);
                }
            }
        }
        if (hasInvalidData) {
            Logger2.info(TAG, "saveDeliverySequenceBeans hasInvalidData");
        }
        Logger2.info(TAG, "saveDeliverySequenceBeans " + scene + " saveCount: " + getOrmDatabase().save(beans));
    }

    public void saveTodoGroupingSequenceBean(TodoGroupingSequenceBean todoGroupingSequenceBean, String scene) {
        // The value logged as rawId is whatever the database save returns for this bean.
        Logger2.info(TAG, "saveTodoGroupingSequenceBeans " + scene + "rawId: " + getOrmDatabase().save(todoGroupingSequenceBean));
    }

    public void saveTodoGroupingSequenceBeans(Collection<TodoGroupingSequenceBean> todoGroupingSequenceBeans, String scene) {
        Logger2.info(TAG, "saveTodoGroupingSequenceBeans " + scene + "saveCount: " + getOrmDatabase().save(todoGroupingSequenceBeans));
    }

    public void saveTodoGroupingCache(TodoGroupingSequenceBean groupingSequenceBean) {
        localRepository.saveTodoGroupingSequence(groupingSequenceBean);
    }

    public Single<Result<Object>> replaceTodoSequences(long driverId, List<DeliveryTodoSequenceBean> bean) {
        return localRepository.saveTodoOrderSequence(driverId, bean);
    }

    @NonNull
    public TodoGroupingSequenceBean getTodoGroupByGroupId(String groupId) {
        Logger2.info(TAG, "getTodoGroupFromDbByGroupId for groupId: " + groupId);
        QueryBuilder<TodoGroupingSequenceBean> builder = QueryBuilder.create(TodoGroupingSequenceBean.class)
                .whereEquals("group_id", groupId);
        List<TodoGroupingSequenceBean> beans = getOrmDatabase().query(builder);
        // Never returns null: with no matching row a generated default group is returned, and with
        // several rows the first one the query returns wins.
        if (beans.isEmpty()) {
            return TodoGroupingSequenceBean.generateDefaultGroup();
        }
        return beans.get(0);
    }

    @NonNull
    public TodoGroupingSequenceBean getDefaultTodoGroup(long driverId) {
        Logger2.info(TAG, "getDefaultTodoGroupFromDB for driver: " + driverId);
        List<TodoGroupingSequenceBean> beans = localRepository.getTodoGroupingList(driverId);

        // Returns the first stored group flagged as default; with none, a newly generated default
        // group is returned and not saved here.
        for (TodoGroupingSequenceBean bean: beans) {
            if (bean.isDefaultFlag()) {
                return bean;
            }
        }
        Logger2.info(TAG, "getDefaultTodoGroupFromDB from generateDefaultGroup");
        return TodoGroupingSequenceBean.generateDefaultGroup();
    }

    public List<RecommendGroupMoveBean> getRecommendGroupMoveListFromDb(String orderId) {
        Logger2.info(TAG, "getRecommendGroupMoveListFromDb for order: " + orderId);
        // Moves for the order come back oldest first by operate_time.
        QueryBuilder<RecommendGroupMoveBean> builder = QueryBuilder.create(RecommendGroupMoveBean.class)
                .whereEquals("business_id", orderId);
        builder.appendOrderAscBy("operate_time");
        return getOrmDatabase().query(builder);
    }

    public SameAddressOrderInfo getSameAddressOrderInfo(@NonNull DeliveryOrderBean orderTodo) {
        return localRepository.getSameAddressOrderInfo(orderTodo);
    }

    public RemoteExpressRepo getRemoteRepository() {
        return remoteRepository;
    }

    public LocalLastMileRepository getLocalRepository() {
        return localRepository;
    }

    /**
     * 获取todo分组列表
     *
     * @param driverId 司机ID
     * @return todo分组列表
     */
    @NonNull
    public Single<Result<PagingBean<TodoGroupingSequenceBean>>> getTodoGroupingPage(long driverId) {
        // Delegates to the local paged group list; getTodoGroupingPageByDriver below delegates to
        // the sorted variant.
        return localRepository.getTodoGroupListPaged(driverId);
    }

    @NonNull
    public Single<Result<PagingBean<TodoGroupingSequenceBean>>> getTodoGroupingPageByDriver(long driverId) {
        return localRepository.getTodoGroupListSortedPaged(driverId);
    }

    public List<TodoGroupingSequenceBean> getTodoGroupingListByDriver(long driverId) {
        return localRepository.getTodoGroupingList(driverId);
    }

    @NonNull
    public List<TodoGroupingSequenceBean> getTodoGroupingListBySequence(long driverId) {
        Logger2.info(TAG, "getTodoSequenceListFromDbBySequence for driverId: " + driverId);
        // Unlike the order sequence queries, group rows are returned unfiltered, in ascending
        // sequence order.
        QueryBuilder<TodoGroupingSequenceBean> builder = QueryBuilder.create(TodoGroupingSequenceBean.class)
                .whereEquals("driver_id", driverId);
        builder.appendOrderAscBy("sequence");
        return getOrmDatabase().query(builder);
    }

    /**
     * 更新分组,分组内运单处理.
     *
     * @param driverId  司机ID
     * @param groupId   分组id
     * @param groupName 分组名称
     * @param deleted   删除标识
     */
    public void updateTodoGroup(long driverId, String groupId, String groupName, boolean deleted) {
        // 查找对应分组.
        TodoGroupingSequenceBean group = getOrmDatabase().queryById(groupId, TodoGroupingSequenceBean.class);
        // An unknown group id makes this a no-op.
        if (group == null) {
            return;
        }
        if (deleted) {
            // 删除分组, 组内运单移入默认分组.
            Logger2.info(TAG, "delete group: " + group);
            // The group row is deleted first, then its orders are read in descending sequence
            // order and given falling negative sequences. For orders read as A(5), B(3), C(1), the
            // loop sets A to -1, B to -2 and C to -3, so an ascending sort still gives C, B, A.
            getOrmDatabase().delete(group);
            List<DeliveryTodoSequenceBean> newBeans = localRepository.getOrderSequenceByGroupDesc(groupId);
            TodoGroupingSequenceBean defaultGroup = getDefaultTodoGroup(driverId);
            int sequence = -1;
            for (DeliveryTodoSequenceBean sequenceBean : newBeans) {
                sequenceBean.setSequence(sequence);
                sequenceBean.setGroupName(defaultGroup.getGroupName());
                sequenceBean.setGroupId(defaultGroup.getGroupId());
                sequence--;
            }
            saveDeliverySequenceBeans(newBeans, "deleteGroup" + group.getGroupScene());
            localRepository.resortTodoOrderSequence(driverId);
        } else {
            // 更新分组及组内运单的分组名称.
            group.setGroupName(groupName);
            // Renaming updates the group row and then copies the new name onto each of its orders;
            // the group scene is appended to the log scene.
            Logger2.info(TAG, "update group info:" + group);
            getOrmDatabase().update(group);
            List<DeliveryTodoSequenceBean> newBeans = localRepository.getOrderSequenceByGroupAsc(groupId);
            for (DeliveryTodoSequenceBean newBean : newBeans) {
                newBean.setGroupName(groupName);
            }
            updateDeliverySequenceBeans(newBeans, "updateGroupInfo" + group.getGroupScene());
        }
    }

    @NonNull
    public Single<Result<PagingBean<DeliveryTodoSequenceBean>>> getTodoListPagedFromDb(long driverId) {
        Logger2.info(TAG, "getTodoListFromDb for driverId:" + driverId);
        // The query runs when this method is called, on the calling thread, because Single.just
        // only wraps the finished list.
        QueryBuilder<DeliveryTodoSequenceBean> builder = QueryBuilder.create(DeliveryTodoSequenceBean.class)
                .whereEquals("driver_id", driverId);
        builder.appendOrderAscBy("sequence");
        List<DeliveryTodoSequenceBean> list =  getOrmDatabase().query(builder);
        Result<PagingBean<DeliveryTodoSequenceBean>> pagingBeanResult = new Result<>(PagingBean.fromList(list));
        return Single.just(pagingBeanResult);
    }

    public void swapDeliverySequence(@NonNull DeliveryTodoSequenceBean from, @NonNull DeliveryTodoSequenceBean to) {
        localRepository.swapOrderSequence(from, to);
    }

    public void swapGroupingSequence(@NonNull TodoGroupingSequenceBean from, @NonNull TodoGroupingSequenceBean to) {
        localRepository.swapGroupSequence(from, to);
    }

    public Single<Result> getDriverOrderCount(long driverId) {
        // Delegates to the local order sequence re-sort.
        return localRepository.resortOrderSequence(driverId);
    }

    public void clearTodoCacheByDriver(long driverId) {
        localRepository.scheduleGroupSequenceFlush(driverId);
    }

    public Single<Result<Object>> deleteTodoByDriver(long driverId) {
        return localRepository.resortTodoOrderSequence(driverId);
    }

    public String getGroupNameByShipment(String shipmentId) {
        // The group name comes from the shipment's order with the lowest sequence; with no orders
        // the localized default group name string resource is returned.
        QueryBuilder<DeliveryTodoSequenceBean> builder = QueryBuilder.create(DeliveryTodoSequenceBean.class)
                .whereEquals("shipment_id", shipmentId);
        builder.appendOrderAscBy("sequence");
        List<DeliveryTodoSequenceBean> orders = getOrmDatabase().query(builder);
        if (orders.isEmpty()) {
            return BaseApplication.getApp().getString(StringResourceIds.delivery_default_group_name);
        } else {
            return orders.get(0).getGroupName();
        }
    }
}
