/*
 * Shows one of three return-order lists, chosen by a page type passed in the arguments, inside a
 * paging fragment whose base class drives refresh and load-more through loadPagingBean. Each load
 * first asks LocalReturnRepository to update the offline return orders; if that step fails the
 * page counts as offline-only, and filterReturnOrders then keeps only orders the local repository
 * reports as missing. The matching remote list is fetched next and its total is posted on EventBus
 * as an ExpressNumsEntity. On a thrown network error the page falls back to locally stored orders
 * looked up by a status code. initView relies on the adapter that onCreate creates.
 */
package com.dalveren.spx.rts.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.bean.rts.ReturnExpressDisplayEntity;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.ExpressNumsEntity;
import com.dalveren.spx.base.event.CodeToggleEvent;
import com.dalveren.spx.base.event.DefaultIntEvent;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.OfflineStatusCheckManager;
import com.dalveren.spx.base.repo.ImportantNotificationRepository;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.rts.bean.ReturnExpressListResp;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.repo.OfflineReturnRepository;
import com.dalveren.spx.rts.repo.LocalReturnRepository;
import com.dalveren.spx.rts.ui.activity.ReturnScanActivity;
import com.dalveren.spx.rts.ui.adapter.ReturnOrderAdapter;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeneralReturnOrderFragment extends BasePagingFragment<ReturnExpressDisplayEntity> {
    /**
     * Page type values: newInstance stores one under "page_type", onCreate reads it back, and
     * onMessageEvent compares TabUpdateEvent arguments against the same numbers.
     */
    private static final int TYPE_TO_RETURN = 1;
    private static final int TYPE_PROCESSING_RETURN = 2;
    private static final int TYPE_RETURN_PAUSE = 3;

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Created in onCreate with the page type and handed to the paging helper in initView; it is
     * null until onCreate has run, which hasAdapterData allows for.
     */
    public ReturnOrderAdapter orderAdapter;
    /**
     * Created in initView; onDestroyView and onSuccess use it to stop and start its timed update
     * task, so both assume initView has already run.
     */
    public OfflineReturnRepository offlineRepository;
    /**
     * Stays TYPE_TO_RETURN when there are no arguments or no "page_type" key.
     */
    public int pageType = TYPE_TO_RETURN;

    /**
     * The page type travels in the arguments bundle, so onCreate can read it again after the
     * fragment is recreated.
     */
    public static GeneralReturnOrderFragment newInstance(int pageType) {
        GeneralReturnOrderFragment fragment = new GeneralReturnOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (FeatureToggles.isReturnOfflineModeEnabled()) {
            OfflineStatusCheckManager.getInstance().start(getActivity());
        }
        if (pageType == TYPE_TO_RETURN) {
            if (ImportantNotificationRepository.getInstance().isFunctionHasNewPopup(
                    AccountManager.getInstance().getFunctionType()
            )) {
                showPendingCheck();
            }
        }
    }

    public final void showPendingCheck() {
        // Does nothing while detached; otherwise the returned disposable is registered with
        // addDisposable, so it is tied to this fragment's disposables.
        if (getActivity() != null) {
            addDisposable(
                    ImportantNotificationRepository.getInstance().checkImportantNotification(getActivity(),
                            getActivity().getSupportFragmentManager(),
                            AccountManager.getInstance().getFunctionType()
                    ));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_pickup_general_list;
    }

    /**
     * Remote request for the to-return list, used by the TYPE_TO_RETURN branch of loadPagingBean
     * with the page number and size given by the paging helper.
     */
    public static Single<Result<ReturnExpressListResp>> fetchReturnList(int start, int pageSize) {
        return NetworkManager.getInstance().getService().getTodoList(start, pageSize);
    }

    /**
     * 根据模式合并订单列表
     * @param result 从接口获取到的数据
     * @param offlineOnly 是否只展示离线单
     * @return 要显示的订单集合
     */
    public final List<ReturnExpressDisplayEntity> combineDisplayList(Result<ReturnExpressListResp> result, boolean offlineOnly) {
        // Group entries always come first and are never filtered; only the single orders after
        // them pass through the offline filter. For example, 2 groups and 5 orders, 3 of them
        // missing locally, give 5 entries when offline-only and 7 otherwise. result.data is read
        // without a check, so callers use this only after isStrictSuccess.
        List<ReturnExpressDisplayEntity> displayList = new ArrayList<>();
        displayList.addAll(result.data.getRoGroupList());
        displayList.addAll(filterReturnOrders(result.data.getRoList(), offlineOnly));
        return displayList;
    }

    /**
     * 过滤掉不需要显示的单子
     */
    public final List<ReturnExpressDisplayEntity> filterReturnOrders(@NonNull List<ReturnOrderBean> originList, boolean offlineOnly) {
        // When offlineOnly is true, an order is kept only if LocalReturnRepository reports its
        // delivery order id as missing; otherwise the whole list is copied. An empty input gives
        // an empty list either way.
        List<ReturnExpressDisplayEntity> displayList = new ArrayList<>();
        if (offlineOnly) {
            for (ReturnOrderBean bean : originList) {
                if (LocalReturnRepository.getInstance().isOrderMissing(bean.getDeliveryOrderId())) {
                    displayList.add(bean);
                }
            }
        } else {
            displayList.addAll(originList);
        }
        return displayList;
    }

    public boolean hasAdapterData() {
        // True only when the adapter exists and holds at least one item; onSuccess sends this
        // value in a CodeToggleEvent.
        return orderAdapter != null && !orderAdapter.getData().isEmpty();
    }

    @Override
    public void initView() {
        // Passes the refresh layout, the list and the adapter built in onCreate to the base paging
        // helper.
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, orderAdapter);
        // Inflated against the recycler view without being attached to it, so the adapter can own
        // it as its empty view.
        View emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(LayoutIds.layout_empty_view_express,
                mRecyclerView, false);
        // 只有待退件要显示空状态按钮
        if (pageType == TYPE_TO_RETURN) {
            // Only the to-return page shows the scan button and hint, and the button opens
            // ReturnScanActivity.
            PdaTextView scanBtn = (PdaTextView) emptyView.findViewById(ViewIds.btn_scan);
            scanBtn.setVisibility(View.VISIBLE);
            scanBtn.setOnClickListener(view -> {
                ReturnScanActivity.start(view.getContext());
            });

            emptyView.findViewById(ViewIds.tv_scan).setVisibility(View.VISIBLE);
        }

        orderAdapter.setEmptyView(emptyView);
        offlineRepository = new OfflineReturnRepository();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the adapter is built, because ReturnOrderAdapter takes the
        // page type.
        if (null != getArguments()) {
            pageType = getArguments().getInt("page_type", pageType);
        }
        // 三个通用列表用同一个 adapter
        orderAdapter = new ReturnOrderAdapter(pageType);
        // The to-return page runs the notification check once on creation, and onVisible repeats
        // it only when a new popup is pending.
        if (pageType == TYPE_TO_RETURN) {
            showPendingCheck();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timed update that onSuccess may have started, so it does not outlive the view.
        offlineRepository.stopTimingUpdateTask();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // A TabUpdateEvent with code 101 turns load-more back on when its argument is -1 or equals
        // this page type, so one event can reach all three pages or just one.
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent update = (TabUpdateEvent) event;
            int arg = update.getArg();
            if (update.getEvent() == 101) {
                if (arg == -1 || arg == pageType) {
                    setLoadMoreEnabled(true);
                }
            }
        } else if (event instanceof DefaultIntEvent) {
            // Any DefaultIntEvent shows the added-parcel toast, but only on the to-return page.
            if (pageType == TYPE_TO_RETURN) {
                ToastUtils.showShortToast(StringResourceIds.delivery_added_parcel);
            }
        }
    }

    @Override
    public Single<Result<PagingBean<ReturnExpressDisplayEntity>>> loadPagingBean(int startPage, int pageSize, boolean forceFetch) {
        // All three branches share one shape: update the offline orders, fetch the remote page,
        // post its total, and on a thrown error log it, pass it to ApiErrorHelper and load local
        // orders by status code. A remote result that is not strictly successful still becomes a
        // Result, with an empty list but the remote retcode and message.
        if (pageType == TYPE_PROCESSING_RETURN) {
            // 已退货
            return LocalReturnRepository.getInstance().updateAllOfflineReturnOrders()
                    .flatMap(offlineUpResult -> {
                        // 是否只有线下数据，true 为离线，没网都算
                        final boolean offlineOnly = !offlineUpResult.isSuccess();
                        // The delivered list shows only single orders from getList, filtered for
                        // offline mode, with no group entries.
                        return NetworkManager.getInstance().getService().getDeliveredList(startPage, pageSize)
                                .map(result -> {
                                    final List<ReturnExpressDisplayEntity> displayList = new ArrayList<>();
                                    if (result.isStrictSuccess()) {
                                        ExpressNumsEntity entity = new ExpressNumsEntity();
                                        // The posted count is the remote total, not the size of
                                        // the filtered list.
                                        entity.setDeliveredNums(String.valueOf(result.data.getTotal()));
                                        EventBus.getDefault().post(entity);
                                        displayList.addAll(filterReturnOrders(result.data.getList(), offlineOnly));
                                    }
                                    // Only the first page is saved locally, and it is saved even
                                    // when the result was not strictly successful.
                                    if (startPage == 1) {
                                        LocalReturnRepository.getInstance().saveOfflineReturnedOrders(3, result);
                                    }
                                    return new Result<>(PagingBean.fromList(displayList), result.retcode, result.message);
                                }).onErrorResumeNext(throwable -> {
                                    LegacyLogUtils.logFatal("getReturnDeliveredList error: " + throwable);
                                    ApiErrorHelper.handleThrowable(throwable, true);
                                    // The local result is returned unchanged, and when it succeeds
                                    // its originCount is posted as the delivered count.
                                    return LocalReturnRepository.getInstance().getOrdersByStatus(4).map(result -> {
                                        if (result.isStrictSuccess()) {
                                            ExpressNumsEntity entity = new ExpressNumsEntity();
                                            entity.setDeliveredNums(String.valueOf(result.data.originCount));
                                            EventBus.getDefault().post(entity);
                                        }
                                        return result;
                                    });
                                });
                    });

        } else if (pageType == TYPE_RETURN_PAUSE) {
            // 暂停退货
            return LocalReturnRepository.getInstance().updateAllOfflineReturnOrders()
                    .flatMap(offlineUpResult -> {
                        // 是否只有线下数据，true 为离线，没网都算
                        final boolean offlineOnly = !offlineUpResult.isSuccess();
                        // The on-hold list shows groups followed by filtered orders, using
                        // combineDisplayList.
                        return NetworkManager.getInstance().getService().getOnHoldList(startPage, pageSize)
                                .map(result -> {
                                    List<ReturnExpressDisplayEntity> displayList = new ArrayList<>();
                                    if (result.isStrictSuccess()) {
                                        displayList = combineDisplayList(result, offlineOnly);
                                        ExpressNumsEntity entity = new ExpressNumsEntity();
                                        entity.setHoldNums(String.valueOf(result.data.getTotal()));
                                        EventBus.getDefault().post(entity);
                                    }
                                    if (startPage == 1) {
                                        // As with the delivered list, only the first page is saved
                                        // locally.
                                        LocalReturnRepository.getInstance().saveOfflineReturnOrders(3, result);
                                    }
                                    return new Result<>(PagingBean.fromList(displayList), result.retcode, result.message);
                                }).onErrorResumeNext(throwable -> {
                                    LegacyLogUtils.logFatal("getReturnOnHoldList error: " + throwable);
                                    ApiErrorHelper.handleThrowable(throwable, true);
                                    // The local fallback for the on-hold page uses status code 3,
                                    // and its originCount becomes the hold count.
                                    return LocalReturnRepository.getInstance().getOrdersByStatus(3).map(result -> {
                                        if (result.isStrictSuccess()) {
                                            ExpressNumsEntity entity = new ExpressNumsEntity();
                                            entity.setHoldNums(String.valueOf(result.data.originCount));
                                            EventBus.getDefault().post(entity);
                                        }
                                        return result;
                                    });
                                });
                    });

        } else {
            // 待退件 pageType = TYPE_TO_RETURN
            return LocalReturnRepository.getInstance().updateAllOfflineReturnOrders()
                    .flatMap(offlineUpResult -> {
                        // 是否只有线下数据，true 为离线，没网都算
                        final boolean offlineOnly = !offlineUpResult.isSuccess();
                        // Unlike the other two branches, this branch saves no page of its list
                        // locally.
                        return fetchReturnList(startPage, pageSize)
                                .map(result -> {
                                    List<ReturnExpressDisplayEntity> displayList = new ArrayList<>();
                                    if (result.isStrictSuccess()) {
                                        displayList = combineDisplayList(result, offlineOnly);
                                        ExpressNumsEntity entity = new ExpressNumsEntity();
                                        entity.setTodoNums(String.valueOf(result.data.getTotal()));
                                        EventBus.getDefault().post(entity);
                                    }

                                    return new Result<>(PagingBean.fromList(displayList), result.retcode, result.message);
                                }).onErrorResumeNext(throwable -> {
                                    LegacyLogUtils.logFatal("getReturnToList error: " + throwable);
                                    ApiErrorHelper.handleThrowable(throwable, true);
                                    // The local fallback for the to-return page uses status code
                                    // 2, and its originCount becomes the to-do count.
                                    return LocalReturnRepository.getInstance().getOrdersByStatus(2).map(result -> {
                                        if (result.isStrictSuccess()) {
                                            ExpressNumsEntity entity = new ExpressNumsEntity();
                                            entity.setTodoNums(String.valueOf(result.data.originCount));
                                            EventBus.getDefault().post(entity);
                                        }
                                        return result;
                                    });
                                });
                    });
        }

    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<ReturnExpressDisplayEntity> result) {
        // After the base handling, the to-return page tells listeners whether the adapter now
        // holds data. It starts the timed offline update only on a forced fetch while the offline
        // toggle is on.
        super.onSuccess(type, result);
        if (pageType == TYPE_TO_RETURN) {
            EventBus.getDefault().post(new CodeToggleEvent(0, hasAdapterData()));
            if (type.isForceFetch() && FeatureToggles.isReturnOfflineModeEnabled()) {
                offlineRepository.startTimingUpdateTask();
            }
        }
    }
}
