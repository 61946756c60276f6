/*
 * Shows a paged, pull-to-refresh list of order ids for one transfer task and order status. It can
 * optionally show a button that hands the whole task over. newInstance stores the settings in the
 * fragment arguments, and onCreate copies them into fields. The paging helper then calls
 * loadPagingBean for each page, and that method chooses between two endpoints. Each endpoint's
 * response is turned into a Result holding a PagingBean of TransferOrderBean. The handover button
 * calls handoverOrders, which posts the task and opens the status page on success.
 */
package com.dalveren.spx.pickup.ui.transfer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.databinding.TransferFragmentGeneralListBinding;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.transfer.ReceiverHandShakeTaskBean;
import com.dalveren.spx.pickup.bean.transfer.TransferHandoverParams;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderListBean;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.HandoverStatusUpdatedActivity;
import com.dalveren.spx.transfer.TransferUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment for displaying transfer order list
 */
public class TransferOrderListFragment extends BaseViewBindingPagingFragment<TransferOrderBean, TransferFragmentGeneralListBinding> {
    public String transferTaskId;
    public int orderCount;
    public int orderStatus;
    public int transferTaskType;
    public int taskType;
    public boolean showNextButton;


    /**
     * The argument keys must match the ones onCreate reads; keeping the values in arguments lets
     * the fragment be re-created with the same settings.
     */
    public static TransferOrderListFragment newInstance(String transferTaskId, int taskType, int transferTaskType, int orderCount, int orderStatus, boolean showNextButton) {
                TransferOrderListFragment fragment = new TransferOrderListFragment();
                Bundle args = new Bundle();
                args.putString("transfer_task_id", transferTaskId);
                args.putInt("key_task_type", taskType);
                args.putInt("key_transfer_task_type", transferTaskType);
                args.putInt("key_order_count", orderCount);
                args.putInt("order_status", orderStatus);
                args.putBoolean("next_btn", showNextButton);
                fragment.setArguments(args);
                return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        // Without arguments every field keeps its Java default (null, 0 or false).
        if (this.getArguments() != null) {
            this.transferTaskId = getArguments().getString("transfer_task_id");
            this.orderCount = this.getArguments().getInt("key_order_count");
            this.orderStatus = this.getArguments().getInt("order_status");
            this.showNextButton = this.getArguments().getBoolean("next_btn");
            this.transferTaskType = getArguments().getInt("key_transfer_task_type");
            this.taskType  = getArguments().getInt("key_task_type");
        }
    }
    /**
     * Binds each row by writing the item's order id into tv_order_id of the item_transfer_order
     * layout.
     */
    public static class TransferOrderAdapter extends BaseQuickAdapter<TransferOrderBean, BaseViewHolder>  {

        public TransferOrderAdapter() {
            super(PickupLayoutRes.item_transfer_order);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TransferOrderBean item) {
            helper.setText(ViewIdResources.tv_order_id, item.getOrderId());
        }
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<TransferOrderBean> builder) {
        // Pages are requested 30 orders at a time.
        builder.setPageSize(30);
    }

    @Override
    public void initView() {
        TransferOrderAdapter adapter = new TransferOrderAdapter();
        // Connects the swipe-refresh layout, the recycler view and the adapter to the paging
        // helper. The empty view, when the adapter has one, gets the foreground colour as its
        // background.
        initPagingHelper(createBinding().swipeRefreshLayout, createBinding().recyclerView, adapter);
        View view = adapter.getEmptyView();
        if (view != null) {
            ((RelativeLayout) view.findViewById(ViewIds.rl_empty_layout)).setBackgroundColor(getResources().getColor(ColorRes2.foreground_color));
        }
        // When the button flag is set, the positive button is shown with the handover_to_station
        // text and no compound drawables, and a click starts handoverOrders.
        if (showNextButton) {
            createBinding().tvPositive.setVisibility(View.VISIBLE);
            createBinding().tvPositive.setText(PickupStringIds.handover_to_station);
            createBinding().tvPositive.setCompoundDrawables(null, null, null, null);
            createBinding().tvPositive.setOnClickListener(view1 -> handoverOrders());
        }
    }


