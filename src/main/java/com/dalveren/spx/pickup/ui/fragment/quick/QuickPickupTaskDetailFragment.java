/*
 * Shows a paged, pull-to-refresh list of the orders in one quick pickup task. newInstance stores
 * the task id and an inbounded flag as arguments, and onCreate reads them back. loadPagingBean
 * then requests each page for that task, filtered by the flag. A strict success posts the
 * pending-inbound and inbounded counts on EventBus and wraps the picked-up orders as a page; any
 * other result becomes an empty page carrying the server's retcode and message. The two list views
 * are injected by the matching ViewBinding class.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.ui.fragment.GeneralPickupOrderFragment;

import com.dalveren.spx.pickup.event.PickupCountEvent;

import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;

import com.dalveren.spx.pickup.ColorRes;
import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public class QuickPickupTaskDetailFragment extends BasePagingFragment<PickupOrderBean> {
    public View emptyView;
    public GeneralPickupOrderFragment.GeneralPickupOrderAdapter orderAdapter;

    @BindView(IdRes2.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(IdRes2.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Sent to the server as 1 or 0 to choose which set of orders is listed.
     */
    public boolean isInbounded;
    public String taskId;

    public static QuickPickupTaskDetailFragment newInstance(String taskId, boolean isInbounded) {
        QuickPickupTaskDetailFragment fragment = new QuickPickupTaskDetailFragment();
        Bundle args = new Bundle();
        args.putString("key_pickup_task_id", taskId);
        args.putBoolean("key_is_inbounded", isInbounded);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        orderAdapter = new GeneralPickupOrderFragment.GeneralPickupOrderAdapter(true, false);
        initPagingHelper(mSwipeRefreshLayout, mRecyclerView, orderAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written by newInstance; without arguments taskId stays null
        // and isInbounded stays false.
        if (getArguments() != null) {
            isInbounded = getArguments().getBoolean("key_is_inbounded", false);
            taskId = getArguments().getString("key_pickup_task_id");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.base_fragment_general_list;
    }

    @Override
    public void onResult(@NonNull PagingType ptype, @NonNull PagingBean<PickupOrderBean> page) {
        // The base class processes the page first, so isListEmpty reflects the data just received.
        super.onResult(ptype, page);
        if (isListEmpty()) {
            emptyView = orderAdapter.getEmptyView();
            if (emptyView != null) {
                View emptyLayout = emptyView.findViewById(IdRes2.rl_empty_layout);
                // Only the empty-state layout is recoloured, and only when the list is empty.
                emptyLayout.setBackgroundColor(getResources().getColor(ColorRes.foreground_color));
            }
        }
    }

    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(int pageNo, int pageSize, boolean manualOrScheduled) {
        return NetworkManager.getInstance().getShortTimeoutService().getQuickPickupOrderList(taskId, isInbounded ? 1 : 0, pageNo, pageSize, null)
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        // Each successful page load posts both counts before the orders are
                        // wrapped.
                        EventBus.getDefault().post(new PickupCountEvent(result.data.getPendingInboundCount(), result.data.getInboundedCount()));
                        return new Result<>(PagingBean.fromList(result.data.getPickedUpOrderList()));
                    }
                    // A failed call still produces a Result with an empty page, keeping the
                    // server's retcode and message.
                    return new Result<>(PagingBean.fromList(null), result.retcode, result.message);
                });

    }

}
