/*
 * Serves delivery order data from remote sources. It turns a to-do sequence into a display list
 * and fetches single orders, order groups, paged delivered, retrieved and on-hold lists,
 * recommended routes and transfer lists, and it can merge payment collection details into an
 * order. Most loads go through DeliveryDownloadJob or the DeliveryOrderApi service from
 * NetworkServices. Each response is mapped into a Result: when the response is not a strict
 * success, the data is null and the retcode and message are copied. buildDisplayList and
 * findSequenceBean pair returned beans with the sequence entries that asked for them, then sort by
 * local sequence. Every method and most lambdas first ask PatchProxy whether a runtime patch
 * handles the call. The only shared state is the static changeQuickRedirect.
 */
package com.dalveren.spx.delivery.repo.remote;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.PaymentDetailBean;
import com.dalveren.spx.base.bean.delivery.PaymentDetailReq;
import com.dalveren.spx.base.bean.delivery.PaymentDetailResp;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.delivery.bean.order.ExpressDisplayPagingResp;
import com.dalveren.spx.delivery.bean.order.ExpressListResp;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.bean.order.OrdersInfo;
import com.dalveren.spx.delivery.bean.order.TodoOrderSequenceBean;
import com.dalveren.spx.delivery.bean.transfer.TransferOrderListResp;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.LastMileSortHelper;
import com.dalveren.spx.delivery.helper.ExpressDisplayHelper;
import com.dalveren.spx.delivery.manager.sg.DriverAccountManager;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.network.service.DeliveryOrderApi;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryDownloadParams;
import com.dalveren.spx.delivery.repo.ExpressTransformDefaults;
import com.dalveren.spx.delivery.repo.ExpressTransformApi;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Implements ExpressTransformApi. The two transform methods hand off to ExpressTransformDefaults,
 * and the remaining public methods are the remote fetchers that the shared logic and other callers
 * use. Instances hold no fields, so any instance behaves the same as any other.
 */
