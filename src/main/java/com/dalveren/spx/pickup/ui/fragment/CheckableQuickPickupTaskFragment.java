/*
 * Shows a paged, multi-select list of quick pickup items and lets the user accept, reject or hand
 * over the checked ones in bulk. The arguments stored by newInstance are read in onCreate and then
 * decide which adapter createAdapter builds and how initView labels the buttons. loadPagingBean
 * fetches each page, wraps every item as unchecked, and for task type 2 posts the total count over
 * EventBus. A button click leads either to a signature or remark screen or to submitTaskStatus,
 * which sends the checked IDs through one of two network calls and, on success, refreshes the task
 * count and may open the status page. The single submitDisposable is shared: every submit disposes
 * the previous request first, and onDestroyView disposes it too.
 */
package com.dalveren.spx.pickup.ui.fragment;

import com.dalveren.spx.base.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BaseCheckableFragment;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.R;
import com.dalveren.spx.pickup.bean.PickupSignatureParams;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.UpdateTaskParams;
import com.dalveren.spx.pickup.bean.quick.QuickPickupItemBean;
import com.dalveren.spx.pickup.event.PickupNumsEntity;
import com.dalveren.spx.pickup.helper.HandoverTypeResolver;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.model.HandoverProofHelper;
import com.dalveren.spx.pickup.model.PickupPickupTaskModel;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.ui.activity.HandoverStatusUpdatedActivity;
import com.dalveren.spx.pickup.ui.activity.PickupAddRemarkActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupMixScanHandoverListActivity;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTaskInfoActivity;
import com.dalveren.spx.pickup.ui.handover.HandoverSignatureActivity;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each list row holds a QuickPickupItemBean; checking, select-all and the checked list come from
 * the MultiChoiceAdapter chosen in createAdapter.
 */
public class CheckableQuickPickupTaskFragment extends BaseCheckableFragment<QuickPickupItemBean> {

    /**
     * Argument keys written by newInstance and read back in onCreate; the two sides must use the
     * same constants.
     */
    private static final String KEY_PICKUP_TASK_TYPE = "pickup_task_type";
    private static final String KEY_PICKUP_MIX_SCAN = "pickup_mix_scan";

    /**
     * Bound through ButterKnife; initView makes it visible for every task type.
     */
    @BindView(ViewIds.tv_offline_quick_pickup_hint)
    public TextView mTvOfflineQuickPickupHint;

    /**
     * Holds the in-flight submit request so a new submit or onDestroyView can cancel it; its
     * callbacks touch views and start activities, so they must not outlive the view.
     */
    public Disposable submitDisposable;
    /**
     * Read from the arguments in onCreate; true makes createAdapter return MixScanTaskAdapter,
     * false returns GeneralTaskAdapter.
     */
    public boolean mixScanEnabled;
    /**
     * Stays 0 when the fragment has no arguments; the value 2 switches the buttons, the positive
     * action and the handover count event.
     */
    public int pickupTaskType = 0;

    /**
     * Values go into the arguments Bundle rather than straight into the fields, so onCreate can
     * restore them when the system recreates the fragment.
     */
    public static CheckableQuickPickupTaskFragment newInstance(int pickupTaskType, boolean mixScanEnabled) {
        CheckableQuickPickupTaskFragment fragment = new CheckableQuickPickupTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PICKUP_TASK_TYPE, pickupTaskType);
        bundle.putBoolean(KEY_PICKUP_MIX_SCAN, mixScanEnabled);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, 0 and false, giving the accept/reject
        // layout and the general adapter.
        if (getArguments() != null) {
            pickupTaskType = getArguments().getInt(KEY_PICKUP_TASK_TYPE, 0);
            mixScanEnabled = getArguments().getBoolean(KEY_PICKUP_MIX_SCAN);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending submit before the base class tears the view down, so no result
        // callback runs against a destroyed view.
        DisposableUtils.dispose(submitDisposable);
        super.onDestroyView();
    }

