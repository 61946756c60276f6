/*
 * Binds a mixed list of order-statistics rows in a RecyclerView, where each item's type picks one
 * of five layouts and one bind method. Totals rows and per-driver rows both feed their order
 * counts into a nested three-column grid backed by a fresh OrderStatisticsItemFlexAdapter. Driver
 * rows also show a role tag and a view-all link, except for today's data; the link asks the
 * delivery provider found through Router2 to open that driver's orders. One title variant shows a
 * hint icon whose tap pops up a tip bubble built by createTipView.
 */
package com.dalveren.spx.home.ui.adapter.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.home.bean.history.BaseOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.DriverOrderStatisticsBean;
import com.dalveren.spx.home.bean.history.OrderStaticsTitleBean;
import com.dalveren.spx.home.bean.history.OrderStatisticsItemEntity;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.StringIds;
import com.dalveren.spx.home.ViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.ui.adapter.data.OrderNumInfo;

import java.util.List;

public class OrderStatisticsItemAdapter extends BaseMultiItemQuickAdapter<OrderStatisticsItemEntity, BaseViewHolder> {

    /**
     * Item type codes returned by OrderStatisticsItemEntity.getItemType(); the constructor
     * registers each code to a layout, and convert uses it to choose the bind method.
     */
    private static final int TYPE_ORDER_LIST = 0;
    private static final int TYPE_DRIVER_ORDER_LIST = 1;
    private static final int TYPE_ORDER_LIST_WITHOUT_LABEL = 2;
    private static final int TYPE_ORDER_LIST_WITH_OVERVIEW_HINT = 3;
    private static final int TYPE_TITLE = 4;

