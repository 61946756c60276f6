/*
 * Shows the orders of one tracking number as a server-paged list from getGroupDoList. The "from"
 * argument chooses the request type, 3 for "on_hold" and 2 otherwise. With "on_hold" each row also
 * opens the on-hold remark screen. The first page posts the total count on EventBus. Every loaded
 * order is saved offline unless its status is still uploading.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.event.PagingCountEvent;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.OrderListLoadMoreView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredRemarkActivity;

import io.reactivex.Single;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 订单列表页 */
public class DeliveryOrderListFragment extends BasePagingFragment<DeliveryOrderBean> {

    @BindView(ViewIds.rl_container)
    public RelativeLayout mRlContainer;

    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Both fields are filled in onCreate from the arguments set by newInstance, and stay null if
     * no arguments were given.
     */
    public String trackingNumber;
    public String source;

    /**
     * @param trackingNumber 物流单号
     * @param from 来源，如 on_hold
     */
    public static DeliveryOrderListFragment newInstance(String trackingNumber, String from) {
        DeliveryOrderListFragment fragment = new DeliveryOrderListFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate.
        bundle.putString("tracking_number", trackingNumber);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_common_list;
    }

    @Override
    public void initView() {
        mRlContainer.setBackgroundColor(getResources().getColor(ColorRes2.foreground_color));
        // Uses source, so it depends on onCreate having already read the arguments.
        DeliveryOrderItemAdapter adapter = new DeliveryOrderItemAdapter("on_hold".equals(source));
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
        // Pull-to-refresh is disabled, so pages are fetched only through the paging helper.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trackingNumber = getArguments().getString("tracking_number");
            source = getArguments().getString("from");
        }
    }

    @Override
    public Single<Result<PagingBean<DeliveryOrderBean>>> loadPagingBean(
            int page, int pageSize, boolean isLoadMore) {
        return NetworkServices.getInstance()
                .getDeliveryService()
                .getGroupDoList(
                        trackingNumber,
                        page,
                        pageSize,
                        "on_hold".equals(source)
                                ? 3
                                : 2)
                .map(
                        result -> {
                            List<DeliveryOrderBean> list = null;
                            // On failure the list stays null, and the Result still carries the
                            // server's retcode and message to the paging helper.
                            if (result.isStrictSuccess()) {
                                list = result.data.getList();
                                // Page 1 is the first page set in configurePagingHelper, so the
                                // total is posted once per reload and not on load-more.
                                if (page == 1) {
                                    EventBus.getDefault()
                                            .post(
                                                    new PagingCountEvent(
                                                            trackingNumber, result.data.getTotal()));
                                }
                                for (DeliveryOrderBean item: list) {
                                    // Orders whose status is still being uploaded are not saved,
                                    // so the local record being uploaded is not overwritten by
                                    // server data.
                                    if (!LastMileRepository.getInstance().isOrderStatusUploading(item.getTrackingNumber())) {
                                        LastMileRepository.getInstance().saveDeliveryOrderOffline(item);
                                    }
                                }
                            }
                            return new Result<>(
                                    PagingBean.fromList(list), result.retcode, result.message);
                        });
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<DeliveryOrderBean> builder) {
        // Must stay 1 to match the page == 1 check in loadPagingBean.
        builder.setFirstPage(1);
        builder.setPageSize(4);
        builder.setLoadMoreView(new OrderListLoadMoreView());
        builder.setLayoutResId(LayoutIds.layout_empty_list);
    }

    public static class DeliveryOrderItemAdapter
            extends BaseQuickAdapter<DeliveryOrderBean, BaseViewHolder> {

        public boolean onHold = false;

        public DeliveryOrderItemAdapter(boolean onHold) {
            super(LayoutIds.item_delivery_order);
            this.onHold = onHold;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, DeliveryOrderBean data) {

            // Shows the order id with its count only for a positive count and an id that
            // StringCheckUtil.isRtToNumber accepts; otherwise shows the plain id.
            if (data.getOrderCount() > 0 && StringCheckUtil.isRtToNumber(data.getOrderId())) {
                holder.setText(
                        ViewIds.tv_order_id,
                        holder.itemView
                                .getContext()
                                .getString(
                                        DeliveryStringIds.to_number_and_count,
                                        data.getOrderId(),
                                        data.getOrderCount()));
            } else {
                holder.setText(ViewIds.tv_order_id, data.getOrderId());
            }

            // Both branches set the arrow and the click listener on every bind, so a recycled row
            // never keeps the other mode's state.
            if (onHold) {
                holder.setVisible(ViewIds.iv_next, true);
                holder.itemView.setOnClickListener(v -> {
                    // Opens the remark screen with the order id, not the tracking number, and
                    // always with source "on_hold".
                    OnHoldOrDeliveredRemarkActivity.startWithTrackingNumber(v.getContext(), data.getOrderId(), "on_hold");
                });
            } else {
                // In BaseQuickAdapter, setGone with false sets the view to GONE.
                holder.setGone(ViewIds.iv_next, false);
                holder.itemView.setOnClickListener(null);
            }
        }
    }
}
