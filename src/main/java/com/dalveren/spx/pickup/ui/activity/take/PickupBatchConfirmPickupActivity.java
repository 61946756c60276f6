/*
 * Shows a batch of pickup fee orders for confirmation and collection of the shipping fee. start()
 * packs the task, the order list and a flag into an intent, onCreate reads them back and builds a
 * PickupScanPresenter, and initViews wires the adapter, select-all box, weigh buttons and Next
 * button before attaching the presenter. Checking orders recomputes the fee summary and enables
 * Next, and Next sends the checked orders and scan results to the presenter's confirmPickup.
 * Presenter results come back through PickupConfirmCallback, most of them forwarded to
 * PickupConfirmCallbacks, and onPickupConfirmed hands over to PickupTakeResultActivity and closes
 * this screen. Most methods first ask PatchProxy whether the call is redirected and return at once
 * if so.
 */
package com.dalveren.spx.pickup.ui.activity.take;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeSummaryBean;
import com.dalveren.spx.pickup.bean.take.PickupTakeDisplayEntity;
import com.dalveren.spx.pickup.databinding.PickupActivityBatchConfirmPickupBinding;
import com.dalveren.spx.pickup.ui.adapter.ConfirmPickupAdapter;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import confirmview.PickupConfirmCallback;
import confirmview.PickupConfirmCallbacks;

import display.DensityUtils;

import guide.GuideManager;

import guidecore.GuidePopupItem;
import guidecore.GuidePopupRequest;

import guidelistener.BubbleViewCallback;

import guideoptions.GuideParams;

import guidepage.BubblePopupBuilder;

import java.util.ArrayList;
import java.util.List;

import listener.OnClickCallback;

import popup.PopupPositioner;

import com.dalveren.spx.pickup.contract.presenter.PickupScanPresenter;

import com.dalveren.spx.pickup.LayoutIds;
import com.dalveren.spx.pickup.StringIds;
import com.dalveren.spx.pickup.ViewIds;

import com.dalveren.spx.base.common.CacheAccess.AppSettings;

import com.dalveren.spx.base.utils.CollectionUtils;
import util.MoneyFormatter;
import com.dalveren.spx.base.utils.ToastUtils;