    /**
     * Starts with no data. The label-free title type and the plain title type share one layout, so
     * they differ only in how convert binds them.
     */
    public OrderStatisticsItemAdapter() {
        super(null);
        addItemType(TYPE_ORDER_LIST, LayoutIds.home_item_grid_order_statistics);
        addItemType(TYPE_DRIVER_ORDER_LIST, LayoutIds.home_item_horizontal_order_statistics);
        addItemType(TYPE_ORDER_LIST_WITHOUT_LABEL, LayoutIds.home_item_order_statistics_title);
        addItemType(TYPE_ORDER_LIST_WITH_OVERVIEW_HINT, LayoutIds.home_item_order_statistics_title_overview);
        addItemType(TYPE_TITLE, LayoutIds.home_item_order_statistics_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder,
                           OrderStatisticsItemEntity item) {
        // Each cast relies on the entity's concrete class matching its type code, and a mismatch
        // throws ClassCastException; an unregistered type leaves the row unbound.
        switch (item.getItemType()) {
            case TYPE_ORDER_LIST: {
                convertOrderStatistics(holder, (BaseOrderStatisticsBean) item);
                break;
            }
            case TYPE_DRIVER_ORDER_LIST: {
                convertDriverStatistics(holder, (DriverOrderStatisticsBean) item);
                break;
            }
            case TYPE_ORDER_LIST_WITHOUT_LABEL: {
                convertTitleWithoutLabel(holder, (OrderStaticsTitleBean) item);
                break;
            }
            case TYPE_TITLE: {
                convertTitle(holder, (OrderStaticsTitleBean) item);
                break;
            }
            case TYPE_ORDER_LIST_WITH_OVERVIEW_HINT: {
                convertTitleWithOverviewHint(holder.itemView.getContext(), holder, (OrderStaticsTitleBean) item);
                break;
            }
            default:
                break;
        }
    }

    public final void convertTitle(@NonNull BaseViewHolder holder, @NonNull OrderStaticsTitleBean item) {
        holder.setText(ViewIds.tv_title, item.getTitle());
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void convertTitleWithOverviewHint(@NonNull Context context, @NonNull BaseViewHolder holder, @NonNull OrderStaticsTitleBean item) {
        holder.setText(ViewIds.tv_time_label, item.getTitle());
        // The tip text is read once per bind and captured by the click listener below.
        String tip = holder.itemView.getContext().getString(StringIds.order_statics_hint_overview);
        holder.getView(ViewIds.iv_overview_hint).setOnClickListener(view -> {
            // Each tap builds a new popup that holds the inflated tip view over a transparent
            // background.
            CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(view.getContext())
                    .setContentView(createTipView(context, tip))
                    .setTransparentBackground(true)
                    .build();
            int offsetX = context.getResources().getDimensionPixelSize(DimenRes.activity_horizontal_margin);
            // Places the popup just below the icon: if ViewUtils.getLocationY gives 300 and the
            // icon is 48px tall, offsetY is 348, while offsetX is the horizontal margin from the
            // start edge.
            int offsetY = ViewUtils.getLocationY(view) + view.getHeight();
            popupWindow.showAtLocation(ViewUtils.getRootView(view), view, Gravity.START | Gravity.TOP, offsetX, offsetY);
        });
    }

    public final void convertTitleWithoutLabel(@NonNull BaseViewHolder holder, @NonNull OrderStaticsTitleBean item) {
        holder.setText(ViewIds.tv_title, item.getTitle());
        holder.setGone(ViewIds.iv_time_label, false);
    }

    public final void convertDriverStatistics(@NonNull BaseViewHolder holder, @NonNull DriverOrderStatisticsBean item) {
        holder.setText(ViewIds.tv_driver_name, item.getDriverName());
        holder.setText(ViewIds.tv_driver_tag, getDriverTypeTag(holder.itemView.getContext(), item.getDriverType()));
        // The role tag is hidden for the current driver. getDriverTypeTag yields an empty string
        // for unknown types, so the tag can be visible but blank.
        holder.setVisible(ViewIds.tv_driver_tag, !item.isCurrentDriver());

        // Driver rows request their counts with argument 1, while totals rows in
        // convertOrderStatistics pass 0.
        List<OrderNumInfo> orderInfoList = item.getOrderNumInfoList(1);
        OrderStatisticsItemFlexAdapter flexAdapter = new OrderStatisticsItemFlexAdapter(orderInfoList);
        RecyclerView rvOrderInfoList = (RecyclerView) holder.getView(ViewIds.rvOrderInfoList);
        // A new layout manager and adapter are set on every bind, so a recycled holder shows this
        // item's counts rather than the previous item's.
        rvOrderInfoList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        rvOrderInfoList.setAdapter(flexAdapter);

        // 今天的数据不能查看工单数据
        holder.setGone(ViewIds.tv_view_all, item.isToday());
        // The listener is attached even when the link is gone for today's data. It looks up the
        // delivery provider on each tap and does nothing if Router2 returns null.
        holder.getView(ViewIds.tv_view_all).setOnClickListener(v -> {
            long driverId = item.getDriverId();
            IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
            if (deliveryProvider != null) {
                deliveryProvider.openOrderById(driverId, mContext);
            }
        });
        holder.setGone(ViewIds.iv_check_order_list, item.isToday());
    }

    public final void convertOrderStatistics(@NonNull BaseViewHolder holder, @NonNull BaseOrderStatisticsBean item) {
        List<OrderNumInfo> orderInfoList = item.getOrderNumInfoList(0);
        OrderStatisticsItemFlexAdapter flexAdapter = new OrderStatisticsItemFlexAdapter(orderInfoList);
        RecyclerView rvOrderInfoList = (RecyclerView) holder.getView(ViewIds.rvOrderInfoList);
        rvOrderInfoList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        rvOrderInfoList.setAdapter(flexAdapter);
    }

    /**
     * Inflated with no parent view because the result becomes popup content rather than part of
     * the list hierarchy.
     */
    public final View createTipView(@NonNull Context context, String tip) {
        View tipView = LayoutInflater.from(context).inflate(LayoutIds.layout_common_tip, null);
        TextView tvContent = (TextView) tipView.findViewById(ViewIds.tv_content);
        tvContent.setText(tip);
        return tipView;
    }

    /**
     * Maps driver type 1, 2 and 3 to the lead, member and assistant tags; any other value, such as
     * 0, falls through to an empty string.
     */
    public final String getDriverTypeTag(@NonNull Context context, int driverType) {
        switch (driverType) {
            case 1:
                return context.getString(StringIds.tag_lead);
            case 2:
                return context.getString(StringIds.tag_member);
            case 3:
                return context.getString(StringIds.tag_assistant);
        }
        return "";
    }
}
