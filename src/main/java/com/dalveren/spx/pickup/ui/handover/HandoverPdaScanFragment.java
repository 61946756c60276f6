/*
 * Scanner-driven variant of the handover scan screen with ButterKnife-bound views. Codes arrive
 * through onCodeScanned from BasePdaScanFragment, or after the tv_scan button calls onScanKey, and
 * are uppercased and passed to HandoverScanPresenter.scanInput. The presenter is injected with
 * setPresenter, attached on each visibility, restored in initAdapter and disposed with the view;
 * its callbacks fill resultAdapter and the count line. The text field is hidden in favour of the
 * scan button, which is narrowed once the list first has a row. A failed scan shows a
 * non-cancelable dialog held in loadingDialog.
 */
package com.dalveren.spx.pickup.ui.handover;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.ui.fragment.BasePdaScanFragment;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.contract.ScanResultViewHelper;
import com.dalveren.spx.pickup.contract.ScanResultView;
import com.dalveren.spx.pickup.contract.presenter.HandoverScanPresenter;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ui.adapter.PickupScanResultAdapter;
import com.dalveren.spx.pickup.ui.adapter.PickupSuccessResultAdapter;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;
import java.util.Locale;

public class HandoverPdaScanFragment extends BasePdaScanFragment implements ScanResultView {
    
    @BindView(ViewIdResources.et_input)
    public EditText mEtInput;
    @BindView(ViewIdResources.tv_submit)
    public PdaTextView mSubmit;
    @BindView(ViewIdResources.recycler_view)
    public RecyclerView mRvSuccess;
    @BindView(ViewIdResources.container_scan_count_info)
    public View mScanCountContainer;
    @BindView(ViewIdResources.tv_scan)
    public TextView mTvScan;
    @BindView(ViewIdResources.tv_count_hint)
    public TextView mCountInfo;
    @BindView(ViewIdResources.divider)
    public View mDividerView;

    public HandoverScanPresenter presenter;
    public BaseQuickAdapter<PickupScanResultBean, BaseViewHolder> resultAdapter;
    /**
     * 1 selects PickupSuccessResultAdapter in initAdapter; any other value, including the default
     * 0, selects PickupScanResultAdapter.
     */
    public int validationMethod = 0;

    /**
     * Records whether mTvScan has been narrowed for a non-empty list; reset in initAdapter so a
     * rebuilt view is resized again.
     */
    public boolean isScanButtonResized = false;

    /**
     * Arguments carry validationMethod so onCreate can read it back after the fragment is
     * recreated.
     */
    public static HandoverPdaScanFragment newInstance(int validationMethod) {
        HandoverPdaScanFragment fragment = new HandoverPdaScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_validation_method", validationMethod);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return PickupLayoutRes.fragment_handover_external_scan;
    }

