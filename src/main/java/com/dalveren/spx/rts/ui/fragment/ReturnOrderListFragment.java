/*
 * Lists the return orders that belong to one tracking number, one small page at a time, in a list
 * with pull-to-refresh turned off. Pages come from getGroupDoList and are mapped into the
 * PagingBean form the paging base class expects. When the first page succeeds, a PagingCountEvent
 * carrying the total count is posted. A source value of 3 puts the list into a mode where each row
 * shows an arrow and opens the remark screen for that order.
 */
package com.dalveren.spx.rts.ui.fragment;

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
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.spx.base.event.PagingCountEvent;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.OrderListLoadMoreView;
import com.dalveren.spx.rts.ColorResources;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.bean.BriefRoInfo;
import com.dalveren.spx.rts.network.NetworkManager;
import com.dalveren.spx.rts.ui.activity.ReturnOrderRemarkActivity;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReturnOrderListFragment extends BasePagingFragment<BriefRoInfo> {
    @BindView(ViewIds.rl_container)
    public RelativeLayout mRlContainer;
    @BindView(ViewIds.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Read from the "tracking_number" argument in onCreate; it scopes both the request and the
     * posted count event.
     */
    public String trackingNumber;
    /**
     * 3 selects the mode where rows open the remark screen; any other value gives plain rows and
     * request type 2.
     */
    public int source;

    public static ReturnOrderListFragment newInstance(String trackingNumber, int from) {
        ReturnOrderListFragment fragment = new ReturnOrderListFragment();
        Bundle args = new Bundle();
        args.putString("tracking_number", trackingNumber);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return RtsLayouts.fragment_common_list;
    }

    @Override
    public void initListeners() {
        mRlContainer.setBackgroundColor(getResources().getColor(ColorResources.foreground_color));
        // onCreate reads source from the arguments before the listeners are set up, so the adapter
        // gets the right mode.
        ReturnOrderItemAdapter adapter = new ReturnOrderItemAdapter(source == 3);
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, adapter);
        // Disabled after initPagingHelper so the swipe layout handed to the helper cannot be
        // pulled to refresh.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trackingNumber = getArguments().getString("tracking_number");
            source = getArguments().getInt("from");
        }
    }

    @Override
    public Single<Result<PagingBean<BriefRoInfo>>> loadPagingBean(final int page, int pageSize,
            boolean refresh) {
        return NetworkManager.getInstance().getService()
                .getGroupDoList(trackingNumber, page, pageSize,
                        source == 3 ? 3 : 2)
                .map(new Function<Result<PagingResp<BriefRoInfo>>, Result<PagingBean<BriefRoInfo>>>() {
                    @Override
                    public Result<PagingBean<BriefRoInfo>> apply(
                            Result<PagingResp<BriefRoInfo>> resp) throws Exception {
                        List<BriefRoInfo> list = null;
                        // On a failed response the list stays null, so fromList gets null while
                        // the retcode and message pass through unchanged.
                        if (resp.isStrictSuccess()) {
                            list = resp.data.getList();
                            // The total is posted only for page 1, so later pages do not post the
                            // count again.
                            if (page == 1) {
                                EventBus.getDefault()
                                        .post(new PagingCountEvent(trackingNumber, resp.data.getTotal()));
                            }
                        }
                        return new Result<>(PagingBean.fromList(list), resp.retcode,
                                resp.message);
                    }
                });
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<BriefRoInfo> builder) {
        builder.setFirstPage(1);
        // With page 1 first and 4 items per page, page 2 holds items 5 to 8.
        builder.setPageSize(4);
        builder.setLoadMoreView(new OrderListLoadMoreView());
        builder.setLayoutResId(RtsLayouts.layout_empty_list);
    }

    public static class ReturnOrderItemAdapter extends BaseQuickAdapter<BriefRoInfo, BaseViewHolder> {
        public boolean showNextIcon = false;

        public ReturnOrderItemAdapter(boolean isRepickToWarehouse) {
            super(RtsLayouts.item_delivery_order);
            showNextIcon = isRepickToWarehouse;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BriefRoInfo item) {
            // A TO number with a count above zero is shown through the to_number_and_count format
            // string; any other row shows only its ID.
            if(item.getOrderCount() > 0 && StringCheckUtil.isRtToNumber(item.getReturnOrderId())) {
                helper.setText(ViewIds.tv_order_id, helper.itemView.getContext().getString(StringResources.to_number_and_count, item.getReturnOrderId(), item.getOrderCount()));
            } else {
                helper.setText(ViewIds.tv_order_id, item.getReturnOrderId());
            }
            if(showNextIcon) {
                helper.setVisible(ViewIds.iv_next, true);
                // The click listener is set or cleared on every bind, so a recycled row never
                // keeps a listener from an earlier item.
                helper.itemView.setOnClickListener(v -> ReturnOrderRemarkActivity.launchWithTrackingNumber(v.getContext(), item.getReturnOrderId()));
            } else {
                helper.setGone(ViewIds.iv_next, false);
                helper.itemView.setOnClickListener(null);
            }
        }
    }
}
