/*
 * Shows the picked-up but not yet completed orders of one pickup task, with an optional shop
 * filter offered both as a row of tabs and as a wrap-around grid in a dropdown panel. onCreate
 * reads the task summary from the launching intent, and initView wires the dropdown, tabs, grid
 * and paging list. The paging base calls loadPagingBean; on the first forced refresh that call
 * also fetches the shop list into newShopInfoList, and onSuccess then rebuilds the tabs and grid
 * from it. Tab selection is the single place that sets selectedShop and starts a reload, and
 * refreshingFilter suppresses that reload while the tabs are rebuilt.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.dropdown.DropdownAnchor;
import com.dalveren.sc.common.widget.dropdown.DropdownController;
import com.dalveren.sc.common.widget.dropdown.DropdownController2;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupUpdateTaskSummaryBean;
import com.dalveren.spx.pickup.bean.PupOrderShopInfo;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalPickupPendingOrdersBinding;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NormalPickupScannedOrdersActivity extends BaseViewBindingPagingActivity<PickupOrderBean, PickupActivityNormalPickupPendingOrdersBinding> {
    /**
     * Copied from the summary bean in onCreate and passed to both network requests.
     */
    public String taskId;
    public PickupUpdateTaskSummaryBean summaryBean;
    public GeneralPickupOrderFragment.GeneralPickupOrderAdapter orderAdapter = new GeneralPickupOrderFragment.GeneralPickupOrderAdapter(true, true);
    /**
     * Stays null until onSuccess installs a shop list; while null, a forced refresh also fetches
     * the shop list.
     */
    public List<PupOrderShopInfo> shopInfoList = null;
    /**
     * Written by the shop-list request in loadPagingBean and consumed on the main path in
     * onSuccess.
     */
    public List<PupOrderShopInfo> newShopInfoList = null;
    /**
     * When null, loadPagingBean sends a null shopId, so orders are not filtered by shop.
     */
    public PupOrderShopInfo selectedShop = null;
    public final ShopFilterAdapter filterAdapter = new ShopFilterAdapter();
    // set while tabs are rebuilt so that tab selection does not trigger a reload
    public boolean refreshingFilter = false;

    /**
     * Single-choice grid for the floating filter panel, filled from the same list as the tabs so
     * grid positions and tab positions match.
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
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<PupOrderShopInfo> item) {
            CompoundButton cb = getCheckBox(holder);
            cb.setChecked(item.isCurrentChecked());
            PupOrderShopInfo model = item.getModel();
            cb.setText(PickupHelper.getShopDisplayName(model, cb));
        }
    }

    /**
     * The summary bean travels as a Serializable extra under the key that onCreate reads back.
     */
    public static void launch(@NonNull Context context, @NonNull PickupUpdateTaskSummaryBean summaryBean) {
        Intent intent = new Intent(context, NormalPickupScannedOrdersActivity.class);
        intent.putExtra("pickup_task_summary_bean", summaryBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.summaryBean = (PickupUpdateTaskSummaryBean) intent.getSerializableExtra("pickup_task_summary_bean");
        if (null != summaryBean) {
            this.taskId = summaryBean.getTaskId();
        }
        if (null == summaryBean) {
            ToastUtils.showShortToast(PickupStringIds.internal_error);
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }
        // Runs only once a summary bean is present, after the early finish path.
        PickupTaskManager.showAlreadyPaidHint();
        initView();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initView() {
        // The header checkbox acts as the dropdown toggle, opening the floating filter container
        // over the mask view.
        DropdownController controller = new DropdownController(getBinding().cbHeaderFilter);
        DropdownController2.Builder builder = new DropdownController2.Builder();
        builder.setMaskView(getBinding().viewMask);
        builder.addItem(controller, new DropdownAnchor(getBinding().containerFloatingFilter));
        builder.build();

        getBinding().tlHeaderFilter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                filterAdapter.selectPosition(tab.getPosition());
                selectedShop = filterAdapter.getCheckedModel();
                if (!refreshingFilter) {
                    orderAdapter.setNewData(Collections.emptyList());
                    reloadPaging();
                }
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
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The expand checkbox is shown only when the tabs overflow horizontally; the
                // visibility change is posted so it runs after the current layout pass.
                boolean canScroll = v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
                Logger2.debug("onLayoutChange canScrollHorizontally=" + canScroll);

                final boolean visible = canScroll;
                v.post(() -> {
                    getBinding().cbHeaderFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
                });
            }
        });

        getBinding().rvFloatingFilter.setAdapter(filterAdapter);

        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        getBinding().rvFloatingFilter.setLayoutManager(flexboxLayoutManager);

        // Position 0 is the "all" entry whenever a filter list exists.
        getBinding().tvFilterReset.setOnClickListener(v -> {
            selectTab3(0);
        });

        // The grid choice is applied by selecting the matching tab, so onTabSelected does the
        // reload.
        getBinding().tvFilterConfirm.setOnClickListener(v -> {
            selectTab3(filterAdapter.getCheckedPosition());
        });

        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, orderAdapter);
        // The bottom hold bar and button row are hidden because this screen only lists orders.
        getBinding().rlOnholdBottom.setVisibility(View.GONE);
        getBinding().commonTitle.setCenterTitle(PickupStringIds.title_picked_orders);
        getBinding().commonTitle.setOnBackClickListener((view) -> {
            onBackPressed();
        });
        getBinding().llBtn.setVisibility(View.GONE);
    }

    /**
     * Goes through TabLayout so onTabSelected handles state and reload. Selecting the already
     * selected tab reaches onTabReselected instead, which does nothing.
     */
    public final void selectTab3(int position) {
        getBinding().tlHeaderFilter.selectTab(getBinding().tlHeaderFilter.getTabAt(position));
        if (getBinding().cbHeaderFilter.isChecked()) {
            getBinding().cbHeaderFilter.performClick();
        }
    }

    /**
     * Adding the first tab to an empty TabLayout selects it and fires onTabSelected, so callers
     * set refreshingFilter around this call.
     */
    public final void setupTabs(@NonNull List<PupOrderShopInfo> shopInfoList) {
        getBinding().tlHeaderFilter.removeAllTabs();

        Context context = getBinding().tlHeaderFilter.getContext();
        for (PupOrderShopInfo shop : shopInfoList) {
            // The LinearLayout is passed only to supply layout params while inflating; it is not
            // attached.
            View labelView = LayoutInflater.from(context).inflate(PickupLayoutRes.base_layout_custom_tab_label_filter, new LinearLayout(context), false);
            TabLayout.Tab tab = getBinding().tlHeaderFilter.newTab().setCustomView(labelView);
            TextView tv = labelView.findViewById(android.R.id.text1);
            tab.setText(PickupHelper.getShopDisplayName(shop, tv));
            getBinding().tlHeaderFilter.addTab(tab);
        }
    }

    /**
     * A filter only makes sense for two or more shops. For example, three shops give four entries
     * with "all" first, while zero or one shop gives an empty list. That empty list is still
     * non-null, so onSuccess installs it and hides the filter header.
     */
    public final List<PupOrderShopInfo> buildShopList(List<PupOrderShopInfo> shopInfoList) {
        if (null != shopInfoList && shopInfoList.size() > 1) {
            List<PupOrderShopInfo> buildList = new ArrayList<>();
            buildList.add(new PupOrderShopInfo(null, AppContextHolder.getString(PickupStringIds.all), -1));
            buildList.addAll(shopInfoList);
            return buildList;
        }
        return Collections.emptyList();
    }

    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(int pageNo, int pageSize, boolean isForceRefresh) {
        // The shop list is fetched only on a forced refresh that happens before any list has been
        // installed. During that fetch shopId is forced to null, so the page matches the "all"
        // entry selected afterwards.
        final boolean needRefreshFilter = isForceRefresh && shopInfoList == null && null != summaryBean;
        String shopId = needRefreshFilter ? null : selectedShop == null ? null : selectedShop.getShopId();
        if (isForceRefresh) {
            Logger2.info("getPagingData needRefreshFilterData=" + needRefreshFilter);
        }
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickedUpNonCompleteList(taskId, shopId, 8, pageNo, pageSize)
                .flatMap(pickupTaskDetailBeanResult -> {
                    if (pickupTaskDetailBeanResult.isStrictSuccess()) {
                        // The pending quantity is updated only for unfiltered requests, because a
                        // shop-filtered total would cover just that shop.
                        if (null == shopId) {
                            summaryBean.setPendingQuantity(pickupTaskDetailBeanResult.data.getPickedUpTotalOrderQuantity());
                        }
                        final List<PickupOrderBean> orderBeans = new ArrayList<>(pickupTaskDetailBeanResult.data.getPickedUpTotalOrderList());
                        if (needRefreshFilter) {
                            // If the shop-list request fails, the whole load is reported as failed
                            // with its retcode, even though orders arrived. newShopInfoList is
                            // left unchanged, so the next forced refresh tries again.
                            return NetworkManager.getInstance().getShortTimeoutService().getPickupCustomerList(taskId, 8).map(result -> {
                                if (result.isSuccess()) {
                                    newShopInfoList = buildShopList(null != result.data ? result.data.getPupOrderShopInfoList() : null);
                                    // The reported total is the size of this page only.
                                    return new Result<PagingBean<PickupOrderBean>>(new PagingBean<>(orderBeans.size(), orderBeans), 0);
                                } else {
                                    return new Result<PagingBean<PickupOrderBean>>(null, result.retcode, result.message);
                                }
                            });
                        }
                        return Single.just(new Result<PagingBean<PickupOrderBean>>(new PagingBean<>(orderBeans.size(), orderBeans), 0));
                    }
                    // On a failed order request, an empty paging bean carries the server's retcode
                    // and message.
                    return Single.just(new Result<PagingBean<PickupOrderBean>>(PagingBean.fromList(null), pickupTaskDetailBeanResult.retcode, pickupTaskDetailBeanResult.message));
                });
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<PickupOrderBean> pagingBean) {
        super.onSuccess(pagingType, pagingBean);
        if (pagingType.isForceFetch()) {
            // The identity check installs only a freshly built list. After installation both
            // fields hold the same list, and later loads no longer fetch shops, so this block runs
            // once per successful shop fetch.
            if (shopInfoList != newShopInfoList && null != newShopInfoList) {
                shopInfoList = newShopInfoList;
                // Cleared before selectTab3(0), which sets it to the first entry. The reload is
                // skipped because refreshingFilter is true and the current page was already loaded
                // unfiltered.
                selectedShop = null;
                int shopSize = shopInfoList.size();
                Logger2.debug("handleDataList shop size=" + shopSize);

                getBinding().containerHeaderFilter.setVisibility(shopSize > 1 ? View.VISIBLE : View.GONE);
                filterAdapter.setNewCheckedData(shopInfoList, 0);
                refreshingFilter = true;
                setupTabs(shopInfoList);
                selectTab3(0);
                refreshingFilter = false;
            }
        }

        // The empty-state view switches only on forced fetches, so loading more pages never hides
        // the list.
        if (pagingType.isForceFetch()) {
            if (!pagingBean.finalList.isEmpty()) {
                getBinding().swipeRefreshLayout.setVisibility(View.VISIBLE);
                getBinding().llEmptyStatus.setVisibility(View.GONE);
            } else {
                getBinding().swipeRefreshLayout.setVisibility(View.GONE);
                getBinding().llEmptyStatus.setVisibility(View.VISIBLE);
            }
        }
    }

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
