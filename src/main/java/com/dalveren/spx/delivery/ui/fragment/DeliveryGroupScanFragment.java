package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingLoadHelper;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.databinding.FragmentDeliveryGroupFragmentListBinding;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingPagingFragment;
import com.dalveren.spx.base.widget.OrderListLoadMoreView;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryDownloadParams;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeliveryGroupScanFragment
        extends BaseViewBindingPagingFragment<DeliveryOrderBean, FragmentDeliveryGroupFragmentListBinding> {

    /**
     * Passes the given name straight to BaseFragment.showToast and records nothing else.
     */
    public static void trackButtonClick2(String name) {
        BaseFragment.showToast(name);
    }

    /**
     * Called only after the user confirms deletion in the row's dialog, with the row's adapter
     * position at the moment of confirming.
     */
    public interface OnItemRemovedListener {

        void onItemRemoved(DeliveryOrderBean data, int position);
    }

    /**
     * Read once in initView when the adapter is built, so setOnItemRemovedListener must run before
     * initView; a later call does not reach the adapter.
     */
    public OnItemRemovedListener onItemRemovedListener;
    public DeliveryOrderItemAdapter adapter;

    /**
     * The order of this list is the display order: page N shows the entries from N * pageSize to N
     * * pageSize + pageSize.
     */
    public List<String> trackingNumbers = new ArrayList<>();
    public final LastMileRepository deliveryRepo = LastMileRepository.getInstance();

    /**
     * Never throws for out-of-range bounds and always returns a new list, so callers may keep or
     * change it without touching the source. A null or empty source gives an empty list.
     */
    @NonNull
    public static <T> List<T> subListSafe(List<T> list, int startIndex, int endIndex) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        // Clamp both ends to the list. For size 15 with 10..20, end becomes 15 and five items are
        // returned; with 20..30, start is pulled down to 15 and the result is empty.
        startIndex = Math.max(startIndex, 0);
        endIndex = Math.min(endIndex, list.size());
        startIndex = startIndex > endIndex ? endIndex : startIndex;
        return new ArrayList<>(list.subList(startIndex, endIndex));
    }

    /**
     * Binds one scanned order per row (address, order id, receiver name, return tag) and owns the
     * delete confirmation flow for that row.
     */
    public static class DeliveryOrderItemAdapter extends BaseQuickAdapter<DeliveryOrderBean, BaseViewHolder> {

        public OnItemRemovedListener listener;

        public DeliveryOrderItemAdapter(OnItemRemovedListener listener) {
            super(LayoutIds.item_group_list_style);
            this.listener = listener;
        }

        @Override
        public void convert(@NonNull final BaseViewHolder holder, final DeliveryOrderBean data) {
            // 设置 收件人地址
            final TextView view = holder.getView(ViewIds.tv_buyer_address);
            // The address goes through formatAddress, which gives null for an empty address, so
            // the row shows no address text in that case.
            holder.setText(
                            ViewIds.tv_buyer_address,
                            formatAddress(view, data.getReceiverAddress()))
                    .setText(ViewIds.tv_order_id, data.getOrderId())
                    .setText(ViewIds.tv_buyer_name, data.getReceiverName());
            // The listener is set on every bind, so a recycled holder always acts on the order it
            // currently shows.
            holder.getView(ViewIds.iv_close)
                    .setOnClickListener(
                            v -> {
                                // Without a listener no dialog is shown, but the click is still
                                // tracked below.
                                if (listener != null) {
                                    FluentDialog dialog =
                                            (new FluentDialog(holder.itemView.getContext(), LayoutIds.dialog_notify_normal_new, 0)
                                                    .setViewVisibility(ViewIds.tv_title, View.GONE)
                                                    .setViewText(
                                                            ViewIds.tv_cancel,
                                                            holder.itemView
                                                                    .getContext()
                                                                    .getString(DeliveryStringIds.cancel))
                                                    .setViewText(
                                                            ViewIds.tv_confirm,
                                                            holder.itemView
                                                                    .getContext()
                                                                    .getString(DeliveryStringIds.confirm))
                                                    .setViewText(ViewIds.tv_message, null)
                                                    .setOnViewClick(
                                                            ViewIds.tv_confirm,
                                                            confirmView -> {
                                                                // getAdapterPosition is read at confirm time, not at
                                                                // bind time, so the position stays correct if rows
                                                                // moved while the dialog was open.
                                                                listener.onItemRemoved(
                                                                        data, holder.getAdapterPosition());
                                                            },
                                                            "confirm"))
                                                    .setOnViewClick(ViewIds.tv_cancel, null, "cancel");
                                    dialog.setTrackingName("lm_todo_list_group_detail_scan_delete");
                                    TextView tvMessage = (TextView) dialog.findViewById(ViewIds.tv_message);
                                    // Fills the message from a format string with the default
                                    // group name inserted, then highlights that same name in the
                                    // notification title colour.
                                    ViewUtils.setHighlightText(
                                            tvMessage,
                                            String.format(
                                                    mContext.getString(
                                                            DeliveryStringIds
                                                                    .delivery_group_delete_order_message_title),
                                                    mContext.getString(DeliveryStringIds.delivery_default_group_name)),
                                            mContext.getString(
                                                    DeliveryStringIds.delivery_default_group_name),
                                            ContextCompat.getColor(mContext, ColorRes2.notification_title_color),
                                            1);
                                    // Only the two buttons can close the dialog.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                                DeliveryGroupScanFragment.trackButtonClick2(
                                        "btn_lm_todo_list_group_detail_scan_delete");
                            });
            // Shown for return orders and hidden for all others; it is set on every bind so
            // recycled rows do not keep an old tag.
            holder.setVisible(ViewIds.tv_return_tag, data.isReturnOrder());
        }

        /** 格式化地址 */
        public final CharSequence formatAddress(TextView view, String address) {
            // Passes the view and a 48dp width, converted to pixels, to
            // NewExpressListAdapter.assembleAddressInfo.
            return !TextUtils.isEmpty(address)
                    ? NewExpressListAdapter.assembleAddressInfo(
                    view.getContext(),
                    view,
                    address,
                    ViewUtils.dp2px(view.getContext(), 48f))
                    : null;
        }
    }

    public static DeliveryGroupScanFragment newInstance() {
        return new DeliveryGroupScanFragment();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Clears any refresh spinner left running when the fragment becomes visible again.
        createBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configurePagingHelper(@NonNull PagingLoadHelper.Builder<DeliveryOrderBean> builder) {
        // The first page must be 0 because loadPagingBean uses page * pageSize as the start index;
        // page 1 would skip the first ten numbers.
        builder.setFirstPage(0);
        builder.setPageSize(10);
    }

    @Override
    public void initView() {
        // Captures the current onItemRemovedListener; see the field for the required call order.
        adapter = new DeliveryOrderItemAdapter(onItemRemovedListener);
        initPagingHelper(
                createBinding().swipeRefreshLayout, createBinding().recyclerView, adapter);
        adapter.setLoadMoreView(new OrderListLoadMoreView());
        // Load-more stays off until the first successful load turns it on in onSuccess.
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(LayoutIds.layout_empty_group_scan_empty, createBinding().recyclerView);
        // Pull-to-refresh is disabled, so the list reloads only when the tracking-number list is
        // changed through this class.
        createBinding().swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Replaces the whole list with data, which must not be null, and reloads the list.
     */
    public void setTrackingNumbers(List<String> data, boolean isRefresh) {
        trackingNumbers.clear();
        trackingNumbers.addAll(data);
        refreshPaging();
    }

    @Override
    public Single<Result<PagingBean<DeliveryOrderBean>>> loadPagingBean(
            final int page, int pageSize, boolean isLoadMore) {
        // For page 2 with page size 10 this requests the numbers at indices 20 to 29, or fewer if
        // the list is shorter.
        final List<String> trackingNumberSubList =
                subListSafe(trackingNumbers, page * pageSize, page * pageSize + pageSize);
        DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
        builder.setSceneId("grouping_scan");
        builder.setOrderIds(trackingNumberSubList);
        // Errors are logged and still passed on to the paging helper, which then calls onFailure.
        return DeliveryDownloadJob.downloadExpressList(builder.build())
                .doOnError(
                        throwable -> {
                            Logger2.error("DeliveryOffline", throwable);
                        })
                .flatMap(
                        resp -> {
                            // On strict success the downloaded orders become one page. Otherwise a
                            // Result with no data carries the server's retcode and message onward.
                            if (resp.isStrictSuccess()) {
                                return Single.just(
                                        new Result<>(
                                                PagingBean.fromList(resp.data.getDoList())));
                            } else {
                                return Single.just(new Result<>(null, resp.retcode, resp.message));
                            }
                        });
    }

    @Override
    public void onSuccess(
            @NonNull PagingType what, @NonNull PagingBean<DeliveryOrderBean> pagingBean) {
        super.onSuccess(what, pagingBean);
        // Enabled here and not in initView, so the load-more footer appears only after data has
        // arrived.
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void onFailure(@NonNull PagingType what) {
        super.onFailure(what);
        // Marks loading as finished after a failure; the argument true is passed to
        // BaseQuickAdapter.loadMoreEnd.
        adapter.loadMoreEnd(true);
    }

    public void addScannedOrders(List<String> input) {
        // New scans go to the front, so they appear at the top of the reloaded list.
        trackingNumbers.addAll(0, input);
        refreshPaging();
        // Deferred and subscribed on the IO thread so the repository reads and writes in
        // addOrdersToSequence stay off the main thread.
        Single.defer(
                        () -> {
                            addOrdersToSequence(input);
                            return Single.just(true);
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(
                        err -> {
                            // Any error is logged and replaced with true, so a failed sequence
                            // update never reaches the UI.
                            LegacyLogUtils.logFatal("addAndMergeSequenceList error: " + err);
                            return true;
                        })
                .subscribe();
    }

    public void addOrdersToSequence(List<String> input) {
        if (input.size() <= 0) {
            return;
        }
        // Loads the driver's existing sequence entries; the new entries are added to this list and
        // the whole list is saved again.
        List<DeliveryTodoSequenceBean> sequenceList =
                deliveryRepo.getTodoSequenceListByDriver(
                        AccountManager.getInstance().getUid2(), true);
        // The default group gives each new entry its group id and name and must exist, because it
        // is used without a null check.
        TodoGroupingSequenceBean defaultGroup =
                deliveryRepo.getDefaultTodoGroup(AccountManager.getInstance().getUid2());
        // 新加入的订单使用负序号
        int sequence = -input.size();
        // Numbers count up from minus the input size in input order: three scans get -3, -2 and
        // -1.
        for (String trackingNo :
                input) {
            DeliveryTodoSequenceBean sequenceBean = new DeliveryTodoSequenceBean();
            sequenceBean.setSequence(sequence);
            sequenceBean.setOrderId(trackingNo);
            sequenceBean.setGroupName(defaultGroup.getGroupName());
            sequenceBean.setDriverId(AccountManager.getInstance().getUid2());
            sequenceBean.setGroupId(defaultGroup.getGroupId());
            sequenceList.add(sequenceBean);
            sequence++;
        }
        // The merged list is saved before deleteTodoByDriver runs for the same driver id.
        deliveryRepo.saveDeliverySequenceBeans(sequenceList, "addAndMergeSequenceList");
        deliveryRepo.deleteTodoByDriver(AccountManager.getInstance().getUid2());
    }

    public void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        this.onItemRemovedListener = onItemRemovedListener;
    }

    /**
     * Each order is inserted at index 0 in turn, so the batch ends up reversed at the top: A, B, C
     * becomes C, B, A.
     */
    public void prependOrders(List<DeliveryOrderBean> orderList, boolean update) {
        for (DeliveryOrderBean data:
                orderList) {
            trackingNumbers.add(0, data.getTrackingNumber());
        }
        refreshPaging();
    }
}
