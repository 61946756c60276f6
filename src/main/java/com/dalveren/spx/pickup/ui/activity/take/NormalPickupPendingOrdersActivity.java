/*
 * Shows the pending orders of one pickup task as a paged list with checkboxes, lets the courier
 * filter them by shop, put the checked orders on hold with a reason, and then go on to signature.
 * onCreate gets the task from either a summary extra or a task extra, and initViews wires the shop
 * tabs, the dropdown filter panel, select-all and the bottom buttons. The paging base class calls
 * loadPagingBean for each page. A first-page load may also fetch the shop list into newShopList,
 * which onSuccess then installs as shopList and as tabs. When the offline-mode toggle is on,
 * network failures for loading and for on-hold fall back to the offline download job and
 * OfflineSyncManager.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AbTestGroup;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.PupOrderListShopParams;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.bean.shop.PickupShopBean;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalPickupPendingOrdersBinding;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.offline.OfflineSyncManager;
import com.dalveren.spx.pickup.offline.PickupDownloadJob;
import com.dalveren.spx.pickup.offline.bean.OnHoldPickupOrderParams;
import com.dalveren.spx.pickup.offline.store.PickupOrderCacheManager;
import com.dalveren.spx.pickup.ui.activity.PickupSignatureActivity;
import com.dalveren.spx.pickup.ui.activity.PickupTaskDetailActivity;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.ui.fragment.CheckablePickupOrderFragment;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Paging items are CheckedItem wrappers, so the checked state of each loaded order lives in the
 * list data that orderAdapter shows.
 */
public class NormalPickupPendingOrdersActivity extends BaseViewBindingPagingActivity<CheckedItem<PickupOrderBean>, PickupActivityNormalPickupPendingOrdersBinding> {

    /**
     * The task goes in under "pickup_task_bean". onCreate reads this extra only when no summary
     * extra is present.
     */
    public static void startWithTask(@NonNull Context context, @NonNull PickupTaskBean task) {
        Intent intent = new Intent(context, NormalPickupPendingOrdersActivity.class);
        intent.putExtra("pickup_task_bean", task);
        context.startActivity(intent);
    }

    /**
     * onCreate checks the summary before the task extra. In this mode pickupTask is not taken from
     * the intent but from PickupTaskManager's current task, and fromScanOrPay changes what back
     * does.
     */
    public static void startWithSummary(@NonNull Context context,
        @NonNull PickupUpdateTaskSummaryBean summary,
        boolean fromScanOrPay) {
        Intent intent = new Intent(context, NormalPickupPendingOrdersActivity.class);
        intent.putExtra("pickup_task_summary_bean", summary);
        intent.putExtra("from_scan_or_pay", fromScanOrPay);
        context.startActivity(intent);
    }

