/*
 * Shows a pickup task's pending orders as a paged, checkable list that can be filtered by shop,
 * and puts the checked orders on hold with a reason the user picks. loadPagingBean fetches each
 * page from the pickup API. When offline mode is on, it reshapes the response, or falls back to
 * the task's local download job if the request fails. On the first forced fetch it also loads the
 * shop list, and onSuccess turns that list into filter tabs and chips. Selecting a tab sets
 * selectedShop and restarts paging with that shop's id. The hold button opens a reason picker,
 * whose callback runs submitOnHoldOrders. A null shopList is the shared signal that the next
 * forced fetch must rebuild the shop filter.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.databinding.PickupFragmentNormalPickupPendingOrdersBinding;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.PupOrderListShopParams;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.event.PickupUpdateTaskSummaryEvent;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import java.util.Map;
import java.util.Objects;

/**
 * Each paged item wraps a PickupOrderBean in a CheckedItem, so an order's check state travels with
 * it through paging and the adapter.
 */
public class NormalPickupCheckableOrderFragment
        extends BaseViewBindingPagingFragment<CheckedItem<PickupOrderBean>, PickupFragmentNormalPickupPendingOrdersBinding> {

    /**
     * Used as the log tag when a shop has no local record during the offline shop-count merge.
     */
    public static final String TAG = NormalPickupCheckableOrderFragment.class.getSimpleName();
    /**
     * Holds the loaded pages and their check state. The count, submit and select-all logic read it
     * through getCheckedCount, getCheckableCount, getCheckedItemList and getUncheckedData.
     */
    @NonNull
    public MultiChoiceAdapter<PickupOrderBean> orderAdapter =
            new CheckablePickupOrderFragment.CheckablePickupOrderAdapter();
    /**
     * Copied from the task summary in onCreate and passed to every API, cache and offline-job
     * call. It stays null if the arguments carry no summary.
     */
    @Nullable
    public String taskId;
    /**
     * Read from the fragment arguments. It also supplies the quantity given to the reason picker,
     * the fallback pending count, and the gate on the hold button.
     */
    @Nullable
    public PickupUpdateTaskSummaryBean taskSummary;
    /**
     * The shop list currently shown as tabs. Null means the next forced fetch must reload shops; a
     * successful hold resets it to null.
     */
    @Nullable
    public List<PupOrderShopInfo> shopList = null;
    /**
     * Written inside the paging stream when shops are reloaded. onSuccess compares it by reference
     * with shopList to decide whether to rebuild the tabs.
     */
    @Nullable
    public List<PupOrderShopInfo> filteredShopList = null;
    /**
     * Set from the chip adapter whenever a tab is selected, and cleared when the filter is
     * rebuilt. The leading "All" entry has a null shop id, so selecting it removes the shop filter
     * from requests.
     */
    @Nullable
    public PupOrderShopInfo selectedShop = null;

    /**
     * Set by the reason picker's callback just before submitOnHoldOrders runs. If it is null
     * there, the submit returns without sending anything.
     */
    @Nullable
    public ConfigType onHoldReasonType;
    /**
     * Created in onCreate. onPositiveClicked launches it only after at least one order is checked.
     */
    @Nullable
    public ActivityResultLauncher<Void> onHoldLauncher;
    /**
     * Disposed in onDestroyView before the view is torn down.
     */
    @Nullable
    public Disposable disposable;

    /**
     * One adapter feeds the floating chip list. Its checked position mirrors the selected tab, so
     * the tabs and the chips show the same choice.
     */
    public final ShopFilterAdapter shopFilterAdapter = new ShopFilterAdapter();
    public boolean isUpdatingFilter = false; // To prevent reloading twice when updating filter tabs

    /**
     * Stores the summary in the fragment arguments under the key that onCreate reads back, so the
     * task survives when the fragment is recreated.
     */
    public static NormalPickupCheckableOrderFragment newInstance(@NonNull PickupUpdateTaskSummaryBean taskSummary) {
        NormalPickupCheckableOrderFragment f = new NormalPickupCheckableOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("pickup_task_summary_bean", taskSummary);
        f.setArguments(args);
        return f;
    }

    @Override
    public String getPageId() {
        return "fm_pickup_realscan_task_detail_pending";
    }

    @Override
    public boolean hasTab() {
        return true;
    }

    /**
     * Fixed to true, so the select-all checkbox decides the counting in updateOrderCount, the
     * default check state of newly loaded rows and the select-all flag sent on submit.
     */
    public final boolean isSelectAllEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskSummary = (PickupUpdateTaskSummaryBean) getArguments().getSerializable("pickup_task_summary_bean");
            if (taskSummary != null) {
                taskId = taskSummary.getTaskId();
            }
        }

        // AndroidX requires activity-result launchers to be registered before the fragment is
        // started, which is why this runs in onCreate after taskSummary is read.
        registerOnHoldLauncher();
    }

    public final void registerOnHoldLauncher() {
        // The result callback stores the chosen reason and submits at once, so the hold request is
        // only sent after the reason screen returns.
        ActivityResultCallback<ConfigType> resultCallback = configType -> {
            onHoldReasonType = configType;
            submitOnHoldOrders();
        };

        // The contract receives picked-up plus drop-off quantity from the summary; for example 3
        // picked up and 2 dropped off gives 5. This reads taskSummary directly when the launcher
        // is created.
        onHoldLauncher =
                registerForActivityResult(PickupOrderOnHoldReasonContract.createOnHoldReasonContract(
                        taskSummary.getPickedUpQuantity() + taskSummary.getDropOffQuantity()), resultCallback);
    }

    @Override
    public void initView() {
        super.initView();

        // Set up filter menu
        DropdownController dropdownController = new DropdownController(getBinding().cbHeaderFilter);
        // The outer listener only tracks the click when the checkbox becomes checked, that is,
        // when the menu opens.
        dropdownController.setOuterOnClickListener(view -> {
            if (getBinding().cbHeaderFilter.isChecked()) {
                trackButtonClick("filter_all");
            }
        });
        // Ties the header checkbox's dropdown to the floating filter container and the mask view
        // behind it.
        DropdownController2.Builder filterMenuBuilder = new DropdownController2.Builder();
        filterMenuBuilder.setMaskView(getBinding().viewMask);
        filterMenuBuilder.addItem(dropdownController, new DropdownAnchor(getBinding().containerFloatingFilter));
        filterMenuBuilder.build();

        // Set up filter menu's shop list
        getBinding().tlHeaderFilter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackButtonClick("filter");
                // Moves the chip selection to the tab's index and reads the model back. Index 0 is
                // the "All" entry with a null shop id.
                shopFilterAdapter.selectPosition(tab.getPosition());
                selectedShop = shopFilterAdapter.getCheckedModel();
                // While the tabs are being rebuilt, the forced fetch that built them already holds
                // the "All" page, so the clear and reload are skipped.
                if (!isUpdatingFilter) {
                    // The old shop's rows are cleared before reloading so they are neither shown
                    // nor counted as checked under the new shop.
                    orderAdapter.setNewData(Collections.emptyList());
                    refreshPaging();
                }
                // close menu
                if (getBinding().cbHeaderFilter.isChecked()) {
                    getBinding().cbHeaderFilter.performClick();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getBinding().tlHeaderFilter.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The header filter toggle is only shown when the tabs overflow in either
                // horizontal direction.
                boolean canScroll = view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
                Logger2.debug("onLayoutChange canScrollHorizontally=" + canScroll);
                // Posted so the visibility change runs after the current layout pass rather than
                // during it.
                view.post(() -> getBinding().cbHeaderFilter.setVisibility(canScroll ? View.VISIBLE : View.GONE));
            }
        });
        getBinding().rvFloatingFilter.setAdapter(shopFilterAdapter);
        // A wrapping row layout lets the shop chips flow onto several lines inside the floating
        // menu.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW,
                FlexWrap.WRAP);
        getBinding().rvFloatingFilter.setLayoutManager(layoutManager);
        getBinding().tvFilterReset.setOnClickListener(view -> {
            trackButtonClick("filter_all_reset");
            // Resetting selects tab 0 ("All"), and the tab listener then clears the filter and
            // reloads.
            selectShopTab(0);
        });
        getBinding().tvFilterConfirm.setOnClickListener(view -> {
            trackButtonClick("filter_all_apply");
            // Confirm applies the chip choice by selecting the matching tab, which triggers the
            // reload. Choosing the tab that is already selected reaches onTabReselected, which
            // does nothing.
            selectShopTab(shopFilterAdapter.getCheckedPosition());
        });

        // On-hold button is enabled only with a task summary
        getBinding().tvPositive.setEnabled(taskSummary != null);

        // Set up paging
        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, orderAdapter);

        getBinding().cbSelectAll.setOnClickListener(view -> {
            // Checking select-all checks every loaded row. Newly loaded pages also start checked,
            // and updateOrderCount then counts the unloaded pending orders too.
            if (getBinding().cbSelectAll.isChecked()) {
                trackButtonClick("select_all");
                orderAdapter.checkAll(false);
            } else {
                orderAdapter.uncheckAll(false);
            }
        });
        orderAdapter.setOnMultiCheckedChangeListener(
                (model, checkedPosition, isChecked, checkedSize, checkAllSize) -> {
                    if (model != null && isChecked) {
                        trackButtonClick("select_order");
                    }
                    updateOrderCount(checkedSize);
                    int totalPendingCount = orderAdapter.getCheckableCount();
                    if (!isSelectAllEnabled()) {
                        getBinding().cbSelectAll.setChecked(checkedSize == totalPendingCount && totalPendingCount > 0);
                    }
                });
        // Sets the initial count label and the button's activated state from the adapter before
        // any page loads.
        updateOrderCount(orderAdapter.getCheckedCount());
        getBinding().tvPositive.setOnClickListener(this::onPositiveClicked);
    }

    @Override
    public void onDestroyView() {
        // The subscription is disposed before the view goes away so no later callback touches the
        // released binding.
        DisposableUtils.dispose(disposable);
        super.onDestroyView();
    }

    /**
     * Shows the loading state on the button and blocks clicks on it while loading.
     */
    public void setRefreshingState(PdaTextView btn, boolean isRefreshing) {
        btn.setRefreshing(isRefreshing);
        // Blocks clicks while loading, so a second hold request cannot start before the first one
        // ends.
        btn.setClickable(!isRefreshing);
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) baseEvent;
            // The 101 and 10 pair is also posted by submitOnHoldOrders after a successful hold, so
            // this branch re-enables pull-to-refresh.
            if (tabUpdateEvent.getEvent() == 101
                    && tabUpdateEvent.getArg() == 10) {
                setRefreshEnabled(true);
            }
        }
    }

    @SuppressLint("AutoDispose")
    public void onPositiveClicked(View view) {
        trackButtonClick("onhold");
        // Only the checked rows among the loaded ones are counted here. With select-all on, the
        // button still needs at least one loaded row checked.
        int checkedSize = orderAdapter.getCheckedCount();
        if (checkedSize < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
            return;
        }
        // The contract takes no input. Submission continues in the result callback set up in
        // registerOnHoldLauncher.
        onHoldLauncher.launch(null);
    }

    public final List<String> getOnHoldShipmentIds(boolean shouldUseSelectAll, String shopId,
            @NonNull List<String> selectedValidIds) {
        List<String> onHoldIds = new ArrayList<>();
        // With select-all, ids come from the local order cache for the whole task, not just the
        // loaded pages, less the unchecked ones. An empty or null shopId takes every shop.
        if (shouldUseSelectAll) {
            // Reads cached orders of the task whose status is one of the four listed codes. A null
            // entry is skipped.
            List<PickupOrderBean> cachedOrders = PickupOrderCacheManager.getPickupListByStatus(taskId, 12, 2, 13, 14);
            for (PickupOrderBean orderBean : cachedOrders) {
                if (orderBean == null || selectedValidIds.contains(orderBean.getShipmentId())) {
                    continue;
                }
                if (TextUtils.isEmpty(shopId)) {
                    onHoldIds.add(orderBean.getShipmentId());
                } else if (Objects.equals(orderBean.getShopId(), shopId)) {
                    onHoldIds.add(orderBean.getShipmentId());
                }
            }
        } else if (selectedValidIds != null) {
            // Without select-all the checked ids are returned as the same list instance, not a
            // copy.
            return selectedValidIds;
        }
        return onHoldIds;
    }


    @SuppressLint("SetTextI18n")
    public void updateOrderCount(int checkedSize) {
        // checkedSize is relative to the current page
        int totalSize = checkedSize; // relate to all pages
        if (isSelectAllEnabled() && getBinding().cbSelectAll.isChecked()) {
            int pendingQuantityWithOffline = 0;
            // The count comes from the selected shop when it is valid, otherwise from the task
            // summary. With neither, it stays 0 and the total falls back to checkedSize.
            if (selectedShop != null && selectedShop.isValid()) {
                pendingQuantityWithOffline = selectedShop.getOrderQuantityWithOffline();
            } else if (taskSummary != null) {
                pendingQuantityWithOffline = taskSummary.getPendingQuantityWithOffline();
            }
            // Adds the unloaded orders to the checked ones. For example, 50 pending with 20 loaded
            // and 18 checked gives max(18, 50 - 20 + 18) = 48. The max keeps the total from
            // dropping below checkedSize when the pending count is lower than the loaded size.
            totalSize = Math.max(checkedSize, pendingQuantityWithOffline - orderAdapter.getData().size() + checkedSize);
        }

        // The button is activated for any positive total. Totals above 1 use the plural format,
        // while 0 and 1 use the singular label.
        getBinding().tvPositive.setActivated(totalSize > 0);
        if (totalSize > 1) {
            getBinding().tvTotal.setText(String.format(AppContextHolder.getString(PickupStringIds.x_orders), totalSize));
        } else {
            getBinding().tvTotal.setText(totalSize + " " + AppContextHolder.getString(PickupStringIds.order));
        }
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> loadPagingBean(
            int pageNumber, int pageSize, boolean isForceFetch) {
        // True only for a forced fetch when shopList is null, which happens on the first load and
        // after a successful hold.
        boolean needRefreshFilterData = isForceFetch && shopList == null;
        // refresh filter data only when is first time
        PupOrderShopInfo selectedShop = needRefreshFilterData ? null : this.selectedShop;

        String selectedShopId = selectedShop != null ? selectedShop.getShopId() : null;
        // Captured by the lambdas below, both for the offline page fallback and to decide whether
        // the task-wide counts event is posted.
        String selectedShopIdEcho = selectedShopId;
        if (isForceFetch) {
            Logger2.info("getPagingData needRefreshFilterData=" + needRefreshFilterData);
        }

        return NetworkManager.getInstance().getPickupApi()
                .getPickedUpNonCompleteList(taskId, selectedShopId, 0, pageNumber, pageSize)
                .flatMap(pickupDetailResult -> {
                    // In offline mode a successful server page is passed through the download
                    // job's filterPendingOrders and rewrapped in a new Result. Otherwise the
                    // server result is passed on as is.
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        if (pickupDetailResult.isStrictSuccess()) {
                            PickupDownloadJob downloadJob =
                                    OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);
                            PickupTaskDetailBean taskDetailBean =
                                    downloadJob.filterPendingOrders(pickupDetailResult.data);

                            return Single.just(new Result<>(taskDetailBean));
                        }
                    }
                    return Single.just(pickupDetailResult);
                }).onErrorReturn(throwable -> {
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupDownloadJob downloadJob =
                                OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);
                        PickupTaskDetailBean taskDetailBean =
                                downloadJob.getTaskDetailWithOrders(selectedShopIdEcho, pageNumber, pageSize);
                        return new Result<>(taskDetailBean);
                    }
                    throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
                }).flatMap(taskDetailResult -> {
                    if (taskDetailResult.isStrictSuccess()) {
                        // Task-wide order counts are posted only when the request carried no shop
                        // id.
                        if (selectedShopIdEcho == null) {
                            EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent(taskDetailResult.data));
                        }

                        List<PickupOrderBean> orderList = taskDetailResult.data.getPendingOrderList();
                        int orderListSize = orderList.size();
                        List<CheckedItem<PickupOrderBean>> orderListWithCheck = new ArrayList<>();
                        // New rows start checked while select-all is on, so pages loaded later
                        // join the selection.
                        boolean defaultIsChecked = isSelectAllEnabled() && getBinding().cbSelectAll.isChecked();
                        for (PickupOrderBean orderBean : orderList) {
                            orderListWithCheck.add(new CheckedItem<>(orderBean, defaultIsChecked));
                        }
                        // On a filter rebuild the page is only emitted after the shop list request
                        // finishes, so both arrive together in onSuccess.
                        if (needRefreshFilterData) {
                            return NetworkManager.getInstance().getPickupApi().getPickupCustomerList(taskId, 0).flatMap(result -> {
                                // Keeps the server's shop list but overwrites each shop's order
                                // quantity with the local job's pending quantity. A shop missing
                                // locally keeps the server value.
                                if (FeatureToggles.isPickupOfflineModeEnabled() && result.isStrictSuccess()) {
                                    PickupDownloadJob downloadJob =
                                            OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);

                                    List<PupOrderShopInfo> shopInfoList = result.data.getPupOrderShopInfoList();
                                    for (PupOrderShopInfo shopInfo : shopInfoList) {
                                        PickupShopBean localPickupShopBean =
                                                downloadJob.getShopBean(shopInfo.getShopId());
                                        if (localPickupShopBean == null) {
                                            Logger2.warn(TAG, " localPickupShopBean == null");
                                            continue;
                                        }
                                        shopInfo.setOrderQuantity(localPickupShopBean.getPendingQuantity());
                                    }

                                    PupOrderListShopParams pupOrderListShopParams = new PupOrderListShopParams();
                                    pupOrderListShopParams.setPupOrderShopInfoList(shopInfoList);

                                    return Single.just(new Result<>(pupOrderListShopParams));
                                }
                                return Single.just(new Result<>(result.data));
                            }).onErrorReturn(throwable -> {
                                // 从缓存中获取shopFilter数据
                                if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                    List<PickupShopBean> shopBeans =
                                            OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId)
                                                    .getShopList();

                                    PupOrderListShopParams pupOrderListShopParams = new PupOrderListShopParams();
                                    List<PupOrderShopInfo> shopInfos = new ArrayList<>();
                                    for (PickupShopBean bean : shopBeans) {
                                        PupOrderShopInfo shopInfo =
                                                new PupOrderShopInfo(bean.getShopId(), bean.getSellerName(),
                                                        bean.getPendingQuantity());
                                        shopInfos.add(shopInfo);
                                    }
                                    pupOrderListShopParams.setPupOrderShopInfoList(shopInfos);

                                    return new Result<>(pupOrderListShopParams);
                                }

                                return new Result<>(null);
                            }).map(shopResult -> {
                                // On success only filteredShopList is written here; onSuccess
                                // applies it to shopList and the tabs.
                                if (shopResult.isSuccess()) {
                                    List<PupOrderShopInfo> shopList = shopResult.data != null
                                            ? shopResult.data.getPupOrderShopInfoList()
                                            : null;
                                    filteredShopList = buildShopFilterList(shopList);
                                    int getOnePageOrderQuantity = orderListSize; // backup for non-offline
                                    // In offline mode the page quantity given to PagingBean comes
                                    // from the task detail's getOriginOnePageOrderQuantity instead
                                    // of the size of the list shown.
                                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                        getOnePageOrderQuantity =
                                                taskDetailResult.data.getOriginOnePageOrderQuantity(orderListWithCheck);
                                    }
                                    PagingBean<CheckedItem<PickupOrderBean>> pagingBeans =
                                            new PagingBean<>(getOnePageOrderQuantity, orderListWithCheck);
                                    return new Result<>(pagingBeans, 0);
                                } else {
                                    // A failed shop list fails the whole page with the shop
                                    // result's code and message.
                                    return new Result<>(null, shopResult.retcode, shopResult.message);
                                }
                            });
                        } else {
                            List<CheckedItem<PickupOrderBean>> finalList = orderListWithCheck;
                            int getOnePageOrderQuantity = orderListSize; // backup for non-offline
                            if (FeatureToggles.isPickupOfflineModeEnabled()) {
                                getOnePageOrderQuantity = taskDetailResult.data.getOriginOnePageOrderQuantity(finalList);
                            }
                            PagingBean<CheckedItem<PickupOrderBean>> pagingBeans =
                                    new PagingBean<>(getOnePageOrderQuantity, finalList);
                            return Single.just(new Result<>(pagingBeans, 0));
                        }
                    } else {
                        // A non-success page result becomes an empty paging bean carrying the
                        // server's code and message.
                        return Single.just(new Result<>(PagingBean.fromList(null), taskDetailResult.retcode,
                                taskDetailResult.message));
                    }
                });
    }

    @NonNull
    public final List<PupOrderShopInfo> buildShopFilterList(@Nullable List<PupOrderShopInfo> shopList) {
        if (shopList == null || shopList.size() <= 1) { // If there is only one shop, filtering is no longer needed
            return Collections.emptyList();
        }

        List<PupOrderShopInfo> pickupOrderShopInfoList = new ArrayList<>();
        Map<String, List<PickupOrderBean>> offlinePickupOrderMap = new ArrayMap<>();
        // 特殊的一条shop信息
        PupOrderShopInfo specialAllShopInfo =
                new PupOrderShopInfo(null, AppContextHolder.getString(PickupStringIds.all), -1);
        pickupOrderShopInfoList.add(specialAllShopInfo);
        for (PupOrderShopInfo shopInfo : shopList) {
            List<PickupOrderBean> pickupOrderBeanList = offlinePickupOrderMap.get(shopInfo.getShopId());
            shopInfo.setOfflinePickupOrderList(pickupOrderBeanList);
            pickupOrderShopInfoList.add(shopInfo);
        }

        return pickupOrderShopInfoList;
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<CheckedItem<PickupOrderBean>> data) {
        // The base class handles the page data first. This override then rebuilds the filter and
        // sets the empty state.
        super.onSuccess(pagingType, data);
        // After refreshing the data, should update the shop filter
        if (pagingType.isForceFetch()) {
            // After a shop reload, filteredShopList is a new instance, so it differs from
            // shopList. On a forced refresh that did not reload shops, the two are the same object
            // and the tabs are kept.
            if ((shopList != filteredShopList) && filteredShopList != null) {
                shopList = filteredShopList;
                // Cleared because the page in hand was fetched without a shop filter.
                selectedShop = null;
                int shopQuantity = shopList.size();
                Logger2.debug("handleDataList shop size=" + shopQuantity);
                // Visible only when there are more than one entries, which means "All" plus at
                // least two shops, since buildShopFilterList never returns exactly one.
                getBinding().containerHeaderFilter.setVisibility(shopQuantity > 1 ? View.VISIBLE : View.GONE);
                shopFilterAdapter.setNewCheckedData(shopList, 0);
                // Adding the first tab to an empty TabLayout selects it, and selectShopTab selects
                // again, so the flag stops both from clearing and refetching the page just loaded.
                isUpdatingFilter = true;
                addShopTabs(shopList);
                selectShopTab(0);
                isUpdatingFilter = false;
            }
        }
        if (pagingType.isForceFetch()) {
            // The empty state is only decided on forced fetches, so loading further pages never
            // hides the list.
            if (!data.finalList.isEmpty()) {
                getBinding().recyclerView.setVisibility(View.VISIBLE);
                getBinding().rlOnholdBottom.setVisibility(View.VISIBLE);
                getBinding().llEmptyStatus.setVisibility(View.GONE);
            } else {
                getBinding().recyclerView.setVisibility(View.GONE);
                getBinding().rlOnholdBottom.setVisibility(View.GONE);
                getBinding().llEmptyStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void selectShopTab(int position) {
        // Selecting the tab fires the tab listener, which updates selectedShop and reloads unless
        // isUpdatingFilter is set.
        getBinding().tlHeaderFilter.selectTab(getBinding().tlHeaderFilter.getTabAt(position));
        // close menu
        if (getBinding().cbHeaderFilter.isChecked()) {
            getBinding().cbHeaderFilter.performClick();
        }
    }

    public final void addShopTabs(@NonNull List<PupOrderShopInfo> pickupOrderShopInfoList) {
        getBinding().tlHeaderFilter.removeAllTabs();
        Context context = getBinding().tlHeaderFilter.getContext();
        for (PupOrderShopInfo pupOrderShopInfo : pickupOrderShopInfoList) {
            // The tab view is inflated against a throwaway LinearLayout so its layout params apply
            // without attaching it to a parent.
            View tabView = LayoutInflater.from(context).inflate(PickupLayoutRes.base_layout_custom_tab_label_filter,
                    new LinearLayout(context),
                    false);
            TabLayout.Tab tab = getBinding().tlHeaderFilter.newTab().setCustomView(tabView)
                    .setText(PickupHelper.getShopDisplayName(pupOrderShopInfo, tabView.findViewById(android.R.id.text1)));
            getBinding().tlHeaderFilter.addTab(tab);
        }
    }

    public void showOnHoldSuccess(int count) {
        Activity activity = getActivity();
        // The toast is shown only when the fragment is hosted by a BaseActivity.
        if (activity instanceof BaseActivity) {
            String message = activity.getString(PickupStringIds.base_format_onhold_order_success, count);
            ToastUtils.showIconToast(DrawableRes2.ic_success_white, message);
        }
    }

    public final void submitOnHoldOrders() {
        if (onHoldReasonType == null || taskSummary == null) {
            return;
        }
        // With select-all checked, the server gets the select-all flag and shop id along with the
        // ids of the unchecked models, the ones left out.
        boolean selectAllAndNotIntersection = getBinding().cbSelectAll.isChecked();
        List<PickupOrderBean> selectedValidBeans = selectAllAndNotIntersection ? orderAdapter.getUncheckedData()
                : orderAdapter.getCheckedItemList();
        List<String> selectedValidIds = new ArrayList<>();
        for (PickupOrderBean bean : selectedValidBeans) {
            selectedValidIds.add(bean.getShipmentId());
        }

        // The button stays in the loading state until either subscriber callback resets it.
        setRefreshingState(getBinding().tvPositive, true);
        if (!NetClient.isTimeSynced()) {
            // An unsynced clock is only reported; the submission still goes ahead.
            BizTracker.reportEventWithType("time_not_calibrated", "pickup order on-hold");
        }
        Single<Result<PickupUpdateOrdersInfo>> submitSingle = Single.fromCallable(
                        () -> {
                            // The params are built when the chain runs on the io scheduler, so
                            // they use selectedShop as it is at that moment.
                            String shopId = (selectedShop != null ? selectedShop.getShopId() : null);
                            return OnHoldPickupOrderParams.newOnHoldParams(taskId, selectedValidIds,
                                    onHoldReasonType.getType(), selectAllAndNotIntersection, shopId);
                        }).flatMap(onHoldPickupOrderParams -> {
                    Single<Result<PickupUpdateOrdersInfo>> sourceSingle =
                            NetworkManager.getInstance().getPickupApi().onHoldEachPickupOrders(onHoldPickupOrderParams);
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        // In offline mode any request error becomes a Result with a fixed retcode,
                        // and the map step below checks for that code.
                        return sourceSingle.onErrorReturn(throwable -> {
                                    LegacyLogUtils.logFatal(" submitOnHoldOrders error = " + throwable);
                                    return new Result<>(null, 989900003);
                                })
                                .map(response -> {
                                    if (response.retcode == 989900003) {
                                        BizTracker.reportError("fm_order_onhold_online_error");
                                        // The offline path needs concrete ids. With select-all
                                        // they are rebuilt from the local cache for the selected
                                        // shop, less the unchecked ones.
                                        List<String> offlineValidIds =
                                                getOnHoldShipmentIds(selectAllAndNotIntersection,
                                                        selectedShop != null ? selectedShop.getShopId() : null,
                                                        selectedValidIds);
                                        // Online request failed, put the orders on hold offline
                                        return OfflineSyncManager.onHoldDataWhenError(taskId, offlineValidIds,
                                                onHoldReasonType.getType());
                                    } else if (response.isStrictSuccess()) {
                                        BizTracker.reportEvent("fm_order_onhold_online");
                                        // A successful server result is also applied to the local
                                        // offline store for this task.
                                        OfflineSyncManager.applyOnHoldResult(taskId, response.data);
                                    } else {
                                        BizTracker.reportError("fm_order_onhold_online_fail");
                                    }
                                    return response;
                                });
                    }
                    return sourceSingle;
                });
        // The work runs on the io scheduler and results are delivered on the main thread, where
        // the views are touched.
        addDisposable(submitSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    setRefreshingState(getBinding().tvPositive, false);
                    if (result.isStrictSuccess()) {
                        // The toast shows the success quantity the response reports for this
                        // submission, not the number of ids that were sent.
                        int quantityOfThisScan = result.data.getTaskSuccessQuantityOfThisScan();
                        showOnHoldSuccess(quantityOfThisScan);
                        // Clearing shopList makes the forced fetch in refreshPaging reload the
                        // shop list and its counts.
                        shopList = null;
                        refreshPaging();
                        PickupTaskManager.getInstance().clearTaskCount();
                        PickupTaskManager.getInstance().removeTaskDetail(taskSummary.getTaskId());
                        // Posts both tab events; the 101 and 10 pair is the one onMessageEvent
                        // reacts to.
                        EventBus.getDefault().post(new TabUpdateEvent(101, 10));
                        EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                        // 更新工单状态
                        if (result.data.getCurrentTaskSummary() != null) {
                            PickupUpdateTaskSummaryBean taskSummaryBean = result.data.getCurrentTaskSummary();
                            // The chosen reason is attached to the new summary before it is
                            // broadcast with the event.
                            taskSummaryBean.setCurrentRoundOnHoldReasonType(onHoldReasonType.getType());
                            EventBus.getDefault().post(new PickupUpdateTaskSummaryEvent(taskSummaryBean, false));
                        }
                    } else {
                        // Non-success results are passed to ApiErrorHelper to report.
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    setRefreshingState(getBinding().tvPositive, false);
                    Logger2.warn("onholdOrders failed: " + throwable);
                    // Stream errors reach this branch only when offline mode is off, or when the
                    // offline path itself throws.
                    ApiErrorHelper.showThrowable(throwable);
                }));
    }

    /**
     * Single-choice adapter for the floating shop chips. Its checked position is kept in step with
     * the selected tab.
     */
    public static class ShopFilterAdapter extends SingleChoiceAdapter<PupOrderShopInfo> {
        public ShopFilterAdapter() {
            super(PickupLayoutRes.base_item_label_filter_radio, null, -1);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIdResources.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<PupOrderShopInfo> item) {
            // Binds the row's check state and the shop's display name to the same compound button.
            CompoundButton cbChecked = getCheckBox(helper);
            cbChecked.setChecked(item.isCurrentChecked());
            cbChecked.setText(PickupHelper.getShopDisplayName(item.getModel(), cbChecked));
        }
    }
}
