/*
 * Shows a paged list of pickup orders for one quick pickup task, filtered by an order status.
 * newInstance puts the task id and status into the arguments, and onCreate copies them into
 * fields. initView hands the refresh and list views to the paging helper, which calls
 * loadPagingBean for each page. Each successful load also posts the task's three counts on the
 * default EventBus for any subscriber.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.spx.base.databinding.BaseFragmentGeneralListBinding;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.quick.QuickPickupTaskDetailBean;
import com.dalveren.spx.pickup.event.quick.QuickPickupCountEvent;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class GeneralQuickHandShakeOrderFragment extends BaseViewBindingPagingFragment<PickupOrderBean, BaseFragmentGeneralListBinding> {

    /**
     * Both fields are read from the arguments in onCreate, and loadPagingBean uses them, so they
     * must be set before the first page loads.
     */
    public String pickupTaskId;
    public int orderStatus;

    public static GeneralQuickHandShakeOrderFragment newInstance(String pickupTaskId, int orderStatus) {
        GeneralQuickHandShakeOrderFragment fragment = new GeneralQuickHandShakeOrderFragment();
        final Bundle args = new Bundle();
        args.putString("pickup_task_id", pickupTaskId);
        args.putInt("order_status", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        PickupOrderAdapter adapter = new PickupOrderAdapter();
        initPagingHelper(getBinding().swipeRefreshLayout, getBinding().recyclerView, adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle dst) {
        super.onCreate(dst);
        // Expects the arguments bundle that newInstance sets, holding both keys.
        pickupTaskId = getArguments().getString("pickup_task_id");
        orderStatus = getArguments().getInt("order_status");
    }

    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(int page, int pageSize, boolean isRefresh) {
        // The second argument is always 0. The service returns a task detail rather than a paging
        // bean, so the result is mapped: on strict success the picked-up order list becomes the
        // page, and any other result becomes a data-less result that keeps the server's retcode
        // and message.
        return NetworkManager.getInstance().getShortTimeoutService().getQuickPickupOrderList(pickupTaskId, 0, page, pageSize, orderStatus).map(new Function<Result<QuickPickupTaskDetailBean>, Result<PagingBean<PickupOrderBean>>>() {
            @Override
            public Result<PagingBean<PickupOrderBean>> apply(Result<QuickPickupTaskDetailBean> detailBeanResult) throws Exception {
                if (detailBeanResult.isStrictSuccess()) {
                    // Posted on every successful load, refreshes and later pages alike, with the
                    // inbounded, handover and handover-on-hold quantities in that order.
                    EventBus.getDefault().post(new QuickPickupCountEvent(detailBeanResult.data.getInboundedQuantity(), detailBeanResult.data.getHandoverQuantity(), detailBeanResult.data.getHandoverOnHoldQuantity()));
                    // Only the picked-up order list becomes page data; the counts posted above are
                    // not part of it.
                    return new Result<>(PagingBean.fromList(detailBeanResult.data.getPickedUpOrderList()));
                } else {
                    return new Result<>(null, detailBeanResult.retcode, detailBeanResult.message);
                }
            }
        });
    }

    @Override
    public void onSuccess(@NonNull PagingType pagingType, @NonNull PagingBean<PickupOrderBean> data) {
        // Adds nothing beyond the base class behaviour.
        super.onSuccess(pagingType, data);
    }

    /**
     * Binds each order to the general pickup item layout and fills only the order id view, using
     * the shipment id.
     */
    public static class PickupOrderAdapter extends BaseQuickAdapter<PickupOrderBean, BaseViewHolder> {

        public PickupOrderAdapter() {
            super(PickupLayoutRes.item_pickup_order_general);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PickupOrderBean item) {
            helper.setText(ViewIdResources.tv_order_id, item.getShipmentId());
        }
    }
}