    /**
     * Single-choice list of shops in the floating filter panel. Its checked position is kept in
     * step with the selected header tab: the tab listener selects the same position here, and the
     * apply button selects the tab at the checked position.
     */
    public static class ShopFilterAdapter extends SingleChoiceAdapter<PupOrderShopInfo> {
        public ShopFilterAdapter() {
            super(PickupLayoutRes.base_item_label_filter_radio, null, -1);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper,
            CheckedItem<PupOrderShopInfo> item) {
            // The same compound button shows the checked state and the shop label. PickupHelper
            // builds the label given the view it is shown in.
            CompoundButton cb = getCheckBox(helper);
            cb.setChecked(item.isCurrentChecked());
            cb.setText(PickupHelper.getShopDisplayName(item.getModel(), cb));
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIdResources.compound_button);
        }
    }

    /**
     * Adapter that the paging base class fills. Its checked and unchecked data decide the on-hold
     * count, the enabled state of the buttons and the shipment ids that are submitted.
     */
    public MultiChoiceAdapter<PickupOrderBean> orderAdapter = new CheckablePickupOrderFragment.CheckablePickupOrderAdapter(true);

    /**
     * After onCreate passes its null check this is non-null, and later methods dereference it
     * without checking.
     */
    public PickupTaskBean pickupTask;
    public String taskId;

    /**
     * Non-null only when the screen was started through startWithSummary. It changes the title,
     * where the pending count comes from, and what the next button does.
     */
    public PickupUpdateTaskSummaryBean taskSummary;
    public boolean fromScanOrPay;

    /**
     * Registered in onCreate. It is launched by the on-hold button and returns the chosen reason
     * as a ConfigType.
     */
    public ActivityResultLauncher<Void> onHoldLauncher;

    /**
     * shopList is the filter list now installed. While it is null, the next first-page load
     * fetches the shop list again, so setting it to null forces a refresh. newShopList is written
     * by loadPagingBean and adopted in onSuccess only when it is a different object.
     */
    public List<PupOrderShopInfo> shopList = null;
    public List<PupOrderShopInfo> newShopList = null;

    /**
     * A null value means no shop filter. The "All" entry built in buildShopFilterList has a null
     * shop id, so choosing it also loads every shop.
     */
    public PupOrderShopInfo selectedShop = null;

    public final ShopFilterAdapter shopFilterAdapter = new ShopFilterAdapter();

    /**
     * Set while onSuccess rebuilds the tabs. Adding the first tab selects it and fires
     * onTabSelected, and without this flag the listener would clear the list and start another
     * reload in the middle of handling the current page.
     */
    public boolean filterUpdating = false;
    /**
     * Running total of orders put on hold successfully during this screen's lifetime.
     * onNextClicked passes it to the signature screen.
     */
    public int onHoldCount = 0;

    /**
     * Reason from the last on-hold picker result. submitOnHoldOrders does nothing while it is
     * null.
     */
    public ConfigType configType;

    @Override
    public String getPageName() {
        return "fm_pickup_pending_task_detail";
    }

    /**
     * Each step runs between ActivityLifecycleManager createBegin and createEnd. The early-exit
     * path also calls createEnd before it returns, so the pair always closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        this.taskSummary = (PickupUpdateTaskSummaryBean) getIntent().getSerializableExtra("pickup_task_summary_bean");
        if (taskSummary != null) {
            this.taskId = taskSummary.getTaskId();
            // In summary mode the current task may be null. The check below then shows an error
            // toast and closes the screen.
            this.pickupTask = PickupTaskManager.getInstance().getCurrentTask();
        } else {
            this.pickupTask = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
            if (pickupTask != null) {
                this.taskId = pickupTask.getTaskId();
            }
        }
        this.fromScanOrPay = getIntent().getBooleanExtra("from_scan_or_pay", false);
        if (pickupTask == null) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // initViews must run before registerOnHoldLauncher, because it sets up the bindings that
        // the rest of the screen uses. The timing event started here is stopped in onNextClicked.
        PickupTaskManager.showAlreadyPaidHint();
        initViews();
        BizTracker.startEvent("fm_time_np_onhold");
        registerOnHoldLauncher();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * When the screen was reached from scan or pay, back does not just pop this screen. It opens
     * the task detail when the latest task has nothing pending, or the scan screen otherwise, and
     * then finishes.
     */
    @Override
    public void onBackPressed() {
        if (fromScanOrPay) {
            PickupTaskBean newestTask = PickupTaskManager.getInstance().getCurrentTask();
            if (newestTask != null && newestTask.getPendingQuantity() == 0) {
                Logger2.info("NormalPickupPendingOrdersActivity", "onBackPressed back to detail");
                PickupTaskDetailActivity.launch(this, newestTask, true);
            } else {
                Logger2.info("NormalPickupPendingOrdersActivity", "onBackPressed return to scan isNewestTask=" + (newestTask != null));
                // 1. 最新的 task 到扫货页
                // 2. 最新的 task 为空，使用当前到 task 回到扫货页

                NormalPickupScanActivity.launchScanActivity(this, newestTask == null ? pickupTask : newestTask, true);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears the tabs and adds one per shop in list order, so tab position i matches index i in
     * shopList and in shopFilterAdapter. The tab listener depends on that match. A throwaway
     * LinearLayout is passed as parent so the inflated label gets layout params without being
     * attached.
     */
    public final void renderShopTabs(@NonNull List<PupOrderShopInfo> shops) {
        getBinding().tlHeaderFilter.removeAllTabs();
        Context context = getBinding().tlHeaderFilter.getContext();
        for (PupOrderShopInfo shop : shops) {
            View customLabel = LayoutInflater.from(context)
                .inflate(PickupLayoutRes.base_layout_custom_tab_label_filter, new LinearLayout(context), false);
            TextView textView = customLabel.findViewById(android.R.id.text1);
            getBinding().tlHeaderFilter.addTab(getBinding().tlHeaderFilter.newTab()
                .setCustomView(customLabel)
                .setText(PickupHelper.getShopDisplayName(shop, textView)));
        }
    }

    public final void initViews() {
        // The cbHeaderFilter checkbox opens and closes the floating filter panel; checked means
        // open. Tracking runs only on the click that opens it.
        DropdownController dropdownController = new DropdownController(getBinding().cbHeaderFilter);
        dropdownController.setOuterOnClickListener(v -> {
            if (getBinding().cbHeaderFilter.isChecked()) {
                trackButtonClick("filter_all");
            }
        });
        // Ties the dropdown to the mask view and to the floating filter container it is anchored
        // to.
        DropdownController2.Builder builder = new DropdownController2.Builder();
        builder.setMaskView(getBinding().viewMask);
        builder.addItem(dropdownController,
            new DropdownAnchor(getBinding().containerFloatingFilter));
        builder.build();
        // A tab selection is mirrored into shopFilterAdapter and selectedShop. The orders are
        // reloaded unless filterUpdating is set, and an open panel is closed.
        getBinding().tlHeaderFilter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackFilterEvent(NormalPickupPendingOrdersActivity.this, "filter");
                getShopFilterAdapter(NormalPickupPendingOrdersActivity.this).selectPosition(tab.getPosition());
                NormalPickupPendingOrdersActivity activity = NormalPickupPendingOrdersActivity.this;
                setSelectedShop(activity, getShopFilterAdapter(activity).getCheckedModel());
                if (!isFilterUpdating(NormalPickupPendingOrdersActivity.this)) {
                    // The list is emptied before the reload so the previous shop's orders do not
                    // stay visible while the new page loads.
                    getOrderAdapter(NormalPickupPendingOrdersActivity.this).setNewData(Collections.emptyList());
                    refreshOrders(NormalPickupPendingOrdersActivity.this);
                }
                // performClick toggles the checkbox back to unchecked, and through the
                // DropdownController this closes the panel.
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
        // The expand checkbox is shown only when the tabs overflow and can scroll in either
        // direction. The visibility change is posted so it runs after the current layout pass
        // instead of inside it.
        getBinding().tlHeaderFilter.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                int oldTop, int oldRight, int oldBottom) {
                final boolean canScrollHorizontally =
                    v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
                Logger2.debug("onLayoutChange canScrollHorizontally=" + canScrollHorizontally);
                v.post(() -> getBinding().cbHeaderFilter.setVisibility(
                    canScrollHorizontally ? View.VISIBLE : View.GONE));
            }
        });
        getBinding().rvFloatingFilter.setAdapter(shopFilterAdapter);
        // Row direction with wrapping lets the shop chips flow onto several lines in the panel.
        final FlexboxLayoutManager layoutManager =
            new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        getBinding().rvFloatingFilter.setLayoutManager(layoutManager);
        // Reset selects tab 0, which is the "All" entry whenever the list came from
        // buildShopFilterList. If tab 0 is already selected, TabLayout reports a reselect, and
        // that handler is empty.
        getBinding().tvFilterReset.setOnClickListener(v -> {
            trackButtonClick("filter_all_reset");
            selectTab2(0);
        });
        // Checking a shop in the panel alone does not reload. Only apply turns the panel's choice
        // into a tab selection, which triggers the reload.
        getBinding().tvFilterConfirm.setOnClickListener(v -> {
            trackButtonClick("filter_all_apply");
            selectTab2(shopFilterAdapter.getCheckedPosition());
        });
        // The base class wires swipe refresh, the recycler and the adapter. Every page load then
        // goes through loadPagingBean and onSuccess.
        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, orderAdapter);
        // The select-all checkbox is also read elsewhere. New pages create their items already
        // checked, updateActionButtons counts orders not yet loaded, and submit sends the
        // unchecked orders instead of the checked ones.
        getBinding().cbSelectAll.setOnClickListener(v -> {
            if (getBinding().cbSelectAll.isChecked()) {
                trackButtonClick("select_all");
                orderAdapter.checkAll(false);
            } else {
                orderAdapter.uncheckAll(false);
            }
        });
        // Each check change recomputes the button state from the total checked count, then rebinds
        // every row.
        orderAdapter.setOnMultiCheckedChangeListener(
            (item, position, isChecked, totalChecked, visibleCount) -> {
                if (item != null && isChecked) {
                    trackButtonClick("select_order");
                }
                updateActionButtons(totalChecked);
                orderAdapter.notifyDataSetChanged();
            });
        // Sets the initial button state and title before the first page arrives.
        updateActionButtons(orderAdapter.getCheckedCount());
        updateTitle();

        getBinding().commonTitle.setOnBackClickListener(v -> {
            trackButtonClick("back");
            onBackPressed();
        });
        getBinding().tvOnHold.setOnClickListener(this::onPositiveClicked);
        getBinding().tvNext.setOnClickListener(this::onNextClicked);
    }

    /**
     * Static accessors used by the anonymous tab listener. Each one only reads or writes the given
     * activity's field, or calls its reloadPaging.
     */
    public static ShopFilterAdapter getShopFilterAdapter(
        @NonNull NormalPickupPendingOrdersActivity activity) {
        return activity.shopFilterAdapter;
    }

    public static void trackFilterEvent(@NonNull NormalPickupPendingOrdersActivity activity,
        String event) {
        activity.trackButtonClick(event);
    }

    public static boolean isFilterUpdating(@NonNull NormalPickupPendingOrdersActivity activity) {
        return activity.filterUpdating;
    }

    public static MultiChoiceAdapter<PickupOrderBean> getOrderAdapter(
        @NonNull NormalPickupPendingOrdersActivity activity) {
        return activity.orderAdapter;
    }

    public static void refreshOrders(@NonNull NormalPickupPendingOrdersActivity activity) {
        activity.reloadPaging();
    }

    /**
     * Returns the shop it stored, so callers can chain on the value.
     */
    public static PupOrderShopInfo setSelectedShop(
        @NonNull NormalPickupPendingOrdersActivity activity, PupOrderShopInfo shopInfo) {
        activity.selectedShop = shopInfo;
        return shopInfo;
    }

    /**
     * Selects the tab at the given position, which fires the tab listener when the tab changes,
     * then closes the panel if it is open.
     */
    public final void selectTab2(int position) {
        getBinding().tlHeaderFilter.selectTab(getBinding().tlHeaderFilter.getTabAt(position));
        if (getBinding().cbHeaderFilter.isChecked()) {
            getBinding().cbHeaderFilter.performClick();
        }
    }

    /**
     * Summary mode shows the plain title. Task mode appends the pending count when it is zero or
     * more, so a count of 5 gives "title (5)" and a negative count leaves the title bare.
     * onSuccess calls this again after each forced fetch, because loadPagingBean updates the
     * count.
     */
    public final void updateTitle() {
        String title = getString(PickupStringIds.title_pending_orders);
        if (this.taskSummary != null) {
            getBinding().commonTitle.setCenterTitle(title);
        } else {
            if (pickupTask.getPendingQuantity() >= 0) {
                title += " (" + pickupTask.getPendingQuantity() + ")";
            }
            getBinding().commonTitle.setCenterTitle(title);
        }
    }

    /**
     * onSuccess uses this to decide whether the empty-state buttons show.
     */
    public final int getPendingCount() {
        return taskSummary != null ? taskSummary.getPendingQuantity() : pickupTask.getPendingQuantity();
    }

    /**
     * A filter only makes sense for two or more shops. For 3 shops this returns 4 entries, with
     * "All" (null shop id, quantity -1) at position 0. Null, empty or single-shop input gives an
     * empty list, so onSuccess hides the header, and shopList becomes non-null so the shop list is
     * not fetched again.
     */
    public final List<PupOrderShopInfo> buildShopFilterList(List<PupOrderShopInfo> pupOrderShopInfoList) {
        if (pupOrderShopInfoList != null && pupOrderShopInfoList.size() > 1) {
            List<PupOrderShopInfo> shopInfoList = new ArrayList<>();
            shopInfoList.add(new PupOrderShopInfo(null, AppContextHolder.getString(PickupStringIds.all), -1));
            shopInfoList.addAll(pupOrderShopInfoList);
            return shopInfoList;
        }
        return Collections.emptyList();
    }

    /**
     * Used only when the online on-hold call fails in offline mode. With select-all,
     * shipmentIdsFromOnline holds the unticked ids to exclude, and the result is the cached orders
     * in the listed statuses, minus those ids and limited to level3Id when it is set. For example,
     * cache A(s1), B(s2), C(s1), excluded [C] and level3Id s1 give [A]. Without select-all, the
     * explicitly checked ids are returned.
     */
    public final List<String> getOnHoldShipmentIds(boolean selectAll, String level3Id,
        @NonNull List<String> shipmentIdsFromOnline) {
        List<String> ids = new ArrayList<>();
        if (selectAll) {
            // with everything selected, take the cached orders of these states, limited to the chosen shop if any
            List<PickupOrderBean> pickupOrderBeansFromCache =
                PickupOrderCacheManager.getPickupListByStatus(taskId, 12, 2, 13, 14);
            for (PickupOrderBean pickupOrderBeanFromCache : pickupOrderBeansFromCache) {
                if (pickupOrderBeanFromCache == null) {
                    continue;
                }
                if (shipmentIdsFromOnline.contains(pickupOrderBeanFromCache.getShipmentId())) {
                    continue;
                }
                if (TextUtils.isEmpty(level3Id)) {
                    ids.add(pickupOrderBeanFromCache.getShipmentId());
                    continue;
                }
                if(Objects.equals(pickupOrderBeanFromCache.getShopId(), level3Id)){
                    ids.add(pickupOrderBeanFromCache.getShipmentId());
                }
            }
            return ids;
        } else {
            return shipmentIdsFromOnline == null ? ids : shipmentIdsFromOnline;
        }
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> loadPagingBean(int page,
        int pageSize, boolean isFirstPage) {
        // The shop list is fetched only on a first page, while shopList is null, and for a summary
        // or a pup task. Later pages and refetches after it is installed skip it.
        boolean needRefreshFilterData =
            isFirstPage && (shopList == null) && (taskSummary != null || pickupTask.isPupTask());
        // When the filter is about to be rebuilt, the old selected shop is ignored and all shops
        // are loaded, since onSuccess resets the filter to position 0.
        PupOrderShopInfo selected = needRefreshFilterData ? null : selectedShop;
        final String currentShopId = selected != null ? selected.getShopId() : null;
        if (isFirstPage) {
            Logger2.info("getPagingData needRefreshFilterData="
                + needRefreshFilterData);
        }
        // Effectively final copy so the lambdas below can capture it.
        final boolean needRefreshFilter = needRefreshFilterData;
        return NetworkManager.getInstance().getShortTimeoutService()
            .getPickedUpNonCompleteList(taskId, currentShopId, 0, page, pageSize)
            .flatMap(loadedDetail -> {
                // In offline mode, a strict success is passed through the task's download job
                // filterPendingOrders, and the filtered detail is re-wrapped. Otherwise the result
                // goes on unchanged.
                if(FeatureToggles.isPickupOfflineModeEnabled()){
                    if (loadedDetail.isStrictSuccess()){
                        PickupTaskDetailBean downloadTaskDetailBean = loadedDetail.data;
                        PickupDownloadJob downloadJob =
                            OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTask.getTaskId());
                        PickupTaskDetailBean mergeDifferentTypeOrder =
                            downloadJob.filterPendingOrders(loadedDetail.data);
                        return Single.just(new Result<>(mergeDifferentTypeOrder));
                    }else {
                        return Single.just(loadedDetail);
                    }
                }else {
                    return Single.just(loadedDetail);
                }

            }).onErrorReturn(throwable -> {
                if(FeatureToggles.isPickupOfflineModeEnabled()){
                    PickupDownloadJob downloadJob = OfflinePickupScheduler.getInstance().getOrCreateDetailJob(pickupTask.getTaskId());
                    PickupTaskDetailBean detailBean = downloadJob.getTaskDetailWithOrders(currentShopId, page, pageSize);
                    return new Result<>(detailBean);

                }else {
                    throw throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
                }
            }).flatMap(loadedDetail -> {
                // The pending quantity is stored only for unfiltered loads, because a
                // shop-filtered response would count that one shop only.
                if (loadedDetail.isStrictSuccess()) {
                    if (currentShopId == null) {
                        if (this.taskSummary == null) {
                            pickupTask.setPendingQuantity(loadedDetail.data.getPendingOrderQuantity());
                        } else {
                            taskSummary.setPendingQuantity(loadedDetail.data.getPendingOrderQuantity());
                        }
                    }
                    List<CheckedItem<PickupOrderBean>> dataList = new ArrayList<>();
                    // When select-all is on, new items start checked, so orders on later pages
                    // join the selection.
                    boolean selectAll = getBinding().cbSelectAll.isChecked();
                    for (PickupOrderBean order : loadedDetail.data.getPendingOrderList()) {
                        dataList.add(new CheckedItem<>(order, selectAll));
                    }
                    // Fetches the shop list for the filter, with its own offline handling, before
                    // the order page is emitted.
                    if (needRefreshFilter) {
                        PickupDownloadJob downloadJob =
                            OfflinePickupScheduler.getInstance().getOrCreateDetailJob(taskId);
                        return NetworkManager.getInstance().getShortTimeoutService()
                            .getPickupCustomerList(taskId, 0).flatMap(loadedPupOrderListShopParams -> {
                                if(FeatureToggles.isPickupOfflineModeEnabled()){
                                    if (loadedPupOrderListShopParams.isStrictSuccess()){
                                        List<PupOrderShopInfo> pupOrderShopInfoList =
                                            loadedPupOrderListShopParams.data.getPupOrderShopInfoList();
                                        // Each shop's order quantity is replaced with the download
                                        // job's local pending quantity. A shop with no local
                                        // record keeps the server value.
                                        for (PupOrderShopInfo pupOrderShopInfo : pupOrderShopInfoList) {
                                            PickupShopBean localPickupShopBean =
                                                downloadJob
                                                    .getShopBean(pupOrderShopInfo.getShopId());
                                            if(localPickupShopBean == null){
                                                Logger2
                                                    .warn("NormalPickupPendingOrdersActivity"," localPickupShopBean == null");
                                                continue;
                                            }
                                            pupOrderShopInfo
                                                .setOrderQuantity(localPickupShopBean
                                                    .getPendingQuantity());
                                        }
                                        PupOrderListShopParams pupOrderListShopParams =
                                            new PupOrderListShopParams();
                                        pupOrderListShopParams
                                            .setPupOrderShopInfoList(pupOrderShopInfoList);
                                        return Single.just(new Result<>(pupOrderListShopParams));
                                    }else {
                                        return Single.just(new Result<>(loadedPupOrderListShopParams.data));
                                    }
                                }else {
                                    return Single.just(new Result<>(loadedPupOrderListShopParams.data));
                                }
                            }).onErrorReturn(throwable -> {
                                // In offline mode, a failed shop-list call is replaced by a list
                                // built from the download job's local shops, their seller names
                                // and their pending quantities. Without offline mode the error
                                // becomes a result with no data, and the map below decides from
                                // isSuccess.
                                if(FeatureToggles.isPickupOfflineModeEnabled()) {
                                    List<PickupShopBean>
                                        pickupShopBeans =
                                        downloadJob.getShopList();
                                    PupOrderListShopParams pupOrderListShopParams =
                                        new PupOrderListShopParams();
                                    List<PupOrderShopInfo> offlineShopIds = new ArrayList<>();
                                    for (PickupShopBean pickupShopBean : pickupShopBeans) {
                                        offlineShopIds.add(new PupOrderShopInfo(pickupShopBean
                                            .getShopId(),
                                            pickupShopBean.getSellerName(),
                                            pickupShopBean
                                                .getPendingQuantity()));
                                    }
                                    pupOrderListShopParams
                                        .setPupOrderShopInfoList(offlineShopIds);
                                    return new Result<>(pupOrderListShopParams);
                                }else {
                                    return new Result<>(null);
                                }
                            })
                            .map(pupOrderListShopParamsResult -> {
                                // The built list goes into newShopList, not shopList, and
                                // onSuccess installs it. In offline mode the page count comes from
                                // getOriginOnePageOrderQuantity instead of the list size.
                                if (pupOrderListShopParamsResult.isSuccess()) {
                                    newShopList = buildShopFilterList(pupOrderListShopParamsResult.data != null ? pupOrderListShopParamsResult.data.getPupOrderShopInfoList() : null);
                                    return new Result<>(
                                        new PagingBean<>(
                                            FeatureToggles.isPickupOfflineModeEnabled() ? loadedDetail.data.getOriginOnePageOrderQuantity(dataList) : dataList.size(),
                                            dataList), 0);
                                }
                                // A failed shop-list result fails the whole page with its retcode
                                // and message, even though the orders loaded.
                                return new Result<>(null,
                                    pupOrderListShopParamsResult.retcode,
                                    pupOrderListShopParamsResult.message);
                            });
                    } else {
                        return Single.just(
                            new Result<>(
                                new PagingBean<>(
                                    FeatureToggles.isPickupOfflineModeEnabled() ? loadedDetail.data.getOriginOnePageOrderQuantity(dataList) : dataList.size(),
                                    dataList), 0));
                    }
                }
                // A failed order-list result becomes an empty paging bean that carries the retcode
                // and message.
                return Single.just(
                    new Result<>(PagingBean.fromList(null), loadedDetail.retcode,
                        loadedDetail.message));
            });
    }

    /**
     * Without a summary, opens signature with the running on-hold total. With a summary, it opens
     * signature only when the current task's id equals the summary's task id. The screen finishes
     * in every case.
     */
    public void onNextClicked(View view) {
        BizTracker.stopEvent("fm_time_np_onhold", true);
        trackButtonClick("next");
        if (taskSummary == null) {
            PickupSignatureActivity.startWithOnHoldCount(this, taskId,
                taskId, onHoldCount);
        } else if(Objects.equals(pickupTask.getTaskId(),taskSummary.getTaskId())){
            PickupSignatureActivity.startWithSuccessFlag(this, pickupTask, false);
        }
        finish();
    }

    /**
     * Needs at least one checked order before the reason picker opens. The picker's result then
     * goes to submitOnHoldOrders.
     */
    @SuppressLint("AutoDispose")
    public void onPositiveClicked(View view) {
        trackButtonClick("onhold");
        if (orderAdapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
            return;
        }
        onHoldLauncher.launch(null);
    }

    /**
     * The contract is built from the task's picked-up tab count. The callback stores the returned
     * reason before submitting, and a null result makes submitOnHoldOrders return early.
     */
    public final void registerOnHoldLauncher() {
        onHoldLauncher = registerForActivityResult(
            PickupOrderOnHoldReasonContract.createOnHoldReasonContract(pickupTask.getPickedUpTabCount()),
            configType -> {
                NormalPickupPendingOrdersActivity.this.configType = configType;
                submitOnHoldOrders();
            });
    }

    public final void submitOnHoldOrders() {
        if (configType == null) {
            return;
        }
        boolean selectAll = getBinding().cbSelectAll.isChecked();
        // With select all, the orders left unticked go as the ignore list (newOnHoldParams' isIgnore).
        List<PickupOrderBean> selectedOrders = selectAll ? orderAdapter.getUncheckedData() : orderAdapter.getCheckedData();
        final List<String> shipmentIdsFromOnline = new ArrayList<>();
        for (PickupOrderBean order : selectedOrders) {
            shipmentIdsFromOnline.add(order.getShipmentId());
        }
        String level3ID;
        // A null shop id means the request covers all shops.
        level3ID = selectedShop !=null ? selectedShop.getShopId() : null;
        BizTracker.reportEventWithRatio("fm_np_onhold_order", level3ID != null ? "with shop" : "no shop", 10);
        OnHoldPickupOrderParams parameters =
            OnHoldPickupOrderParams.newOnHoldParams(taskId, shipmentIdsFromOnline,
                configType.getType(), selectAll, level3ID);

        // Marks the button busy and unclickable until the subscriber below clears it, which blocks
        // repeated submits.
        setLoading(getBinding().tvOnHold, true);
        Single<Result<PickupUpdateOrdersInfo>> singleFromOnline =
            NetworkManager.getInstance().getPickupApi().onHoldEachPickupOrders(parameters);
        // Only reported; the request is still sent when the clock is not synced.
        if(!NetClient.isTimeSynced()){
            BizTracker.reportEventWithType("time_not_calibrated", "pickup order on-hold");
        }
        // In offline mode, any network error becomes a result with the retcode set here, and the
        // map checks for that retcode. The on-hold is then recorded locally through
        // OfflineSyncManager, using the ids from getOnHoldShipmentIds.
        if (FeatureToggles.isPickupOfflineModeEnabled()) {
            final String finalLevel3ID = level3ID;
            singleFromOnline = singleFromOnline.onErrorReturn(throwable -> {
                LegacyLogUtils.logFatal(" submitOnHoldOrders error = " +throwable);
                return new Result<PickupUpdateOrdersInfo>(null,
                    989900003);
            }).map(resultFromOnline -> {
                if (resultFromOnline.retcode
                    == 989900003) {
                    BizTracker.reportError("fm_order_onhold_online_error");
                    List<String> shipmentIdsFromOffline = getOnHoldShipmentIds(selectAll, finalLevel3ID, shipmentIdsFromOnline);
                    return OfflineSyncManager.onHoldDataWhenError(taskId,
                        shipmentIdsFromOffline,
                        configType.getType());
                }
                // On a strict online success, the result is also applied to the offline store so
                // local data matches the server.
                if (resultFromOnline.isStrictSuccess()) {
                    // DO Sync
                    BizTracker.reportEvent("fm_order_onhold_online");
                    OfflineSyncManager.applyOnHoldResult(taskId, resultFromOnline.data);
                    return resultFromOnline;
                }
                BizTracker.reportError("fm_order_onhold_online_fail");
                // Other failures pass through unchanged and are reported by ApiErrorHelper in the
                // subscriber.
                return resultFromOnline;
            });
        }
        // The request runs on the io scheduler, results come back on the main thread, and
        // autoDispose ties the subscription to the screen's lifecycle.
        singleFromOnline.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .as(autoDispose())
            .subscribe(result -> {
                        setLoading(getBinding().tvOnHold, false);
                        if (result.isStrictSuccess()) {
                            // Adds to onHoldCount and shows the toast. shopList is then set to
                            // null so the reload fetches the shop list and its counts again, and
                            // the task's cached counts and detail are cleared.
                            showOnHoldSuccess(result.data.getTaskSuccessQuantityOfThisScan());
                            shopList = null;
                            reloadPaging();
                            PickupTaskManager.getInstance().clearTaskCount();
                            PickupTaskManager.getInstance().removeTaskDetail(taskId);
                            EventBus.getDefault().post(new TabUpdateEvent(101, 7));
                            //兜底逻辑
                            if(PickupTaskManager.getInstance().getCurrentTask() == null || PickupTaskManager.getInstance().getCurrentOrdersInfo() == null){
                                PickupTaskManager.getInstance().updateTaskAndOrders(pickupTask,result.data);
                            }
                            //离线同步数据
                            PickupTaskManager.getInstance().updateOnHoldReason(result.data, configType.getType());
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    },
                    error -> {
                        setLoading(getBinding().tvOnHold, false);
                        Logger2.error("onholdOrders failed: " + error);
                        ApiErrorHelper.showThrowable(error);
                    });
    }

    /**
     * Shows the spinner on the button and blocks clicks while a request is in flight.
     */
    public void setLoading(PdaTextView onHold, boolean refreshing) {
        onHold.setRefreshing(refreshing);
        onHold.setClickable(!refreshing);
    }

    public void showOnHoldSuccess(int taskSuccessQuantityOfThisScan) {
        this.onHoldCount += taskSuccessQuantityOfThisScan;
        ToastUtils.showIconToast(DrawableRes2.ic_success_white, getString(PickupStringIds.base_format_onhold_order_success, taskSuccessQuantityOfThisScan));
    }

    /**
     * With select-all, orders that are not loaded yet count as selected. The pending count comes
     * from the valid selected shop, else the summary, else the task. For example, 50 pending, 20
     * loaded and 20 checked give remain 30 and a count of 50. Math.max keeps the count from
     * dropping when more orders are loaded than reported.
     */
    @SuppressLint("SetTextI18n")
    public final void updateActionButtons(int selectedCount) {
        if (getBinding().cbSelectAll.isChecked()) {
            int realPendingQuantity = pickupTask.getPendingQuantity();
            if (selectedShop != null && selectedShop.isValid()) {
                realPendingQuantity = selectedShop.getOrderQuantity();
            } else if (taskSummary != null) {
                realPendingQuantity = taskSummary.getPendingQuantity();
            }
            // remain == real pending - visible list
            int remain = realPendingQuantity - orderAdapter.getData().size();
            selectedCount = Math.max(selectedCount, selectedCount + remain);
        }
        getBinding().tvOnHold.setActivated(selectedCount > 0);
        getBinding().tvOnHold.setEnabled(selectedCount > 0);
        // The plural format is used for counts above 1, and the singular one for 0 and 1.
        if (selectedCount > 1) {
            getBinding().tvTotal.setText(String.format(getString(PickupStringIds.unit_format_orders), selectedCount));
        } else {
            getBinding().tvTotal.setText(String.format(getString(PickupStringIds.unit_format_order), selectedCount));
        }
    }

    /**
     * On a forced fetch, a different non-null newShopList replaces shopList. The selected shop is
     * reset, the header shows only for more than one entry, and the adapter and tabs are rebuilt
     * at position 0 under filterUpdating. Title and empty state are refreshed on every forced
     * fetch.
     */
    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<CheckedItem<PickupOrderBean>> bean) {
        super.onSuccess(type, bean);
        if (type.isForceFetch()) {
            final List<PupOrderShopInfo> listA = this.shopList;
            final List<PupOrderShopInfo> listB = this.newShopList;
            // The identity check skips the rebuild when loadPagingBean did not fetch a new list,
            // because newShopList is then still the object already installed.
            if (listA != listB && listB != null) {
                this.shopList = listB;
                this.selectedShop = null;
                final int size = listB.size();
                Logger2.debug("handleDataList shop size=" + size);
                getBinding().containerHeaderFilter.setVisibility(
                    size > 1 ? View.VISIBLE : View.GONE);
                shopFilterAdapter.setNewCheckedData(this.shopList, 0);
                this.filterUpdating = true;
                renderShopTabs(shopList);
                selectTab2(0);
                this.filterUpdating = false;
            }
        }
        if (type.isForceFetch()) {
            updateTitle();
            List<CheckedItem<PickupOrderBean>> dataList = bean.finalList;
            // An empty page hides the list and the bottom bar and shows the empty status. The
            // extra buttons show only when the task has nothing pending at all.
            if (!dataList.isEmpty()) {
                getBinding().swipeRefreshLayout.setVisibility(View.VISIBLE);
                getBinding().rlOnholdBottom.setVisibility(View.VISIBLE);
                getBinding().llEmptyStatus.setVisibility(View.GONE);
                getBinding().llBtn.setVisibility(View.GONE);
            } else {
                getBinding().swipeRefreshLayout.setVisibility(View.GONE);
                getBinding().rlOnholdBottom.setVisibility(View.GONE);
                getBinding().llEmptyStatus.setVisibility(View.VISIBLE);
                getBinding()
                    .llBtn
                    .setVisibility(getPendingCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The A/B test group is sent as extra tracking data for this page.
     */
    @Override
    public String getTrackingExtra() {
        return AbTestGroup.getGroup();
    }

    /**
     * Each lifecycle callback is wrapped in ActivityLifecycleManager begin and end calls around
     * the super call.
     */
    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
