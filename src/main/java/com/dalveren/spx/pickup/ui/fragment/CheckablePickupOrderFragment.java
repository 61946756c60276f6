/*
 * Shows a pickup task's pending orders as a paged, checkable list. The operator can rescan the
 * task or put the selected orders on hold. Each page is fetched from the pickup API, or in offline
 * mode filtered or rebuilt by the offline scheduler's detail job, then wrapped as checked items.
 * Putting orders on hold runs in a fixed order: the negative button opens the on-hold reason
 * screen, its result stores a config type, and startLoading passes the selection to the loading
 * activity and closes the host activity.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.fragment.BaseCheckableFragment;
import com.dalveren.spx.base.ui.fragment.BaseFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.pickup.bean.PickupOrderBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupTaskDetailBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.helper.PickupTaskHelper;
import com.dalveren.spx.pickup.manager.PickupTaskManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.offline.OfflinePickupScheduler;
import com.dalveren.spx.pickup.ui.activity.PickupTaskLoadingActivity;
import com.dalveren.spx.pickup.ui.activity.onhold.PickupOrderOnHoldReasonContract;
import com.dalveren.spx.pickup.ui.activity.take.NormalPickupScanActivity;
import com.dalveren.spx.pickup.ui.adapter.ConfirmPickupAdapter;
import com.dalveren.spx.pickup.utils.PickupHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckablePickupOrderFragment extends BaseCheckableFragment<PickupOrderBean> {

    /**
     * Stores the task in the arguments bundle under "pickup_task_bean"; onCreate reads it back
     * from the same key, so the two keys must stay identical.
     */
    public static BaseFragment newInstance(@NonNull final PickupTaskBean pickupTaskBean) {
        CheckablePickupOrderFragment fragment = new CheckablePickupOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pickup_task_bean", pickupTaskBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null when the fragment is created without the "pickup_task_bean" argument; initView then
     * disables both buttons and loadPagingBean returns an empty page.
     */
    public PickupTaskBean pickupTask;
    /**
     * Set only by the on-hold reason result callback; startLoading does nothing while it is null.
     */
    public ConfigType configType;
    public ActivityResultLauncher<Void> resultLauncher;

    /**
     * Returning true makes updateButtonState add not-yet-loaded orders to the count, and makes
     * loadPagingBean pre-check every new page while the select-all box is ticked.
     */
    @Override
    public boolean isAutoSelectAllSync() {
        return true;
    }

    @Override
    public MultiChoiceAdapter<PickupOrderBean> createAdapter() {
        return new CheckablePickupOrderAdapter();
    }

    @Override
    public void updateButtonState(int checkedCount) {
        super.updateButtonState(checkedCount);
        // With select-all on, pending orders that are not loaded yet count as checked too
        if (isAutoSelectAllSync() && pickupTask != null && mCbSelectAll.isChecked()) {
            // Example: 30 pending orders, 20 loaded, 15 of them checked gives max(15, 30 - 20 +
            // 15) = 25, so each loaded order the user unticks still lowers the total.
            checkedCount = Math.max(checkedCount,
                pickupTask.getPendingQuantity() - adapter.getData().size() + checkedCount);
        }
        mTvTotal.setText(String.valueOf(checkedCount));
        // The positive button is marked activated whatever the count, because rescanning does not
        // depend on the selection.
        mTvPositive.setActivated(true);
    }

    /**
     * Runs from onCreate because the AndroidX result API has to be registered before the fragment
     * starts. It reads pickupTask, so the arguments must be read first.
     */
    public final void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                PickupOrderOnHoldReasonContract.createOnHoldReasonContract(pickupTask.getPickedUpTabCount()),
                configType -> {
                    // The callback both stores the chosen config type and starts loading at once,
                    // so reopening the reason screen replaces the earlier choice.
                    this.configType = configType;
                    startLoading(getContext());
                });
    }

    @Override
    public void initView() {
        super.initView();
        mTvPositive.setEnabled(pickupTask != null);
        mTvPositive.setText(PickupStringIds.pickup_rescan);
        mTvNegative.setVisibility(View.VISIBLE);
        mTvNegative.setEnabled(pickupTask != null);
        mTvNegative.setText(PickupStringIds.base_order_on_hold);
    }

    @Override
    public void onPositiveClicked(View view) {
        NormalPickupScanActivity.startScanWithTask(view.getContext(), pickupTask);
    }

    @Override
    public void onNegativeClicked(View view) {
        // The check uses the adapter's checked count of loaded items only, so with select-all
        // ticked it passes as long as any loaded order is checked.
        if (adapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
            return;
        }
        resultLauncher.launch(null);
    }

    public final void startLoading(Context context) {
        if (configType == null) {
            return;
        }
        // With select-all ticked, the list holds the unchecked orders, which act as exclusions
        // from the whole task. Otherwise it holds the orders to put on hold. The loading activity
        // is told which meaning applies through isSelectAll.
        boolean isSelectAll = mCbSelectAll.isChecked();
        List<PickupOrderBean> list = isSelectAll ? adapter.getUncheckedData() : adapter.getCheckedData();
        PickupTaskLoadingActivity.startOnHoldPickup(context,
            pickupTask.getTaskId(),
            pickupTask,
            list,
            configType.getType(),
            isSelectAll,
            null);
        // Finishing the host activity leaves only the loading screen, so the user can't return to
        // this selection.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pickupTask = (PickupTaskBean) getArguments().getSerializable("pickup_task_bean");
        }
        registerResultLauncher();
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof TabUpdateEvent) {
            TabUpdateEvent event = (TabUpdateEvent) baseEvent;
            // Only this exact event code and argument pair turns pull-to-refresh back on; any
            // other TabUpdateEvent is ignored.
            if (event.getEvent() == 101 && event.getArg() == 10) {
                setRefreshEnabled(true);
            }
        }
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<PickupOrderBean>>>> loadPagingBean(int pageIndex,
                                                                                   int pageSize,
                                                                                   boolean isModeFetchCache) {
        if (pickupTask == null) {
            // An empty successful page ends paging at once instead of failing when there is no
            // task.
            PagingBean<CheckedItem<PickupOrderBean>> bean = PagingBean.fromList(null);
            return Single.just(new Result<>(bean));
        }
        return NetworkManager
                .getInstance()
                .getPickupApi()
                .getPickupTaskOrderList(pickupTask.getTaskId(), 0, pageIndex,
                        pageSize)
                .flatMap(result -> {
                    // In offline mode, a strict success is passed through the task's offline
                    // detail job, which filters the pending orders before the page is built.
                    if (FeatureToggles.isPickupOfflineModeEnabled() && result.isStrictSuccess()) {
                        PickupTaskDetailBean detailBean = result.data;
                        detailBean = OfflinePickupScheduler.getInstance()
                                .getOrCreateDetailJob(pickupTask.getTaskId())
                                .filterPendingOrders(detailBean);
                        return Single.just(new Result<>(detailBean));
                    } else {
                        return Single.just(result);
                    }
                })
                .onErrorReturn(t -> {
                    // In offline mode, a network error is replaced by a detail the offline job
                    // builds for the same page index and size, marked as successful. Without
                    // offline mode the error is rethrown, and any non-Exception throwable is
                    // wrapped so the lambda can throw it.
                    if (FeatureToggles.isPickupOfflineModeEnabled()) {
                        PickupTaskDetailBean detailBean = OfflinePickupScheduler.getInstance()
                                .getOrCreateDetailJob(pickupTask.getTaskId())
                                .getTaskDetailWithOrders(null, pageIndex,
                                    pageSize);
                        return new Result<PickupTaskDetailBean>(detailBean, 0, null, true);
                    }
                    throw t instanceof Exception ? (Exception) t : new Exception(t);
                })
                .map(result -> {
                    if (result.isStrictSuccess()) {
                        // An order-count event is posted for every successful page, including ones
                        // rebuilt offline.
                        EventBus.getDefault().post(PickupHelper.buildTaskOrderCountEvent(result.data));
                        List<CheckedItem<PickupOrderBean>> list = new ArrayList<>();
                        // Pages that arrive while select-all is ticked are checked on arrival, so
                        // loading more keeps the "everything selected" state in step with the
                        // count in updateButtonState.
                        boolean checked = isAutoSelectAllSync() && mCbSelectAll.isChecked();
                        for (PickupOrderBean bean : result.data.getPendingOrderList()) {
                            list.add(new CheckedItem<>(bean, checked));
                        }
                        // In offline mode the page's item count comes from the detail's
                        // getOriginOnePageOrderQuantity rather than list.size(), because filtering
                        // may have shortened the list.
                        return new Result<>(new PagingBean<>(
                                FeatureToggles.isPickupOfflineModeEnabled()
                                        ? result.data.getOriginOnePageOrderQuantity(list) : list.size(),
                                list), 0);
                    } else {
                        // A failure becomes an empty page that keeps the server's retcode and
                        // message, so the caller can still report them.
                        return new Result<>(PagingBean.fromList(null), result.retcode, result.message);
                    }
                });
    }

    public static class CheckablePickupOrderAdapter extends MultiChoiceAdapter<PickupOrderBean> {

        /**
         * The fragment builds the adapter with the no-argument constructor, so fee tags are hidden
         * in this list.
         */
        public final boolean showFeeInfo;

        public CheckablePickupOrderAdapter() {
            this(false);
        }

        public CheckablePickupOrderAdapter(boolean showFeeInfo) {
            // The adapter starts with no data; pages are supplied later by the paging base class.
            super(PickupLayoutRes.item_pickup_order_general, null, false);
            this.showFeeInfo = showFeeInfo;
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIdResources.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<PickupOrderBean> item) {
            helper.getView(ViewIdResources.divider)
                    .setVisibility(helper.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);
            CompoundButton cb = getCheckBox(helper);
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(item.isCurrentChecked());
            PickupOrderBean bean = item.getModel();
            // Display settings choose the order label: the 3PL tracking number first, then the SLS
            // number, otherwise the shipment ID or tracking number.
            if (PickupHelper.shouldDisplay3PLTN()) {
                helper.setText(ViewIdResources.tv_order_id, bean.getThirdPartyTrackingNum());
            } else if (PickupHelper.shouldDisplaySLSTN()) {
                helper.setText(ViewIdResources.tv_order_id, bean.getSlsTrackingNumber());
            } else {
                helper.setText(ViewIdResources.tv_order_id, bean.getShipmentIdOrTrackingNumber());
            }

            if (PickupHelper.shouldDisplayTNOrSLS()) {
                helper.getView(ViewIdResources.tv_3pl_tn).setVisibility(View.GONE);
            } else if (bean != null) {
                // The secondary 3PL line is shown only for point-line orders that have a non-empty
                // 3PL number. Its text is set even while it is hidden.
                helper.getView(ViewIdResources.tv_3pl_tn).setVisibility(bean.isPointLineOrder()
                        && !TextUtils.isEmpty(bean.getThirdPartyTrackingNum()) ? View.VISIBLE : View.GONE);
                helper.setText(ViewIdResources.tv_3pl_tn,
                        helper.itemView.getContext().getString(PickupTaskHelper.get4plDescRes(),
                                bean.getThirdPartyTrackingNum()));
            }

            bindFeeInfo(helper, bean);

        }

        public final void bindFeeInfo(@NonNull BaseViewHolder helper,
                                      @Nullable PickupOrderBean bean) {
            TextView paymentRole = (TextView) helper.getView(ViewIdResources.tv_payment_role);
            TextView weightInfo = (TextView) helper.getView(ViewIdResources.tv_weight_info);
            // Both fee views are hidden when fee display is off, when there is no order, or when
            // the task manager holds no fee order for this shipment ID. This clears old values
            // from a recycled row.
            if (!showFeeInfo || bean == null) {
                paymentRole.setVisibility(View.GONE);
                weightInfo.setVisibility(View.GONE);
                return;
            }

            PickupFeeOrderBean feeBean = PickupTaskManager.getInstance().getFeeOrder(bean.getShipmentId());
            if (feeBean == null) {
                paymentRole.setVisibility(View.GONE);
                weightInfo.setVisibility(View.GONE);
                return;
            }

            if (AppEnvironment.isVariantI()) {
                if (feeBean.supportShowAsfTag()) {
                    paymentRole.setVisibility(View.VISIBLE);
                    paymentRole.setText(PickupStringIds.tag_asf_collection);
                } else {
                    paymentRole.setVisibility(View.GONE);
                }
            } else {
                switch (feeBean.getPaymentRole()) {
                    case 1:
                        paymentRole.setVisibility(View.VISIBLE);
                        paymentRole.setText(PickupStringIds.tag_sender_pay);
                        break;
                    case 2:
                        paymentRole.setVisibility(View.VISIBLE);
                        paymentRole.setText(PickupStringIds.tag_receiver_pay);
                        break;
                    default:
                        paymentRole.setVisibility(View.GONE);
                        break;
                }
            }
            // The weight text is built by ConfirmPickupAdapter's helper, so this list and that
            // adapter format weight the same way.
            if (feeBean.supportWeigh()) {
                weightInfo.setVisibility(View.VISIBLE);
                weightInfo.setText(
                        ConfirmPickupAdapter.buildWeightInfo(weightInfo.getContext(),
                                feeBean));
            } else {
                weightInfo.setVisibility(View.GONE);
            }
        }
    }

}