public class RemoteExpressRepo implements ExpressTransformApi {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class, together with the
     * call's arguments, their declared types and the expected return type. PatchProxy reads it to
     * decide whether a loaded patch takes over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static factory. It returns the patch's object when PatchProxy supports the call and a fresh
     * repo otherwise. Nothing is cached, so each call yields a separate instance, which is
     * harmless because the class keeps no instance state.
     */
    public static RemoteExpressRepo create() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[0],
            null,
            changeQuickRedirect,
            true,
            4863,
            new Class[0],
            RemoteExpressRepo.class
        );
        // When isSupported is true, the patch's result is returned and the body below is skipped.
        // The same guard opens every method and lambda in this class, each call passing its own
        // arguments and types.
        if (proxyResult.isSupported) {
            return (RemoteExpressRepo) proxyResult.result;
        }
        return new RemoteExpressRepo();
    }

    @Override
    @NonNull
    public Single<Result<ExpressTransformInfo>> transformExpress(
        int basicsStatus,
        @NonNull List<DeliveryTodoSequenceBean> todoSequenceBeans,
        int statusCode,
        Integer transportMode,
        Integer displayLimit
    ) {
        // Passes this repo into the shared default implementation so the transform logic runs
        // against this class's fetchers. No remote call is made directly here.
        return ExpressTransformDefaults.transformExpress(
            this,
            basicsStatus,
            todoSequenceBeans,
            statusCode,
            transportMode,
            displayLimit
        );
    }

    @Override
    @NonNull
    public Single<Result<ExpressTransformInfo>> transformExpressTraced(
        int basicsStatus,
        @NonNull List<DeliveryTodoSequenceBean> todoSequenceBeans,
        int statusCode,
        Integer transportMode,
        Integer displayLimit,
        io.opentracing.Span parentSpan
    ) {
        // Same hand-off as transformExpress, with the caller's tracing span passed along so the
        // shared logic can attach its work to that trace.
        return ExpressTransformDefaults.transformExpressTraced(
            this,
            basicsStatus,
            todoSequenceBeans,
            statusCode,
            transportMode,
            displayLimit,
            parentSpan
        );
    }

    /**
     * Downloads the display beans for a to-do sequence in one DeliveryDownloadJob request and
     * turns a successful response into a display page ordered by local sequence. The span supplies
     * the trace id and the tag becomes the scene id. A download error is logged and still reaches
     * the subscriber; a non-success response becomes a Result with null data.
     */
    @NonNull
    public Single<Result<ExpressDisplayPagingResp>> fetchExpressDisplayList(
        @NonNull List<DeliveryTodoSequenceBean> sequenceBeans,
        io.opentracing.Span parentSpan,
        String tag
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { sequenceBeans, parentSpan, tag },
            this,
            changeQuickRedirect,
            false,
            4872,
            new Class[] {
                List.class, io.opentracing.Span.class, String.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<ExpressDisplayPagingResp>>) proxyResult.result;
        }
        // A null span leaves the trace id null; otherwise the value from parentSpan.context().toTraceId() is passed
        // to the download job.
        String traceId = (parentSpan != null) ? parentSpan.context().toTraceId() : null;
        // Ids are split by order type. Type 1 goes to eqcOrders, sent as order group ids. Type 3
        // goes to backupOrders, sent as locker group ids. Every other type goes to remoteOrders,
        // sent as plain order ids. For example, types 1, 2, 3, 5 with ids a, b, c, d give
        // eqcOrders [a], backupOrders [c] and remoteOrders [b, d]. An empty sequence sends three
        // empty lists.
        List<String> eqcOrders = new ArrayList<>();
        List<String> remoteOrders = new ArrayList<>();
        List<String> backupOrders = new ArrayList<>();
        for (DeliveryTodoSequenceBean seq : sequenceBeans) {
            if (seq.getOrderType() == 1) {
                eqcOrders.add(seq.getOrderId());
            } else {
                if (seq.getOrderType() == 3) {
                    backupOrders.add(seq.getOrderId());
                } else {
                    remoteOrders.add(seq.getOrderId());
                }
            }
        }
        // The download parameters carry the trace id as the span id, the tag as the scene id and
        // the three id lists built above, all in one request.
        DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
        builder.setSpanId(traceId);
        builder.setSceneId(tag);
        builder.setOrderGroupIds(eqcOrders);
        builder.setOrderIds(remoteOrders);
        builder.setLockerGroupIds(backupOrders);
        // doOnError only observes the failure so it can be logged under "DeliveryOffline". The
        // error itself is not swallowed, so the map below runs only when a Result arrives.
        return DeliveryDownloadJob.downloadExpressList(builder.build())
            .doOnError(
                error -> {
                    if (PatchProxy.proxy(
                            new Object[] { error },
                            null,
                            changeQuickRedirect,
                            true,
                            4886,
                            new Class[] {
                                Throwable.class,
                            },
                            Void.TYPE
                        ).isSupported) {
                        return;
                    }
                    Logger2.error("DeliveryOffline", error);
                }
            )
            .map(
                resp -> {
                    // This lambda passes this and a non-static flag to PatchProxy because it calls
                    // the instance method buildDisplayList and captures sequenceBeans. The logging
                    // lambda above touches no instance members and is proxied as static.
                    PatchProxyResult lambdaProxy = PatchProxy.proxy(
                        new Object[] { sequenceBeans, resp },
                        this,
                        changeQuickRedirect,
                        false,
                        4885,
                        new Class[] {
                            List.class, Result.class,
                        },
                        Result.class
                    );
                    if (lambdaProxy.isSupported) {
                        return (Result) lambdaProxy.result;
                    } else {
                        // On strict success the returned beans are matched to their sequence
                        // entries and sorted. The origin count is the number of requested entries,
                        // not the number of beans returned; for example, five requested entries
                        // with four beans back give an origin count of 5.
                        if (resp.isStrictSuccess()) {
                            ExpressDisplayPagingResp displayResp = new ExpressDisplayPagingResp();
                            displayResp.setListAndCount(buildDisplayList(sequenceBeans, resp.data));
                            displayResp.setOriginCount((sequenceBeans).size());
                            return new Result<>(displayResp, 0);
                        } else {
                            // On failure, the download's retcode and message are kept with null
                            // data, so callers must check the code rather than the list.
                            return new Result<>(null, resp.retcode, resp.message);
                        }
                    }
                }
            );
    }

    /**
     * Fetches the to-do order sequence for a page. Accounts of region type one or two use an
     * account-wide endpoint whose entries are split between the given driver and the other
     * accounts. All other accounts get the getTodoAllOrders Result unchanged.
     */
    @NonNull
    public Single<Result<TodoOrderSequenceBean>> fetchTodoOrderSequence(
        String offset,
        long driverId,
        Integer pageNo,
        Integer pageSize,
        Integer tagType
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { offset, new Long(driverId), pageNo, pageSize, tagType },
            this,
            changeQuickRedirect,
            false,
            4879,
            new Class[] {
                String.class, long.class, Integer.class, Integer.class, Integer.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<TodoOrderSequenceBean>>) proxyResult.result;
        }
        // The region check picks the endpoint. Only the account-wide branch post-processes the
        // response. The else branch returns the service's Single as is, with no splitting and no
        // update of temporary accounts.
        if (AccountManager.getInstance().isRegionAccountTypeOneOrTwo()) {
            return NetworkServices.getInstance()
                .getDeliveryService()
                .getAccountTodoOrders(offset, pageNo, pageSize, tagType)
                .flatMap(
                    resp -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { new Long(driverId), resp },
                            null,
                            changeQuickRedirect,
                            true,
                            4881,
                            new Class[] {
                                long.class, Result.class,
                            },
                            SingleSource.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (SingleSource) lambdaProxy.result;
                        } else {
                            // These defaults mean a failed response produces null data and an
                            // empty list for the other accounts. The list is still handed to
                            // updateTempTodoAccounts below.
                            TodoOrderSequenceBean currentDriverTodo = null;
                            List<TodoOrderSequenceBean> todoFamilyMember = new ArrayList<>();
                            if (resp.isStrictSuccess()) {
                                for (TodoOrderSequenceBean todoBean : resp.data.getList()) {
                                    // A driver id of 0 is treated as the current driver's sequence
                                    if (
                                        todoBean.getDriverId() == driverId ||
                                        todoBean.getDriverId() == 0
                                    ) {
                                        currentDriverTodo = todoBean;
                                    } else {
                                        todoFamilyMember.add(todoBean);
                                    }
                                }
                            }
                            // Called on every response from this endpoint, including failures,
                            // where it receives an empty list.
                            DriverAccountManager
                                .getInstance()
                                .updateTempTodoAccounts(todoFamilyMember);
                            // flatMap needs a SingleSource, so the split result is wrapped in
                            // Single.just. The response's retcode and message are carried over
                            // even when currentDriverTodo is null.
                            return Single.just(
                                new Result<>(
                                    currentDriverTodo,
                                    resp.retcode,
                                    resp.message
                                )
                            );
                        }
                    }
                );
        } else {
            return NetworkServices.getInstance()
                .getDeliveryService()
                .getTodoAllOrders(offset, pageNo, pageSize, tagType);
        }
    }

    /**
     * Downloads one order by tracking number through DeliveryDownloadJob, using the span's trace
     * id and the tag as scene id, and returns the first order received. When the special feature
     * switch is on, payment collection details are zipped into the result.
     */
    @NonNull
    public Single<Result<DeliveryOrderBean>> getDeliveryOrderByTracking(
        @NonNull String trackingNumber,
        boolean showIllustration,
        io.opentracing.Span parentSpan,
        String tag
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { trackingNumber, new Byte(showIllustration ? (byte) 1 : (byte) 0), parentSpan, tag },
            this,
            changeQuickRedirect,
            false,
            4864,
            new Class[] {
                String.class, boolean.class, io.opentracing.Span.class, String.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<DeliveryOrderBean>>) proxyResult.result;
        }
        // A null span gives a null span id on the builder; otherwise the span's trace id is used,
        // as in fetchExpressDisplayList.
        String traceId = (parentSpan != null) ? parentSpan.context().toTraceId() : null;
        DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
        builder.setSpanId(traceId);
        builder.setSceneId(tag);
        // The tracking number is sent as the only plain order id. No group or locker ids are set,
        // so the answer is read from getDoList.
        builder.setOrderIds(new ArrayList<>(Collections.singleton(trackingNumber)));
        Single<Result<DeliveryOrderBean>> itemSingle = DeliveryDownloadJob.downloadExpressList(builder.build())
            .doOnError(
                error -> {
                    // Failures are logged under "DeliveryOffline" and still propagate to the
                    // subscriber, and to the zip when payment info is attached.
                    if (PatchProxy.proxy(
                            new Object[] { error },
                            null,
                            changeQuickRedirect,
                            true,
                            4899,
                            new Class[] {
                                Throwable.class,
                            },
                            Void.TYPE
                        ).isSupported) {
                        return;
                    }
                    Logger2.error("DeliveryOffline", error);
                }
            )
            .map(
                resp -> {
                    PatchProxyResult lambdaProxy = PatchProxy.proxy(
                        new Object[] { resp },
                        null,
                        changeQuickRedirect,
                        true,
                        4898,
                        new Class[] {
                            Result.class,
                        },
                        Result.class
                    );
                    if (lambdaProxy.isSupported) {
                        return (Result) lambdaProxy.result;
                    } else if (resp.isStrictSuccess() && !(resp.data).getDoList().isEmpty()) {
                        // Only the first order is returned and any others are ignored. A strict
                        // success with an empty order list falls to the else branch, which gives
                        // null data with the response's retcode and message.
                        return new Result<>((resp.data).getDoList().get(0));
                    } else {
                        return new Result<>(null, resp.retcode, resp.message);
                    }
                }
            );
        // Payment details are merged only when the feature switch is on. attachPaymentInfo fetches
        // them alongside the order and keeps the order result even when the payment lookup fails.
        if (FeatureSwitchUtil.isSpecialFeatureEnabled()) {
            return attachPaymentInfo(itemSingle, trackingNumber);
        } else {
            return itemSingle;
        }
    }

    /**
     * Loads one order's details through the detail endpoint rather than the download job. The
     * offset and tag are passed through, and the order type code comes from DeliveryOrderUtils
     * applied to the waybill number. Payment details are attached under the same feature switch as
     * getDeliveryOrderByTracking.
     */
    @NonNull
    public Single<Result<DeliveryOrderBean>> getDeliveryOrderByNumber(
        @NonNull String waybillNumber,
        boolean showIllustration,
        String offset,
        String tag
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { waybillNumber, new Byte(showIllustration ? (byte) 1 : (byte) 0), offset, tag },
            this,
            changeQuickRedirect,
            false,
            4865,
            new Class[] {
                String.class, boolean.class, String.class, String.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<DeliveryOrderBean>>) proxyResult.result;
        }
        Single<Result<DeliveryOrderBean>> itemSingle = NetworkServices.getInstance()
            .getDeliveryService()
            .getDeliveryOrderDetailsWithSpan(offset, tag, waybillNumber, DeliveryOrderUtils.getOrderTypeCode(waybillNumber))
            .map(
                tResult -> {
                    // This mapping lambda is static for PatchProxy because it reads only its
                    // argument.
                    PatchProxyResult lambdaProxy = PatchProxy.proxy(
                        new Object[] { tResult },
                        null,
                        changeQuickRedirect,
                        true,
                        4897,
                        new Class[] {
                            Result.class,
                        },
                        Result.class
                    );
                    if (lambdaProxy.isSupported) {
                        return (Result) lambdaProxy.result;
                    } else if (tResult.isStrictSuccess()) {
                        // The detail endpoint answers with one bean rather than a list, so a
                        // strict success wraps its data directly.
                        return new Result<>(tResult.data);
                    } else {
                        return new Result<>(null, tResult.retcode, tResult.message);
                    }
                }
            );
        // Here the waybill number is the key used for the payment lookup.
        if (FeatureSwitchUtil.isSpecialFeatureEnabled()) {
            return attachPaymentInfo(itemSingle, waybillNumber);
        } else {
            return itemSingle;
        }
    }

    /**
     * Downloads a single order group under the fixed scene id "group_sp" without a trace id, and
     * returns the first group in the response.
     */
    @NonNull
    public Single<Result<DeliveryOrderGroupBean>> getOrderGroup(
        @NonNull String orderGroupId,
        boolean showIllustration
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { orderGroupId, new Byte(showIllustration ? (byte) 1 : (byte) 0) },
            this,
            changeQuickRedirect,
            false,
            4866,
            new Class[] {
                String.class, boolean.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<DeliveryOrderGroupBean>>) proxyResult.result;
        }
        DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
        builder.setSceneId("group_sp");
        // The id is sent only as an order group id, which is why the map below reads
        // getDoGroupList.
        builder.setOrderGroupIds(new ArrayList<>(Collections.singleton(orderGroupId)));
        return DeliveryDownloadJob.downloadExpressList(builder.build())
            .doOnError(
                error -> {
                    // Logged under the same "DeliveryOffline" tag as the other download calls; the
                    // error still propagates.
                    if (PatchProxy.proxy(
                            new Object[] { error },
                            null,
                            changeQuickRedirect,
                            true,
                            4896,
                            new Class[] {
                                Throwable.class,
                            },
                            Void.TYPE
                        ).isSupported) {
                        return;
                    }
                    Logger2.error("DeliveryOffline", error);
                }
            )
            .map(
                resp -> {
                    PatchProxyResult lambdaProxy = PatchProxy.proxy(
                        new Object[] { resp },
                        null,
                        changeQuickRedirect,
                        true,
                        4895,
                        new Class[] {
                            Result.class,
                        },
                        Result.class
                    );
                    if (lambdaProxy.isSupported) {
                        return (Result) lambdaProxy.result;
                    } else if (resp.isStrictSuccess() && !(resp.data).getDoGroupList().isEmpty()) {
                        // Only the first group is returned. A strict success with an empty group
                        // list gives null data with the response's retcode and message.
                        return new Result<>((resp.data).getDoGroupList().get(0));
                    } else {
                        return new Result<>(null, resp.retcode, resp.message);
                    }
                }
            );
    }

    /**
     * Pairs each returned group, order and locker group with its sequence entry, stores the entry
     * and its group name on the bean, and collects all beans into one list sorted by local
     * sequence. Beans are mutated in place, and an empty response yields an empty list.
     */
    public final List<ExpressDisplayBean> buildDisplayList(
        @NonNull List<DeliveryTodoSequenceBean> todoSequenceBeans,
        @NonNull ExpressListResp listResp
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { todoSequenceBeans, listResp },
            this,
            changeQuickRedirect,
            false,
            4873,
            new Class[] {
                List.class, ExpressListResp.class,
            },
            List.class
        );
        if (proxyResult.isSupported) {
            return (List<ExpressDisplayBean>) proxyResult.result;
        }
        // The three list sizes are read once up front, and each loop indexes its own list from
        // zero.
        int groupsCount = listResp.getDoGroupList().size();
        int ordersCount = listResp.getDoList().size();
        int lockerGroupCount = listResp.getLockerGroupList().size();
        List<ExpressDisplayBean> result = new ArrayList<>();
        DeliveryOrderGroupBean groupBean = null;
        for (int i = 0; i < groupsCount; ++i) {
            groupBean = listResp.getDoGroupList().get(i);
            // The search starts at i, the bean's position within its own list, so earlier entries
            // are skipped. With sequence [G1, G2] and groups [G2, G1], G2 at i=0 is found at index
            // 1. G1 at i=1 scans index 1 only, finds G2, returns null and falls back to a search
            // from 0.
            DeliveryTodoSequenceBean findSequence = findSequenceBean(
                todoSequenceBeans,
                groupBean.getOrderId(),
                i
            );
            // Only the group loop logs a fatal message before retrying from index 0. If the id is
            // still absent, the bean gets a null sequence bean and this method sets no report
            // group name.
            if (findSequence == null) {
                LegacyLogUtils.logFatal("wrong sequence at index: " + i + " !");
                findSequence = findSequenceBean(todoSequenceBeans, groupBean.getOrderId(), 0);
            }
            groupBean.setLocalSequenceBean(findSequence);
            if (findSequence != null) {
                // The report group name is copied from the matched entry only when a match exists.
                groupBean.setReportGroupName(findSequence.getGroupName());
            }
            result.add(groupBean);
        }
        DeliveryOrderBean deliveryOrderBean = null;
        for (int i = 0; i < ordersCount; ++i) {
            deliveryOrderBean = listResp.getDoList().get(i);
            // Orders are matched by tracking number against the entries' order ids, using the same
            // start-at-i search with a fallback from index 0 but without the fatal log.
            DeliveryTodoSequenceBean findSequence = findSequenceBean(
                todoSequenceBeans,
                deliveryOrderBean.getTrackingNumber(),
                i
            );
            if (findSequence == null) {
                findSequence = findSequenceBean(
                    todoSequenceBeans,
                    deliveryOrderBean.getTrackingNumber(),
                    0
                );
            }
            deliveryOrderBean.setLocalSequenceBean(findSequence);
            if (findSequence != null) {
                deliveryOrderBean.setReportGroupName(findSequence.getGroupName());
            }
            result.add(deliveryOrderBean);
        }
        DeliveryLockerGroupBean deliveryLockerGroupBean = null;
        for (int i = 0; i < lockerGroupCount; ++i) {
            deliveryLockerGroupBean = listResp.getLockerGroupList().get(i);
            // Locker groups are matched by their order id in the same two-step way.
            DeliveryTodoSequenceBean findSequence = findSequenceBean(
                todoSequenceBeans,
                deliveryLockerGroupBean.getOrderId(),
                i
            );
            if (findSequence == null) {
                findSequence = findSequenceBean(
                    todoSequenceBeans,
                    deliveryLockerGroupBean.getOrderId(),
                    0
                );
            }
            deliveryLockerGroupBean.setLocalSequenceBean(findSequence);
            if (findSequence != null) {
                deliveryLockerGroupBean.setReportGroupName(findSequence.getGroupName());
            }
            result.add(deliveryLockerGroupBean);
        }
        // The sort runs after all three loops, so the insertion order of groups, then orders, then
        // locker groups matters only for ties. Collections.sort is stable, so beans with equal
        // values keep that order.
        Collections.sort(
            result,
            (o1, o2) -> {
                PatchProxyResult sortProxy = PatchProxy.proxy(
                    new Object[] { o1, o2 },
                    null,
                    changeQuickRedirect,
                    true,
                    4884,
                    new Class[] {
                        ExpressDisplayBean.class, ExpressDisplayBean.class,
                    },
                    Integer.TYPE
                );
                if (sortProxy.isSupported) {
                    return (Integer) sortProxy.result;
                } else {
                    // Integer.compare gives ascending order and avoids the overflow that
                    // subtracting two far-apart values could cause.
                    return Integer.compare(o1.getLocalSequence(), o2.getLocalSequence());
                }
            }
        );
        return result;
    }

    /**
     * Searches the sequence list for the given id, starting at {@code startIndex}.
     */
    @Nullable
    public final DeliveryTodoSequenceBean findSequenceBean(
        @NonNull List<DeliveryTodoSequenceBean> todoSequenceBeans,
        String findId,
        int startIndex
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { todoSequenceBeans, findId, new Integer(startIndex) },
            this,
            changeQuickRedirect,
            false,
            4874,
            new Class[] {
                List.class, String.class, int.class,
            },
            DeliveryTodoSequenceBean.class
        );
        if (proxyResult.isSupported) {
            return (DeliveryTodoSequenceBean) proxyResult.result;
        }
        // A linear scan from startIndex to the end. A startIndex at or past the list size returns
        // null at once, and a negative one makes get throw. Objects.equals also lets a null findId
        // match an entry whose order id is null.
        while (startIndex < todoSequenceBeans.size()) {
            DeliveryTodoSequenceBean seq = todoSequenceBeans.get(startIndex);
            if (Objects.equals(seq.getOrderId(), findId)) {
                return seq;
            }
            ++startIndex;
        }
        return null;
    }

    /**
     * Builds a page from a list response by copying the group beans first and then the order beans
     * into a new list. It does no sorting and no sequence matching, and the locker group list is
     * not copied.
     */
    public final ExpressDisplayPagingResp toDisplayPagingResp(@NonNull ExpressListResp listResp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { listResp },
            this,
            changeQuickRedirect,
            false,
            4875,
            new Class[] {
                ExpressListResp.class,
            },
            ExpressDisplayPagingResp.class
        );
        if (proxyResult.isSupported) {
            return (ExpressDisplayPagingResp) proxyResult.result;
        }
        ExpressDisplayPagingResp displayResp = new ExpressDisplayPagingResp();
        List<ExpressDisplayBean> displayBeanList = new ArrayList<>();
        displayBeanList.addAll(listResp.getDoGroupList());
        displayBeanList.addAll(listResp.getDoList());
        displayResp.setListAndCount(displayBeanList);
        return displayResp;
    }

    /**
     * Pages delivered (1), retrieved (2) or on-hold (3) lists through the account-level endpoints,
     * which take no driver offset. The caller's zero-based page number is shifted by one, and an
     * optional time range is sent as start and end seconds.
     */
    public Single<Result<ExpressDisplayPagingResp>> fetchExpressPageByStatus(
        boolean isBatch,
        int statusCode,
        int pageNo,
        int pageSize,
        Integer filterDateType,
        Integer filterRangeId,
        TimeRange timeRange
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { new Byte(isBatch ? (byte) 1 : (byte) 0), new Integer(statusCode), new Integer(pageNo), new Integer(pageSize), filterDateType, filterRangeId, timeRange },
            this,
            changeQuickRedirect,
            false,
            4869,
            new Class[] {
                boolean.class, int.class, int.class, int.class, Integer.class, Integer.class, TimeRange.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<ExpressDisplayPagingResp>>) proxyResult.result;
        }
        // The remote API pages from 1
        pageNo = pageNo + 1;
        DeliveryOrderApi remoteApi = NetworkServices.getInstance().getDeliveryService();
        String time = null;
        // The time filter is the start and end seconds joined by a comma; a range of 1000 to 2000
        // becomes "1000,2000". With no range the parameter stays null and the delivered and
        // retrieved calls receive null.
        if (timeRange != null) {
            time = timeRange.getStartSecond() + "," + timeRange.getEndSecond();
        }
        // The status code chooses the endpoint. For example, a caller asking status 1, page 0,
        // size 20 triggers getDeliveredList(1, 20, time). Any code other than 1, 2 or 3 returns an
        // immediate Result with null data and code -1, with no network call.
        switch (statusCode) {
        case 1:
            return remoteApi
                .getDeliveredList(pageNo, pageSize, time)
                .map(
                    tResult -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { tResult },
                            null,
                            changeQuickRedirect,
                            true,
                            4892,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else if (tResult.isStrictSuccess()) {
                            ExpressDisplayPagingResp displayResp = new ExpressDisplayPagingResp();
                            // The page list is copied into a new ArrayList, and the response total
                            // is stored as the delivered number.
                            displayResp.setList(new ArrayList<>(tResult.data.getList()));
                            displayResp.setDeliveredNumber(tResult.data.getTotal());
                            return new Result<>(displayResp, 0);
                        } else {
                            return new Result<>(null, tResult.retcode, tResult.message);
                        }
                    }
                );
        case 3:
            return remoteApi
                .getOnHoldList(pageNo, pageSize)
                .map(
                    tResult -> {
                        // This lambda passes this and a non-static flag because it calls the
                        // instance method toDisplayPagingResp. The delivered and retrieved lambdas
                        // read only their argument.
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { tResult },
                            this,
                            changeQuickRedirect,
                            false,
                            4890,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else if (tResult.isStrictSuccess()) {
                            // On-hold results are built from the group and order lists via
                            // toDisplayPagingResp instead of getList, and the total becomes the
                            // on-hold number.
                            ExpressDisplayPagingResp displayResp = toDisplayPagingResp(
                                tResult.data
                            );
                            displayResp.setOnHoldNumber(tResult.data.getTotal());
                            return new Result<>(displayResp, 0);
                        } else {
                            return new Result<>(null, tResult.retcode, tResult.message);
                        }
                    }
                );
        case 2:
            return remoteApi
                .getRetrievedList(pageNo, pageSize, time)
                .map(
                    tResult -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { tResult },
                            null,
                            changeQuickRedirect,
                            true,
                            4891,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else if (tResult.isStrictSuccess()) {
                            ExpressDisplayPagingResp displayResp = new ExpressDisplayPagingResp();
                            // Same copy as the delivered case, but the total is stored as the
                            // retrieved number.
                            displayResp.setList(new ArrayList<>(tResult.data.getList()));
                            displayResp.setRetrievedNumber(tResult.data.getTotal());
                            return new Result<>(displayResp, 0);
                        } else {
                            return new Result<>(null, tResult.retcode, tResult.message);
                        }
                    }
                );
        default:
            return Single.just(new Result<>(null, -1));
        }
    }

    /**
     * Driver-scoped version of fetchExpressPageByStatus. It passes the offset to each endpoint and
     * applies the same page shift, time format and routing: 1 for delivered, 3 for on-hold, 2 for
     * retrieved, and -1 for any other code.
     */
    public Single<Result<ExpressDisplayPagingResp>> fetchExpressPage(
        String offset,
        int statusCode,
        int pageNo,
        int pageSize,
        TimeRange timeRange
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { offset, new Integer(statusCode), new Integer(pageNo), new Integer(pageSize), timeRange },
            this,
            changeQuickRedirect,
            false,
            4870,
            new Class[] {
                String.class, int.class, int.class, int.class, TimeRange.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<ExpressDisplayPagingResp>>) proxyResult.result;
        }
        // The remote API pages from 1
        pageNo = pageNo + 1;
        DeliveryOrderApi remoteApi = NetworkServices.getInstance().getDeliveryService();
        String time = null;
        // For example, a range from 500 to 900 seconds is sent as "500,900". The on-hold call
        // takes no time parameter.
        if (timeRange != null) {
            time = timeRange.getStartSecond() + "," + timeRange.getEndSecond();
        }
        switch (statusCode) {
        case 1:
            return remoteApi
                .getDriverDeliveredList(offset, pageNo, pageSize, time)
                .map(
                    tResult -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { tResult },
                            null,
                            changeQuickRedirect,
                            true,
                            4889,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else if (tResult.isStrictSuccess()) {
                            ExpressDisplayPagingResp displayResp = new ExpressDisplayPagingResp();
                            // The page list is copied and the response total becomes the delivered
                            // number, as in the account-level variant.
                            displayResp.setList(new ArrayList<>(tResult.data.getList()));
                            displayResp.setDeliveredNumber(tResult.data.getTotal());
                            return new Result<>(displayResp, 0);
                        } else {
                            return new Result<>(null, tResult.retcode, tResult.message);
                        }
                    }
                );
        case 3:
            return remoteApi
                .getDriverOnHoldList(offset, pageNo, pageSize)
                .map(
                    tResult -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { tResult },
                            this,
                            changeQuickRedirect,
                            false,
                            4888,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else if (tResult.isStrictSuccess()) {
                            // Groups and orders are merged via toDisplayPagingResp, so this lambda
                            // also captures this.
                            ExpressDisplayPagingResp displayResp = toDisplayPagingResp(
                                tResult.data
                            );
                            displayResp.setOnHoldNumber(tResult.data.getTotal());
                            return new Result<>(displayResp, 0);
                        } else {
                            return new Result<>(null, tResult.retcode, tResult.message);
                        }
                    }
                );
        case 2:
            return remoteApi
                .getDriverRetrievedList(offset, pageNo, pageSize, time)
                .map(
                    tResult -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { tResult },
                            null,
                            changeQuickRedirect,
                            true,
                            4887,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else if (tResult.isStrictSuccess()) {
                            ExpressDisplayPagingResp displayResp = new ExpressDisplayPagingResp();
                            // The page list is copied and the total becomes the retrieved number.
                            displayResp.setList(new ArrayList<>(tResult.data.getList()));
                            displayResp.setRetrievedNumber(tResult.data.getTotal());
                            return new Result<>(displayResp, 0);
                        } else {
                            return new Result<>(null, tResult.retcode, tResult.message);
                        }
                    }
                );
        default:
            // Unknown status codes give a Result with null data and code -1 without a request.
            return Single.just(new Result<>(null, -1));
        }
    }

    /**
     * Returns the display page for the given sequence entries by calling fetchExpressDisplayList
     * with the same span and tag. Ordering comes from the local-sequence sort inside
     * buildDisplayList.
     */
    @NonNull
    public Single<Result<ExpressDisplayPagingResp>> fetchSortedExpressPage(
        boolean isRecommendSort,
        int sortMode,
        @NonNull List<DeliveryTodoSequenceBean> todoOrdersFamilyMember,
        Integer pageNo,
        Integer pageSize,
        io.opentracing.Span parentSpan,
        String tag
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { new Byte(isRecommendSort ? (byte) 1 : (byte) 0), new Integer(sortMode), todoOrdersFamilyMember, pageNo, pageSize, parentSpan, tag },
            this,
            changeQuickRedirect,
            false,
            4871,
            new Class[] {
                boolean.class, int.class, List.class, Integer.class, Integer.class, io.opentracing.Span.class, String.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<ExpressDisplayPagingResp>>) proxyResult.result;
        }

        return fetchExpressDisplayList(todoOrdersFamilyMember, parentSpan, tag);
    }

    /**
     * Combines an order Result with the payment detail for the given number. If a collected fee is
     * found, the transaction id and time are written onto the order bean, and the order Result is
     * always returned as the zip's value.
     */
    public Single<Result<DeliveryOrderBean>> attachPaymentInfo(
        Single<Result<DeliveryOrderBean>> originalSingle,
        String trackingNumber
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { originalSingle, trackingNumber },
            this,
            changeQuickRedirect,
            false,
            4877,
            new Class[] {
                Single.class, String.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<DeliveryOrderBean>>) proxyResult.result;
        }
        // zipWith emits only after both sources succeed. fetchPaymentDetail turns its errors into
        // a failed Result, so a payment failure does not fail the zip, but an error from
        // originalSingle still does.
        return originalSingle.zipWith(
            fetchPaymentDetail(trackingNumber),
            (deliveryOrderBeanResult, paymentDetailRespResult) -> {
                PatchProxyResult lambdaProxy = PatchProxy.proxy(
                    new Object[] { deliveryOrderBeanResult, paymentDetailRespResult },
                    null,
                    changeQuickRedirect,
                    true,
                    4883,
                    new Class[] {
                        Result.class, Result.class,
                    },
                    Result.class
                );
                if (lambdaProxy.isSupported) {
                    return (Result) lambdaProxy.result;
                } else if (
                    deliveryOrderBeanResult.isStrictSuccess() &&
                    paymentDetailRespResult.isStrictSuccess() &&
                    paymentDetailRespResult.data.getFeeRespList() != null &&
                    paymentDetailRespResult.data.getFeeRespList().size() > 0
                ) {
                    // Only the first fee response's fee list is examined. The first collected fee
                    // marks the order as having transaction info and supplies its id and time, and
                    // later fees are ignored.
                    List<PaymentDetailBean> paymentDetailBeans = paymentDetailRespResult
                        .data.getFeeRespList().get(0).getFeeList();
                    if (paymentDetailBeans != null) {
                        for (PaymentDetailBean bean : paymentDetailBeans) {
                            if (bean.isCollected()) {
                                deliveryOrderBeanResult.data.setHaveTransactionInfo(true);
                                deliveryOrderBeanResult.data.setCollectTransactionId(bean.getCollectTransactionId());
                                deliveryOrderBeanResult.data.setCollectTransactionTime(bean.getCollectTransactionTime());
                                break;
                            }
                        }
                    }
                }
                // Whatever the checks decide, the original order Result is returned. A failed
                // order, a failed payment lookup or an empty fee list all pass it through without
                // transaction info.
                return deliveryOrderBeanResult;
            }
        );
    }

    /**
     * Requests the fee detail for a waybill through the base service.
     */
    public Single<Result<PaymentDetailResp>> fetchPaymentDetail(String waybillNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { waybillNumber },
            this,
            changeQuickRedirect,
            false,
            4876,
            new Class[] {
                String.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<PaymentDetailResp>>) proxyResult.result;
        }
        return NetworkServices.getInstance()
            .getBaseService()
            .getFeeDetail(new PaymentDetailReq(waybillNumber))
            .onErrorReturn(
                new Function<Throwable, Result<PaymentDetailResp>>() {
                    @Override
                    public Result<PaymentDetailResp> apply(Throwable throwable) throws Exception {
                        // Any thrown error becomes a failed Result with null data, this fixed code
                        // and the throwable's string as message. The returned Single therefore
                        // completes with a value rather than an error, which the zip in
                        // attachPaymentInfo and the map below rely on.
                        return new Result<>(
                            null,
                            989900005,
                            throwable.toString()
                        );
                    }
                }
            );
    }

    /**
     * Looks up payment details by the order's shipment id and writes the collected transaction
     * info onto the given bean. Unlike attachPaymentInfo, a failed lookup or an empty fee response
     * list yields null data with the lookup's retcode and message, so the order is not in the
     * result.
     */
    public Single<Result<DeliveryOrderBean>> attachPaymentToOrder(DeliveryOrderBean order) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { order },
            this,
            changeQuickRedirect,
            false,
            4878,
            new Class[] {
                DeliveryOrderBean.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<DeliveryOrderBean>>) proxyResult.result;
        }
        return fetchPaymentDetail(order.getShipmentId())
            .map(
                resp -> {
                    PatchProxyResult lambdaProxy = PatchProxy.proxy(
                        new Object[] { order, resp },
                        null,
                        changeQuickRedirect,
                        true,
                        4882,
                        new Class[] {
                            DeliveryOrderBean.class, Result.class,
                        },
                        Result.class
                    );
                    if (lambdaProxy.isSupported) {
                        return (Result) lambdaProxy.result;
                    } else if (
                        resp.isStrictSuccess() &&
                        resp.data.getFeeRespList() != null &&
                        resp.data.getFeeRespList().size() > 0
                    ) {
                        // The same rule as attachPaymentInfo applies: only the first fee
                        // response's list is read, and the first collected fee wins.
                        List<PaymentDetailBean> paymentDetails = resp.data.getFeeRespList().get(0).getFeeList();
                        if (paymentDetails != null) {
                            for (PaymentDetailBean bean : paymentDetails) {
                                if (bean.isCollected()) {
                                    order.setHaveTransactionInfo(true);
                                    order.setCollectTransactionTime(bean.getCollectTransactionTime());
                                    order.setCollectTransactionId(bean.getCollectTransactionId());
                                    break;
                                }
                            }
                        }
                        // A successful lookup returns the order even when no fee is collected; in
                        // that case this method sets no transaction fields.
                        return new Result<DeliveryOrderBean>(order);
                    } else {
                        return new Result<>(null, resp.retcode, resp.message);
                    }
                }
            );
    }

    /**
     * Loads a recommended route at the current location. DeliveryListConfig.isShowFooter chooses
     * between the plain route endpoint and the sort-aware one. Both branches always return an
     * ExpressTransformInfo, filled only on strict success.
     */
    public Single<Result<ExpressTransformInfo>> fetchTransformInfo(
        boolean isRecommendSort,
        Integer sortMode,
        Integer maxPage
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { new Byte(isRecommendSort ? (byte) 1 : (byte) 0), sortMode, maxPage },
            this,
            changeQuickRedirect,
            false,
            4868,
            new Class[] {
                boolean.class, Integer.class, Integer.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<ExpressTransformInfo>>) proxyResult.result;
        }
        // The locate mode is read once and used for both coordinates, so latitude and longitude
        // come from the same source.
        int mode = LocationUtils.getLocateMode();
        if (CDiffManager.getInstance().getService(DeliveryListConfig.class).isShowFooter()) {
            return NetworkServices.getInstance()
                .getDeliveryService()
                .getRecommendRoute(LocationUtils.getLatitudeByType(mode), LocationUtils.getLongitudeByType(mode))
                .map(
                    orderResp -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { orderResp },
                            null,
                            changeQuickRedirect,
                            true,
                            4894,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else {
                            // The info object is created before the success check. A failed call
                            // still yields a non-null, unfilled info carrying the response's
                            // retcode and message.
                            ExpressTransformInfo transformInfo = new ExpressTransformInfo();
                            if (orderResp.isStrictSuccess()) {
                                transformInfo.setTodoNumber(orderResp.data.getTotal());
                                // The total becomes the to-do number, and the route list is set as
                                // the display list with false and 0 as the other two arguments.
                                transformInfo.setDisplayList(orderResp.data.getList(), false, 0);
                            }
                            return new Result<>(
                                transformInfo,
                                orderResp.retcode,
                                orderResp.message,
                                false
                            );
                        }
                    }
                );
        } else {
            // The caller's sortMode goes through LastMileSortHelper twice, once normalized and
            // once resolved, to give the two sort parameters. maxPage is passed through unchanged.
            Integer primarySort = CDiffManager.getInstance().getService(LastMileSortHelper.class).normalizeSortCode(sortMode);
            Integer secondarySort = CDiffManager.getInstance().getService(LastMileSortHelper.class).resolveSortCode(sortMode);
            return NetworkServices.getInstance()
                .getDeliveryService()
                .getRecommendSortRoute(
                    primarySort,
                    secondarySort,
                    maxPage,
                    LocationUtils.getLatitudeByType(mode),
                    LocationUtils.getLongitudeByType(mode)
                )
                .map(
                    orderResp -> {
                        PatchProxyResult lambdaProxy = PatchProxy.proxy(
                            new Object[] { orderResp },
                            null,
                            changeQuickRedirect,
                            true,
                            4893,
                            new Class[] {
                                Result.class,
                            },
                            Result.class
                        );
                        if (lambdaProxy.isSupported) {
                            return (Result) lambdaProxy.result;
                        } else {
                            ExpressTransformInfo todoResp = new ExpressTransformInfo();
                            if (orderResp.isStrictSuccess()) {
                                Pair<OrdersInfo, List<ExpressDisplayEntity>> p = ExpressDisplayHelper.buildOrdersAndEntities(
                                    orderResp.data
                                );
                                DeliveryOrderUtils.fillExpressTransformCounts(todoResp, p.first);
                                todoResp.setDisplayList(p.second, false, 0);
                            }
                            return new Result<>(
                                todoResp,
                                orderResp.retcode,
                                orderResp.message,
                                false
                            );
                        }
                    }
                );
        }
    }

    /**
     * Returns the transfer-out order list as the service gives it, with no mapping. The page
     * number is passed straight through, unlike fetchExpressPage and fetchExpressPageByStatus,
     * which add one.
     */
    public Single<Result<TransferOrderListResp>> fetchTransferOrders(int pageNo, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
            new Object[] { new Integer(pageNo), new Integer(pageSize) },
            this,
            changeQuickRedirect,
            false,
            4880,
            new Class[] {
                int.class, int.class,
            },
            Single.class
        );
        if (proxyResult.isSupported) {
            return (Single<Result<TransferOrderListResp>>) proxyResult.result;
        }
        DeliveryOrderApi remoteApi = NetworkServices.getInstance().getDeliveryService();
        return remoteApi.getTransferOutOrderList(pageNo, pageSize);
    }
}
