package com.dalveren.spx.delivery.contract.presenter;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.range.TimeRange;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.BaseStrings;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.config.DriverConfigBean;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.diff.IFleetOrderGeoDiff;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.model.SortModel;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.delivery.bean.order.DeliveryOrderPagingResp;
import com.dalveren.spx.delivery.bean.order.ExpressTransformInfo;
import com.dalveren.spx.delivery.contract.TodoSequenceView;
import com.dalveren.spx.delivery.contract.ExpressListView;
import com.dalveren.spx.delivery.diff.IFleetListAmapDiff;
import com.dalveren.spx.delivery.manager.RecommendSortOrderManager;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.repo.OfflineLastMileRepository;
import com.dalveren.spx.delivery.ui.activity.RouteLoadingActivity;
import com.dalveren.spx.base.network.limit.TrafficLimitDialog;
import com.dalveren.spx.delivery.utils.ChatAvailabilityUtil;

import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the express list. Its behaviour depends on mode, where home mode is mode 0.
 */
public class ExpressListPresenter implements TodoSequenceView<ExpressDisplayEntity> {

    public final int mode;

    public final long driverId;

    public final LastMileRepository repository = LastMileRepository.getInstance();

    @NonNull
    public List<DeliveryTodoSequenceBean> todoSequenceList = Collections.emptyList();

    public ExpressListView view;

    public Disposable districtDisposable;
    public Disposable listDisposable;
    public Disposable resortDisposable;
    public OfflineLastMileRepository offlineRepository;

    /**
     * This flag is set in requestExpressList for page 0 and cleared only in the loadExpressList
     * subscriber, on success or error. While it is set, commitSequence and moveSequence do
     * nothing, so edits cannot race a reload of the sequence.
     */
    public boolean refreshing = false;

    public ExpressListPresenter(ExpressListView view, int mode) {
        this.view = view;
        this.mode = mode;
        driverId = AccountManager.getInstance().getUid2();
        offlineRepository = new OfflineLastMileRepository(repository);
    }

    @Override
    public void onTodoLoadStart() {
        DisposableUtils.dispose(districtDisposable);
        DisposableUtils.dispose(listDisposable);
        DisposableUtils.dispose(resortDisposable);
        todoSequenceList = Collections.emptyList();
        offlineRepository.release();
    }

    @Override
    public void onTodoLoadEnd() {
        if (!isHomeMode() || hasMoreTodo()) return;

        repository.clearLocalCache();
    }