    public void setPresenter(HandoverScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (this.presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onCodeScanned(@NonNull String code) {
        // Scans that arrive while the fragment is not user-visible are dropped.
        if (!isUserVisible()) {
            return;
        }
        if (presenter != null) {
            // Uppercased with Locale.US so the code does not depend on the device locale; the
            // third argument reports whether inputCodeHelper's dialog is open, and is false when
            // the helper is null.
            presenter.scanInput(code.toUpperCase(Locale.US), 0, inputCodeHelper != null && inputCodeHelper.isDialogShowing());
        }
    }

    @Override
    public void onScanResult(int code, int scanTotal, PickupScanResultBean dataBean) {
        updateCountInfo(scanTotal);
    }

    @Override
    public void onBatchListResult(int code, int scanTotal, @NonNull List<PickupScanResultBean> dataList) {
        // Replaces the whole list when the presenter delivers the full batch.
        resultAdapter.replaceData(dataList);
        updateCountInfo(scanTotal);
    }

    @Override
    public void onBatchScanResult(int code, int scanTotal, PickupScanResultBean dataBean) {
        // Inserted at index 0 so the newest scan sits at the top.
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
        mRvSuccess.setAdapter(resultAdapter);
        resultAdapter.setEmptyView(PickupLayoutRes.layout_scan_tip, mRvSuccess);
        // The text field is hidden; input comes from the scanner or the tv_scan button, shown
        // together with the divider.
        mEtInput.setVisibility(View.GONE);
        mTvScan.setVisibility(View.VISIBLE);
        mDividerView.setVisibility(View.VISIBLE);

        //提交按钮
        mSubmit.setOnClickListener(v -> {
            // The host must be HandoverScanActivity, or the cast throws; both logging and
            // navigation are skipped when no activity is attached.
            if (getActivity() != null) {
                TrackingUtils.logEvent("btn_fm_pda_scan_input_signature");
                ((HandoverScanActivity) getActivity()).goToSignature();
            }
        });

        if (presenter != null) {
            presenter.restoreView(this);
        }
        // Cleared so updateCountInfo resizes the scan button again for this view.
        isScanButtonResized = false;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Only toggles the loading indicator; no input field is enabled or disabled here.
        setLoadingVisible(isLoading);
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onScanFailed(int code, String msg, String tno) {
        String displayMsg = msg;
        // -2501001: the parcel has already been picked up
        if (code == -2501001) {
            // For this code only, the presenter's message is replaced by the local string, and
            // tv_message and the tracking number become visible.
            displayMsg = AppContextHolder.getString(PickupStringIds.parcel_has_been_picked_up);
        }
        // Held in loadingDialog; non-cancelable, so only the OK button closes it, and that click
        // calls dismissLoading.
        loadingDialog = new FluentDialog(getActivity(), PickupLayoutRes.dialog_pickup_already_scanned)
                .setViewText(ViewIdResources.tv_already_scanned_title, displayMsg)
                .setViewText(ViewIdResources.tv_message_tn_number, tno)
                .setViewVisibility(ViewIdResources.tv_message, code == -2501001 ? View.VISIBLE : View.GONE)
                .setViewVisibility(ViewIdResources.tv_message_tn_number, code == -2501001 ? View.VISIBLE : View.GONE)
                .bindDismissClick(ViewIdResources.tv_ok, v -> {
                    dismissLoading();
                });
        loadingDialog.setCancelable(false);
        loadingDialog.show();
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
        if (presenter != null) {
            // The presenter is disposed before super tears down the view.
            presenter.dispose();
        }
        super.onDestroyView();
    }

    public final void updateCountInfo(int scanTotal) {
        LegacyLogUtils.logWarn("setCountInfo scanTotal=" + scanTotal);
        // Shows the adapter's row count rather than scanTotal, which is only logged. Task quantity
        // 10, 4 rows and 3 picked give format arguments (10, 4, 3). Needs presenter and
        // resultAdapter set.
        int realTotal = resultAdapter.getData().size();
        int quantity = presenter.getTaskQuantity();
        int pickedCount = presenter.getPickedQuantity();
        mCountInfo.setText(getString(PickupStringIds.handover_scan_orders, quantity, realTotal, pickedCount));

        // Happens once per view, the first time the list has a row: the width becomes 123 dp and
        // the right margin 8 dp, converted to pixels. mTvScan's layout params must be
        // MarginLayoutParams or the cast throws.
        if (!isScanButtonResized && realTotal > 0) {
            isScanButtonResized = true;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTvScan.getLayoutParams();
            layoutParams.width = ViewUtils.dpToPx(BaseApplication.getApp(), 123);
            layoutParams.rightMargin = ViewUtils.dpToPx(BaseApplication.getApp(), 8);
            mTvScan.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void showMessage(@NonNull String type, String message, boolean isSound, boolean isVibrator) {
        ScanResultViewHelper.showToast(this,type,message,isSound,isVibrator);
    }

    @OnClick
    public void onViewClicked(View v) {
        // Only clicks on tv_scan act; they log the event and call onScanKey with 2.
        if (v.getId() == ViewIdResources.tv_scan) {
            TrackingUtils.logEvent("btn_fm_pda_scan_scan");
            onScanKey(v.getContext(), 2);
        }
    }
}
