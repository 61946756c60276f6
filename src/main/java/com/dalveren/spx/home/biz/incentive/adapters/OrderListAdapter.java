/*
 * Lists the orders of one daily details order group, using one fixed layout per order, and
 * OrderGroupListAdapter creates one for each group's nested list. Each row shows the order's id as
 * its title, plus its value and unit.
 */
package com.dalveren.spx.home.biz.incentive.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.DailyDetailsOrder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<DailyDetailsOrder, BaseViewHolder> {

public OrderListAdapter(@Nullable List<DailyDetailsOrder> orderList) {
super(LayoutIds.layout_daily_details_order, orderList);
}

@Override
public void convert(@NonNull BaseViewHolder helper, DailyDetailsOrder item) {
bindOrderItem(helper.itemView, item);
}

/**
* Bind order data
*
* @param view view of the order
* @param order order data
*/
public final void bindOrderItem(View view, DailyDetailsOrder order) {
TextView tvTitle = view.findViewById(HomeViewIds.title);
// order must be non-null. All three fields are written on each bind, so a recycled row never keeps
// text from an earlier order.
tvTitle.setText(order.getId());

TextView tvValue = view.findViewById(HomeViewIds.value);
tvValue.setText(order.getValue());

TextView tvUnit = view.findViewById(HomeViewIds.unit);
tvUnit.setText(order.getUnit());
}
}