    @Override
    public MultiChoiceAdapter<QuickPickupItemBean> createAdapter() {
        // The choice depends on mixScanEnabled, which is set in onCreate, so this gives the
        // intended adapter only when called after onCreate.
        if (mixScanEnabled) {
            return new MixScanTaskAdapter();
        } else {
            return new GeneralTaskAdapter();
        }
    }

    @Override
    public void updateButtonState(int size) {
        // Shows the count passed in; for example, three checked items display "3".
        super.updateButtonState(size);
        mTvTotal.setText(String.valueOf(size));
    }

    @Override
    public void initView() {
        super.initView();
        // type 2 is the handover list: only the positive button is offered
        if (pickupTaskType == 2) {
            mTvPositive.setText(R.string.hand_over);
            mTvNegative.setVisibility(View.GONE);
        } else {
            mTvPositive.setText(R.string.accept);
            mTvNegative.setVisibility(View.VISIBLE);
            mTvNegative.setText(R.string.reject);
        }
        // The hint is made visible whatever the task type.
        mTvOfflineQuickPickupHint.setVisibility(View.VISIBLE);
        // The click listener reads the checkbox after it has toggled, so a checked box means the
        // user just selected all; each branch logs its own tracking event before changing every
        // row.
        mCbSelectAll.setOnClickListener(v -> {
            if (mCbSelectAll.isChecked()) {
                TrackingUtils.logEvent("icon_fm_qpt_handover_select_all_s");
                adapter.checkAll();
            } else {
                TrackingUtils.logEvent("icon_fm_qpt_handover_select_all_un");
                adapter.uncheckAll();
            }
        });
    }

    /**
     * Totals come from whichever items are checked at call time; for example, two checked items
     * with 2 and 3 orders give a task quantity of 2, an order quantity of 5 and both IDs. With
     * nothing checked, both counts are 0 and the ID list is empty.
     */
    public final PickupTaskDetailBean buildTaskDetail() {
        PickupTaskDetailBean info = new PickupTaskDetailBean();
        List<QuickPickupItemBean> list = adapter.getCheckedItemList();
        info.setPickupTaskQuantity(list.size());
        List<String> resultMap = new ArrayList<>();
        int totalOrder = 0;
        for (QuickPickupItemBean bean : list) {
            totalOrder += bean.getPickUpOrderQuantity();
            resultMap.add(bean.getQuickPickupItemId());
        }
        info.setHandoverOrderQuantity(totalOrder);
        info.setPickupTaskIdList(resultMap);
        return info;
    }

    /**
     * The first checked ID is used as the main task ID, or "" when nothing is checked; the cast
     * expects the list to be the ArrayList that buildTaskDetail creates.
     */
    public final PickupPickupTaskModel buildHandoverModel() {
        PickupTaskDetailBean detail = buildTaskDetail();
        return PickupPickupTaskModel.newHandover(detail.getPickupTaskIdList().size() > 0 ? detail.getPickupTaskIdList().get(0) : "",
                (ArrayList<String>) detail.getPickupTaskIdList(), HandoverProofHelper.instance().getProofRule());
    }

    @Override
    public String getPageId() {
        // The page identifier depends only on the task type.
        return PickupHelper.getFmTaskTag(pickupTaskType);
    }

    /**
     * Only the handover list (type 2) publishes its count; other types ignore the value.
     */
    public void updateHandoverNums(String nums) {
        if (pickupTaskType == 2) {
            PickupNumsEntity entity = new PickupNumsEntity();
            entity.setToHandOverNums(nums);
            EventBus.getDefault().post(entity);
        }
    }

