/*
 * Lets the user pick pending handover orders of one task and put them on hold with a reason. The
 * paging base class calls loadPagingBean to list the task's pending and on-hold orders, and the
 * adapter's check events drive the selected count, the Next button and the select-all box. Next
 * loads the hold reasons once, caches them and shows a single-choice dialog. Confirming builds a
 * HandShakeHandoverModel and routes it to a signature screen, a remark screen or submitOnHold,
 * which fetches location before calling the hold API.
 */
package com.dalveren.spx.pickup.ui.handshake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.pickup.ColorRes2;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.handover.HandShakeHandoverParams;
import com.dalveren.spx.pickup.bean.handover.HandoverListBean;
import com.dalveren.spx.pickup.constant.HandoverOrderStatus;
import com.dalveren.spx.pickup.databinding.PickupActivityNormalPickupPendingTasksBinding;
import com.dalveren.spx.pickup.model.HandShakeHandoverModel;
import com.dalveren.spx.pickup.model.OnHoldReasonUtils;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.HandoverDialogHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HandShakeOnHoldActivity extends BaseViewBindingPagingActivity<CheckedItem<HandoverListBean>, PickupActivityNormalPickupPendingTasksBinding> {

    /**
     * Extra keys shared by launch and onCreate; both sides must use the same key or the value
     * falls back to its default.
     */
    private static final String KEY_TASK_ID = "key_task_id";
    private static final String KEY_QUICK_PICKUP = "quick_pickup";
    private static final String KEY_HANDOVER_GRANULARITY = "key_handover_granularity";

    /**
     * Set in onCreate from the intent extras; a missing extra leaves null, false or 0.
     */
    public String taskId;
    public boolean quickPickup;
    public int handoverGranularity;

    /**
     * Handle of the reason request; disposed before each new request and again in onDestroy.
     */
    public Disposable requestDisposable;
    /**
     * Holds the reasons after the first successful non-empty load and stays null until then.
     */
    public List<OnHoldReasonItem> onHoldReasons;
    /**
     * Reset to null whenever the dialog opens and set by its check listener; onReasonConfirmed
     * does nothing while it is null.
     */
    public OnHoldReasonItem selectedReason;

    /**
     * Built in the constructor so the adapter exists before initViews passes it to initPaging.
     */
    public MultiChoiceAdapter<HandoverListBean> orderAdapter;

    public static void launch(@NonNull Context context, @NonNull String taskId, boolean quickPickup, int handoverGranularity) {
        Intent intent = new Intent(context, HandShakeOnHoldActivity.class);
        intent.putExtra(KEY_TASK_ID, taskId);
        intent.putExtra(KEY_QUICK_PICKUP, quickPickup);
        intent.putExtra(KEY_HANDOVER_GRANULARITY, handoverGranularity);
        context.startActivity(intent);
    }


    public HandShakeOnHoldActivity() {
        orderAdapter = new CheckableHandoverOrderAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin runs before super.onCreate and createEnd after initViews, so the measured
        // span covers all setup.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The extras are read before initViews wires paging, and loadPagingBean sends taskId with
        // every request.
        taskId = getIntent().getStringExtra(KEY_TASK_ID);
        quickPickup = getIntent().getBooleanExtra(KEY_QUICK_PICKUP, false);
        handoverGranularity = getIntent().getIntExtra(KEY_HANDOVER_GRANULARITY, 0);
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        initPaging(getBinding().swipeRefreshLayout, getBinding().rvContent, orderAdapter);
        // A click listener fires on user clicks only, so the setChecked call in the check listener
        // below cannot loop back into checkAll or uncheckAll.
        getBinding().cbSelectAll.setOnClickListener(v -> {
            if (getBinding().cbSelectAll.isChecked()) {
                trackButtonClick("select_all");
                orderAdapter.checkAll(false);
            } else {
                orderAdapter.uncheckAll(false);
            }
        });

        // The box is ticked only when every checkable (pending) order is checked; checkableCount >
        // 0 keeps it clear when no pending orders exist, where 0 == 0 would otherwise tick it.
        orderAdapter.setOnMultiCheckedChangeListener((item, position, isChecked, checkedCount, totalCount) -> {
            updateSelectedInfo(checkedCount);
            int checkableCount = orderAdapter.getCheckableCount();
            getBinding().cbSelectAll.setChecked(checkedCount == checkableCount && checkableCount > 0);
        });

        // Sets the starting state, so Next is disabled and the total reads 0 until something is
        // checked.
        updateSelectedInfo(orderAdapter.getCheckedCount());

        getBinding().commonTitle.setCenterTitle(getString(PickupStringIds.handover_onhold));
        getBinding().commonTitle.setOnBackClickListener(v -> onBackPressed());

        getBinding().tvNegative.setOnClickListener(this::onNegativeClicked);
        getBinding().tvNegative.setEnabled(true);
        getBinding().tvNegative.setText(getString(PickupStringIds.btn_handover_process));
        getBinding().tvNegative.setVisibility(View.VISIBLE);

        getBinding().tvNext.setOnClickListener(this::onNextClicked);
        getBinding().tvNext.setText(getString(PickupStringIds.on_hold));
        getBinding().tvNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so every call to finish, including the negative button, sends
        // this tab update.
        EventBus.getDefault().post(new TabUpdateEvent(101, 0));
    }

    public void onNegativeClicked(View view) {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only loading is re-enabled here; extras in the new intent are not read, so taskId and
        // the other fields keep their old values.
        setLoadingEnabled(true);
    }

    public void onNextClicked(View v) {
        // No order checked means no request and no dialog, just a toast.
        if (orderAdapter.getCheckedCount() < 1) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
            return;
        }

        // Reuse the reasons already loaded instead of requesting them again
        if (onHoldReasons != null && onHoldReasons.size() > 0) {
            showOnHoldReasonDialog(onHoldReasons);
            return;
        }

        // Drops any earlier request so that only one reason request is live at a time.
        DisposableUtils.dispose(requestDisposable);
        setLoadingVisible(true);
        // doFinally hides the loading view after success, error or disposal alike.
        requestDisposable = ConfigManager.getInstance().getOnHoldReasons(6)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // An empty list is not cached, so the next click requests the reasons
                        // again.
                        if (result.data.size() > 0) {
                            onHoldReasons = result.data;
                            showOnHoldReasonDialog(onHoldReasons);
                        } else {
                            ToastUtils.showShortToast(PickupStringIds.no_onhold_reason);
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, throwable -> {
                    LegacyLogUtils.logFatal("get pickup onhold config error: " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    public final void showOnHoldReasonDialog(List<OnHoldReasonItem> onHoldItems) {
        // Cleared so a choice from an earlier dialog cannot be submitted from this one.
        selectedReason = null;
        SingleChoiceDialog onHoldDialog = SingleChoiceDialog.create(HandShakeOnHoldActivity.this,
                new BaseSelectOnHoldReasonActivity.SingleOnHoldReasonAdapter(onHoldItems, -1));
        onHoldDialog.setPageName("fm_pickup_pending_task_detail_onhold_reason");
        onHoldDialog.setTitle(getString(PickupStringIds.on_hold_reason));
        // The dialog closes even when no reason is checked; onReasonConfirmed then returns early
        // and the user must press Next again, which reuses the cached reasons.
        onHoldDialog.setConfirmListener(view -> {
            onHoldDialog.dismiss();
            onReasonConfirmed();
        });
        onHoldDialog.setOnCheckedChangeListener((item, checkedPos) -> {
            LegacyLogUtils.logVerbose("onCheckedChanged: " + item + ", checkedPos=" + checkedPos);
            selectedReason = (OnHoldReasonItem) item;
        });
        onHoldDialog.show();
    }

    public final void onReasonConfirmed() {
        if (selectedReason == null) {
            return;
        }

        // Order ids follow the adapter's checked items, so unchecked and non-pending rows are left
        // out.
        List<String> selectedOrderIds = new ArrayList<>();
        for (HandoverListBean handoverData : orderAdapter.getCheckedItemList()) {
            selectedOrderIds.add(handoverData.getOrderId());
        }

        // Runs before the model is built and before the OnHoldReasonUtils checks, which read the
        // same item.
        selectedReason.convertToProofFlag();
        HandShakeHandoverModel handShakeHandoverModel = new HandShakeHandoverModel(taskId, selectedOrderIds, selectedReason.getCode(),
                selectedReason.toProofRuleItem(), handoverGranularity, quickPickup);
        // Signature is checked first, so a reason needing both signature and photo goes to the
        // signature screen; only a reason needing neither is submitted at once.
        if (OnHoldReasonUtils.isSignatureRequired(selectedReason)) {
            HandShakeHandoverSignatureActivity.start(this, handShakeHandoverModel);
        } else if (OnHoldReasonUtils.isPhotoOrRemarkRequired(selectedReason)) {
            HandShakeAddRemarkActivity.start(this, handShakeHandoverModel);
        } else {
            submitOnHold(handShakeHandoverModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the reason request, if still running, when the screen is destroyed.
        DisposableUtils.dispose(requestDisposable);
    }

    @SuppressLint("SetTextI18n")
    public final void updateSelectedInfo(int count) {
        Log.d("HandShakeOnHoldActivity", "updateSelectedInfo: " + count);
        getBinding().tvNext.setEnabled(count > 0);
        // For example, 3 checked orders show "3 " followed by the order suffix string.
        getBinding().tvTotal.setText(count + " " + getString(PickupStringIds.base_suffix_order));
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<HandoverListBean>>>> loadPagingBean(int skipCount, int pageSize, boolean forceRefresh) {
        // Asks the server for both statuses at once as one comma-joined value.
        String status = HandoverOrderStatus.PENDING + "," + HandoverOrderStatus.ONHOLD;
        return NetworkManager.getInstance().getShortTimeoutService().getHandoverListByTaskId(taskId, status)
                .flatMap(result -> {
                    if (result.isStrictSuccess()) {
                        List<CheckedItem<HandoverListBean>> infoList = new ArrayList<>();
                        // Reading the box keeps pending orders checked after a refresh while
                        // select-all is on.
                        boolean isSelectAll = getBinding().cbSelectAll.isChecked();
                        // Only pending orders can be checked
                        for (HandoverListBean orderInfo : result.data.getList()) {
                            // An order starts checked only when select-all is on and the order is
                            // pending.
                            infoList.add(new CheckedItem<>(orderInfo, isSelectAll && orderInfo.isPending(), orderInfo.isPending()));
                        }
                        // The whole list comes back as one page, so skipCount and pageSize are not
                        // sent, and retcode 0 marks success.
                        return Single.just(new Result<>(PagingBean.fromList(infoList), 0));
                    } else {
                        // A failure still emits a result, with an empty list and the server's
                        // retcode and message, instead of an error.
                        return Single.just(new Result<>(PagingBean.fromList(null), result.retcode, result.message));
                    }
                });
    }

    @Override
    public void onSuccess(@NonNull PagingType refreshType, @NonNull PagingBean<CheckedItem<HandoverListBean>> pagingBean) {
        super.onSuccess(refreshType, pagingBean);
        // Only forced fetches toggle these; an empty list hides the select-all box and the total.
        if (refreshType.isForceFetch()) {
            getBinding().cbSelectAll.setVisibility(pagingBean.finalList.isEmpty() ? View.GONE : View.VISIBLE);
            getBinding().tvTotal.setVisibility(pagingBean.finalList.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // All orders arrive in one response, so load-more is ended after each success.
        getAdapter().loadMoreEnd(true);
    }

    /**
     * Row adapter in which only pending orders can be checked and the rest are shown greyed out.
     */
    public static class CheckableHandoverOrderAdapter extends MultiChoiceAdapter<HandoverListBean> {

        public CheckableHandoverOrderAdapter() {
            super(PickupLayoutRes.item_pickup_order_checkable, null, false);
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            return holder.getView(ViewIdResources.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<HandoverListBean> item) {
            // The divider is hidden on the first row only.
            holder.getView(ViewIdResources.divider).setVisibility(holder.getLayoutPosition() > 0 ? View.VISIBLE : View.GONE);

            HandoverListBean handoverOrderInfo = item.getModel();

            CompoundButton compoundButton = getCompoundButton(holder);
            compoundButton.setVisibility(View.VISIBLE);
            // A non-pending row never shows as checked, even if its item flag says so.
            compoundButton.setChecked(handoverOrderInfo.isPending() && item.isCurrentChecked());
            compoundButton.setEnabled(handoverOrderInfo.isPending());
            compoundButton.setText(handoverOrderInfo.getOrderId());
            ((RelativeLayout)holder.getView(ViewIdResources.rl_order)).setBackgroundColor(handoverOrderInfo.isPending() ?
                    ContextCompat.getColor(mContext, ColorRes2.white) : ContextCompat.getColor(mContext, ColorRes2.grey_100));
        }
    }


    @Override
    public void onStart() {
        // Each lifecycle hook is bracketed by begin and end calls around super so the manager can
        // time it.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    public final void submitOnHold(HandShakeHandoverModel handShakeHandoverModel) {
        // The loading view stays up until doFinally, through both the location fetch and the API
        // call.
        setLoadingVisible(true);
        HandShakeHandoverParams handoverParams = HandShakeHandoverParams
                .onHoldTaskReason(handShakeHandoverModel.getHandoverTaskId(), handShakeHandoverModel.getOnHoldOrderIdList(),
                        handShakeHandoverModel.getOnHoldReason(), handShakeHandoverModel.getSequenceNumber());
        // The API call waits for the location, and lat and lng are set on the params before the
        // request is built.
        GeoInfoProvider.fetchGeoForFm("handshake-onhold")
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(geoInfo -> {
                    handoverParams.setLat(geoInfo.getLat());
                    handoverParams.setLng(geoInfo.getLng());
                    return NetworkManager.getInstance().getLongTimeoutPickupApi().onHoldPickupTask(handoverParams);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                // On success a dialog is shown with the response data and this
                                // screen's task fields.
                                HandoverDialogHelper.showOnHoldSuccess(HandShakeOnHoldActivity.this, result.data, taskId, quickPickup, handoverGranularity);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            // Network or location errors are logged and shown to the user, and the
                            // screen stays open.
                            Logger2.warn("onholdOrders failed: " + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

}
