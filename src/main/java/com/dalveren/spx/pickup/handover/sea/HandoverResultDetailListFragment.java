/*
 * Shows a paged list of orders for one handover task, filtered by a search type of handed-over or
 * failed. newInstance stores the task ID and type in the arguments, and onCreate copies them into
 * fields. The paging base class then calls loadPagingBean, which requests orders by task ID and
 * reshapes the response through buildPagingResult. Each row shows only the order's shipment ID. As
 * in the activity, every method defers to a Robust patch when one is loaded.
 */
package com.dalveren.spx.pickup.handover.sea;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.ui.adapter.viewbinding.BaseViewBindingAdapter;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.databinding.FragmentHandoverDetailListBinding;
import com.dalveren.spx.pickup.databinding.ItemPickupSingleOrderBinding;
import com.dalveren.spx.pickup.handover.bean.HandoverOrderDetailResp;
import com.dalveren.spx.pickup.handover.bean.OrderListByTaskIdsReq;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public class HandoverResultDetailListFragment extends BaseViewBindingPagingFragment<PickupOrderBean, FragmentHandoverDetailListBinding> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int searchType;

    public String taskId;

    /**
     * Both keys must match the ones read in onCreate. Unlike constructor parameters, arguments
     * survive when the system recreates the fragment.
     */
    public static HandoverResultDetailListFragment newInstance(String taskId, int searchType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, new Integer(searchType)}, null,
                changeQuickRedirect, true, 22312, new Class[]{String.class, int.class},
                HandoverResultDetailListFragment.class);

        if (result.isSupported) {
            return (HandoverResultDetailListFragment) result.result;
        }
        HandoverResultDetailListFragment fragment = new HandoverResultDetailListFragment();
        Bundle args = new Bundle();
        args.putInt("key_search_type", searchType);
        args.putString("key_handover_task_id", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns the order-detail response into a PagingBean. A result that is not a strict success
     * becomes an empty bean (0, null, 0) emitted as a normal value, not an error, so the list
     * shows nothing instead of failing.
     */
    public final Single<Result<PagingBean<PickupOrderBean>>> buildPagingResult(Result<HandoverOrderDetailResp> result, int type) {
        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{result, new Integer(type)}, this, changeQuickRedirect,
                false, 22316, new Class[]{Result.class, int.class}, Single.class);

        if (result1.isSupported) {
            return (Single<Result<PagingBean<PickupOrderBean>>>) result1.result;
        }

        if (!result.isStrictSuccess()) {
            return Single.just(new Result<>(new PagingBean<>(0, null, 0)));
        }
        HandoverOrderDetailResp data = result.data;
        // type 1 lists handed-over orders, any other type lists failed ones
        int totalCount = type == 1 ? data.getHandoverOrderCount() : data.getHandoverFailedOrderCount();
        List<PickupOrderBean> list = type == 1 ? data.getHandedoverDropoffOrderList() : data.getHandoverFailedOrderList();
        // The first PagingBean value is the size of the returned list, so 20 orders give 20, while
        // the total comes from the matching count field.
        int pageNo = list.size();
        return Single.just(new Result<>(new PagingBean<>(pageNo, list, totalCount)));
    }

    @Override
    public void initView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22314, new Class[0],
                void.class);

        if (result.isSupported) {
            return;
        }
        // The adapter is handed to the paging helper together with the refresh layout and the list
        // view taken from the binding.
        super.initView();
        HandoverOrderListAdapter adapter = new HandoverOrderListAdapter();
        initPagingHelper(createBinding().swipeRefresh, createBinding().list, adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                22313, new Class[]{Bundle.class}, void.class);

        if (result.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the fields keep their defaults: search type 0 and a null task ID.
        // These go into the request unchanged, and buildPagingResult then reads the failed-order
        // fields, because 0 is not 1.
        if (arguments == null) return;

        searchType = arguments.getInt("key_search_type");
        taskId = arguments.getString("key_handover_task_id");
    }


    @Override
    public Single<Result<PagingBean<PickupOrderBean>>> loadPagingBean(int pageNo, int count, boolean isLoadingMore) {
        // The boolean is passed to the patch proxy as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Integer(pageNo), new Integer(count), new Byte(isLoadingMore ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 22315, new Class[]{int.class, int.class, boolean.class}, Single.class);

        if (result.isSupported) {
            return (Single<Result<PagingBean<PickupOrderBean>>>) result.result;
        }
        // The page number and count from the paging base class go straight into the request. The
        // response is flattened into the paging result using the fragment's search type as it
        // stands when the response arrives.
        OrderListByTaskIdsReq req = new OrderListByTaskIdsReq(taskId, searchType, pageNo, count);
        return NetworkManager.getInstance().handoverService.get()
                .getOrderListByTaskIds(req)
                .flatMap(resp -> {
                    PatchProxyResult result2 = PatchProxy.proxy(new Object[]{resp}, this,
                            HandoverResultDetailListFragment.changeQuickRedirect, false, 22317, new Class[]{Result.class},
                            SingleSource.class);
                    if (result2.isSupported) {
                        return (SingleSource<Result<PagingBean<PickupOrderBean>>>) result2.result;
                    }
                    return buildPagingResult(resp, searchType);
                });

    }

    public static class HandoverOrderListAdapter extends BaseViewBindingAdapter<PickupOrderBean, ItemPickupSingleOrderBinding> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public HandoverOrderListAdapter() {
            super();
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder,
                             @NonNull ItemPickupSingleOrderBinding binding, PickupOrderBean bean) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{baseViewHolder, binding, bean}, this,
                    changeQuickRedirect, false, 22311,
                    new Class[]{BaseViewHolder.class, ItemPickupSingleOrderBinding.class, PickupOrderBean.class},
                    void.class);

            if (result.isSupported) {
                return;
            }
            // Only the shipment ID is bound, so a row shows nothing else from the order.
            binding.orderIdText.setText(bean.getShipmentId());
        }

    }
}