public class PickupBatchConfirmPickupActivity extends BaseViewBindingActivity<PickupActivityBatchConfirmPickupBinding> implements PickupConfirmCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One adapter for the activity's whole life; it owns the check state the summary, select-all
     * box and Next button are derived from.
     */
    public final ConfirmPickupAdapter adapter = new ConfirmPickupAdapter();
    /**
     * Final list filled once in onCreate and handed to the adapter in initViews.
     */
    public final ArrayList<PickupFeeOrderBean> feeOrders = new ArrayList<>();
    /**
     * Both dialogs are created on first use in showWeightDialog and reused afterwards.
     */
    public PickupParcelFeeDialog feeDialog;
    /**
     * Read from the intent and only passed on to the result screen in onPickupConfirmed.
     */
    public boolean fromUiuxImprove;
    public PickupParcelWeightDialog weightDialog;
    /**
     * Stays null when onCreate finishes early for a missing task, which is why onDestroy checks
     * it.
     */
    public PickupScanPresenter presenter;
    public PickupTaskBean taskBean;

    /**
     * The three extra keys must match the ones read in onCreate; the boolean is boxed as a Byte of
     * 1 or 0 only for the PatchProxy argument array.
     */
    public static void start(@NonNull Context context, @NonNull PickupTaskBean pickupTaskBean, @NonNull ArrayList<PickupFeeOrderBean> feeOrders, boolean fromUiuxImprove) {
        if (PatchProxy.proxy(new Object[]{context, pickupTaskBean, feeOrders, new Byte(fromUiuxImprove ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1941, new Class[]{Context.class, PickupTaskBean.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, PickupBatchConfirmPickupActivity.class);
        intent.putExtra("pickup_task_bean", pickupTaskBean);
        intent.putParcelableArrayListExtra("pickup_order_fee_list", feeOrders);
        intent.putExtra("from_uiux_improve", fromUiuxImprove);
        context.startActivity(intent);
    }

    public final void updateFeeSummary(PickupFeeSummaryBean pickupFeeSummaryBean) {
        if (PatchProxy.proxy(new Object[]{pickupFeeSummaryBean}, this, changeQuickRedirect, false, 1945, new Class[]{PickupFeeSummaryBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both views live in the content layout of the view binding, so this must run after the
        // binding exists.
        TextView cashAmountView = getViewBinding().layoutContent.tvCashAmount;
        TextView originalAmountView = getViewBinding().layoutContent.tvOriginalAmount;
        // The cash amount is always shown; the original amount appears only beside it when the
        // summary has a settlement.
        cashAmountView.setText(MoneyFormatter.format(pickupFeeSummaryBean.getTotalSenderCashAmount(), true));
        if (pickupFeeSummaryBean.hasSettlement()) {
            originalAmountView.setVisibility(View.VISIBLE);
            // strike through the amount before settlement
            originalAmountView.setPaintFlags(originalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalAmountView.setText(MoneyFormatter.format(pickupFeeSummaryBean.getTotalSenderAmount(), true));
        } else {
            // The strike-through flag is only ever added, never removed; hiding the view is what
            // clears the original amount when there is no settlement.
            originalAmountView.setVisibility(View.GONE);
        }
        // The fee guide bubble appears at most once: guide flag 1 is read here and set to true
        // right after show(), and only a positive cash amount, such as 12.5, triggers it.
        if (pickupFeeSummaryBean.getTotalSenderCashAmount() > 0.0 && !AppSettings.isPickupGuideFlagShown(1)) {
            GuidePopupRequest guideRequest = GuideManager.with(this);
            guideRequest.setLabel("PICKUP_GUIDE_CHECK_SHIPPING_FEE");
            BubblePopupBuilder bubbleBuilder = BubblePopupBuilder.newInstance();
            bubbleBuilder.setLayoutRes(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
            // The bubble cannot be dismissed by tapping outside; the user must use the close view
            // set below.
            bubbleBuilder.setOutsideCancelable(false);
            bubbleBuilder.setShowCloseButton(true);
            bubbleBuilder.setCloseViewId(ViewIds.iv_close);
            // The message text is set when the bubble layout is inflated, since the view only
            // exists from then on.
            bubbleBuilder.setOnLayoutInflatedListener(new BubbleViewCallback() {
                @Override
                public void onLayoutInflated(View view, GuidePopupItem guidePopupItem) {
                    ((TextView) view.findViewById(ViewIds.tv_msg)).setText(PickupBatchConfirmPickupActivity.this.getString(StringIds.pickup_msg_collect_shipping_fee));
                }
            });
            bubbleBuilder.addHighlight(getViewBinding().layoutContent.layoutFeeSummary, new GuideParams(0, 1), 0, 8);
            guideRequest.addPage(bubbleBuilder);
            guideRequest.show();
            // The flag is saved straight after show(), so the bubble counts as shown even if the
            // user closes it at once.
            AppSettings.updatePickupGuideFlags(1, true);
        }
    }

    @Override
    public void onFeeOrderListLoaded(@NonNull ArrayList<PickupFeeOrderBean> feeOrders) {
        // Forwarded to PickupConfirmCallbacks with this activity as the receiver; the other
        // delegating callbacks below follow the same pattern.
        PickupConfirmCallbacks.onFeeOrderListLoaded(this, feeOrders);
    }

    @Override
    public String getPageTrackId() {
        return "fm_open_pickup_batchscan_confrim_pickup";
    }

    @Override
    public void onScanCompleted() {
        PickupConfirmCallbacks.onScanCompleted(this);
    }

    @Override
    public void onScanResultReceived(int i2, @NonNull PickupScanResultBean pickupScanResultBean) {
        PickupConfirmCallbacks.onScanResultReceived(this, i2, pickupScanResultBean);
    }

    @Override
    public void showErrorMessage(@NonNull String str, String str2) {
        PickupConfirmCallbacks.showErrorMessage(this, str, str2);
    }

    @Override
    public void showMessageDialog(@NonNull String str, String str2, boolean z, boolean z2) {
        PickupConfirmCallbacks.showMessageDialog(this, str, str2, z, z2);
    }

    @Override
    public void showSubmitLoading(boolean loading, boolean showSpinner) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0), new Byte(showSpinner ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1947, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clickability always follows the loading state, so Next cannot be tapped again while a
        // submit runs. The spinner on the button only appears when showSpinner is true.
        showLoading(loading);
        if (showSpinner) {
            getViewBinding().layoutContent.btnNext.setRefreshing(loading);
        }
        getViewBinding().layoutContent.btnNext.setClickable(!loading);
    }

    @Override
    public void onFeeOrderAdded(@NonNull PickupFeeOrderBean pickupFeeOrderBean) {
        PickupConfirmCallbacks.onFeeOrderAdded(this, pickupFeeOrderBean);
    }

    @Override
    public void refreshFeeOrder(@NonNull PickupFeeOrderBean pickupFeeOrderBean) {
        if (PatchProxy.proxy(new Object[]{pickupFeeOrderBean}, this, changeQuickRedirect, false, 1948, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter swaps in the given order; the summary is recomputed only when the adapter
        // later reports a check change.
        this.adapter.replaceFeeOrder(pickupFeeOrderBean);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 1942, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Without a task the screen cannot work, so it shows an error toast and finishes before
        // the presenter or views are set up.
        this.taskBean = (PickupTaskBean) getIntent().getSerializableExtra("pickup_task_bean");
        if (this.taskBean == null) {
            ToastUtils.showShortToast(StringIds.internal_error);
            finish();
            return;
        }
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("pickup_order_fee_list");
        // Clearing first keeps the list to exactly the intent's orders; a null or empty extra
        // leaves it empty.
        this.feeOrders.clear();
        if (!CollectionUtils.isEmpty(parcelableArrayListExtra)) {
            this.feeOrders.addAll(parcelableArrayListExtra);
        }
        this.fromUiuxImprove = getIntent().getBooleanExtra("from_uiux_improve", false);
        // The presenter must exist before initViews, because the Next listener uses it and
        // initViews ends by attaching it.
        this.presenter = new PickupScanPresenter(this.taskBean, 0);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Guards against the early finish in onCreate, where no presenter was made.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    public void showWeightDialog(@NonNull PickupFeeOrderBean pickupFeeOrderBean) {
        // Orders caught by the bean's source check open no dialog at all.
        if (PatchProxy.proxy(new Object[]{pickupFeeOrderBean}, this, changeQuickRedirect, false, 1946, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported || pickupFeeOrderBean.isFromShopee()) {
            return;
        }
        PickupParcelWeightDialog dialog;
        // A non-negative fee, including 0.0, opens the fee dialog; a negative fee such as -1.0
        // opens the weight dialog instead.
        if (pickupFeeOrderBean.getShippingFee() >= 0.0) {
            if (this.feeDialog == null) {
                // Either dialog sends the edited order to presenter.updateFeeOrder; the result
                // reaches this screen through onFeeOrderUpdated or refreshFeeOrder.
                this.feeDialog = new PickupParcelFeeDialog(this, orderBean -> {
                    if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 1951, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.presenter.updateFeeOrder(orderBean);
                });
            }
            dialog = this.feeDialog;
        } else {
            if (this.weightDialog == null) {
                this.weightDialog = new PickupParcelWeightDialog(this, orderBean -> {
                    if (PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 1950, new Class[]{PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.presenter.updateFeeOrder(orderBean);
                });
            }
            dialog = this.weightDialog;
        }
        // The order is set on each show, so a reused dialog always edits the order that was
        // tapped.
        dialog.setFeeOrder(pickupFeeOrderBean);
        dialog.show();
    }

    @Override
    public void onScanOrdersResult(int i2, @NonNull List<PickupFeeOrderBean> feeOrders, @NonNull List<PickupScanResultBean> scanResults) {
        PickupConfirmCallbacks.onScanOrdersResult(this, i2, feeOrders, scanResults);
    }

    @Override
    public void onFeeOrderUpdated(int i2, @NonNull PickupFeeOrderBean pickupFeeOrderBean) {
        PickupConfirmCallbacks.onFeeOrderUpdated(this, i2, pickupFeeOrderBean);
    }

    @Override
    public void showTips(String str, String str2) {
        PickupConfirmCallbacks.showTips(this, str, str2);
    }

    @Override
    public void onPickupConfirmed(@NonNull PickupTaskBean pickupTaskBean, @NonNull PickupUpdateOrdersInfo pickupUpdateOrdersInfo) {
        if (PatchProxy.proxy(new Object[]{pickupTaskBean, pickupUpdateOrdersInfo}, this, changeQuickRedirect, false, 1949, new Class[]{PickupTaskBean.class, PickupUpdateOrdersInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag read in onCreate is passed on, and finish() then removes this screen so Back
        // does not return to an already confirmed batch.
        PickupTakeResultActivity.C2(this, pickupTaskBean, pickupUpdateOrdersInfo, this.fromUiuxImprove);
        finish();
    }

    @Override
    public void onOrdersAndResultsLoaded(@NonNull ArrayList<PickupFeeOrderBean> feeOrders, @NonNull ArrayList<PickupScanResultBean> scanResults) {
        PickupConfirmCallbacks.onOrdersAndResultsLoaded(this, feeOrders, scanResults);
    }

    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getViewBinding().titleBar.setOnBackClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1955, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            reportClickEvent("back");
            finish();
        });
        // The scan area and tips are hidden and the fee summary and bottom bar shown, since this
        // screen only confirms orders already scanned.
        getViewBinding().layoutContent.layoutScan.setVisibility(View.GONE);
        getViewBinding().layoutContent.layoutBottom.setVisibility(View.VISIBLE);
        getViewBinding().layoutContent.layoutTips.setVisibility(View.GONE);
        getViewBinding().layoutContent.layoutFeeSummary.setVisibility(View.VISIBLE);
        getViewBinding().layoutContent.btnNext.setText(StringIds.next);
        // Next stays disabled until the check listener sees at least one checked order.
        getViewBinding().layoutContent.btnNext.setEnabled(false);
        getViewBinding().layoutContent.cbSelectAll.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1954, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // isChecked() already holds the state after the tap, so a checked box means the user
            // asked to select all.
            if (getViewBinding().layoutContent.cbSelectAll.isChecked()) {
                reportClickEvent("select_all");
                this.adapter.checkAll(false);
                return;
            }
            this.adapter.uncheckAll(false);
        });
        // Sets the summary views to the empty state before any order is checked.
        updateFeeSummary(PickupFeeSummaryBean.EMPTY);
        this.adapter.setOnMultiCheckedChangeListener((pickupTakeDisplayEntity, position, checked, checkedCount, totalCount) -> {
            boolean allChecked = false;
            Object[] objArr = {pickupTakeDisplayEntity, new Integer(position), new Byte(checked ? (byte) 1 : (byte) 0), new Integer(checkedCount), new Integer(totalCount)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class<?>[] clsArr = new Class[5];
            clsArr[0] = PickupTakeDisplayEntity.class;
            clsArr[1] = Integer.TYPE;
            clsArr[2] = Boolean.TYPE;
            clsArr[3] = Integer.TYPE;
            clsArr[4] = Integer.TYPE;
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 1953, clsArr, Void.TYPE).isSupported) {
                return;
            }
            // Only a tap that checks a concrete order is reported; unchecks and null-entity
            // updates from select-all are not.
            if (pickupTakeDisplayEntity != null && checked) {
                reportClickEvent("select_order");
            }
            updateFeeSummary(this.adapter.getFeeSummary());
            int checkableCount = this.adapter.getCheckableCount();
            // With 3 checkable orders, 3 checked ticks the select-all box and 2 clears it; the
            // checkableCount > 0 test keeps the box clear when nothing can be checked and both
            // counts are 0.
            if (checkedCount == checkableCount && checkableCount > 0) {
                allChecked = true;
            }
            getViewBinding().layoutContent.cbSelectAll.setChecked(allChecked);
            getViewBinding().layoutContent.btnNext.setEnabled(checkedCount > 0);
        });
        this.adapter.setOnWeightClickListener((view, position, pickupFeeOrderBean) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position), pickupFeeOrderBean}, this, changeQuickRedirect, false, 1952, new Class[]{View.class, Integer.TYPE, PickupFeeOrderBean.class}, Void.TYPE).isSupported) {
                return;
            }
            reportClickEvent("weigh");
            showWeightDialog(pickupFeeOrderBean);
        });
        // Orders go to the adapter only after both listeners are set, so its first check reports
        // reach this screen.
        this.adapter.setFeeOrders(this.feeOrders);
        getViewBinding().layoutContent.rvOrders.setAdapter(this.adapter);
        getViewBinding().layoutContent.btnNext.setOnClickListener(new OnClickCallback() {
            @Override
            public void onViewClick(View view) {
                PickupBatchConfirmPickupActivity.this.reportClickEvent("next");
                // Only the checked orders and scan results are sent; unchecked ones are left out
                // of the confirmation.
                PickupBatchConfirmPickupActivity.this.presenter.confirmPickup(PickupBatchConfirmPickupActivity.this.adapter.getCheckedFeeOrders(), PickupBatchConfirmPickupActivity.this.adapter.getCheckedScanResults());
            }
        });
        getViewBinding().layoutContent.tvOriginalAmount.setOnClickListener(new OnClickCallback() {
            @Override
            public void onViewClick(View view) {
                // The popup goes 48 dp from the left and 60 dp above the tapped amount's screen Y.
                PopupPositioner.showAt(view, Gravity.TOP | Gravity.START, DensityUtils.dp2px(view.getContext(), 48.0f), DensityUtils.getScreenY(view) - DensityUtils.dp2px(view.getContext(), 60.0f));
            }
        });
        // Attached last, so presenter callbacks find the adapter and views fully wired.
        this.presenter.attachView(this);
    }
}
