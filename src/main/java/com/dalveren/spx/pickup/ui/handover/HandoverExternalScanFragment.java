/*
 * Text-input scan screen for handover: text typed into searchInput goes through submitInput, is
 * uppercased and passed to HandoverScanPresenter.scanInput. The presenter then calls the
 * ScanResultView methods back to fill the result list and the count line. The presenter is
 * injected with setPresenter, attached each time the fragment becomes visible, asked to
 * restoreView once the adapter exists, and disposed with the view. A failed scan opens a
 * non-cancelable dialog held in mAlreadyScannedDialog. While that dialog is open, dismissLoading
 * leaves the field alone, and the dialog's OK button clears and refocuses it instead.
 */
package com.dalveren.spx.pickup.ui.handover;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ui.fragment.BaseViewBindingFragment;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.contract.ScanResultViewHelper;
import com.dalveren.spx.pickup.contract.ScanResultView;
import com.dalveren.spx.pickup.contract.presenter.HandoverScanPresenter;
import com.dalveren.spx.pickup.databinding.FragmentQuickPickupExternalScanBinding;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;
import java.util.Locale;

public class HandoverExternalScanFragment extends BaseViewBindingFragment<FragmentQuickPickupExternalScanBinding> implements ScanResultView {

    public RecyclerView resultRecyclerView;
    
    public HandoverScanPresenter presenter;
    
    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> resultAdapter;
    
    /**
     * Chooses the adapter in initAdapter: 1 gives PickupSuccessResultAdapter, any other value
     * (including the default 0) gives PickupScanResultAdapter. Overwritten from the arguments in
     * onCreate.
     */
    public int validationMethod = 0;

    /**
     * validationMethod goes into the fragment arguments, not just a field, so onCreate can read it
     * back after the framework recreates the fragment.
     */
    public static HandoverExternalScanFragment newInstance(int validationMethod) {
        HandoverExternalScanFragment fragment = new HandoverExternalScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_validation_method", validationMethod);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(HandoverScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Attaches on every visibility change so presenter callbacks reach this fragment whenever
        // it is shown; with no presenter set yet the step is skipped.
        if (this.presenter != null) {
            presenter.attachView(this);
        }
        // Focus goes to the input so incoming text lands there without a tap.
        createBinding().searchInput.requestFocus();
        CommonUtils.showBluetoothDisabledDialog(createBinding().searchInput.getContext());
    }

    @Override
    public void onScanResult(int code, int scanTotal, PickupScanResultBean dataBean) {
        updateCountInfo(scanTotal);
    }

    @Override
    public void onBatchListResult(int code, int scanTotal, @NonNull List<PickupScanResultBean> dataList) {
        resultAdapter.replaceData(dataList);
        updateCountInfo(scanTotal);
    }

    @Override
    public void onBatchScanResult(int code, int scanTotal, PickupScanResultBean dataBean) {
        // Inserts at index 0, so the newest scan appears at the top of the list.
        resultAdapter.addData(0, dataBean);
        updateCountInfo(scanTotal);
    }


    public void initAdapter() {
        boolean isSuccessResultAdapter = validationMethod == 1;
        if (!isSuccessResultAdapter) {
            resultAdapter = new PickupScanResultAdapter(false);
        } else {
            resultAdapter = new PickupSuccessResultAdapter();
        }
        // The new RecyclerView is bound to the adapter and then used below as the parent for
        // inflating layout_scan_tip as the empty view; the binding's own recyclerView receives the
        // same adapter.
        resultRecyclerView = createRecyclerView(getContext(), resultAdapter);
        
        resultAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, resultRecyclerView);
        createBinding().recyclerView.setAdapter(resultAdapter);

        //提交按钮
        createBinding().tvSubmit.setVisibility(View.VISIBLE);
        createBinding().tvSubmit.setText(PickupStringIds.submit);
        createBinding().tvSubmit.setEnabled(true);
        // Requires the host activity to be HandoverScanActivity, or the cast throws
        // ClassCastException; the event is logged even when no activity is attached and navigation
        // is skipped.
        createBinding().tvSubmit.setOnClickListener(v -> {
            TrackingUtils.logEvent("btn_fm_bt_scan_input_signature");
            if (getActivity() != null) {
                ((HandoverScanActivity) getActivity()).goToSignature();
            }
        });


