package com.dalveren.spx.delivery.offline;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.api.IOrmDatabase;
import com.dalveren.sc.store.db.assit.QueryBuilder;
import com.dalveren.sc.store.db.assit.WhereBuilder;
import com.dalveren.spx.base.bean.db.GeneralCacheEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.bean.order.ExpressListResp;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.ListUtil;
import com.dalveren.spx.offline.OfflineResult;
import com.dalveren.spx.offline.job.SchedulerJob;
import com.dalveren.spx.offline.util.ElapsedTimeClock;
import com.dalveren.spx.proof.ProofScheduler;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds on SchedulerJob, whose execute time, failure count, status and postponeBy drive the retry
 * handling below.
 */
public class DeliveryDownloadJob extends SchedulerJob {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; a method body runs only
     * when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Upper bound on the retry delay, and the delay used directly for error code -500.
     */
    public static final long MAX_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(60);

    /**
     * Written by cancel() and read before each batch in execute; volatile so the loop sees the
     * change without locking. execute resets it to false when it starts.
     */
    public volatile boolean canceled = false;
    /**
     * Batches run by execute. It starts as the immutable empty list, so a non-repeating job that
     * is never given a list sends no request and leaves retCode at 0.
     */
    public List<DeliveryDownloadParams> paramList = Collections.emptyList();

    /**
     * The job is registered with the download scheduler taken from the given DeliveryScheduler,
     * not with the DeliveryScheduler itself.
     */
    public DeliveryDownloadJob(@NonNull DeliveryScheduler scheduler, String jobId, long runAtMillis) {
        super(scheduler.getDownloadScheduler(), jobId, runAtMillis);
    }

    public static ArrayList<ExpressDisplayBean> queryExpressDisplayBeans(Integer districtId, int pageType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{districtId, new Integer(pageType)}, (Object) null, changeQuickRedirect, true, 4560, new Class[]{Integer.class, Integer.TYPE}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        int orderStatus = DeliveryOrderUtils.mapToOrderStatus(pageType);
        QueryBuilder<DeliveryOrderGroupBean> groupQueryBuilder = null;
        if (pageType == 0) {
            groupQueryBuilder = QueryBuilder.create(DeliveryOrderGroupBean.class).whereGreaterThan("todo_orders", 0);
        } else if (pageType == 3) {
            groupQueryBuilder = QueryBuilder.create(DeliveryOrderGroupBean.class).whereGreaterThan("on_hold_orders", 0);
        }
        // Pages other than 0 and 3 skip the group query and start from an empty list.
        List<DeliveryOrderGroupBean> groupBeans = groupQueryBuilder == null ? new ArrayList() : getOrmDatabase().query(groupQueryBuilder);
        QueryBuilder<DeliveryOrderBean> orderQueryBuilder = QueryBuilder.create(DeliveryOrderBean.class).whereEquals("delivery_order_status", Integer.valueOf(orderStatus));
        if (districtId != null) {
            orderQueryBuilder.whereAppendAnd().whereEquals("district_id", districtId);
        }
        List<DeliveryOrderBean> orderBeans = getOrmDatabase().query(orderQueryBuilder);
        // Groups come first in the result, followed by the orders the loop below keeps.
        ArrayList<ExpressDisplayBean> list = new ArrayList<>(groupBeans);
        for (DeliveryOrderBean bean : orderBeans) {
            // Page 1 in a managed environment: an order with a proof path is kept with visibility
            // GONE. Any other order is dropped if DeliveryScheduler already holds its tracking
            // number.
            if (pageType == 1) {
                if (AppEnvironment.isManagedEnv()) {
                    if (ProofScheduler.getInstance().containsPath(bean.getOrderId())) {
                        bean.setVisibility(View.GONE);
                        list.add(bean);
                    } else if (!DeliveryScheduler.getInstance().hasOrder(bean.getTrackingNumber())) {
                        list.add(bean);
                    }
                } else {
                    list.add(bean);
                }
            } else if (pageType == 2) {
                // Page 2 keeps every order of its status.
                list.add(bean);
            } else if (TextUtils.isEmpty(bean.getGroupId()) || bean.isLockerOrder()) {
                // On every other page, only orders with no group id, or locker orders, are listed
                // on their own; orders with a group id are left out here.
                list.add(bean);
            }
        }
        // Page 0 also inserts locker groups of the same order status at index 0, so the final
        // order is locker groups, then order groups, then the kept orders.
        if (pageType == 0) {
            List<DeliveryLockerGroupBean> groupList = getOrmDatabase().query(QueryBuilder.create(DeliveryLockerGroupBean.class).whereEquals("delivery_order_status", Integer.valueOf(orderStatus)));
            list.addAll(0, new ArrayList(groupList));
        }
        return list;
    }

