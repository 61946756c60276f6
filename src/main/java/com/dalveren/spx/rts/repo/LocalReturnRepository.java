/*
 * Caches the current driver's return orders and order groups in a local Room-backed ORM database,
 * so they can be listed and looked up offline, and passes per-order sync records through to
 * ReturnOrderOfflineSyncRepository. Each patchable method first offers the call to Robust's
 * PatchProxy and returns the patched result when one is supported; otherwise it runs its own body.
 * Every query and delete here filters on driver_id equal to the current account uid. The save
 * methods replace the cached rows for one status after a strictly successful server response, and
 * getOrdersByStatus reads those rows back, so a save for a status must come before a read if the
 * read is to see fresh data.
 */
package com.dalveren.spx.rts.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.ThreadSchedulersKt;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.sc.store.db.impl.RoomOrmDatabase;
import com.dalveren.spx.base.bean.rts.ReturnExpressDisplayEntity;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.bean.rts.db.ReturnPersistentEntity;
import com.dalveren.spx.base.bean.sync.FleetOrderOfflineSyncBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.rts.bean.ReturnExpressListResp;
import com.dalveren.spx.rts.bean.ReturnOrderGroupBean;
import com.dalveren.spx.rts.helper.PersistentDbHolder;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalReturnRepository {

    /**
     * Hot-fix hook passed to every PatchProxy.proxy call in this class; while it supplies no
     * patch, each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the shared instance from SingletonHolder, which the JVM initialises on first access;
     * the public constructor still allows separate instances.
     */
    public static LocalReturnRepository getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18194, new Class[0], LocalReturnRepository.class);
        if (result.isSupported) {
            return (LocalReturnRepository) result.result;
        }
        return SingletonHolder.getInstance();
    }

    public LocalReturnRepository() {}

    /**
     * Sync store taken when the instance is built; getOfflineOrder, isOrderMissing,
     * saveOrderIfAbsent and updateAllOfflineReturnOrders all reach it through this field.
     */
    public ReturnOrderOfflineSyncRepository store =
        ReturnOrderOfflineSyncRepository.getInstance();

    /**
     * Builds a new RoomOrmDatabase wrapper on every call around the database held by
     * PersistentDbHolder, so no wrapper is kept between operations.
     */
    public static IOrmDatabase<ReturnPersistentEntity> getDatabase() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18206, new Class[0], IOrmDatabase.class);
        if (result.isSupported) {
            return (IOrmDatabase) result.result;
        }
        return new RoomOrmDatabase<>(PersistentDbHolder.getInstance().getDatabase());
    }

    /**
     * Reads from the sync store rather than the Room orders table; a null result means the store
     * has no record for this id, which is the same test isOrderMissing uses.
     */
    public FleetOrderOfflineSyncBean getOfflineOrder(@NonNull String orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 18205, new Class[]{String.class}, FleetOrderOfflineSyncBean.class);
        if (result.isSupported) {
            return (FleetOrderOfflineSyncBean) result.result;
        }
        return store.findItem(orderId);
    }

    /**
     * Finds the driver's cached orders with delivery_order_status 2 whose receiver name, address
     * and phone all equal those of thisOrder; thisOrder itself is included if it is cached with
     * that status. The query is synchronous, hence the worker-thread requirement.
     */
    @NonNull
    @WorkerThread
    public SameSellerOrderInfo querySameSellerOrders(@NonNull ReturnOrderBean thisOrder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thisOrder}, this, changeQuickRedirect, false, 18202, new Class[]{ReturnOrderBean.class}, SameSellerOrderInfo.class);
        if (result.isSupported) {
            return (SameSellerOrderInfo) result.result;
        }
        List<ReturnOrderBean> orders = getDatabase().query(
            new QueryBuilder(ReturnOrderBean.class)
                .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals(
                    "delivery_order_status",
                    Integer.valueOf(2))
                .whereAppendAnd()
                .whereEquals(
                    "receiver_name",
                    thisOrder.getReceiverName())
                .whereAppendAnd()
                .whereEquals(
                    "receiver_address",
                    thisOrder.getReceiverAddress())
                .whereAppendAnd()
                .whereEquals(
                    "receiver_phone",
                    thisOrder.getReceiverPhone()));

        // Null rows are skipped, so the list can be shorter than the query result; when nothing
        // matches, the list is empty rather than null.
        SameSellerOrderInfo responseEntity = new SameSellerOrderInfo();
        List<SameSellerOrderEntity> list = new ArrayList<>();
        for (ReturnOrderBean orderBean : orders) {
            if (orderBean == null) {
                continue;
            }
            list.add(new SameSellerOrderEntity(orderBean));
        }
        responseEntity.setList(list);
        return responseEntity;
    }

    @Nullable
    public ReturnOrderBean getOrderByDeliveryId(@NonNull String deliveryOrderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryOrderId}, this, changeQuickRedirect, false, 18201, new Class[]{String.class}, ReturnOrderBean.class);
        if (result.isSupported) {
            return (ReturnOrderBean) result.result;
        }
        // Only the first row is returned; if several rows share the delivery id, whichever the
        // query yields first wins.
        List<ReturnOrderBean> orders = getDatabase().query(
                new QueryBuilder(ReturnOrderBean.class)
                        .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                        .whereAppendAnd()
                        .whereEquals("delivery_order_id", deliveryOrderId)
        );
        if (orders.size() > 0) {
            return orders.get(0);
        } else {
            return null;
        }
    }

    @Nullable
    public ReturnOrderBean getOrderInProgress(@NonNull String deliveryOrderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryOrderId}, this, changeQuickRedirect, false, 18200, new Class[]{String.class}, ReturnOrderBean.class);
        if (result.isSupported) {
            return (ReturnOrderBean) result.result;
        }
        // Reuses the driver-scoped lookup, then keeps the order only when getStatus() is 2; for
        // example, a cached order with status 3 gives null, exactly as an uncached one does.
        ReturnOrderBean order = getOrderByDeliveryId(deliveryOrderId);
        if (order != null && order.getStatus() == 2) {
            return order;
        } else {
            return null;
        }
    }

    public ReturnOrderOfflineSyncRepository getStore() {
        return store;
    }

    /**
     * The Single is lazy: no database work happens until it is subscribed, and it runs on whatever
     * scheduler the subscriber chooses.
     */
    public Single<Result<PagingBean<ReturnExpressDisplayEntity>>> getOrdersByStatus(final int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 18204, new Class[]{Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return Single.fromCallable(
            () -> {
                PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{new Integer(status)}, null, changeQuickRedirect, true, 18207, new Class[]{Integer.TYPE}, Result.class);
                if (lambdaResult.isSupported) {
                    return (Result) lambdaResult.result;
                }
                List<ReturnOrderBean> orders = getDatabase().query(
                        new QueryBuilder(ReturnOrderBean.class)
                                .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                                .whereAppendAnd()
                                .whereEquals("delivery_order_status", status)
                );
                List<ReturnExpressDisplayEntity> orderGroups = new ArrayList<>(orders);
                if (status == 2) {
                    QueryBuilder<ReturnOrderGroupBean> queryBuilder = new QueryBuilder<>(ReturnOrderGroupBean.class)
                            .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                            .whereAppendAnd()
                            .whereGreaterThan("todo_orders", 0);
                    orderGroups.addAll(getDatabase().query(queryBuilder));
                } else if (status == 3) {
                    QueryBuilder<ReturnOrderGroupBean> queryBuilder = new QueryBuilder<>(ReturnOrderGroupBean.class)
                            .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                            .whereAppendAnd()
                            .whereGreaterThan("on_hold_orders", 0);
                    orderGroups.addAll(getDatabase().query(queryBuilder));
                }
                // The whole list becomes a single page through PagingBean.fromList, with code 0
                // and no message.
                return new Result<>(PagingBean.fromList(orderGroups), 0, null, true);
            }
        );
    }

    /**
     * Absence is judged by the sync store alone, so an order written to the Room table by
     * saveOrder can still count as missing here.
     */
    public boolean isOrderMissing(@NonNull String deliveryOrderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deliveryOrderId}, this, changeQuickRedirect, false, 18197, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return store.findItem(deliveryOrderId) == null;
    }

    /**
     * Replaces the cache for one status. A response that is not a strict success is ignored and
     * the old rows stay in place. Otherwise the rows are deleted using the same criteria
     * getOrdersByStatus reads with, and the response data is saved afterwards, so stale rows from
     * an earlier fetch do not survive.
     */
    public void saveOfflineReturnOrders(int status, @NonNull Result<ReturnExpressListResp> response) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), response}, this, changeQuickRedirect, false, 18198, new Class[]{Integer.TYPE, Result.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!response.isStrictSuccess()) {
            return;
        }
        int deletedOrdersCount = getDatabase()
                .delete(
                        new WhereBuilder(ReturnOrderBean.class)
                                .equals("driver_id", AccountManager.getInstance().getUidString())
                                .and()
                                .equals("delivery_order_status", status)
                );
        // Stays 0 for statuses other than 2 and 3, because no groups are deleted for them; it is
        // only used in the log line.
        int deleteGroupCount = 0;
        if (status == 2) {
            deleteGroupCount = getDatabase()
                    .delete(
                            new WhereBuilder(ReturnOrderGroupBean.class)
                                    .equals("driver_id", AccountManager.getInstance().getUidString())
                                    .and()
                                    .greaterThan("todo_orders", 0)
                    );
        } else if (status == 3) {
            deleteGroupCount = getDatabase()
                    .delete(
                            new WhereBuilder(ReturnOrderGroupBean.class)
                                    .equals("driver_id", AccountManager.getInstance().getUidString())
                                    .and()
                                    .greaterThan("on_hold_orders", 0)
                    );
        }
        LegacyLogUtils.logVerbose("LocalReturnRepository", " saveOfflineReturnOrders = " + deletedOrdersCount + " " + deleteGroupCount);
        // Rows are saved as the response delivers them, so getOrdersByStatus finds them only if
        // their own driver_id and status fields match its query.
        List<ReturnOrderBean> orders = response.data.getRoList();
        List<ReturnOrderGroupBean> groups = response.data.getRoGroupList();
        getDatabase().save(orders);
        getDatabase().save(groups);
    }

    /**
     * Same delete-then-save pattern for a paged list of plain orders; groups are left alone. Every
     * row of this status is removed before the page is written, so saving page two drops the rows
     * saved from page one.
     */
    public void saveOfflineReturnedOrders(int status, @NonNull Result<PagingResp<ReturnOrderBean>> response) {
        if (PatchProxy.proxy(new Object[]{new Integer(status), response}, this, changeQuickRedirect, false, 18199, new Class[]{Integer.TYPE, Result.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!response.isStrictSuccess()) {
            return;
        }
        int deleteGroupCount = getDatabase()
                .delete(
                        new WhereBuilder(ReturnOrderBean.class)
                                .equals("driver_id", AccountManager.getInstance().getUidString())
                        .and()
                        .equals("delivery_order_status", status)
                );
        LegacyLogUtils.logVerbose("LocalReturnRepository", " saveOfflineReturnedOrders = " + deleteGroupCount + " " + deleteGroupCount);
        List<ReturnOrderBean> orders = response.data.getList();
        getDatabase().save(orders);
    }

    /**
     * Writes only when the order has status 2 and the sync store holds no record for its delivery
     * id; the status check runs first, so the store is not consulted for other statuses. A null
     * argument returns early despite the annotation.
     */
    public void saveOrderIfAbsent(@NonNull ReturnOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 18195, new Class[]{ReturnOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orderBean == null) {
            return;
        }
        if (orderBean.getStatus() == 2 &&
                isOrderMissing(orderBean.getDeliveryOrderId())) {
            getDatabase().save(orderBean);
        }
    }

    /**
     * Unconditional upsert through the ORM save, with no status or sync-store check; a null
     * argument is ignored.
     */
    public void saveOrder(@NonNull ReturnOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 18196, new Class[]{ReturnOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orderBean == null) {
            return;
        }
        getDatabase().save(orderBean);
    }

    /**
     * Pushes every pending offline record through store.updateAllAsync and always emits a Result
     * rather than an error for a slow sync.
     */
    public Single<Result<Object>> updateAllOfflineReturnOrders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18203, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        if (!FeatureToggles.isReturnOfflineModeEnabled()) {
            // 如果 FeatureToggles 没开，则不影响后续的链条。
            return Single.just(new Result<>(null));
        }
        // The work is subscribed on the IO scheduler under a trace tag; if it does not finish in
        // time, the timeout switches to a fallback Result carrying error code 989900003 and the
        // message ApiErrorHelper gives for null.
        return ThreadSchedulersKt.subscribeOnIoWithTrace(store.updateAllAsync(), LocalReturnRepository.class.getSimpleName() + " updateAllOfflineReturnOrder")
                .timeout(10L, TimeUnit.SECONDS, Schedulers.io(), //设置超时10秒
                        Single.just(new Result<>(null, 989900003, ApiErrorHelper.getErrorMessage(null))));
    }

    /**
     * Holds the shared instance so that it is created only when getInstance first touches this
     * class.
     */
    public static class SingletonHolder {

        public static final LocalReturnRepository INSTANCE = new LocalReturnRepository();

        public static LocalReturnRepository getInstance() {
            return INSTANCE;
        }
    }
}