        // Runs after the adapter is created, so any result callback it triggers finds
        // resultAdapter set.
        if (presenter != null) {
            presenter.restoreView(this);
        }
    }

    /**
     * Builds a RecyclerView with a default LinearLayoutManager (vertical list) and binds the
     * adapter to it; the returned view is not added to any layout here.
     */
    public final RecyclerView createRecyclerView(Context context, BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> resultAdapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        resultAdapter.bindToRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public void initListeners() {
        createBinding().searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, each single character and the clear done by clearInputAndRefocus
                // included, calls submitInput with SUBMIT_DELAY; the empty text left by a clear is
                // dropped there.
                notifyInputChanged(HandoverExternalScanFragment.this, s, SUBMIT_DELAY);
            }
        });

        createBinding().searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The IME Done action submits at once with zero delay and consumes the event; other
            // actions return false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitInput(createBinding().searchInput.getText(), 0);
                return true;
            }
            return false;
        });
        createBinding().searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingUtils.logEvent("input_fm_bt_scan_input_code");
            }
        });
    }

    @Override
    public void setLoading(boolean isLoading) {
        setLoadingVisible(isLoading);
        // The field is disabled while loading, so no further text is submitted during a pending
        // request.
        createBinding().searchInput.setEnabled(!isLoading);
    }

    @Override
    public void dismissLoading() {
        // While the failure dialog is showing, the clear is skipped so the field keeps its text;
        // the dialog's OK button performs the clear instead.
        if (mAlreadyScannedDialog != null && mAlreadyScannedDialog.isShowing()) {
            LegacyLogUtils.logWithTag("HandOverExternalScan", " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
                return;
        }
        clearInputAndRefocus();
    }

    /**
     * Delay in milliseconds handed to scanInput for submissions caused by text changes.
     */
    private final static int SUBMIT_DELAY = 150;

    public final void submitInput(CharSequence text, long delay) {
        // Null or empty text is ignored, which covers the empty string set by
        // clearInputAndRefocus.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!isUserVisible()) {
            return;
        }
        if (presenter != null) {
            // Uppercasing with Locale.US keeps the result independent of the device locale; under
            // a Turkish locale "i" would otherwise become a dotted capital İ.
            presenter.scanInput(text.toString().toUpperCase(Locale.US), delay, false);
        }
    }

    public static void notifyInputChanged(HandoverExternalScanFragment pickupScanFragment, CharSequence s, long delay) {
        pickupScanFragment.submitInput(s, delay);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LegacyLogUtils.logVerbose("onConfigurationChanged keyboard=" + newConfig.keyboard + ", keyboardHidden=" + newConfig.keyboardHidden);
    }

    @Override
    public void onScanFailed(int code, String msg, String tno) {
        String displayMsg = msg;
        // -2501001: the parcel has already been picked up
        if (code == -2501001) {
            // Only for this code is the presenter's message replaced by the local string, and only
            // then are tv_message and the tracking number shown.
            displayMsg = AppContextHolder.getString(PickupStringIds.parcel_has_been_picked_up);
        }
        // Kept in mAlreadyScannedDialog so dismissLoading can check whether it is still showing.
        mAlreadyScannedDialog = new FluentDialog(getActivity(), PickupLayoutRes.dialog_pickup_already_scanned)
                .setViewText(ViewIdResources.tv_already_scanned_title, displayMsg)
                .setViewText(ViewIdResources.tv_message_tn_number, tno)
                .setViewVisibility(ViewIdResources.tv_message, code == -2501001 ? View.VISIBLE : View.GONE)
                .setViewVisibility(ViewIdResources.tv_message_tn_number, code == -2501001 ? View.VISIBLE : View.GONE)
                .bindDismissClick(ViewIdResources.tv_ok, v -> {
                    clearInputAndRefocus();
                });
        // Non-cancelable: back presses and outside taps do not close it, so only OK, which clears
        // the input, dismisses it.
        mAlreadyScannedDialog.setCancelable(false);
        mAlreadyScannedDialog.show();
    }

    public final void clearInputAndRefocus() {
        // Runs 200 ms later; the null check guards against searchInput being gone by then.
        createBinding().searchInput.postDelayed(() -> {
            if (createBinding().searchInput != null) {
                createBinding().searchInput.setText("");
                createBinding().searchInput.requestFocus();
            }
        }, 200);
    }

    public FluentDialog mAlreadyScannedDialog = null;


    public final void updateCountInfo(int scanTotal) {
        LegacyLogUtils.logWarn("setCountInfo scanTotal=" + scanTotal);
        // The count uses the adapter's row count, not scanTotal, which is only logged. With task
        // quantity 10, 3 rows and 2 picked, the format arguments are (10, 3, 2). Requires
        // presenter and initAdapter to have been set up.
        int realTotal = resultAdapter.getData().size();
        int quantity = presenter.getTaskQuantity();
        int pickedCount = presenter.getPickedQuantity();
        createBinding().tvCountHint.setText(getString(PickupStringIds.handover_scan_orders, quantity, realTotal, pickedCount));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to 0, which selects PickupScanResultAdapter.
            validationMethod = getArguments().getInt("key_validation_method", 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter before super tears the view down.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void showMessage(@NonNull String type, String message, boolean isSound, boolean isVibrator) {
        ScanResultViewHelper.showToast(this,type,message,isSound,isVibrator);
    }
}