    @Override
    public Single<Result<PagingBean<TransferOrderBean>>> loadPagingBean(int offset, int count, boolean ascending) {
            // The receiver endpoint is used only when transferTaskType is 2, taskType is 4 and
            // transfer is enabled; every other case uses the transfer order list. The ascending
            // flag is not passed to either endpoint.
            if (this.transferTaskType == 2 && this.taskType == 4 && TransferUtils.isTransferEnabled()) {
                return this.loadReceiverOrders(offset, count);
            } else {
                return this.loadTransferOrders(offset, count);
            }
    }

    /**
     * Requests one page by offset and count for this task, sending orderStatus as a string. A
     * strictly successful response becomes a PagingBean of its order list. Any other response
     * becomes a Result with null data plus the server's retcode and message.
     */
    public final Single<Result<PagingBean<TransferOrderBean>>> loadTransferOrders(int offset, int count) {
            return NetworkManager.getInstance().getShortTimeoutService().getTransferOrderList(offset, count, this.transferTaskId, String.valueOf(this.orderStatus)).map(mapResponse -> {
                    Result<PagingBean<TransferOrderBean>> result;
                    if (mapResponse.isStrictSuccess()) {
                        result = new Result<>(PagingBean.fromList(mapResponse.data.getOrderList()));
                    } else {
                        result = new Result<>(null, mapResponse.retcode, mapResponse.message);
                    }
                    return result;
            });
    }

    /**
     * The handshake endpoint returns plain order id strings, sending orderStatus as an int, and
     * each id is wrapped in a TransferOrderBean. For example, ids "A" and "B" give a page of two
     * beans. A response that is not strictly successful carries its retcode and message with null
     * data.
     */
    public final Single<Result<PagingBean<TransferOrderBean>>> loadReceiverOrders(int offset, int count) {
            return NetworkManager.getInstance().getShortTimeoutService().getHandShakeTask(offset, count, this.transferTaskId, this.orderStatus).map(mapResponse -> {
                if (mapResponse.isStrictSuccess()) {
                    List<TransferOrderBean> orderList = new ArrayList<>();
                    for (String orderId : mapResponse.data.getOrderList()) {
                        orderList.add(new TransferOrderBean(orderId));
                    }
                    return new Result<>(PagingBean.fromList(orderList));
                } else {
                    return new Result<>(null, mapResponse.retcode, mapResponse.message);
                }
            });
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<TransferOrderBean> pagingBean) {
         super.onSuccess(type, pagingBean);
        // Makes the button visible again after each successful load while the flag is set.
        if (showNextButton) {
            createBinding().tvPositive.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the loading state and posts a single-task handover stamped with the server time. The
     * request runs on the IO thread and the result is handled on the main thread. doFinally hides
     * the loading state after both success and error.
     */
    @SuppressLint("AutoDispose")
    public final void handoverOrders() {
        setLoadingVisible(true);
        TransferHandoverParams param = new TransferHandoverParams(
                Collections.singletonList(this.transferTaskId),
                Collections.emptyList(),
                NetClient.getServerTime()
                );
        NetworkManager.getInstance().getShortTimeoutService().handoverTransferTask(param)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(result -> {
                    // A result that is not a success does nothing beyond hiding the loading state.
                    if (result.isSuccess()) {
                        // getActivity() can be null if the fragment was detached before the
                        // response arrived. In that case the status page is not opened.
                        if (getActivity() != null) {
                            PickupTaskDetailBean pickupTaskDetailBean = new PickupTaskDetailBean();
                            List<String> transerfTaskIdList = new ArrayList<>();
                            transerfTaskIdList.add(transferTaskId);
                            pickupTaskDetailBean.setTransferTaskIdList(transerfTaskIdList);
                            // The status page gets this task's id, the order count given at
                            // creation and a task quantity of 1.
                            pickupTaskDetailBean.setPickUpOrderQuantity(orderCount);
                            pickupTaskDetailBean.setPickupTaskQuantity(1);
                            HandoverStatusUpdatedActivity.launchStatusPage(getActivity(), pickupTaskDetailBean, false);
                        }
                    }
                }, throwable -> {
                    // Network or mapping errors are shown to the user and logged; the screen stays
                    // as it is.
                    ApiErrorHelper.showThrowable(throwable);
                    Logger2.warn("TransferOrderListFragme", throwable);
                });
    }

}
