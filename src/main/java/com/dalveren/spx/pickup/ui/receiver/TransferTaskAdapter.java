/*
 * Binds an expandable two-level list. Type 0 rows are receiver tasks with a count and a title.
 * Type 1 rows hold a nested RecyclerView of that task's orders. Tapping a task row expands or
 * collapses it. Each child row gets its own TransferOrderAdapter, whose load-more callback pages
 * in more orders from the server 30 at a time. The mode field changes the count text, the
 * completeness check and the order types requested.
 */
package com.dalveren.spx.pickup.ui.receiver;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.DefaultLoadMoreView;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.DrawableRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.transfer.PickupReceiverTaskBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderBean;
import com.dalveren.spx.pickup.bean.transfer.TransferOrderListBean;
import com.dalveren.spx.pickup.bean.transfer.TransferTaskEntity;
import com.dalveren.spx.pickup.bean.transfer.TransferTaskListChildBean;
import com.dalveren.spx.pickup.network.NetworkManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class TransferTaskAdapter extends BaseMultiItemQuickAdapter<TransferTaskEntity,
        BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 1 selects merge mode through isMergeMode; any other value is treated as normal mode.
     */
    public int mode;
    public final String pickupId;

    public TransferTaskAdapter(List<TransferTaskEntity> data, String pickupId) {
        super(data);
        this.pickupId = pickupId;
        // Type 0 is the task header and type 1 is the child holding the order list; convert
        // switches on the same values.
        addItemType(0, PickupLayoutRes.item_transfer_task);
        addItemType(1, PickupLayoutRes.item_transfer_order_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TransferTaskEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 25657,
                new Class[]{BaseViewHolder.class, TransferTaskEntity.class}, void.class).isSupported) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 0:
                PickupReceiverTaskBean taskBean = (PickupReceiverTaskBean) item;
                String countText;
                // Merge mode shows only the total through a format string. Otherwise it shows
                // handed-over count over total, for example 3 of 10 gives 3/10.
                if (isMergeMode()) {
                    countText = String.format(AppContextHolder.getString(PickupStringIds.merge_picked_up_count), taskBean.getOrderCount());
                } else {
                    countText = taskBean.getHandoverOrderCount() + "/" + taskBean.getOrderCount();
                }
                helper.setText(ViewIdResources.tv_order_count, countText)
                        .setImageResource(ViewIdResources.iv_arrow, taskBean.isExpanded() ? DrawableRes2.ic_arrow_up : DrawableRes2.ic_arrow_down);
                // Title rules: a pupId starting with dropoff_ gets the fixed drop-off title;
                // otherwise task type 3 shows the task id and every other type shows the pup name.
                if (taskBean.getTaskType() == 3) {

                    if (taskBean.getPupId().startsWith("dropoff_")) {
                        helper.setText(ViewIdResources.tv_pup_name, AppContextHolder.getString(PickupStringIds.pickup_title_drop_off_task));
                    } else {
                        helper.setText(ViewIdResources.tv_pup_name, taskBean.getTaskId());
                    }
                } else {

                    if (taskBean.getPupId().startsWith("dropoff_")) {
                        helper.setText(ViewIdResources.tv_pup_name, AppContextHolder.getString(PickupStringIds.pickup_title_drop_off_task));
                    } else {
                        helper.setText(ViewIdResources.tv_pup_name, taskBean.getPupName());
                    }
                }
                if (TextUtils.isEmpty(taskBean.getPupAddress())) {
                    // In this adapter library setGone(id, true) shows the view and false hides it,
                    // so an empty address hides the line.
                    helper.setGone(ViewIdResources.tv_pup_address, false);
                } else {
                    helper.setGone(ViewIdResources.tv_pup_address, true);
                    helper.setText(ViewIdResources.tv_pup_address, taskBean.getPupAddress());
                }
                if (taskBean.isExpanded()) {
                    // An expanded header is rounded only at the top so it joins the child row
                    // below it.
                    helper.itemView.setBackgroundResource(DrawableRes2.bg_rect_white_top_radius_8);
                } else {
                    helper.itemView.setBackgroundResource(DrawableRes2.bg_rect_white_radius_8);
                }
                helper.itemView.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{helper, taskBean, v}, this, changeQuickRedirect, false, 25662,
                            new Class[]{BaseViewHolder.class, PickupReceiverTaskBean.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    // The position is read at click time because expanding or collapsing other
                    // tasks shifts positions after binding. Expand and collapse run without
                    // animation and with adapter notification.
                    int pos = helper.getBindingAdapterPosition();
                    if (taskBean.isExpanded()) {
                        collapse(pos, false, true);
                    } else {
                        expand(pos, false, true);
                    }
                });
                break;
            case 1:
                // A null child item leaves the row as it is.
                if (item == null) {
                    break;
                }
                TransferTaskListChildBean orderChild = (TransferTaskListChildBean) item;
                // A new inner adapter and layout manager are built on every bind, around the
                // child's order list.
                TransferOrderAdapter adapter = new TransferOrderAdapter(orderChild.getOrderList());
                RecyclerView recyclerView = helper.getView(ViewIdResources.fragment_container);
                final LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                adapter.bindToRecyclerView(recyclerView);
                adapter.setLoadMoreView(new DefaultLoadMoreView());
                // Load-more is wired only for an incomplete child; a complete child just shows
                // what it has.
                if (orderChild.isComplete(mode)) {
                    Logger2.debug("TransferTaskAdapter", "complete: size " + orderChild.size());
                } else {
                    adapter.setOnLoadMoreListener(() -> {
                        if (PatchProxy.proxy(new Object[]{adapter, orderChild}, this, changeQuickRedirect, false, 25661,
                                new Class[]{TransferOrderAdapter.class, TransferTaskListChildBean.class}, void.class).isSupported) {
                            return;
                        }
                        loadMoreOrders(adapter, orderChild);
                    }, recyclerView);
                }
                break;
        }
    }

    public final boolean isMergeMode() {
        return mode == 1;
    }

    /**
     * Inner list of one task's orders, with one row per order showing its id.
     */
    public static class TransferOrderAdapter extends BaseQuickAdapter<TransferOrderBean,
            BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TransferOrderAdapter(List<TransferOrderBean> data) {
            super(PickupLayoutRes.item_transfer_order, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TransferOrderBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 25656,
                    new Class[]{BaseViewHolder.class, TransferOrderBean.class}, void.class).isSupported) {
                return;
            }
            helper.setText(ViewIdResources.tv_order_id, item.getOrderId());
        }
    }

    /**
     * Called by the inner adapter's load-more, and asks for the next page only when the loaded
     * count fills whole pages. Example: 60 loaded requests page 3. 45 loaded ends load-more with
     * no request. 0 loaded requests page 1.
     */
    public final void loadMoreOrders(TransferOrderAdapter adapter, TransferTaskListChildBean
            taskBean) {
        if (PatchProxy.proxy(new Object[]{adapter, taskBean}, this, changeQuickRedirect, false, 25658,
                new Class[]{TransferOrderAdapter.class, TransferTaskListChildBean.class}, void.class).isSupported) {
            return;
        }
        if (taskBean.isComplete(mode)) {
            adapter.loadMoreEnd();
        }
        Logger2.debug("TransferTaskAdapter", "loadMore: load more " + taskBean);
        // Pages hold 30 orders; the next page is only requested when the loaded size fills whole pages
        boolean isDataSizeModVal = (taskBean.size()) % 30 != 0;
        int pageValue = (taskBean.size()) / 30 + 1;
        if (!isDataSizeModVal) {
            String orderTypes;
            if (isMergeMode()) {
                // Merge mode asks for order types 0 and 1 as a comma list; normal mode asks only
                // for type 1.
                orderTypes = "" + 0 + "," + 1;
            } else {
                orderTypes = "" + 1;
            }
            NetworkManager.getInstance()
                    .getShortTimeoutService()
                    .getTransferOrderListBySubTask(pageValue, 30,
                            pickupId, taskBean.getTaskId(),
                            orderTypes)
                    .map((Function<Result<TransferOrderListBean>, Result<PagingBean<TransferOrderBean>>>) result1 -> {
                        // Static mapper. A strict success becomes a paging result over the
                        // returned order list. A failure keeps retcode and message with no data,
                        // so the subscriber's isStrictSuccess check decides what happens.
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result1}, null, changeQuickRedirect, true, 25660,
                                new Class[]{Result.class}, Result.class);
                        if (proxyResult.isSupported) {
                            return (Result<PagingBean<TransferOrderBean>>) proxyResult.result;
                        }
                        if (result1.isStrictSuccess()) {
                            PagingBean<TransferOrderBean> paging = PagingBean.fromList(result1.data.getOrderList());
                            return new Result<>(paging);
                        }
                        return new Result<>(null, result1.retcode,
                                result1.message);
                    })
                    .compose(IoMainSchedulers.ioToMainTransformer())
                    .subscribe(paging -> {
                                if (PatchProxy.proxy(new Object[]{adapter, taskBean, paging}, this, changeQuickRedirect, false, 25659,
                                        new Class[]{TransferOrderAdapter.class, TransferTaskListChildBean.class, Result.class}, void.class).isSupported) {
                                    return;
                                }
                                if (paging.isStrictSuccess()) {

                                    List<TransferOrderBean> moreData = paging.data.finalList;
                                    adapter.addData(moreData);

                                    // Load-more stops when the child reports complete or the page
                                    // comes back short, for example 12 rows of 30. A full page of
                                    // 30 re-arms it, so the next scroll asks for the following
                                    // page.
                                    if (taskBean.isComplete(mode)
                                            || moreData.size() < 30) {
                                        Logger2.debug("TransferTaskAdapter", "loadMore: loaded end, id " + taskBean.getTaskId());
                                        adapter.loadMoreEnd();
                                    } else {
                                        Logger2.debug("TransferTaskAdapter",
                                                "loadMore: loaded complete , has more data " + taskBean.getTaskId());
                                        adapter.loadMoreComplete();
                                    }
                                } else {

                                    // A failed result, like a thrown error below, leaves the
                                    // footer in its failed state and keeps the loaded rows.
                                    adapter.loadMoreFail();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Logger2.warn("TransferTaskAdapter", throwable);
                                    adapter.loadMoreFail();
                                }
                            });
        } else {
            // A partial last page means every order has been loaded, so no request is made.
            adapter.loadMoreEnd();
        }
    }

    /**
     * Only stores the value; rows already bound keep the old mode until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
