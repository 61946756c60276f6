/*
 * Keeps the on-device state behind the last-mile delivery lists: the order and group sequence rows
 * in the delivery database, the order, group and locker rows in the general database, and per-tab
 * counts in KeyValueCache. Server results come in through mergeIdListWithSequence,
 * processExpressPagingResult and processExpressTransformResult, which write these stores; the read
 * methods build Single results from them. Main-thread swaps change sequence numbers in memory and
 * record the beans in orderSequenceMap or groupSequenceMap. A delayed task on the IO scheduler
 * writes them later, and flushPendingSequences writes pending order swaps at once. Most methods
 * that read or rewrite order sequence rows call flushPendingSequences first, so pending swaps
 * cannot overwrite the newer rows later.
 */
package com.dalveren.spx.delivery.repo.local;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.OwnFleetDeliveryScanInfo;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DatabaseManager;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.bean.order.ExpressDisplayPagingResp;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.bean.order.TodoOrderSequenceBean;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.manager.DeliveryStoreRegistry;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryOrderUploadJob;
import com.dalveren.spx.delivery.repo.ExpressTransformDefaults;
import com.dalveren.spx.delivery.repo.ExpressTransformApi;
import com.dalveren.spx.delivery.repo.LastMileRepository;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 本地直连实现 Repository
 */
public class LocalLastMileRepository implements ExpressTransformApi {
    private static final String TAG = "LocalLastMileRepository";

    /**
     * Taken from BaseApplication in the constructor and used for every KeyValueCache read and
     * write of tab counts in the instance methods.
     */
    public Context context ;
    /**
     * Handle of the delayed order-sequence flush; disposing it cancels a flush that has not yet
     * run, which scheduleSequenceFlush and flushPendingSequences both do before writing or
     * rescheduling.
     */
    public Disposable orderSequenceDisposable;
    /**
     * Handle of the delayed group-sequence flush; only scheduleGroupSequenceFlush disposes it, so
     * flushPendingSequences leaves a pending group flush running.
     */
    public Disposable groupSequenceDisposable;

    /**
     * Order sequence beans swapped since the last flush, keyed by order id, so a bean swapped
     * twice is written once with its latest value. Writers lock on this AtomicReference, and the
     * flush replaces the whole map in one getAndSet.
     */
    @NonNull
    public final AtomicReference<Map<String, DeliveryTodoSequenceBean>> orderSequenceMap = new AtomicReference<>(new ArrayMap<>());
    /**
     * Group sequence beans swapped since the last flush, keyed by group id; it is locked and
     * drained the same way as orderSequenceMap.
     */
    @NonNull
    public final AtomicReference<Map<String, TodoGroupingSequenceBean>> groupSequenceMap = new AtomicReference<>(new ArrayMap<>());

    public LocalLastMileRepository(){
        context = BaseApplication.getApp();
    }

    /**
     * Builds a new object on each call, so the pending maps and scheduled flushes are shared only
     * by callers that hold the same instance.
     */
    public static LocalLastMileRepository getInstance() {
        return new LocalLastMileRepository();
    }


    /**
     * Adds num to the cached delivered-tab count (tab type 1) by reading and writing it back; for
     * example a stored 5 with num 2 becomes 7, and a negative num lowers it.
     */
    public static void addDeliveredTabCount(int num) {
        int deliveredCount = KeyValueCache.getInstance(AppContextHolder.getAppContext()).getInt(getTabCountKey(1));
        KeyValueCache.getInstance(AppContextHolder.getAppContext()).putInt(getTabCountKey(1), deliveredCount + num);
    }

    @NonNull
    public static IOrmDatabase<GeneralCacheEntity> getGeneralDb() {
        // Database that holds the order, order group and locker group display beans, which are
        // read by id, for example in getDriverOrderBean.
        return DatabaseManager.getInstance().getPrimaryDatabase();
    }

    @NonNull
    public static IOrmDatabase<DeliveryPersistentEntity> getDeliveryDb() {
        // Database that holds the order and group sequence rows and the driver scan info.
        return DeliveryStoreRegistry.getInstance().getPersistentDatabase();
    }

    public static String getTabCountKey(int tabType) {
        // Key for one tab's count, built from "key_lm_tabs_" plus the tab type and passed through
        // CacheAccess.prefixUserKey. For example tab 2 gives "key_lm_tabs_2" before the prefix.
        // saveTabCount maps 0 to the to-do count, 1 to delivered, 2 to retrieved and 3 to on-hold.
        return CacheAccess.prefixUserKey("key_lm_tabs_" + tabType);
    }