    /**
     * Sends the three id lists to getOrderDetailList as comma-joined strings: ["a","b"] becomes
     * "a,b", and an empty list becomes an empty string.
     */
    public static Single<Result<ExpressListResp>> requestExpressList(String spanId, String sceneId, List<String> orderGroupIds, List<String> orderIds, List<String> lockerGroupIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spanId, sceneId, orderGroupIds, orderIds, lockerGroupIds}, (Object) null, changeQuickRedirect, true, 4569, new Class[]{String.class, String.class, List.class, List.class, List.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        return NetworkServices.getInstance().getDeliveryService().getOrderDetailList(spanId, sceneId, TextUtils.join(",", orderGroupIds), TextUtils.join(",", orderIds), TextUtils.join(",", lockerGroupIds));
    }

    /**
     * Finds the current driver's orders with status 2 whose receiver name, address and phone all
     * equal those of the given order. The given order itself is in the result when it is stored
     * that way.
     */
    @WorkerThread
    public static List<DeliveryOrderBean> queryOrdersByReceiver(DeliveryOrderBean orderBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderBean}, (Object) null, changeQuickRedirect, true, 4567, new Class[]{DeliveryOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        QueryBuilder<DeliveryOrderBean> builder = QueryBuilder.create(DeliveryOrderBean.class)
                .whereEquals("driver_id", AccountManager.getInstance().getUidString())
                .whereAppendAnd()
                .whereEquals("delivery_order_status", 2)
                .whereAppendAnd()
                .whereEquals("receiver_name", orderBean.getReceiverName())
                .whereAppendAnd()
                .whereEquals("receiver_address", orderBean.getReceiverAddress())
                .whereAppendAnd()
                .whereEquals("receiver_phone", orderBean.getReceiverPhone());
        return getOrmDatabase().query(builder);
    }