    /**
     * Shows the loading state, sends every checked ID with the given status and hides the loading
     * state in doFinally, whether the call succeeds or fails.
     */
    public final void submitTaskStatus(int taskStatus) {
        // Cancels a previous submit that is still running, so two batch updates never race to
        // update the same screen.
        DisposableUtils.dispose(submitDisposable);
        setLoadingVisible(true);
        // Only the IDs are sent; order quantities are recomputed by buildTaskDetail when the
        // status page opens.
        List<QuickPickupItemBean> list = adapter.getCheckedItemList();
        List<String> resultMap = new ArrayList<>();
        for (QuickPickupItemBean bean : list) {
            resultMap.add(bean.getQuickPickupItemId());
        }
        // status 10 is a handover; with the handover flow enabled it is submitted as a signature
        if (!HandoverTypeResolver.isHandoverEnabled() || taskStatus != 10) {
            UpdateTaskParams params = new UpdateTaskParams(resultMap, taskStatus);
            submitDisposable = NetworkManager.getInstance()
                    .getShortTimeoutService()
                    .batchUpdateQuickPickupTasks(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(result -> {
                        if (result.isStrictSuccess()) {
                            // Refreshes the shared task counts; the subscription is
                            // fire-and-forget and its result is not handled here.
                            PickupTaskManager.getInstance().fetchTaskCount().subscribe();
                            // Only a handover opens the status page; other statuses just refresh
                            // the counts.
                            if (taskStatus == 10) {
                                HandoverStatusUpdatedActivity.launchStatusPage(getContext(), buildTaskDetail(), true);
                            }
                        } else {
                            // A response that is not a strict success is handed to the common
                            // error reporter and the user stays on this screen.
                            ApiErrorHelper.reportResult(result);
                        }
                    }, e -> {
                        // A transport or parsing failure is logged and shown as a toast; doFinally
                        // still hides the loading state.
                        LegacyLogUtils.logFatal("update task status fail: " + e);
                        ToastUtils.showShortToast(R.string.msg_submit_fail);
                    });
        } else {
            // The signature request carries only the checked IDs and the current proof rule; the
            // other fields are left null.
            PickupSignatureParams params = new PickupSignatureParams(
                    resultMap, null, null, HandoverProofHelper.instance().getProofRule(),
                    null, null, null);
            submitDisposable = NetworkManager.getInstance()
                    .getShortTimeoutService()
                    .handoverQuickPickupSign(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(result -> {
                        if (result.isStrictSuccess()) {
                            PickupTaskManager.getInstance().fetchTaskCount().subscribe();
                            // This branch is reached only for status 10, so a success always opens
                            // the status page.
                            HandoverStatusUpdatedActivity.launchStatusPage(getContext(), buildTaskDetail(), true);
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }, e -> {
                        LegacyLogUtils.logFatal("update task status fail: " + e);
                        ToastUtils.showShortToast(R.string.msg_submit_fail);
                    });
        }
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof TabUpdateEvent) {
            TabUpdateEvent tabUpdateEvent = (TabUpdateEvent) event;
            // Re-enables pull-to-refresh only for event 101 with argument 7 or 33; every other
            // event is ignored.
            if (tabUpdateEvent.getEvent() == 101
                    && (tabUpdateEvent.getArg() == 7 || tabUpdateEvent.getArg() == 33)) {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void onNegativeClicked(View v) {
        // Rejection needs at least one checked item; with none, only a toast is shown.
        if (adapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(R.string.msg_please_select_task);
        } else {
            FluentDialog dialog = new FluentDialog(v.getContext(), R.layout.dialog_notify_normal_new)
                    .setTextResource(R.id.tv_title, R.string.title_notification)
                    .setTextResource(R.id.tv_message, R.string.msg_confirm_reject_task)
                    .setTextResource(R.id.tv_confirm, R.string.confirm)
                    .setTextResource(R.id.tv_cancel, R.string.cancel)
                    .setViewVisibility(R.id.divider_button, View.VISIBLE);
            // Confirming submits status 12 for the items checked when the button is tapped.
            dialog.setClickListener(R.id.tv_confirm, view -> {
                submitTaskStatus(12);
            });
            dialog.setClickListener(R.id.tv_cancel, null);
            dialog.show();
        }
    }

    @Override
    public void onPositiveClicked(View v) {
        if (adapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(R.string.msg_please_select_task);
        } else {
            // Only type 2 acts here. Signature is checked before remark, so when both are required
            // the signature screen opens; with neither required, status 10 is submitted directly.
            if (pickupTaskType == 2) {
                if (HandoverProofHelper.instance().needSignature()) {
                    HandoverSignatureActivity.launch(getContext(), buildTaskDetail(), true);
                } else if (HandoverProofHelper.instance().needRemark()) {
                    PickupAddRemarkActivity.launch(getContext(), buildHandoverModel(), buildTaskDetail(), true);
                } else {
                    submitTaskStatus(10);
                }
            }
        }
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<QuickPickupItemBean>>>> loadPagingBean(int page, int pageSize, boolean cached) {
        // Page and page size come from the caller; the other two arguments are the fixed value 2
        // and null, whatever pickupTaskType holds.
        return NetworkManager.getInstance().getShortTimeoutService().getQuickPickupItemList(page, pageSize,
                2,
                null
        ).map(response -> {
            // Every item starts unchecked. When data or its list is null, the page is empty and no
            // handover count is posted.
            if (response.isSuccess()) {
                List<CheckedItem<QuickPickupItemBean>> checkedItemList = new ArrayList<>();
                if (response.data != null && response.data.getList() != null) {
                    for (QuickPickupItemBean item : response.data.getList()) {
                        checkedItemList.add(new CheckedItem<>(item, false));
                    }
                    updateHandoverNums(Integer.toString(response.data.getTotal()));
                }
                return new Result<>(PagingBean.fromList(checkedItemList));
            } else {
                // On failure an empty page is returned together with the server's retcode and
                // message, so the caller can show the error.
                return new Result<>(PagingBean.fromList(null), response.retcode, response.message);
            }
        });
    }

    /**
     * Row layout for mix-scan mode: shows the item ID, scan time and order count, and tapping a
     * row opens the mix-scan handover list for that single item.
     */
    public static class MixScanTaskAdapter extends MultiChoiceAdapter<QuickPickupItemBean> {

        public MixScanTaskAdapter() {
            super(R.layout.item_style_support_mixscan_by_task, null, false);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<QuickPickupItemBean> item) {
            CompoundButton checkBox = getCheckBox(helper);
            checkBox.setChecked(item.isCurrentChecked());
            QuickPickupItemBean itemBean = item.getModel();
            if (itemBean == null) {
                return;
            }
            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows, passing 10 along with a one-item detail.
            helper.itemView.setOnClickListener(v ->
                    QuickPickupMixScanHandoverListActivity.launchWithTaskDetail(
                            mContext, buildDetailFromItem(item.getModel()), itemBean.getQuickPickupItemId(), 10)
            );

            ((TextView) helper.getView(R.id.tv_title)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_title)).setText(itemBean.getQuickPickupItemId());
            ((TextView) helper.getView(R.id.tv_time)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_time)).setText(FormatUtils.formatDate(itemBean.getScanTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            // The order count comes from getOrderQuantity, while the detail built for the tap uses
            // getPickUpOrderQuantity.
            bindOrderCount(((TextView) helper.getView(R.id.tv_order_count)), itemBean.getOrderQuantity());
        }

        /**
         * Builds a detail for a single item: task quantity 1, that item's order quantity and a
         * one-element ID list.
         */
        public final PickupTaskDetailBean buildDetailFromItem(QuickPickupItemBean itemBean) {
            PickupTaskDetailBean info = new PickupTaskDetailBean();
            info.setPickupTaskQuantity(1);
            List<String> resultMap = new ArrayList<>();
            resultMap.add(itemBean.getQuickPickupItemId());
            info.setHandoverOrderQuantity(itemBean.getPickUpOrderQuantity());
            info.setPickupTaskQuantity(resultMap.size());
            info.setPickupTaskIdList(resultMap);
            return info;
        }

        /**
         * Zero orders use format_order and any other count uses format_total_order; for example, 0
         * is shown with format_order and 4 with format_total_order.
         */
        public final void bindOrderCount(@NonNull TextView tvOrderCount, @NonNull int orderCount) {
            tvOrderCount.setVisibility(View.VISIBLE);
            if (orderCount == 0) {
                tvOrderCount.setText(tvOrderCount.getContext().getString(R.string.format_order, orderCount));
            } else {
                tvOrderCount.setText(tvOrderCount.getContext().getString(R.string.format_total_order, orderCount));
            }
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            // The checkbox is shown once when each holder is created, not on every bind.
            getCheckBox(baseViewHolder).setVisibility(View.VISIBLE);
            return baseViewHolder;
        }

        @Override
        public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
            // convert and onCreateDefViewHolder both find the checkbox through this method, so the
            // layout must contain compound_button.
            return (CompoundButton) viewHolder.getView(R.id.compound_button);
        }
    }

    /**
     * Still returned by createAdapter whenever mix scan is off; it shows seller name, address,
     * task number and order count.
     */
    @Deprecated
    public static class GeneralTaskAdapter extends MultiChoiceAdapter<QuickPickupItemBean> {

        public GeneralTaskAdapter() {
            super(R.layout.item_quick_pickup_task_general, null, false);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<QuickPickupItemBean> item) {
            CompoundButton checkBox = getCheckBox(helper);
            checkBox.setChecked(item.isCurrentChecked());
            QuickPickupItemBean itemBean = item.getModel();
            if (itemBean == null) {
                return;
            }
            // Tapping opens the task info screen with a new bean carrying only the item ID, two
            // empty strings and 0L, plus a one-item detail and the value 10.
            helper.itemView.setOnClickListener(v ->
                    QuickPickupTaskInfoActivity.startWithDetail(v.getContext(), new QuickPickupItemBean(itemBean.getQuickPickupItemId(), "", "", 0L), buildDetailFromItem(item.getModel()), 10)
            );

            TextView tvSellerName = helper.getView(R.id.tv_seller_name);
            tvSellerName.setVisibility(View.VISIBLE);
            tvSellerName.setText(itemBean.getSellerName());
            // Here the order count also sets a text color: one color for zero and another for any
            // other count.
            bindOrderCount(helper.getView(R.id.tv_order_num), itemBean.getOrderQuantity());
            helper.setText(R.id.tv_address, itemBean.getSellerAddress());
            helper.setText(R.id.tv_task_number, itemBean.getQuickPickupItemId());
        }

        /**
         * Same single-item detail as in MixScanTaskAdapter: quantity 1, the item's order quantity
         * and its ID.
         */
        public final PickupTaskDetailBean buildDetailFromItem(QuickPickupItemBean itemBean) {
            PickupTaskDetailBean info = new PickupTaskDetailBean();
            info.setPickupTaskQuantity(1);
            List<String> resultMap = new ArrayList<>();
            resultMap.add(itemBean.getQuickPickupItemId());
            info.setHandoverOrderQuantity(itemBean.getPickUpOrderQuantity());
            info.setPickupTaskQuantity(resultMap.size());
            info.setPickupTaskIdList(resultMap);
            return info;
        }

        public final void bindOrderCount(@NonNull TextView tvOrderCount, @NonNull int orderCount) {
            tvOrderCount.setVisibility(View.VISIBLE);
            if (orderCount == 0) {
                // The color is set on every bind, so a recycled view never keeps the color of a
                // count it showed before.
                tvOrderCount.setTextColor(ContextCompat.getColor(tvOrderCount.getContext(), R.color.text_color_performance_c));
                tvOrderCount.setText(tvOrderCount.getContext().getString(R.string.format_order, orderCount));
            } else {
                tvOrderCount.setTextColor(ContextCompat.getColor(tvOrderCount.getContext(), R.color.pickup_color_capacity));
                tvOrderCount.setText(tvOrderCount.getContext().getString(R.string.format_total_order, orderCount));
            }
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            getCheckBox(baseViewHolder).setVisibility(View.VISIBLE);
            return baseViewHolder;
        }

        @Override
        public CompoundButton getCheckBox(@NonNull BaseViewHolder viewHolder) {
            return (CompoundButton) viewHolder.getView(R.id.compound_button);
        }
    }
}