    /**
     * 运单更新后，更新本地运单缓存及sequence
     */
    @WorkerThread
    public void onOrderUpdated(@NonNull UpdateOrderModel updateOrderModel, @NonNull UpdateOrderInfo updateOrderInfo, boolean isSuccess, boolean isUploadFailed) {
        // Pending swaps are written first, so that a later flush cannot save this shipment's
        // sequence row again after the removal below deletes it.
        flushPendingSequences();
        String shipmentId = updateOrderModel.getRealTrackingNumber();
        DeliveryOrderBean orderBean = updateOrderInfo.getOrderBean();
        // The returned order is cached only when its tracking number matches the model's real
        // tracking number. The sequence row is removed either way, even when orderBean is null.
        if (orderBean != null && Objects.equals(shipmentId, orderBean.getTrackingNumber())) {
            DeliveryDownloadJob.saveDeliveryOrder(orderBean);
        }
        // The row is removed whatever isSuccess or isUploadFailed say, so the order drops out of
        // the local to-do ordering after any update.
        removeLocalOrderSequence(shipmentId);
        // 管理件场景，同时删除其他更新成功单号的本地sequence
        if (AppEnvironment.isManagedEnv()) {
            List<String> successList = updateOrderInfo.getSuccessList();
            if (!StringCheckUtil.isCollectionEmpty(successList)) {
                for (String trackingId : successList) {
                    removeLocalOrderSequence(trackingId);
                }
            }
        }

        // The number of orders delivered together: with several recipients it is the size of the
        // success list, for example 3 tracking numbers give 3; otherwise it is 1.
        int deliverSuccessCount = updateOrderModel.isMultipleRecipient() ? updateOrderInfo.getSuccessList().size() : 1;
        // The group's to-do count changes only for orders that carry a group id; isSuccess is
        // passed on to decide how the count is applied.
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getGroupId())) {
            DeliveryDownloadJob.updateGroupTodoCount(orderBean.getGroupId(), deliverSuccessCount, isSuccess);
        }
    }

    public final boolean isNewerSequenceInfo(DeliveryTodoSequenceBean localSequence, TodoOrderSequenceBean.OrderSequenceInfo remoteSequence) {
        // The server entry replaces the local one only when its type is 1 and its last received
        // time is strictly later. For example local 100 and remote 120 with type 1 give true;
        // equal times, or any other type, keep the local bean.
        return remoteSequence.getType() == 1 && remoteSequence.getLastReceivedTime() > localSequence.getLastReceivedTime();
    }

    /**
     * Merges the server's to-do id list with the stored sequence rows. Known ids keep their local
     * bean and order, and new or newer ids get fresh beans. Without a district or expedite filter,
     * the result replaces the whole stored table.
     */
    @NonNull
    @WorkerThread
    public Result<PagingResp<DeliveryTodoSequenceBean>> mergeIdListWithSequence(
            @NonNull Result<TodoOrderSequenceBean> paging,
            boolean hasHide,
            long driverId,
            Integer districtId,
            Integer nextType
    ) {
        // Locking on the instance stops two merges from interleaving their reads and the
        // delete-and-save of the sequence table.
        synchronized (this) {
            String tag = TAG;

            Logger2.info(tag, new StringBuilder()
                    .append("mergeIdListWithSequence")
                    .append(" needFilterOffline: ").append(hasHide)
                    .append(" driverId: ").append(driverId)
                    .append(" districtId: ").append(Objects.toString(districtId))
                    .append(" expediteFlag: ").append(Objects.toString(nextType))
                    .toString());

            PagingResp<DeliveryTodoSequenceBean> sequenceBeanPagingResp = new PagingResp<>();
            // No district and no expedite filter means the full to-do list; only then are the
            // matched rows renumbered and the table replaced.
            boolean singleList = districtId == null && nextType == null;
            // On failure nothing is read or stored, and the returned result holds an empty
            // PagingResp with the server's retcode and message.
            if (paging.isStrictSuccess()) {
                flushPendingSequences();

                List<TodoOrderSequenceBean.OrderSequenceInfo> list;
                // With hasHide set, ids that LastMileRepository reports as still uploading a
                // status are left out, so they neither get a sequence nor count toward the list.
                if (hasHide) {
                    list = new ArrayList<>();
                    for (TodoOrderSequenceBean.OrderSequenceInfo orderSequenceInfo : paging.data.getList()) {
                        if (!LastMileRepository.getInstance().isOrderStatusUploading(orderSequenceInfo.getTodoId())) {
                            list.add(orderSequenceInfo);
                        }
                    }
                } else {
                    list = paging.data.getList();
                }

                List<DeliveryTodoSequenceBean> sequenceList = new ArrayList<>(list.size());
                if (!list.isEmpty()) {
                    // All of this driver's stored rows, ascending by sequence; the filtered branch
                    // below relies on the first element having the smallest sequence.
                    List<DeliveryTodoSequenceBean> sizeList = getTodoSequenceList(driverId, true);

                    // Capacity is about 1.4 times the row count plus one, for example 10 rows give
                    // 15. If two rows share an order id, the later one in the list wins.
                    Map<String, DeliveryTodoSequenceBean> localSequenceMap = new ArrayMap<>(Math.round(sizeList.size() * 1.4f) + 1);
                    // Invalid rows are only logged; they still take part in the merge and can be
                    // kept as matched beans.
                    boolean hasInvalidData = false;
                    for (DeliveryTodoSequenceBean sequence : sizeList) {
                        if (sequence.isInvalid()) {
                            Logger2.info(tag, "mergeIdListWithSequence hasInvalidData: " + sequence);
                            hasInvalidData = true;
                        }
                        localSequenceMap.put(sequence.getOrderId(), sequence);
                    }

                    if (hasInvalidData) {
                        Logger2.info(tag, "mergeIdListWithSequence has invalid data");
                    }

                    // New and newer ids are numbered from 0 in server order as they are found, and
                    // sequenceOffset ends at their count.
                    int sequenceOffset = 0;
                    List<DeliveryTodoSequenceBean> matchedList = new ArrayList<>();
                    for (TodoOrderSequenceBean.OrderSequenceInfo orderSequenceInfo : list) {
                        DeliveryTodoSequenceBean sequenceBean = localSequenceMap.get(orderSequenceInfo.getTodoId());
                        if (sequenceBean == null || isNewerSequenceInfo(sequenceBean, orderSequenceInfo)) {
                            sequenceList.add(new DeliveryTodoSequenceBean(
                                    orderSequenceInfo.getTodoId(),
                                    driverId,
                                    sequenceOffset++,
                                    orderSequenceInfo.getLastReceivedTime(),
                                    orderSequenceInfo.getType()
                            ));
                        } else {
                            // The stored bean is kept with its own sequence, so the order the user
                            // set survives the refresh.
                            matchedList.add(sequenceBean);
                        }
                    }

                    if (!matchedList.isEmpty()) {
                        // Sorted with the bean's own natural ordering before any renumbering.
                        Collections.sort(matchedList);
                    }

                    // For the full list, matched rows follow the new ones. For example 2 new and 3
                    // matched give the new ids 0 and 1 and the matched ids 2, 3 and 4.
                    if (singleList) {
                        for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : matchedList) {
                            deliveryTodoSequenceBean.setSequence(sequenceOffset++);
                        }
                    } else {
                        // For a filtered list, the new ids are numbered downward from the smallest
                        // stored sequence, last one first, so they sit in server order just before
                        // every stored row. For example a base of 5 with two new ids gives 3 and
                        // 4, and an empty table gives -2 and -1.
                        int baseIndex = sizeList.isEmpty() ? 0 : sizeList.get(0).getSequence();
                        for (int i = sequenceList.size() - 1; i >= 0; i--) {
                            sequenceList.get(i).setSequence(--baseIndex);
                        }
                    }

                    // The returned list is the new entries followed by the matched ones.
                    sequenceList.addAll(matchedList);

                    if (EnvManager.isLocalOverride()) {
                        int matchedCount = matchedList.size();
                        int newCount = sequenceList.size() - matchedCount;
                        Logger2.debug("mergeIdListWithSequence idCount=" + list.size() + ", matchedCount=" + matchedCount + ", newCount=" + newCount + "\n idList=" + list + "\n sequenceList=" + sequenceList);
                    }
                }

                // 无districtId，expediteFlag筛选时，清除旧数据之后保存新的sequence
                if (singleList) {
                    // The delete has no where clause, so rows of every driver go, not only
                    // driverId's.
                    int deleteNum = getDeliveryDb().delete(DeliveryTodoSequenceBean.class);
                    // The save of the merged list runs inside this log message, so removing the
                    // log line would also stop the table from being refilled.
                    Logger2.info(tag, new StringBuilder()
                            .append("saveSequenceListToCache")
                            .append(" deleteCount=").append(deleteNum)
                            .append(", saveCount=").append(saveDeliveryTodoSequenceList(sequenceList, "mergeIdListWithSequence"))
                            .toString());
                }
                sequenceBeanPagingResp.setListAndCount(sequenceList);

                // In the managed environment the total is the merged list's size, for example 40
                // server ids minus 2 still uploading gives 38; otherwise it is the server's total.
                if (AppEnvironment.isManagedEnv()) {
                    // 管理件场景，本地设置待办数量为list size
                    sequenceBeanPagingResp.setTotal(sequenceBeanPagingResp.getListCount());
                } else {
                    sequenceBeanPagingResp.setTotal(paging.data.getTotal());
                }

                // 需要更新待办tab上的N+
                KeyValueCache.getInstance(context).putInt(getTabCountKey(0), sequenceBeanPagingResp.getTotal());
            }
            // Returned on success and failure alike, with the server's retcode and message passed
            // through.
            return new Result<>(sequenceBeanPagingResp, paging.retcode, paging.message);
        }
    }

    /**
     * Writes the pending order swaps to the database. The map is swapped for an empty one under
     * the lock, and the save runs outside it, so main-thread swaps are not held up by the database
     * write. With nothing pending, nothing is written.
     */
    public final void flushOrderSequenceToDb() {
        Map<String, DeliveryTodoSequenceBean> copyMap;
        synchronized (this.orderSequenceMap) {
            copyMap = this.orderSequenceMap.getAndSet(new ArrayMap<>());
        }

        if (!copyMap.isEmpty()) {
            Collection<DeliveryTodoSequenceBean> deliveryTodoSequenceBeans = copyMap.values();

            saveDeliveryTodoSequenceList(deliveryTodoSequenceBeans, "realFlushChangedSequenceToDB");

            if (EnvManager.isLocalOverride()) {
                Logger2.debug("updateSequence for: " + deliveryTodoSequenceBeans);
            }
        }
    }

    /**
     * Writes the pending group swaps the same way. It then renumbers every order by the new group
     * order through resortTodoOrderSequence, which is skipped when no group changed.
     */
    public final void flushGroupSequenceToDb(long driverId) {
        Map<String, TodoGroupingSequenceBean> copyMap;
        synchronized (this.groupSequenceMap) {
            copyMap = this.groupSequenceMap.getAndSet(new ArrayMap<>());
        }

        if (!copyMap.isEmpty()) {
            Collection<TodoGroupingSequenceBean> todoGroupingSequenceBeans = copyMap.values();

            saveTodoGroupingSequenceList(todoGroupingSequenceBeans, "realFlushGroupChangedSequenceToDB");

            resortTodoOrderSequence(driverId);

            if (EnvManager.isLocalOverride()) {
                Logger2.debug("realFlushGroupChangedSequenceToDB for: " + todoGroupingSequenceBeans);
            }
        }
    }

    /**
     * Deletes the sequence rows whose shipment_id equals the given id and returns how many went; a
     * null or empty id deletes nothing and returns 0.
     */
    public final int removeLocalOrderSequence(String shipmentId) {
        String tag = TAG;
        Logger2.info(tag, "removeLocalOrderSequence " + shipmentId);

        int delCount = 0;
        if (!TextUtils.isEmpty(shipmentId)) {
            delCount = getDeliveryDb().delete(WhereBuilder.create(DeliveryTodoSequenceBean.class).equals("shipment_id", shipmentId));
        }

        return delCount;
    }

    /**
     * Renumbers the driver's rows 0, 1, 2 and so on in their stored ascending order, closing gaps
     * and negatives; for example -2, -1, 4, 7 become 0, 1, 2, 3. The work runs on the calling
     * thread before the Single is built, and the Single only carries a fixed success result.
     */
    public Single<Result> resortOrderSequence(final long driverId) {
        String tag = TAG;
        Logger2.info(tag, "resortOrderSequenceBean for driverId: " + driverId);

        flushPendingSequences();
        List<DeliveryTodoSequenceBean> orderList = getTodoSequenceList(driverId, true);

        int sequence = 0;
        for (DeliveryTodoSequenceBean order : orderList) {
            order.setSequence(sequence++);
        }

        saveDeliveryTodoSequenceList(orderList, "resortOrderSequenceBean");

        return Single.just(new Result(null, 0, null, true));
    }


    /**
     * Renumbers the driver's groups 0, 1, 2 and so on in their stored order. Each group's orders
     * are numbered with one counter that runs across groups, so the overall order is group order,
     * then order within the group. For example group A with 2 orders and group B with 3 give A's
     * orders 0 and 1 and B's orders 2, 3 and 4. Orders are selected only by grouping_id, and rows
     * whose grouping_id matches none of the driver's groups keep their numbers.
     */
    public Single<Result<Object>> resortTodoOrderSequence(final long driverId) {
        String tag = TAG;
        Logger2.info(tag, "resortTodoOrderSequenceBean for driver: " + driverId);

        List<TodoGroupingSequenceBean> todoGroupingList = getTodoGroupingList(driverId);

        int sequence = 0;
        int orderSequence = 0;
        for (TodoGroupingSequenceBean groupBean : todoGroupingList) {
            String groupScene = groupBean.getGroupScene();

            groupBean.setSequence(sequence++);

            QueryBuilder queryBuilder = QueryBuilder.create(DeliveryTodoSequenceBean.class).whereEquals("grouping_id", groupBean.getGroupId());
            queryBuilder.appendOrderAscBy("sequence");
            // Each group's orders are read in their current sequence order, so their order inside
            // the group stays the same after renumbering.
            List<DeliveryTodoSequenceBean> orderList = getDeliveryDb().query(queryBuilder);

            for (DeliveryTodoSequenceBean orderBean : orderList) {
                orderBean.setSequence(orderSequence++);
            }

            // The group scene string is passed only as the scene label for logging; the save
            // itself runs inside this log call.
            Logger2.info(tag, "resortTodoOrderSequenceBean saveCount=" + saveDeliveryTodoSequenceList(orderList, groupScene));
        }

        // The renumbered groups are saved inside this log message, after all their orders, and the
        // work is done before the returned Single exists.
        Logger2.info(tag, new StringBuilder()
                .append("saveSequenceListToCache")
                .append(" saveGroupCount=").append(saveTodoGroupingSequenceList(todoGroupingList, "resortTodoOrderSequenceBean"))
                .toString());

        return Single.just(new Result<>(null));
    }

    /**
     * Saves the whole collection and returns the count from the database. Null or invalid beans
     * are logged but not removed, so they are passed to the save as well.
     */
    public int saveDeliveryTodoSequenceList(@NonNull Collection<DeliveryTodoSequenceBean> deliveryTodoSequenceList, @Nullable String scene) {
        String tag = TAG;
        Logger2.info(tag, "saveDeliveryTodoSequenceListToDB with scene " + scene);

        boolean hasInvalidData = false;
        if (!StringCheckUtil.isCollectionEmpty(deliveryTodoSequenceList)) {
            for (DeliveryTodoSequenceBean deliveryTodoSequenceBean : deliveryTodoSequenceList) {
                if (deliveryTodoSequenceBean == null || deliveryTodoSequenceBean.isInvalid()) {
                    Logger2.info(tag, "saveDeliveryTodoSequenceListToDB pre info " + (deliveryTodoSequenceBean == null ? "" : deliveryTodoSequenceBean.toString()));
                    hasInvalidData = true;
                }
            }
        }
        if (hasInvalidData) {
            Logger2.info(tag, "saveDeliveryTodoSequenceListToDB with invalid data");
        }

        return getDeliveryDb().save(deliveryTodoSequenceList);
    }

    public void saveLocalDriverScanInfo(OwnFleetDeliveryScanInfo scanInfo) {
        String tag = TAG;
        // Saves the scan info and logs the count the database returns.
        long count = getDeliveryDb().save(scanInfo);
        Logger2.info(tag, "saveLocalDriverScanList " + count);
    }
    /**
     * 保存tab数量，并更新本地运单缓存
     */
    @NonNull
    @WorkerThread
    public Result<ExpressDisplayPagingResp> processExpressPagingResult(
            @NonNull Result<ExpressDisplayPagingResp> expressTransformPagingResp,
            int tabType,
            int offset,
            int limit,
            Integer districtId,
            Integer expediteFlag,
            TimeRange timeRange,
            boolean saveTo
    ) {
        // On failure the response is returned as it is and nothing is cached; saveTo only decides
        // whether the tab counts are stored.
        if (expressTransformPagingResp.isStrictSuccess()) {
            if (saveTo) {
                ExpressTransformInfo expressTransformInfo = ExpressTransformInfo.from(expressTransformPagingResp.data, false);
                // The delivered count is adjusted only for the delivered tab in the managed
                // environment, with a time range and a non-negative server count.
                if (AppEnvironment.isManagedEnv() && timeRange != null && tabType == 1 && expressTransformInfo.getDeliveredNumber() >= 0) {
                    int offlineJobCount = DeliveryOrderUploadJob.countByTargetStatus(true);
                    int countConfirmedInRange = DeliveryOrderUploadJob.countConfirmedInRange(timeRange);
                    // 服务端已交付数量去除本地重复部分后，叠加本地离线交付数量
                    int serverDeliveredCount = expressTransformInfo.getDeliveredNumber();
                    // Deliveries already confirmed in the range are taken off the server count,
                    // with a floor of 0, and the local offline ones are added. For example 2
                    // offline, 10 from the server and 3 confirmed give 9; with 12 confirmed it
                    // gives 2.
                    int finalDeliveredCount = offlineJobCount + Math.max(0, serverDeliveredCount - countConfirmedInRange);
                    Logger2.info(TAG, "reset delivered tab count offlineDeliverCount=" + offlineJobCount + ", repeatCount=" + countConfirmedInRange + ", serverDeliveredCount=" + serverDeliveredCount + ", finalTabCount=" + finalDeliveredCount);
                    // Both objects get the adjusted number, so the caller's response and the saved
                    // tab count agree.
                    expressTransformPagingResp.data.setDeliveredNumber(finalDeliveredCount);
                    expressTransformInfo.setDeliveredNumber(finalDeliveredCount);
                }
                saveTabCount(expressTransformInfo, tabType);
            }

            // The display cache is updated for every to-do page but only for the first page of
            // other tabs, and never when a district or expedite filter is set.
            if ((tabType == 0 || offset == 0) && districtId == null && expediteFlag == null) {
                List<ExpressDisplayBean> displayBeans = expressTransformPagingResp.data.getList();
                DeliveryDownloadJob.updateOrderCache(displayBeans, tabType);
            }
        }
        return expressTransformPagingResp;
    }


    /**
     * 保存offline_normal_order的数据
     */
    @NonNull
    @WorkerThread
    public Result<ExpressDisplayPagingResp> saveOfflineNormalOrderPagingResp(@NonNull Result<ExpressDisplayPagingResp> expressTransformPagingResp, int tabType, Integer districtId, Integer expediteFlag, boolean local) {
        // Only successful, unfiltered responses are stored. Each bean goes to the list of its
        // runtime type, and beans of any other type are not saved.
        if (expressTransformPagingResp.isStrictSuccess() && districtId == null && expediteFlag == null) {
            List<DeliveryOrderBean> orderBeanList = new ArrayList<>();
            List<DeliveryOrderGroupBean> groupBeanList = new ArrayList<>();
            List<DeliveryLockerGroupBean> lockerGroupBeanList = new ArrayList<>();

            for (ExpressDisplayBean expressDisplayBean : expressTransformPagingResp.data.getList()) {
                if (expressDisplayBean instanceof DeliveryOrderBean) {
                    orderBeanList.add((DeliveryOrderBean) expressDisplayBean);
                } else if (expressDisplayBean instanceof DeliveryOrderGroupBean) {
                    groupBeanList.add((DeliveryOrderGroupBean) expressDisplayBean);
                } else if (expressDisplayBean instanceof DeliveryLockerGroupBean) {
                    lockerGroupBeanList.add((DeliveryLockerGroupBean) expressDisplayBean);
                }
            }
            int saveOrderCount = getGeneralDb().save(orderBeanList);
            int saveGroupCount = getGeneralDb().save(groupBeanList);
            int saveLockerGroupCount = getGeneralDb().save(lockerGroupBeanList);

            Logger2.info(TAG, new StringBuilder()
                    .append("saveOfflineNormalOrderPagingResp")
                    .append(", saveOrderCount=").append(saveOrderCount)
                    .append(", saveGroupCount=").append(saveGroupCount)
                    .append(", saveLockerGroupCount=").append(saveLockerGroupCount)
                    .toString());
        }
        return expressTransformPagingResp;
    }

    public void saveOrderSequence(List<DeliveryTodoSequenceBean> sequenceBeans) {
        // Saves the beans directly; unlike saveTodoOrderSequence it neither flushes pending swaps
        // first nor renumbers afterwards.
        saveDeliveryTodoSequenceList(sequenceBeans, "saveOrderSequence");
    }

    /**
     * 保存待办tab数量
     */
    @NonNull
    @WorkerThread
    public Result<ExpressTransformInfo> processExpressTransformResult(@NonNull Result<ExpressTransformInfo> deliverInfo) {
        // Only the to-do count (tab 0) is cached from the result; failed results change nothing
        // and are returned as they are.
        if (deliverInfo.isStrictSuccess()) {
            saveTabCount(deliverInfo.data, 0);
        }

        return deliverInfo;
    }

    public final void saveTabCount(ExpressTransformInfo transformInfo, int type) {
        // Stores the counter that matches the tab type; any type other than 0 to 3 stores nothing.
        switch (type) {
            case 0:
                KeyValueCache.getInstance(context).putInt(getTabCountKey(type), transformInfo.getTodoNumber());
                break;
            case 1:
                KeyValueCache.getInstance(context).putInt(getTabCountKey(type), transformInfo.getDeliveredNumber());
                break;
            case 2:
                KeyValueCache.getInstance(context).putInt(getTabCountKey(type), transformInfo.getRetrievedNumber());
                break;
            case 3:
                KeyValueCache.getInstance(context).putInt(getTabCountKey(type), transformInfo.getOnHoldNumber());
                break;
            default:
                break;
        }
    }

    public void saveTodoGroupingSequence(TodoGroupingSequenceBean todoGroupingSequenceBean) {
        // Wraps the bean in a one-element list, so it is saved and logged like any batch.
        saveTodoGroupingSequenceList(Collections.singletonList(todoGroupingSequenceBean), "saveTodoGroupingDataIntoDB");
    }

    /**
     * Logs each bean, then saves the whole collection and returns the count from the database.
     */
    public int saveTodoGroupingSequenceList(@NonNull Collection<TodoGroupingSequenceBean> todoGroupingSequenceList, @Nullable String scene) {
        String tag = TAG;
        Logger2.info(tag, "saveTodoGroupingSequenceListToDB with scene " + scene);

        if (!StringCheckUtil.isCollectionEmpty(todoGroupingSequenceList)) {
            for (TodoGroupingSequenceBean todoGroupingSequenceBean : todoGroupingSequenceList) {
                Logger2.info(tag, "saveTodoGroupingSequenceListToDB " + (todoGroupingSequenceBean == null ? "" : todoGroupingSequenceBean.toString()));
            }
        }

        return getDeliveryDb().save(todoGroupingSequenceList);
    }

    /**
     * Pending swaps are written before these beans are saved, then every order is renumbered by
     * group order. All of this runs on the calling thread, and the returned Single comes from
     * resortTodoOrderSequence.
     */
    public Single<Result<Object>> saveTodoOrderSequence(long driverId, List<DeliveryTodoSequenceBean> deliveryTodoSequenceBeans) {
        flushPendingSequences();
        saveDeliveryTodoSequenceList(deliveryTodoSequenceBeans, "saveTodoOrderSequenceBean");
        return resortTodoOrderSequence(driverId);
    }

    public void refreshSequenceAsync() {
        // Runs flushPendingSequences on the IO scheduler without waiting, so only pending order
        // swaps are written; group swaps are not.
        Schedulers.io().scheduleDirect(this::flushPendingSequences);
    }

    /**
     * Debounces group flushes: each call cancels the pending one and starts a new 3-second delay.
     * For example swaps at 0 s and 2 s lead to one flush at about 5 s. driverId is captured for
     * the renumbering that follows the flush.
     */
    public void scheduleGroupSequenceFlush(long driverId) {
        String tag = TAG;
        Logger2.info(tag, "swapGroupSequenceEnd for driver: " + driverId);
        DisposableUtils.dispose(groupSequenceDisposable);

        // 延迟3秒后将分组sequence写入数据库
        Single<Integer> single = Single.just(1)
                .delay(3000L, TimeUnit.MILLISECONDS)
                .doOnSuccess((integer) -> flushGroupSequenceToDb(driverId));

        groupSequenceDisposable = ThreadSchedulersKt.subscribeOnIoWithTrace(
                        single,
                        LocalLastMileRepository.class.getSimpleName() + " swapGroupSequenceEnd " + driverId
                )
                .subscribe((result, throwable) -> {
                    if (throwable != null) {
                        Logger2.warn("swapGroupSequenceEnd sequence error: ", throwable);
                    }
                });
    }

    public void deleteScanInfo(String taskId) {
        // Only rows of the logged-in user with the given task id are deleted.
        WhereBuilder whereBuilder = WhereBuilder.create(OwnFleetDeliveryScanInfo.class)
                .equals("driver_id", AccountManager.getInstance().getUidString())
                .andEquals("task_id", taskId);
        getDeliveryDb().delete(whereBuilder);
    }

    /**
     * Debounces order flushes the same way as scheduleGroupSequenceFlush. flushPendingSequences
     * also cancels this task, so a forced flush makes the delayed one unnecessary.
     */
    public void scheduleSequenceFlush() {
        String tag = TAG;
        Logger2.info(tag, "swapSequenceEnd");
        DisposableUtils.dispose(orderSequenceDisposable);

        // 延迟3秒后将运单sequence写入数据库
        Single<Integer> single = Single.just(1)
                .delay(3000L, TimeUnit.MILLISECONDS)
                .doOnSuccess((integer) -> flushOrderSequenceToDb());

        orderSequenceDisposable = ThreadSchedulersKt.subscribeOnIoWithTrace(
                        single,
                        LocalLastMileRepository.class.getSimpleName() + " swapSequenceEnd"
                )
                .subscribe((result, throwable) -> {
                    if (throwable != null) {
                        Logger2.warn("update sequence error: ", throwable);
                    }
                });
    }

    /**
     * Copies the cached count of one tab into the response; unknown tab types leave it unchanged.
     */
    public final void fillTabCount(ExpressDisplayPagingResp expressTransformPagingResp, int tabType) {
        switch (tabType) {
            case 0:
                expressTransformPagingResp.setTodoNumber(
                        KeyValueCache.getInstance(context).getInt(getTabCountKey(tabType))
                );
                break;
            case 1:
                expressTransformPagingResp.setDeliveredNumber(
                        KeyValueCache.getInstance(context).getInt(getTabCountKey(tabType))
                );
                break;
            case 2:
                expressTransformPagingResp.setRetrievedNumber(
                        KeyValueCache.getInstance(context).getInt(getTabCountKey(tabType))
                );
                break;
            case 3:
                expressTransformPagingResp.setOnHoldNumber(
                        KeyValueCache.getInstance(context).getInt(getTabCountKey(tabType))
                );
                break;
            default:
                break;
        }
    }

    /**
     * Exchanges the two groups' sequence numbers in place and records both beans as pending. The
     * database changes only when flushGroupSequenceToDb runs.
     */
    @MainThread
    public void swapGroupSequence(@NonNull TodoGroupingSequenceBean groupScene, @NonNull TodoGroupingSequenceBean groupTarget) {
        String tag = TAG;
        Logger2.info(tag, "swapSequenceForGroups for groupA: "
                + groupScene.getGroupScene()
                + " and groupB: "
                + groupTarget.getGroupScene()
        );

        int sequenceA = groupScene.getSequence();
        // For example A at 2 and B at 5 become A at 5 and B at 2; the local copy keeps A's old
        // value through the swap.
        groupScene.setSequence(groupTarget.getSequence());
        groupTarget.setSequence(sequenceA);

        synchronized (this.groupSequenceMap) {
            // The local variable holds the pending group map, not the order map, despite its name.
            Map<String, TodoGroupingSequenceBean> orderSequenceMap = groupSequenceMap.get();
            orderSequenceMap.put(groupScene.getGroupId(), groupScene);
            orderSequenceMap.put(groupTarget.getGroupId(), groupTarget);
        }
    }

    /**
     * Same mapping as fillTabCount, applied to an ExpressTransformInfo.
     */
    public final void fillTransformTabCount(ExpressTransformInfo expressTransformPagingResp, int tabType) {
        switch (tabType) {
            case 0:
                expressTransformPagingResp.setTodoNumber(
                        KeyValueCache.getInstance(context)
                                .getInt(getTabCountKey(tabType))
                );
                break;
            case 1:
                expressTransformPagingResp.setDeliveredNumber(
                        KeyValueCache.getInstance(context)
                                .getInt(getTabCountKey(tabType))
                );
                break;
            case 2:
                expressTransformPagingResp.setRetrievedNumber(
                        KeyValueCache.getInstance(context)
                                .getInt(getTabCountKey(tabType))
                );
                break;
            case 3:
                expressTransformPagingResp.setOnHoldNumber(
                        KeyValueCache.getInstance(context)
                                .getInt(getTabCountKey(tabType))
                );
                break;
            default:
                break;
        }
    }

    /**
     * Exchanges the two orders' sequence numbers in place, for example 3 and 7 become 7 and 3, and
     * records both beans as pending. Nothing reaches the database until flushOrderSequenceToDb
     * runs, through scheduleSequenceFlush or flushPendingSequences.
     */
    @MainThread
    public void swapOrderSequence(@NonNull DeliveryTodoSequenceBean orderSceneSequence, @NonNull DeliveryTodoSequenceBean orderTargetSequence) {
        String tag = TAG;
        Logger2.info(tag, "swapSequenceForOrders orderA: "
                + orderSceneSequence
                + " and orderB: "
                + orderTargetSequence
        );

        int sequenceA = orderSceneSequence.getSequence();
        orderSceneSequence.setSequence(orderTargetSequence.getSequence());
        orderTargetSequence.setSequence(sequenceA);

        synchronized (this.orderSequenceMap) {
            Map<String, DeliveryTodoSequenceBean> orderSequenceMap = this.orderSequenceMap.get();
            orderSequenceMap.put(orderSceneSequence.getOrderId(), orderSceneSequence);
            orderSequenceMap.put(orderTargetSequence.getOrderId(), orderTargetSequence);
        }
    }

    /**
     * Cancels the delayed order flush and writes pending order swaps now on the calling thread, so
     * reads that follow see them; pending group swaps are not touched.
     */
    public final void flushPendingSequences() {
        DisposableUtils.dispose(orderSequenceDisposable);
        flushOrderSequenceToDb();
    }

    /**
     * 通过运单号查询当前司机的运单，非当前司机的运单返回null
     */
    @Nullable
    @WorkerThread
    public DeliveryOrderBean getDriverOrderBean(@NonNull String trackingNo) {
        // The tracking number is used as the row id, and null is returned both when no row exists
        // and when the row belongs to another driver.
        DeliveryOrderBean deliveryOrderBean = getGeneralDb().queryById(trackingNo, DeliveryOrderBean.class);
        return deliveryOrderBean != null && AccountManager.getInstance().getUidString().equals(deliveryOrderBean.getDriverId()) ? deliveryOrderBean : null;
    }

    @NonNull
    public final ArrayList<ExpressDisplayBean> getExpressDisplayList(Integer districtId, int tabType) {
        return DeliveryDownloadJob.queryExpressDisplayBeans(districtId, tabType);
    }

    @Nullable
    public OwnFleetDeliveryScanInfo getScanInfo() {
        QueryBuilder queryBuilder = QueryBuilder.create(OwnFleetDeliveryScanInfo.class)
                .whereEquals("driver_id", AccountManager.getInstance().getUidString());
        List<OwnFleetDeliveryScanInfo> scanInfos = getDeliveryDb().query(queryBuilder);
        // The first row for the logged-in user, or null when there is none; with several rows the
        // database's return order decides which one comes back.
        return scanInfos.size() > 0 ? scanInfos.get(0) : null;
    }

    /**
     * Lists the orders found for the same receiver as the given order. Null entries are skipped,
     * and total and count are both the size of the filtered list.
     */
    public SameAddressOrderInfo getSameAddressOrderInfo(@NonNull DeliveryOrderBean deliveryOrderBean) {
        List<DeliveryOrderBean> sameAddressOrders = DeliveryDownloadJob.queryOrdersByReceiver(deliveryOrderBean);
        SameAddressOrderInfo sameAddressOrderInfo = new SameAddressOrderInfo(
                deliveryOrderBean.getReceiverName(),
                deliveryOrderBean.getReceiverAddress(),
                deliveryOrderBean.getReceiverPhone()
        );
        List<SameAddressOrderEntity> sameAddressOrderEntityList = new ArrayList<>();
        for (DeliveryOrderBean orderBean : sameAddressOrders) {
            if (orderBean == null) continue;
            sameAddressOrderEntityList.add(new SameAddressOrderEntity(orderBean));
        }
        sameAddressOrderInfo.setList(sameAddressOrderEntityList);
        sameAddressOrderInfo.setTotal(sameAddressOrderEntityList.size());
        sameAddressOrderInfo.setCount(sameAddressOrderEntityList.size());
        return sameAddressOrderInfo;
    }

    /**
     * Deferred until subscription. Only offset 0 loads the list, so later pages come back with no
     * list but with the cached count of the tab.
     */
    public Single<Result<ExpressDisplayPagingResp>> getExpressDisplayPage(boolean needSync, int tabType, int offset, int limit, Integer districtId, Integer expediteFlag, TimeRange deliveredTimeRange) {
        return Single.fromCallable(() -> {
            ExpressDisplayPagingResp expressTransformPagingResp = new ExpressDisplayPagingResp();
            if (offset == 0) {
                expressTransformPagingResp.setListAndCount(getExpressDisplayList(districtId, tabType));
            }
            fillTabCount(expressTransformPagingResp, tabType);
            return new Result<>(expressTransformPagingResp, 0, null, true);
        });
    }

    /**
     * Deferred until subscription. For the unfiltered to-do tab, each sequence bean is resolved to
     * its stored row and the order of localSequenceList is kept. Beans whose row is missing,
     * groups with no to-do orders, and orders whose status is not 2 are left out. The to-do count
     * is filled whatever the tabType.
     */
    @NonNull
    public Single<Result<ExpressDisplayPagingResp>> getTodoDisplayPage(boolean needFilterLocal, int tabType, @NonNull List<DeliveryTodoSequenceBean> localSequenceList, Integer districtId, Integer expediteFlag, io.opentracing.Span span, String getExpressDisplayTodoPageTrace) {
        return Single.fromCallable(() -> {
            ExpressDisplayPagingResp expressTransformPagingResp = new ExpressDisplayPagingResp();
            if (tabType == 0 && districtId == null && expediteFlag == null) {
                List<ExpressDisplayBean> currentPageList = new ArrayList<>();
                for (DeliveryTodoSequenceBean sequenceBean : localSequenceList) {
                    // orderType 1 is an order group, 3 a locker group, and any other value a
                    // single order.
                    if (sequenceBean.getOrderType() == 1) { // 获取包裹池
                        DeliveryOrderGroupBean groupBean = DeliveryDownloadJob.queryOrderGroupById(sequenceBean.getOrderId());
                        if (groupBean != null && groupBean.getTodoOrders() > 0) {
                            groupBean.setLocalSequenceBean(sequenceBean);
                            groupBean.setReportGroupName(sequenceBean.getGroupName());
                            currentPageList.add(groupBean);
                        }
                        continue;
                    }
                    if (sequenceBean.getOrderType() == 3) {
                        ExpressDisplayBean lockerGroupBean = DeliveryDownloadJob.queryLockerGroupById(sequenceBean.getOrderId());
                        if (lockerGroupBean != null) {
                            lockerGroupBean.setLocalSequenceBean(sequenceBean);
                            lockerGroupBean.setReportGroupName(sequenceBean.getGroupName());
                            currentPageList.add(lockerGroupBean);
                        }
                        continue;
                    }
                    DeliveryOrderBean orderBean = DeliveryDownloadJob.queryOrderById(sequenceBean.getOrderId());
                    if (orderBean != null && orderBean.getStatus() == 2) {
                        orderBean.setLocalSequenceBean(sequenceBean);
                        orderBean.setReportGroupName(sequenceBean.getGroupName());
                        currentPageList.add(orderBean);
                    }
                }


                expressTransformPagingResp.setListAndCount(currentPageList);
            }
            fillTabCount(expressTransformPagingResp, 0);
            return new Result<>(expressTransformPagingResp, 0, null, true);
        });
    }

    @NonNull
    public Single<Result<PagingResp<DeliveryTodoSequenceBean>>> getNormalTodoSequencePage(long driverId, Integer districtId, Integer expediteFlag, io.opentracing.Span deliveryStatePageTrace) {
        // Deferred until subscription. The unfiltered list is read after pending swaps are
        // written, and a filtered request returns no list. The total is the list size in the
        // managed environment and the cached to-do count otherwise.
        return Single.fromCallable(() -> {
            PagingResp<DeliveryTodoSequenceBean> resp = new PagingResp<>();
            if (districtId == null && expediteFlag == null) {
                flushPendingSequences();
                List<DeliveryTodoSequenceBean> localSequenceList = getTodoSequenceList(driverId, true);
                resp.setListAndCount(localSequenceList);
            }

            if (AppEnvironment.isManagedEnv()) {
                Logger2.info(TAG, "getNormalTodoSequenceList use list size as total: " + resp.getListCount());
                resp.setTotal(resp.getListCount());
            } else {
                resp.setTotal(KeyValueCache.getInstance(context).getInt(getTabCountKey(0)));
            }

            return new Result<>(resp, 0, null, true);
        });
    }

    /**
     * Sequence rows of one group, lowest sequence first; getOrderSequenceByGroupDesc returns the
     * same rows in reverse order.
     */
    public List<DeliveryTodoSequenceBean> getOrderSequenceByGroupAsc(String groupId) {
        Logger2.info(TAG, "getOrderListByGroupIdWithAsc with groupId: " + groupId);

        QueryBuilder queryBuilder = QueryBuilder.create(DeliveryTodoSequenceBean.class).whereEquals("grouping_id", groupId);
        queryBuilder.appendOrderAscBy("sequence");
        return getDeliveryDb().query(queryBuilder);
    }

    public List<DeliveryTodoSequenceBean> getOrderSequenceByGroupDesc(String groupId) {
        Logger2.info(TAG, "getOrderListByGroupIdWithDesc with groupId: " + groupId);

        QueryBuilder queryBuilder = QueryBuilder.create(DeliveryTodoSequenceBean.class).whereEquals("grouping_id", groupId);
        queryBuilder.appendOrderDescBy("sequence");
        return getDeliveryDb().query(queryBuilder);
    }

    /**
     * Deferred until subscription; only the cached to-do count is filled, and the parameters do
     * not change the result.
     */
    public Single<Result<ExpressTransformInfo>> getLocalTransformInfo(boolean needSync, Integer districtId, Integer expediteFlag) {
        return Single.fromCallable(() -> {
            ExpressTransformInfo expressTransformPagingResp = new ExpressTransformInfo();
            fillTransformTabCount(expressTransformPagingResp, 0);
            return new Result<>(expressTransformPagingResp, 0, null, true);
        });
    }

    /**
     * Built at call time, not on subscription, from the recommended-sort manager: the to-do count
     * is its first count entry, and a null district is passed as 0.
     */
    public Single<Result<ExpressTransformInfo>> getTodoTransformInfo(boolean needSync, Integer districtId, Integer expediteFlag) {
        RecommendSortOrderManager manager = RecommendSortOrderManager.getInstance();
        ExpressTransformInfo expressTransformPagingResp = new ExpressTransformInfo();
        expressTransformPagingResp.setTodoNumber(manager.getTodoCounts()[0]);
        expressTransformPagingResp.setDisplayList(manager.getOrdersForPage(districtId == null ? 0 : districtId), false, 0);
        return Single.just(new Result<>(expressTransformPagingResp, 0, null, true));
    }

    /**
     * The log runs at call time and the query on subscription; the driver's groups are returned
     * lowest sequence first, wrapped in a PagingBean.
     */
    @NonNull
    public Single<Result<PagingBean<TodoGroupingSequenceBean>>> getTodoGroupListPaged(long driverId) {
        String tag = TAG;
        Logger2.info(tag, "getTodoGroupListFromDB for driverId: " + driverId);

        return Single.fromCallable(() -> {
            QueryBuilder queryBuilder = QueryBuilder.create(TodoGroupingSequenceBean.class).whereEquals("driver_id", driverId);
            queryBuilder.appendOrderAscBy("sequence");

            List<TodoGroupingSequenceBean> groupingSequenceBeanList = getDeliveryDb().query(queryBuilder);
            PagingBean<TodoGroupingSequenceBean> pagingBean = PagingBean.fromList(groupingSequenceBeanList);
            return new Result<>(pagingBean);
        });
    }

    /**
     * Runs the same query as getTodoGroupListPaged, built as a single chain.
     */
    @NonNull
    public Single<Result<PagingBean<TodoGroupingSequenceBean>>> getTodoGroupListSortedPaged(long driverId) {
        String tag = TAG;
        Logger2.info(tag, "getTodoGroupListFromDbBySeq for driverId: " + driverId);

        return Single.fromCallable(() -> {
            QueryBuilder queryBuilder = QueryBuilder.create(TodoGroupingSequenceBean.class).whereEquals("driver_id", driverId).appendOrderAscBy("sequence");

            List<TodoGroupingSequenceBean> groupingSequenceBeanList = getDeliveryDb().query(queryBuilder);
            PagingBean<TodoGroupingSequenceBean> pagingBean = PagingBean.fromList(groupingSequenceBeanList);
            return new Result<>(pagingBean);
        });
    }

    /**
     * Synchronous form of the group query; resortTodoOrderSequence relies on its ascending order
     * to number the groups.
     */
    public List<TodoGroupingSequenceBean> getTodoGroupingList(long driverId) {
        String tag = TAG;
        Logger2.info(tag, "getTodoGroupingListFromDB for driverId: " + driverId);

        QueryBuilder queryBuilder = QueryBuilder.create(TodoGroupingSequenceBean.class).whereEquals("driver_id", driverId);
        queryBuilder.appendOrderAscBy("sequence");

        return getDeliveryDb().query(queryBuilder);
    }

    /**
     * With isOrderBySequenceAsc false, no ORDER BY is added and the row order is left to the
     * database.
     */
    @NonNull
    public List<DeliveryTodoSequenceBean> getTodoSequenceList(long driverId, boolean isOrderBySequenceAsc) {
        String tag = TAG;
        Logger2.info(tag, new StringBuilder()
                .append("getTodoSequenceListFromDB")
                .append(" with driverId: ").append(driverId)
                .append(" and needAppendOrderBy: ").append(isOrderBySequenceAsc)
                .toString());

        QueryBuilder queryBuilder = QueryBuilder.create(DeliveryTodoSequenceBean.class).whereEquals("driver_id", driverId);
        if (isOrderBySequenceAsc) {
            queryBuilder.appendOrderAscBy("sequence");
        }

        return getDeliveryDb().query(queryBuilder);
    }

    @NonNull
    @Override
    public Single<Result<ExpressTransformInfo>> transformExpress(int tabType, @NonNull List<DeliveryTodoSequenceBean> currentDisplaySequenceList, int offset, Integer districtId, Integer expediteFlag) {
        // Passes this repository to ExpressTransformDefaults, which builds the result from the
        // local data.
        return ExpressTransformDefaults.transformExpress(this, tabType, currentDisplaySequenceList, offset, districtId, expediteFlag);
    }

    @NonNull
    @Override
    public Single<Result<ExpressTransformInfo>> transformExpressTraced(int tabType, @NonNull List<DeliveryTodoSequenceBean> currentDisplaySequenceList, int offset, Integer districtId, Integer expediteFlag, io.opentracing.Span span) {
        // Same delegation as transformExpress, with the tracing span passed on.
        return ExpressTransformDefaults.transformExpressTraced(this, tabType, currentDisplaySequenceList, offset, districtId, expediteFlag, span);
    }
}