    public Single<Result<ExpressTransformInfo>> requestExpressList(int loadType, int shopId, boolean sortContainer, int sortMode, int pageId, int dataSize, TimeRange range, Span parentSpan) {

        Single<Result<ExpressTransformInfo>> single;

        // A non-positive shop id and an unset container flag are passed as null. For example,
        // shopId 0 and -1 both give null.
        Integer shopIdParam = shopId > 0
                ? shopId
                : null;
        Integer needContainerInfo = sortContainer
                ? 1
                : null;

        boolean randomSortMode = SortModel.isRandomSort(loadType, sortMode);

        // Pins are reset only on page 0 with sortMode 0. A negative shop id is clamped to 0.
        if (CDiffManager.getInstance().get(IFleetOrderGeoDiff.class).supportPin()) {
            if (pageId == 0 && sortMode == 0) {
                RecommendSortOrderManager.getInstance().fetchRemainingCounts(Math.max(shopId, 0));
            }
        }

        // This is captured outside defer so the lambda sees this call's page.
        boolean first = pageId == 0;
        refreshing = first;

        if (isHomeMode() && !randomSortMode) {

            single =
                    Single.defer(() -> {
                                if (first) {
                                    return repository
                                            .getTodoSequenceIdList(driverId, shopIdParam, needContainerInfo, parentSpan)
                                            .doOnSuccess(
                                                    sequenceResult -> {
                                                        // 获取缓存序列
                                                        updateTodoSequence(sequenceResult);
                                                        if (shopIdParam == null
                                                                && needContainerInfo == null) {
                                                            if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
                                                                OfflineLastMileRepository.setTodoSequenceList(
                                                                        new ArrayList<>(
                                                                                todoSequenceList));
                                                                offlineRepository.syncOfflineData();
                                                            }
                                                        }
                                                    });
                                } else {
                                    // Later pages reuse the kept list as a result with retcode 0,
                                    // and its size is the total.
                                    return Single.just(
                                            new Result<>(
                                                    new PagingResp<>(
                                                            todoSequenceList.size(),
                                                            -1,
                                                            0,
                                                            todoSequenceList),
                                                    0));
                                }
                            })
                            .flatMap(
                                    sequenceResult -> {
                                        if (sequenceResult.isStrictSuccess()) {
                                            // This slices the page out of the sequence. For
                                            // example, pageId 2 with dataSize 20 asks for items 40
                                            // to 59. pageOf clamps the range, so a page past the
                                            // end is empty.
                                            List<DeliveryTodoSequenceBean> subList =
                                                    pageOf(
                                                            sequenceResult.data.getList(),
                                                            pageId * dataSize,
                                                            pageId * dataSize + dataSize);
                                            return repository.transformExpressTraced(
                                                    pageId,
                                                    subList,
                                                    sequenceResult.data.getTotal(),
                                                    shopIdParam,
                                                    needContainerInfo,
                                                    parentSpan);
                                        }
                                        // On failure, the retcode and message pass through with an
                                        // empty ExpressTransformInfo, so the subscriber still
                                        // reports the error.
                                        return Single.just(
                                                new Result<>(
                                                        new ExpressTransformInfo(),
                                                        sequenceResult.retcode,
                                                        sequenceResult.message));
                                    });
        } else {
            boolean supportSameAreaPinned =
                    CDiffManager.getInstance().get(IFleetListAmapDiff.class).supportSameAreaPinned();
            // Same-area pinning applies only in home mode under random sort. loadRouteResult turns
            // errors into a Result, so the list request runs even when routes fail to load.
            if (isHomeMode() && randomSortMode && supportSameAreaPinned) {
                // 支持划分区域置顶，只会在乱序下
                single =
                        loadRouteResult(Math.max(shopId, 0))
                                .flatMap(
                                        routeOrder ->
                                                repository.getExpressTransformInfoList(
                                                        true,
                                                        sortMode,
                                                        pageId,
                                                        dataSize,
                                                        shopIdParam,
                                                        needContainerInfo,
                                                        range,
                                                        false));
            } else {
                single =
                        repository.getExpressTransformInfoList(
                                randomSortMode,
                                sortMode,
                                pageId,
                                dataSize,
                                shopIdParam,
                                needContainerInfo,
                                range,
                                true);
            }
        }
        return single.map(
                r -> {
                    // Contact flags are filled in only on successful results and only for
                    // DeliveryUniqueInfo items. The loop runs under its own span, named
                    // merge_contact_status, with parentSpan as its parent.
                    if (r.isSuccess()) {
                        Span mapSpan =
                                CachingTracer.getCurrent()
                                        .buildSpan("merge_contact_status")
                                        .asChildOf(parentSpan)
                                        .start();
                        for (ExpressDisplayEntity expressDisplayEntity :
                                r.data.getDisplayList()) {
                            if (expressDisplayEntity instanceof DeliveryUniqueInfo) {
                                DeliveryUniqueInfo entity =
                                        (DeliveryUniqueInfo) expressDisplayEntity;
                                Pair<Boolean, Boolean> contactInfo =
                                        ChatAvailabilityUtil.queryFlags(
                                                entity.getShipmentId(), entity.getPhoneNumber());
                                entity.setContactByPhone(contactInfo.first);
                                entity.setContactByMsg(contactInfo.second);
                            }
                        }
                        mapSpan.finish();
                    }
                    return r;
                });
    }

    /**
     * A successful route result is saved for this shop. Retcode 989899999 goes to
     * TrafficLimitDialog and other failures are reported. A throwable is shown and then replaced
     * by a Result with null data, so this Single never errors.
     */
    @MainThread
    public Single<Result<DeliveryOrderPagingResp>> loadRouteResult(int shopId) {
        return RouteLoadingActivity.requestRouteOrders(shopId, 0.0, 0.0)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(
                        result -> {
                            if (result.isStrictSuccess()) {
                                RecommendSortOrderManager.getInstance().onPagingLoaded(shopId, result.data);
                            } else if (result.retcode == 989899999) {
                                TrafficLimitDialog.postNotify(result.message);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        })
                .onErrorReturn(
                        throwable -> {
                            ApiErrorHelper.showThrowable(throwable);
                            Logger2.warn("getRoutingResult failed: " + throwable);
                            return new Result<>(null, 0);
                        });
    }

    public final boolean isHomeMode() {
        return mode == 0;
    }

    @Override
    public void showTodoSequence(
            @Nullable DeliveryTodoSequenceBean fromData,
            @Nullable DeliveryTodoSequenceBean toData) {
        // Null endpoints are ignored, as are calls outside home mode or during a refresh.
        if (!isHomeMode() || hasMoreTodo() || fromData == null || toData == null) return;

        repository.swapDeliverySequence(fromData, toData);
    }

    @Override
    public void refreshTodoList() {
        // Only the latest resort may call back. The view is notified even when the result is a
        // failure.
        DisposableUtils.dispose(resortDisposable);
        resortDisposable =
                Single.defer(() -> repository.getDriverOrderCount(driverId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    if (!result.isSuccess()) {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                    view.hideEmptyState();
                                },
                                throwable ->
                                        LegacyLogUtils.logFatal(
                                                "resortDeliveryOrderSequence Data error:"
                                                        + throwable));
    }

    @Override
    public boolean hasMoreTodo() {
        return refreshing;
    }

    @Override
    public void loadTodoList(
            Context context,
            int loadType,
            int shopId,
            boolean sortContainer,
            int sortMode,
            int pageId,
            int dataSize,
            boolean isRefresh,
            TimeRange range,
            Span parentSpan) {
        // The previous request is disposed so a stale page cannot reach the view after a newer
        // request.
        DisposableUtils.dispose(listDisposable);
        view.setRefreshing(isRefresh);
        listDisposable =
                requestExpressList(
                                loadType,
                                shopId,
                                sortContainer,
                                sortMode,
                                pageId,
                                dataSize,
                                range,
                                parentSpan)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    // Loading and refreshing are reset on both success and error.
                                    view.setRefreshing(false);
                                    refreshing = false;
                                    if (!result.isSuccess()) {
                                        if (result.retcode
                                                == 989899999) {
                                            TrafficLimitDialog.postNotify(result.message);
                                        } else {
                                            ApiErrorHelper.reportResult(result);
                                        }
                                    }

                                    // When data is null, only the error is reported and the list
                                    // is left unchanged.
                                    ExpressTransformInfo info = result.data;
                                    if (info != null) {
                                        EventBus.getDefault()
                                            .post(info.toExpressNumsEntity());
                                        // The third argument is true when the page came back full.
                                        // A last page that is exactly full also gives true, so one
                                        // more request is made and it returns empty.
                                        view.showExpressList(
                                                info.getDisplayList(),
                                                pageId,
                                                info.getPagingSize() == dataSize,
                                                result.isCache);

                                    }
                                },
                                throwable -> {
                                    view.setRefreshing(false);
                                    refreshing = false;
                                    LegacyLogUtils.logFatal(
                                            "get ExpressList Data error:" + throwable);
                                });
    }

    @Override
    public void onTodoLoadFinish() {
        districtDisposable =
                ConfigManager.getInstance()
                        .getDriverConfigSingle()
                        .subscribe(
                                result -> {
                                    // A failed result or a thrown error still calls
                                    // applyDriverDistricts with null, so the view always gets at
                                    // least the "all" entry.
                                    DriverConfigBean driverConfigEntity = null;
                                    if (result.isStrictSuccess()) {
                                        driverConfigEntity = result.data;
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                    applyDriverDistricts(driverConfigEntity);
                                },
                                throwable -> {
                                    LegacyLogUtils.logDebug(
                                            "ExpressListPresenter",
                                            "getDistrictsRequest exception:"
                                                    + throwable.toString());
                                    applyDriverDistricts(null);
                                });
    }

    /**
     * A failed result keeps the previous list. A successful result with null data clears it.
     */
    public final void updateTodoSequence(Result<PagingResp<DeliveryTodoSequenceBean>> result) {
        if (!result.isSuccess()) {
            return;
        }

        todoSequenceList =
                result.data != null ? result.data.getList() : Collections.emptyList();
    }

    /**
     * Put runs before the "all" entry (id 0) is inserted at index 0. A null config shows only
     * "all".
     */
    public final void applyDriverDistricts(DriverConfigBean config) {
        ArrayList<ConfigType> districts = new ArrayList<>();
        if (config != null) districts.addAll(config.getDriverDistrict());
        KeyValueCache.of(BaseApplication.getApp()).putObject("key_districts", districts);
        ConfigType all =
                new ConfigType(0, BaseApplication.getApp().getString(BaseStrings.all));
        districts.add(0, all);
        view.showConfigTypes(districts);
    }

    /**
     * This returns a new list, so callers never hold a view into the source. A null or empty list
     * gives an empty list. A negative from becomes 0, and a to past the end becomes the size. If
     * from is greater than to, the result is empty. For example, with size 45, the range 40 to 60
     * gives 5 items and 60 to 80 gives none.
     */
    @NonNull
    public static <T> List<T> pageOf(List<T> list, int from, int to) {

        if (list == null || list.isEmpty()) return Collections.emptyList();

        if (from < 0) from = 0;
        if (to > list.size()) to = list.size();
        if (from > to) from = to;
        return new ArrayList<>(list.subList(from, to));
    }
}
