/*
 * Renders the daily details service fee list, mixing order group rows (view type 1) with
 * adjustment rows (view type 2). convert picks the binder by view type. An order group row shows
 * its classification lines, then a header with the order count, total and unit, which expands or
 * collapses a nested list of the group's orders. expandedStates holds the expansion of each group
 * and lives as long as the adapter, so a group keeps its open or closed state when its row is
 * rebound after scrolling.
 */
package com.dalveren.spx.home.biz.incentive.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.AdjustmentInfo;
import com.dalveren.spx.home.biz.incentive.DailyDetailsOrderGroup;
import com.dalveren.spx.home.biz.incentive.ServiceFeeListItem;

import java.util.HashMap;
import java.util.Map;

public class OrderGroupListAdapter extends BaseMultiItemQuickAdapter<ServiceFeeListItem, BaseViewHolder> {

/**
 * The map is keyed by the group object itself, so lookups rely on DailyDetailsOrderGroup equality.
 * A group with no entry counts as collapsed.
 */
public final Map<DailyDetailsOrderGroup, Boolean> expandedStates;

public OrderGroupListAdapter() {
// The adapter starts with no data and gets its items later through the base adapter. Types 1 and 2
// map to the two layouts that the switch in convert handles.
super(null);
addItemType(1, LayoutIds.layout_daily_details_order_group_item);
addItemType(2, LayoutIds.layout_daily_details_adjustment);
expandedStates = new HashMap<>();
}

@Override
public void convert(@NonNull BaseViewHolder helper, ServiceFeeListItem item) {
// Any other view type falls through the switch and is left unbound.
switch (helper.getItemViewType()) {
case 1:
bindOrderGroupRow(helper.itemView, item.getHeader());
break;
case 2:
bindAdjustmentRow(helper.itemView, item.getContent());
break;
}
}

/**
* Bind Adjustment Row
*
* @param view adjustment row view
* @param adjustmentInfo adjustment info
*/
public final void bindAdjustmentRow(View view, AdjustmentInfo adjustmentInfo) {
// A missing adjustment hides the whole row, and a present one makes it visible again, which
// matters when a recycled view was hidden before.
if (adjustmentInfo == null) {
view.setVisibility(View.GONE);
return;
}
view.setVisibility(View.VISIBLE);
TextView tvValue = view.findViewById(HomeViewIds.value);
tvValue.setText(adjustmentInfo.getValue());

TextView tvUnit = view.findViewById(HomeViewIds.unit);
tvUnit.setText(adjustmentInfo.getUnit());
}

/**
* 绑定订单组数据
*
* @param view 视图
* @param orderGroup 订单组数据
*/
public final void bindOrderGroupRow(View view, DailyDetailsOrderGroup orderGroup) {
if (orderGroup == null) {
// A null group changes no views.
return;
}

String weight = orderGroup.getWeightRange();
String ward = orderGroup.getWard();
String sellerTier = orderGroup.getSellerTier();

// Order type is not part of this check, so a group that has only an order type still hides the
// header block.
boolean allClassificationsEmpty = TextUtils.isEmpty(weight) && TextUtils.isEmpty(ward)
&& TextUtils.isEmpty(sellerTier);

View contentHeaderContainer = view.findViewById(HomeViewIds.content_header_container);
View divider1 = view.findViewById(HomeViewIds.divider1);

if (allClassificationsEmpty) {
contentHeaderContainer.setVisibility(View.GONE);
divider1.setVisibility(View.GONE);
} else {
contentHeaderContainer.setVisibility(View.VISIBLE);
divider1.setVisibility(View.VISIBLE);

// Order matters here. bindOrderTypeRow runs last, so in variant F it overwrites what bindWardRow
// put in the shared ward container and hides the seller tier row that bindSellerTierRow may have
// shown.
bindWeightRow(view, orderGroup.getWeightRange());
bindWardRow(view, orderGroup.getWard());
bindSellerTierRow(view, orderGroup.getSellerTier());
bindOrderTypeRow(view, orderGroup.getOrderType());
}

// The order list header is bound whether or not the classification block shows.
bindOrderListHeader(view, orderGroup);
}

/**
* 绑定重量分类行
*
* @param view 父视图
* @param weight 重量分类
*/
public final void bindWeightRow(View view, String weight) {
View weightContainer = view.findViewById(HomeViewIds.weight_container);
View spacer = view.findViewById(HomeViewIds.spacer);

if (TextUtils.isEmpty(weight)) {
weightContainer.setVisibility(View.GONE);
// The spacer follows the weight row only, because the ward and seller tier rows have no spacer of
// their own.
spacer.setVisibility(View.GONE);
} else {
weightContainer.setVisibility(View.VISIBLE);
spacer.setVisibility(View.VISIBLE);

TextView title = weightContainer.findViewById(HomeViewIds.title);
title.setText(HomeStringIds.weight_kg);

TextView value = weightContainer.findViewById(HomeViewIds.value);
value.setText(weight);
}
}

/**
* 绑定街区分类行
*
* @param view 父视图
* @param ward 街区分类
*/
public final void bindWardRow(View view, String ward) {
View wardContainer = view.findViewById(HomeViewIds.ward_container);

if (TextUtils.isEmpty(ward)) {
wardContainer.setVisibility(View.GONE);
} else {
wardContainer.setVisibility(View.VISIBLE);

TextView title = wardContainer.findViewById(HomeViewIds.title);
title.setText(HomeStringIds.ward);

TextView value = wardContainer.findViewById(HomeViewIds.value);
value.setText(ward);
}
}

/**
* 绑定卖家层级行
*
* @param view 父视图
* @param sellerTier 卖家层级
*/
public final void bindSellerTierRow(View view, String sellerTier) {
View sellerTierContainer = view.findViewById(HomeViewIds.seller_tier_container);

if (TextUtils.isEmpty(sellerTier)) {
sellerTierContainer.setVisibility(View.GONE);
} else {
sellerTierContainer.setVisibility(View.VISIBLE);

TextView title = sellerTierContainer.findViewById(HomeViewIds.title);
title.setText(HomeStringIds.seller_tier);

TextView value = sellerTierContainer.findViewById(HomeViewIds.value);
value.setText(sellerTier);
}
}

/**
* 绑定订单类型行 (仅变体F使用)
*
* @param view 父视图
* @param orderType 订单类型
*/
public final void bindOrderTypeRow(View view, String orderType) {
// Outside variant F this does nothing, leaving the ward and seller tier rows as they were bound
// before.
if (!AppEnvironment.isVariantF()) {
return;
}
// 复用 ward 容器显示 order_type，并隐藏 seller tier
View orderTypeContainer = view.findViewById(HomeViewIds.ward_container); // reuse ward_container view
View sellerTierContainer = view.findViewById(HomeViewIds.seller_tier_container);
sellerTierContainer.setVisibility(View.GONE);

if (TextUtils.isEmpty(orderType)) {
orderTypeContainer.setVisibility(View.GONE);
} else {
orderTypeContainer.setVisibility(View.VISIBLE);
TextView title = orderTypeContainer.findViewById(HomeViewIds.title);
title.setText(HomeStringIds.order_type);
TextView value = orderTypeContainer.findViewById(HomeViewIds.value);
value.setText(orderType);
}
}

/**
* 绑定订单列表头部
*
* @param view 指标行view
* @param orderGroup 订单组数据
*/
@SuppressLint("StringFormatInvalid")
public final void bindOrderListHeader(View view, DailyDetailsOrderGroup orderGroup) {
View headerView = view.findViewById(HomeViewIds.order_list_header);
// getOrders must be non-null here. Its size feeds the title: for three orders, total_return_orders
// is formatted with 3.
int orderSize = orderGroup.getOrders().size();

TextView tvTitle = headerView.findViewById(HomeViewIds.title);
tvTitle.setText(mContext.getString(HomeStringIds.total_return_orders, orderSize));

TextView tvValue = headerView.findViewById(HomeViewIds.value);
tvValue.setText(orderGroup.getTotalValue());

TextView tvUnit = headerView.findViewById(HomeViewIds.unit);
tvUnit.setText(orderGroup.getUnit());

ImageView ivArrow = headerView.findViewById(HomeViewIds.expand_icon);
ivArrow.setVisibility(View.VISIBLE);

RecyclerView orderListRv = view.findViewById(HomeViewIds.order_list);
// Each bind gives the nested list a fresh layout manager and a fresh OrderListAdapter over the
// same orders list.
orderListRv.setLayoutManager(new LinearLayoutManager(mContext));
orderListRv.setAdapter(new OrderListAdapter(orderGroup.getOrders()));

Boolean isExpanded = expandedStates.get(orderGroup);

// Boolean.TRUE.equals treats a missing entry as collapsed without unboxing null.
if (Boolean.TRUE.equals(isExpanded)) {
ivArrow.setImageResource(DrawableRes2.ic_arrow_up_16);
orderListRv.setVisibility(View.VISIBLE);
} else {
ivArrow.setImageResource(DrawableRes2.ic_arrow_down_16);
orderListRv.setVisibility(View.GONE);
}

// The listener captures the arrow and list views from this bind and is replaced on every rebind.
// It toggles from the stored state, treating null as false, so the first tap on a new group
// expands it and saves true.
headerView.setOnClickListener((v) -> {
Boolean currentState = expandedStates.get(orderGroup);
boolean newState = !(currentState != null ? currentState : false);

if (newState) {
ivArrow.setImageResource(DrawableRes2.ic_arrow_up_16);
orderListRv.setVisibility(View.VISIBLE);
} else {
ivArrow.setImageResource(DrawableRes2.ic_arrow_down_16);
orderListRv.setVisibility(View.GONE);
}
expandedStates.put(orderGroup, newState);
});
}
}
