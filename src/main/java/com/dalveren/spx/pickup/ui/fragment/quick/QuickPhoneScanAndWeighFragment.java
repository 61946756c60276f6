/*
 * Drives the phone-camera scan step of a quick pickup, handing each scanned barcode to a shared
 * PickupScanPresenter3 and updating the screen from its callbacks. The presenter is injected
 * through setPresenter. It is attached in initViews if it is already set; otherwise onVisible
 * switches it to this view while needAttachPresenter is true. Each scan result refreshes a count
 * label and enables the finish button. Pressing that button shows the external scan fragment over
 * this one and hands it the same presenter. Selecting an order opens a fee or weight dialog whose
 * confirmation goes back to the presenter, and a completed pickup opens the result activity.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import presenter.PickupScanPresenter3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalveren.spx.base.ui.fragment.BasePhoneScanFragment;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.bean.PickupTaskBean;
import com.dalveren.spx.pickup.bean.PickupUpdateOrdersInfo;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.databinding.FragmentPickupPhoneScanBinding;
import com.dalveren.spx.pickup.ui.activity.quick.QuickPickupTakeResultActivity;
import com.dalveren.spx.pickup.widget.PickupParcelFeeDialog;
import com.dalveren.spx.pickup.widget.PickupParcelWeightDialog;

import listener.OnClickCallback;

import java.util.List;

import com.dalveren.spx.pickup.AnimRes;
import com.dalveren.spx.pickup.StringRes2;

import callback.PickupScanCallback;

public class QuickPhoneScanAndWeighFragment extends BasePhoneScanFragment implements PickupScanCallback {
    public PickupScanPresenter3 presenter;
    public PickupParcelFeeDialog feeDialog;
    public PickupParcelWeightDialog weightDialog;
    public QuickExternalScanAndWeighFragment externalScanFragment;
    public FragmentPickupPhoneScanBinding binding;
    /**
     * Starts true so the first onVisible with a presenter calls switchView. It is set again when
     * the external fragment is shown or the presenter is cleared, and cleared only when switchView
     * actually runs.
     */
    public boolean needAttachPresenter = true;

    public static QuickPhoneScanAndWeighFragment newInstance() {
        return new QuickPhoneScanAndWeighFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per creation with argument 0 and reused by every showExternalScanFragment
        // call; it is added to the container only on the first show.
        externalScanFragment = QuickExternalScanAndWeighFragment.newInstance(0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPickupPhoneScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        setupScanViews(binding.zxingView, binding.inputCodeText, binding.checkBox, binding.flashTipText);
        binding.scanHintText.setVisibility(View.GONE);
        binding.detailText.setVisibility(View.GONE);
        binding.innerConfirmButton.setVisibility(View.VISIBLE);
        // Stays disabled until updateScanCount reports at least one order.
        binding.innerConfirmButton.setEnabled(false);
        binding.innerConfirmButton.setText(StringRes2.finish_scanning);
        binding.innerConfirmButton.setOnClickListener(new OnClickCallback() {
            @Override
            public void onClicked(View view) {
                showExternalScanFragment();
            }
        });
        // Attaches here only if setPresenter ran before the views were built; otherwise attachment
        // waits for onVisible.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public boolean isBarcodeInputEnabled() {
        return true;
    }

    @Override
    public void onBarcodeInput(@NonNull String barcode) {
        if (presenter == null) {
            // no presenter, just return
            return;
        }

        // Scans that arrive while the fee or weight dialog is open are dropped, not queued.
        if (isDialogShowing()) {
            return;
        }

        // Barcodes are upper-cased before handling, so "ab12" and "AB12" reach the presenter as
        // the same code.
        presenter.handleBarcode(barcode.toUpperCase());
    }


    @Override
    public void onVisible() {
        super.onVisible();
        if (needAttachPresenter) {  // we must attach scan presenter because this fragment maybe detached from external fragment
            if (presenter != null) {
                // The flag is cleared only when a presenter exists, so with a null presenter it
                // stays set and the switch is retried on the next visibility.
                needAttachPresenter = false;
                presenter.switchView(this);
            }
        }
    }

    public final boolean isDialogShowing() {
        // && binds tighter than ||, so this is true when either dialog exists and is showing; a
        // dialog never created counts as not showing.
        return feeDialog != null && feeDialog.isShowing() || weightDialog != null && weightDialog.isShowing();
    }

    public final void updateScanCount(int position, int count) {
        // For count 3 the label reads the scan_parcel_barcode text followed by " (3)" and the
        // button is enabled; at 0 the button is disabled, so finishing needs at least one order.
        String text = getString(StringRes2.scan_parcel_barcode) + " (" + count + ")";
        getBinding().scanInfoText.setText(text);
        getBinding().innerConfirmButton.setEnabled(count > 0);
    }

    @Override
    public void setLoadingState(boolean isLoading, boolean showLoading) {
        showLoading(isLoading);
        // The loading overlay always follows isLoading, but the button spinner changes only when
        // showLoading is true; clickability is always the inverse of isLoading.
        if (showLoading) {
            getBinding().innerConfirmButton.setRefreshing(isLoading);
        }
        getBinding().innerConfirmButton.setClickable(!isLoading);
    }

    @Override
    public void scheduleRefresh() {
        // Runs whenever a fee or weight dialog is dismissed, passing 500 to the scanner view.
        getBinding().zxingView.n(500);
    }


    public final void showExternalScanFragment() {
        FragmentManager manager = getFragmentManager();
        // Without a FragmentManager the button press does nothing.
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // The add is committed in its own transaction with no back-stack entry. Popping the
            // back stack later therefore reverses only the show/hide below, leaving the fragment
            // added but hidden for the next call.
            if (!externalScanFragment.isAdded()) {
                transaction.add(getContainerId(), externalScanFragment);
                transaction.commitAllowingStateLoss();
                transaction = manager.beginTransaction();
            }
            // Passes on the same presenter and re-arms the flag, so returning here makes onVisible
            // call switchView(this).
            externalScanFragment.setPresenter(presenter);
            needAttachPresenter = true;
            // The enter animation plays on show and the pop-exit animation plays on back; the two
            // 0 slots mean no animation.
            transaction.setCustomAnimations(
                    AnimRes.in_fragment_downtoup,
                    0,
                    0,
                    AnimRes.out_fragment_uptodown)
                    .show(externalScanFragment)
                    .hide(this)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onFeeOrdersUpdated(int position, @NonNull List<PickupFeeOrderBean> lists, @NonNull List<PickupScanResultBean> codeList) {
        // The count comes from the fee-order list size, not from the scanned-code list.
        updateScanCount(position, lists.size());
    }

    @Override
    public void onFeeOrderSelected(@NonNull final PickupFeeOrderBean feeOrder) {
        Context context = getContext();
        if (context != null) {
            showFeeOrWeightDialog(context, feeOrder);
        }
    }

    @Override
    public void onFeeOrderChanged(@NonNull PickupFeeOrderBean feeOrder) {
        PickupScanCallback.super.onFeeOrderChanged(feeOrder);
    }

    @Override
    public void onScanWarning(@NonNull String warningMsg, String orderId, boolean ordUnknown, boolean showPopup) {
        PickupScanCallback.super.onScanWarning(warningMsg, orderId, ordUnknown, showPopup);
    }

    @Override
    public void onScanItemAdded(int position, @NonNull PickupScanResultBean scanResult) {
        PickupScanCallback.super.onScanItemAdded(position, scanResult);
    }

    @Override
    public void onScanSuccess(int position, @NonNull PickupFeeOrderBean feeOrder) {
        // Recounts from the presenter's full fee-order list rather than from the single order
        // passed in.
        updateScanCount(position, presenter.getFeeOrderList().size());
        showScanResult(StringRes2.successful, true);
    }

    @Override
    public void onScanMessage(@NonNull String message, @Nullable String orderId) {
        PickupScanCallback.super.onScanMessage(message, orderId);
    }

    public void showFeeOrWeightDialog(Context context, @NonNull final PickupFeeOrderBean order) {
        // Orders that pass this source check return here and get no dialog.
        if (order.isFromShopee()) {
            return;
        }
        PickupParcelWeightDialog dialog;
        // A shipping fee of 0 or more picks the fee dialog; a negative fee such as -1 picks the
        // weight dialog.
        if (order.getShippingFee() >= 0) {
            // create fee dialog
            if (feeDialog == null) {
                // Built once and then reused, keeping the context from its first call. The confirm
                // lambda reads the presenter field when it fires, so a presenter set later is the
                // one used.
                feeDialog = new PickupParcelFeeDialog(context, confirmedOrder -> presenter.confirmFeeOrder(confirmedOrder));
            }
            // The dismiss listener is reset on every show, so each dismissal schedules a scanner
            // refresh.
            feeDialog.setOnDismissListener(dismissedDialog -> scheduleRefresh());
            // The assignment compiles only because the fee dialog is a PickupParcelWeightDialog or
            // a subtype of it, which lets one setFeeOrder/show path serve both dialogs.
            dialog = feeDialog;
        } else {
            // create weight dialog
            if (weightDialog == null) {
                weightDialog = new PickupParcelWeightDialog(context, confirmedOrder -> presenter.confirmFeeOrder(confirmedOrder));
            }
            weightDialog.setOnDismissListener(dismissedDialog -> scheduleRefresh());
            dialog = weightDialog;
        }
        dialog.setFeeOrder(order);
        dialog.show();
    }

    @Override
    public void onPickupCompleted(@Nullable PickupTaskBean pickupTask, @NonNull PickupUpdateOrdersInfo updateOrdersInfo) {
        // The result screen opens only while a context is attached.
        if (getContext() != null) {
            QuickPickupTakeResultActivity.start(getContext(), updateOrdersInfo);
        }
    }

    public void setPresenter(PickupScanPresenter3 presenter) {
        this.presenter = presenter;
        // Clearing the presenter re-arms the flag so the next non-null presenter is switched to
        // this view on visibility; setting a non-null presenter leaves the flag unchanged.
        if (presenter == null) {
            needAttachPresenter = true;
        }
    }

    public FragmentPickupPhoneScanBinding getBinding() {
        return binding;
    }
}