    /**
     * A null order is ignored. Otherwise the value returned by save is only logged, not returned.
     */
    @WorkerThread
    public static void saveDeliveryOrder(DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{orderBean}, (Object) null, changeQuickRedirect, true, 4565, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orderBean != null) {
            long status = getOrmDatabase().save(orderBean);
            Logger2.info("DeliveryDownloadJob", "saveDeliveryOrder " + orderBean.getDeliveryOrderId() + " status " + status);
        }
    }

    public static void updateGroupTodoCount(String groupId, int todoCount, boolean isOnHold) {
        if (PatchProxy.proxy(new Object[]{groupId, new Integer(todoCount), new Byte(isOnHold ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 4561, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DeliveryOrderGroupBean groupBean = getOrmDatabase().queryById(groupId, DeliveryOrderGroupBean.class);
        if (groupBean != null) {
            groupBean.setTodoOrders(Math.max(0, groupBean.getTodoOrders() - todoCount));
            if (!isOnHold) {
                groupBean.setOnHoldOrders(groupBean.getOnHoldOrders() + 1);
            }
            getOrmDatabase().save(groupBean);
        }
    }

    /**
     * Replaces the cached rows for one page with a fresh list. For any page but 0, orders with the
     * page's mapped status are deleted first, and page 3 also deletes every group with on-hold
     * orders. Page 0 deletes nothing and only saves.
     */
    public static void updateOrderCache(List<ExpressDisplayBean> expresses, int pageType) {
        if (PatchProxy.proxy(new Object[]{expresses, new Integer(pageType)}, (Object) null, changeQuickRedirect, true, 4559, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int deleteOrderCount = 0;
        int deleteGroupCount = 0;
        if (pageType != 0) {
            int orderStatus = DeliveryOrderUtils.mapToOrderStatus(pageType);
            deleteOrderCount = deleteOrdersByStatus(orderStatus);
            if (pageType == 3) {
                deleteGroupCount = getOrmDatabase().delete(WhereBuilder.create(DeliveryOrderGroupBean.class).greaterThan("on_hold_orders", 0));
            }
        }
        int deleteLockerGroupCount = 0;
        List<DeliveryOrderBean> orderBeanList = new ArrayList<>();
        List<DeliveryOrderGroupBean> orderGroupBeanList = new ArrayList<>();
        List<DeliveryLockerGroupBean> lockerGroupBeanList = new ArrayList<>();
        // Items are sorted by runtime type into three lists; an item of any other type is not
        // saved.
        for (ExpressDisplayBean express : expresses) {
            if (express instanceof DeliveryOrderBean) {
                DeliveryOrderBean orderBean = (DeliveryOrderBean) express;
                boolean containsOrder = ProofScheduler.getInstance().containsPath(express.getOrderId());
                // Orders saved for page 2 get status -1. On page 1 in a managed environment,
                // orders with a proof path are saved as GONE, matching the filter in
                // queryExpressDisplayBeans.
                if (pageType == 2) {
                    orderBean.setStatus(-1);
                } else if (pageType == 1 && AppEnvironment.isManagedEnv() && containsOrder) {
                    orderBean.setVisibility(View.GONE);
                }
                orderBeanList.add(orderBean);
            } else if (express instanceof DeliveryOrderGroupBean) {
                orderGroupBeanList.add((DeliveryOrderGroupBean) express);
            } else if (express instanceof DeliveryLockerGroupBean) {
                lockerGroupBeanList.add((DeliveryLockerGroupBean) express);
            }
        }
        // Each type is saved in its own call; the returned counts are only logged.
        int saveOrderCount = getOrmDatabase().save(orderBeanList);
        int saveGroupCount = getOrmDatabase().save(orderGroupBeanList);
        int saveLockerGroupCount = getOrmDatabase().save(lockerGroupBeanList);
        Logger2.info("DeliveryDownloadJob",
                "updateOrderCache pageType=" + pageType + ", deleteOrderCount=" + deleteOrderCount + ", saveOrderCount=" + saveOrderCount +
                        ", deleteGroupCount=" + deleteGroupCount + ", saveGroupCount=" + saveGroupCount
                        + ", deleteLockerGroupCount=" + deleteLockerGroupCount + ", saveLockerGroupCount=" + saveLockerGroupCount);
    }

    /**
     * Returns the number of order rows removed for the given status.
     */
    @WorkerThread
    public static int deleteOrdersByStatus(int status) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(status)}, (Object) null, changeQuickRedirect, true, 4566, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return getOrmDatabase().delete(WhereBuilder.create(DeliveryOrderBean.class).equals("delivery_order_status", Integer.valueOf(status)));
    }

    /**
     * Logs the list sizes, which the getters keep non-null, then requests the details for one
     * batch.
     */
    public static Single<Result<ExpressListResp>> downloadExpressList(@NonNull DeliveryDownloadParams params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, (Object) null, changeQuickRedirect, true, 4568, new Class[]{DeliveryDownloadParams.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        String spanId = params.getSpanId();
        String sceneId = params.getSceneId();
        List<String> orderGroupIdList = params.getOrderGroupIds();
        List<String> orderIdList = params.getOrderIds();
        List<String> lockerGroupIdList = params.getLockerGroupIds();
        Logger2.info("DeliveryDownloadJob", "spanId:" + spanId + " sceneId:" + sceneId + " orderGroupIdList's size:" + orderGroupIdList.size() + " orderIdList's size:" + orderIdList.size() + " lockerGroupIdList's size:" + lockerGroupIdList.size());
        return requestExpressList(spanId, sceneId, orderGroupIdList, orderIdList, lockerGroupIdList).map(serverResp -> {
            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{serverResp}, (Object) null, changeQuickRedirect, true, 4574, new Class[]{Result.class}, Result.class);
            if (mapProxyResult.isSupported) {
                return (Result<ExpressListResp>) mapProxyResult.result;
            } else if (serverResp.isStrictSuccess()) {
                int orderCount = getOrmDatabase().save(serverResp.data.getDoList());
                int groupCount = getOrmDatabase().save(serverResp.data.getDoGroupList());
                int lockerGroupCount = getOrmDatabase().save(serverResp.data.getLockerGroupList());
                Logger2.info("DeliveryDownloadJob", "saveOrderDetailList. saveOrderCount:" + orderCount + " saveGroupCount:" + groupCount + " saveLockerGroupCount:" + lockerGroupCount);
                return serverResp;
            } else {
                // Otherwise a new Result with the same retcode and message but no data is
                // returned, so callers never receive the payload of a failed response.
                return new Result<ExpressListResp>(null, serverResp.retcode, serverResp.message);
            }
        });
    }

    public static IOrmDatabase<GeneralCacheEntity> getOrmDatabase() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 4573, new Class[0], IOrmDatabase.class);
        if (proxyResult.isSupported) {
            return (IOrmDatabase) proxyResult.result;
        }
        return LocalLastMileRepository.getGeneralDb();
    }

    /**
     * Lookup by primary id; this and the two lookups below differ only in entity type and return
     * null handling left to the database.
     */
    @WorkerThread
    public static DeliveryLockerGroupBean queryLockerGroupById(String groupId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupId}, (Object) null, changeQuickRedirect, true, 4564, new Class[]{String.class}, DeliveryLockerGroupBean.class);
        if (proxyResult.isSupported) {
            return (DeliveryLockerGroupBean) proxyResult.result;
        }
        return getOrmDatabase().queryById(groupId, DeliveryLockerGroupBean.class);
    }

    @WorkerThread
    public static DeliveryOrderBean queryOrderById(String orderId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderId}, (Object) null, changeQuickRedirect, true, 4562, new Class[]{String.class}, DeliveryOrderBean.class);
        if (proxyResult.isSupported) {
            return (DeliveryOrderBean) proxyResult.result;
        }
        return getOrmDatabase().queryById(orderId, DeliveryOrderBean.class);
    }

    @WorkerThread
    public static DeliveryOrderGroupBean queryOrderGroupById(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, (Object) null, changeQuickRedirect, true, 4563, new Class[]{String.class}, DeliveryOrderGroupBean.class);
        if (proxyResult.isSupported) {
            return (DeliveryOrderGroupBean) proxyResult.result;
        }
        return getOrmDatabase().queryById(id, DeliveryOrderGroupBean.class);
    }

    /**
     * Grows the retry delay by 10 minutes per failure and caps it at MAX_INTERVAL_MILLIS. For
     * example, 3 failures give 30 minutes, 7 give 70 minutes capped to 60, and 0 gives no delay.
     */
    public final long calcRetryInterval(int failCount) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(failCount)}, this, changeQuickRedirect, false, 4571, new Class[]{Integer.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        long delay = TimeUnit.MINUTES.toMillis(10) * failCount;
        return Math.min(delay, MAX_INTERVAL_MILLIS);
    }

    /**
     * Postpones the job after a failed run, but leaves the schedule unchanged while its execute
     * time is still ahead of now. Code -500 waits the full hour. Other codes use the failure count
     * plus one, so with a count of 0 the delay is 10 minutes.
     */
    public final void setNextIntervalWhenFailed(int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 4570, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info("DeliveryDownloadJob", "setNextIntervalMillsWhenFailed. jobId:" + getJobId() + " errorCode:" + code);
        if (getExecuteMillis() > ElapsedTimeClock.elapsedRealtime()) {
            return;
        }
        long delay = code == -500 ? MAX_INTERVAL_MILLIS : calcRetryInterval(getFailureCount() + 1);
        postponeBy(delay);
    }

    /**
     * Only sets the flag. A request already running is not interrupted; execute stops before its
     * next batch.
     */
    @Override
    public void cancel() {
        this.canceled = true;
    }

    /**
     * Runs the batches in order and turns the last return code into an OfflineResult, a job status
     * and a report.
     */
    @Override
    @SuppressLint({"CheckResult"})
    @NonNull
    public OfflineResult execute() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4557, new Class[0], OfflineResult.class);
        if (proxyResult.isSupported) {
            return (OfflineResult) proxyResult.result;
        }
        // retCode starts at 0 and result starts as an empty Result with retcode 0, so with no
        // batches the success branch below is taken.
        int retCode = 0;
        long startTimeMillis = ElapsedTimeClock.elapsedRealtime();
        this.canceled = false;
        Result<ExpressListResp> result = new Result<>(null, 0);
        if (isRepeating()) {
            long uid = AccountManager.getInstance().getUid2();
            QueryBuilder<DeliveryTodoSequenceBean> queryBuilder = QueryBuilder.create(DeliveryTodoSequenceBean.class).whereEquals("driver_id", uid).limit(String.valueOf(200));
            List<DeliveryTodoSequenceBean> beans = LocalLastMileRepository.getDeliveryDb().query(queryBuilder);
            Logger2.info("DeliveryDownloadJob", "repeatJob. size:" + beans.size());
            List<DeliveryDownloadParams> newParamList = new ArrayList<>();
            int size = beans.size();
            int start = 0;
            // Split the todo sequence into requests of at most 100 entries each
            while (start < size) {
                // Each batch starts 100 entries after the previous one; for example, 150 rows give
                // two batches, starting at 0 and 100.
                int end = start + 100;
                DeliveryDownloadParams params = DeliveryDownloadParams.fromSequenceBeans(ListUtil.subList(beans, start, end));
                // The first batch is sent with scene id offline and every later one with offline2;
                // span id stays unset.
                if (start == 0) {
                    params.setSceneId("offline");
                } else {
                    params.setSceneId("offline2");
                }
                newParamList.add(params);
                start = end;
            }
            this.paramList = newParamList;
        }
        for (DeliveryDownloadParams param : this.paramList) {
            // Checked before each batch, so a cancel takes effect between requests. The job
            // returns biz code 5101 marked silent and skips the status, retry and report steps
            // below.
            if (this.canceled) {
                Logger2.info("DeliveryDownloadJob", "DeliveryDownloadJob is canceled. job id:" + getJobId());
                OfflineResult canceledResult = OfflineResult.ofBizCode(5101);
                canceledResult.setSilent(true);
                return canceledResult;
            }
            // A non-success Result stops the loop. A thrown error is logged, its code is kept in
            // retCode and the loop stops, so a later request cannot hide the failure.
            try {
                result = downloadExpressList(param).blockingGet();
                retCode = result.retcode;
                if (!result.isStrictSuccess()) {
                    break;
                }
            } catch (Throwable e) {
                Logger2.error("DeliveryDownloadJob", "DeliveryDownloadJob meets error. job id:" + getJobId() + " error:", e);
                retCode = DeliveryJobUtils.getErrorCode(e);
                break;
            }
        }
        OfflineResult offlineResult2;
        // A zero retCode maps to HTTP 200 with the biz code taken from the last result. Any other
        // code is converted into both an HTTP code and a biz code by DeliveryJobUtils.
        if (retCode == 0) {
            offlineResult2 = new OfflineResult(200, DeliveryJobUtils.toZeroIfInvalidCode(result.retcode));
            Logger2.info("DeliveryDownloadJob", "DeliveryDownloadJob is success. job id:" + getJobId() + " httpCode:" + offlineResult2.getHttpCode() + " bizCode:" + offlineResult2.getBizCode());
        } else {
            offlineResult2 = new OfflineResult(DeliveryJobUtils.toValidHttpCode(retCode), DeliveryJobUtils.toZeroIfInvalidCode(retCode));
            Logger2.info("DeliveryDownloadJob", "DeliveryDownloadJob is failed. job id:" + getJobId() + " httpCode:" + offlineResult2.getHttpCode() + " bizCode:" + offlineResult2.getBizCode());
        }
        // Success sets status 4. Failure first postpones the job and then sets status 3.
        if (offlineResult2.isSuccess()) {
            setStatus(4);
        } else {
            // Uses retCode, which after an exception holds the code taken from the exception.
            setNextIntervalWhenFailed(retCode);
            setStatus(3);
        }
        // The duration and result are reported for every run that gets past the cancel check.
        long durationMills = SystemClock.elapsedRealtime() - startTimeMillis;
        DeliveryJobUtils.reportDeliveryDownloadTask(offlineResult2, durationMills);
        // Biz codes 5101 and 5200 are marked silent only after the report call.
        if (offlineResult2.getBizCode() == 5101 || offlineResult2.getBizCode() == 5200) {
            offlineResult2.setSilent(true);
        }
        return offlineResult2;
    }
}
