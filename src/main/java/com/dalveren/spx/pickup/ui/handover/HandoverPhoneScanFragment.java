/*
 * Drives the phone-camera scanning step of a handover. Each code decoded by the ZXing view goes to
 * a HandoverScanPresenter, and the presenter's results come back as a count line, a failure dialog
 * or a toast. The presenter is supplied from outside through setPresenter, and most calls check it
 * for null first. newInstance stores two arguments that onCreate reads back: the validation method
 * picks the rescan delay, and quickPickup relabels the confirm button and is reported as scan
 * readiness. The presenter is restored in initView, attached on each onVisible and disposed before
 * the view is torn down.
 */
package com.dalveren.spx.pickup.ui.handover;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.ui.fragment.BasePhoneScanFragment;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.PickupScanResultBean;
import com.dalveren.spx.pickup.contract.ScanResultView;
import com.dalveren.spx.pickup.contract.ScanResultViewHelper;
import com.dalveren.spx.pickup.contract.presenter.HandoverScanPresenter;
import com.dalveren.spx.pickup.ui.activity.HandoverOrderListActivity;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;
import java.util.Locale;

public class HandoverPhoneScanFragment extends BasePhoneScanFragment implements ScanResultView {

	/**
	 * Each PatchProxy check below passes this field. When a check reports support, the call is
	 * dispatched through PatchProxy and the original body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * These argument keys are written by newInstance and read back in onCreate. A missing key
	 * leaves the field default in place.
	 */
	private static final String KEY_VALIDATION_METHOD = "key_validation_method";
	private static final String KEY_QUICK_PICKUP = "quick_pickup";
	@BindView(ViewIdResources.zxingview)
	public ZXingView mScanView;
	@BindView(ViewIdResources.tv_scan_hint)
	public TextView mTvScanHint;
	@BindView(ViewIdResources.tv_scan_info)
	public TextView mTvScanInfo;
	@BindView(ViewIdResources.tv_input_code)
	public TextView mTvInputCode;
	@BindView(ViewIdResources.check_box)
	public CheckBox mCheckBox;
	@BindView(ViewIdResources.tv_flash_tip)
	public TextView mTvFlashTip;
	@BindView(ViewIdResources.tv_inner_confirm)
	public TextView mTvConfirm;
	@BindView(ViewIdResources.tv_scan_detail)
	public TextView mTvScanDetail;
	/**
	 * This is read only by scheduleScan. A value of 1 gives a 500 ms rescan delay, and any other
	 * value gives 1000 ms. It stays 0 when no arguments were set.
	 */
	public int validationMethod = 0;
	public HandoverScanPresenter presenter;
	/**
	 * When true, the confirm button reads as going to signature, isScanReady returns true, and the
	 * flag is passed on to the order list screen.
	 */
	public boolean quickPickup;

	public static HandoverPhoneScanFragment newInstance(int validationMethod, boolean quickPickup) {
		// Booleans travel in the patch argument arrays as a byte, 1 or 0. A patched dispatch
		// returns its own fragment instead of the one built below.
		if (PatchProxy.isSupport(new Object[]{validationMethod, (byte) (quickPickup ? 1 : 0)}, null, changeQuickRedirect, true, 25365, new Class[]{Integer.TYPE, Boolean.TYPE}, HandoverPhoneScanFragment.class)) {
			return (HandoverPhoneScanFragment) PatchProxy.accessDispatch(new Object[]{validationMethod, (byte) (quickPickup ? 1 : 0)}, null, changeQuickRedirect, true, 25365, new Class[]{Integer.TYPE, Boolean.TYPE}, HandoverPhoneScanFragment.class);
		}
		HandoverPhoneScanFragment fragment = new HandoverPhoneScanFragment();
		Bundle bundle = new Bundle();
		// The arguments are stored in a Bundle because Android re-creates fragments through the
		// no-arg constructor and keeps only the arguments.
		bundle.putInt(KEY_VALIDATION_METHOD, validationMethod);
		bundle.putBoolean(KEY_QUICK_PICKUP, quickPickup);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return PickupLayoutRes.fragment_pickup_handover_scan;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25366, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25366, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Missing keys fall back to 0 and false, which match the field defaults.
			validationMethod = getArguments().getInt(KEY_VALIDATION_METHOD, 0);
			quickPickup = getArguments().getBoolean(KEY_QUICK_PICKUP);
		}
	}

	@Override
	public void initView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25367, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25367, new Class[0], Void.TYPE);
			return;
		}
		// The scanner view, input-code label, checkbox and flash tip go to the base fragment
		// before the presenter's restoreView is called with this fragment.
		bindScanViews(mScanView, mTvInputCode, mCheckBox, mTvFlashTip);
		if (presenter != null) {
			presenter.restoreView(this);
		}
		if (quickPickup) {
			mTvConfirm.setText(getString(PickupStringIds.go_to_signature));
		}
	}

	@Override
	public void onDestroyView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25368, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25368, new Class[0], Void.TYPE);
			return;
		}
		if (presenter != null) {
			presenter.dispose();
		}
		super.onDestroyView();
	}

	@Override
	public void onVisible() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25369, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25369, new Class[0], Void.TYPE);
			return;
		}
		super.onVisible();
		// The presenter is attached again each time the page becomes visible, so a fragment that
		// is shown again reconnects to it.
		if (presenter != null) {
			presenter.attachView(this);
		}
	}

	@Override
	public void onCodeScanned(@NonNull String code) {
		if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 25370, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 25370, new Class[]{String.class}, Void.TYPE);
			return;
		}
		if (presenter != null) {
			// Codes are upper-cased with a fixed locale so the result does not depend on the
			// device language; for example "ab12" becomes "AB12". The 0L and the manual-input flag
			// are passed through as they are.
			presenter.scanInput(code.toUpperCase(Locale.US), 0L, isManualInputShowing());
		}
	}

	@OnClick
	public void onDetailClicked(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 25371, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 25371, new Class[]{View.class}, Void.TYPE);
			return;
		}
		// One handler serves both the confirm label and the detail icon, which are told apart by
		// view id. The binding class routes both clicks here.
		if (view.getId() == ViewIdResources.tv_inner_confirm) {
			if (getActivity() != null) {
				// This logs the event, then asks the host to open the signature step. The host
				// must be a HandoverScanActivity, or the cast throws.
				TrackingUtils.logEvent("btn_fm_scan_input_signature");
				((HandoverScanActivity) getActivity()).goToSignature();
			}
		} else if (view.getId() == ViewIdResources.iv_scan_detail) {
			TrackingUtils.logEvent("icon_fm_scan_view_detail");
			// The presenter is read without a null check, so it must be set before the detail icon
			// can be tapped.
			HandoverOrderListActivity.launch(getActivity(), presenter.getTaskDetail(), 0, "from_scan_page", quickPickup);
		}
	}

	@Override
	public void setLoading(boolean isLoading) {
		if (PatchProxy.isSupport(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, false, 25372, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{(byte) (isLoading ? 1 : 0)}, this, changeQuickRedirect, false, 25372, new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}
		setLoadingVisible(isLoading);
	}

	@Override
	public boolean isScanReady() {
		// This returns the quickPickup flag as read in onCreate, and false when no arguments were
		// set.
		return quickPickup;
	}

	@Override
	public void onBatchListResult(int scanSuccessCount, int scanFailureCount, @NonNull List<PickupScanResultBean> failureInfo) {
		if (PatchProxy.isSupport(new Object[]{scanSuccessCount, scanFailureCount, failureInfo}, this, changeQuickRedirect, false, 25373, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{scanSuccessCount, scanFailureCount, failureInfo}, this, changeQuickRedirect, false, 25373, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE);
			return;
		}
		// For a batch list, the middle figure is the size of failureInfo, while the two counts
		// pass through unchanged.
		updateScanCount(scanSuccessCount, scanFailureCount, failureInfo.size());
	}

	/**
	 * A single scan result changes nothing on this screen; the count line is updated only by the
	 * batch callbacks.
	 */
	@Override
	public void onScanResult(int scanSuccessCount, int scanFailureCount, PickupScanResultBean failInfo) {
	}

	@Override
	public void onBatchScanResult(int scanSuccessCount, int scanFailureCount, PickupScanResultBean failInfo) {
		if (PatchProxy.isSupport(new Object[]{scanSuccessCount, scanFailureCount, failInfo}, this, changeQuickRedirect, false, 25375, new Class[]{Integer.TYPE, Integer.TYPE, PickupScanResultBean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{scanSuccessCount, scanFailureCount, failInfo}, this, changeQuickRedirect, false, 25375, new Class[]{Integer.TYPE, Integer.TYPE, PickupScanResultBean.class}, Void.TYPE);
		} else {
			// Here the middle figure is the size of the presenter's success list. The presenter
			// must be set, because it is read without a check.
			updateScanCount(scanSuccessCount, scanFailureCount, presenter.getSuccessList().size());
		}
	}

	public final void updateScanCount(int scanSuccessCount, int scanFailureCount, int actualCount) {
		if (PatchProxy.isSupport(new Object[]{scanSuccessCount, scanFailureCount, actualCount}, this, changeQuickRedirect, false, 25374, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{scanSuccessCount, scanFailureCount, actualCount}, this, changeQuickRedirect, false, 25374, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		if (getActivity() != null) {
			// The success count fills the first placeholder and "actual/failure" fills the second.
			// For example, counts of 5 and 2 with an actual count of 4 give "5" and "4/2". Nothing
			// is shown while the fragment has no activity.
			mTvScanDetail.setText(getActivity().getString(PickupStringIds.handover_scan_detal, Integer.toString(scanSuccessCount), actualCount + "/" + scanFailureCount));
		}
	}

	@Override
	public void onScanFailed(int stringId, String describe, String trackingNumber) {
		if (PatchProxy.isSupport(new Object[]{stringId, describe, trackingNumber}, this, changeQuickRedirect, false, 25378, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{stringId, describe, trackingNumber}, this, changeQuickRedirect, false, 25378, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
			return;
		}
		// This code means the parcel has already been picked up
		if (stringId == -2501001) {
			// For that code the server's text is replaced by a local string. The message and
			// tracking-number rows are shown only for this code; other codes show just the
			// description.
			describe = AppContextHolder.getString(PickupStringIds.parcel_has_been_picked_up);
		}
		// The dialog is kept in loadingDialog, which dismissLoading checks so that no rescan is
		// scheduled while the dialog is open.
		loadingDialog = new FluentDialog(getActivity(), PickupLayoutRes.dialog_pickup_already_scanned)
			.setViewText(ViewIdResources.tv_already_scanned_title, describe)
			.setViewText(ViewIdResources.tv_message_tn_number, trackingNumber)
			.setViewVisibility(ViewIdResources.tv_message, stringId == -2501001 ? View.VISIBLE : View.GONE)
			.setViewVisibility(ViewIdResources.tv_message_tn_number, stringId == -2501001 ? View.VISIBLE : View.GONE)
			.setViewClickListener(ViewIdResources.tv_ok, view -> {
				if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 25379, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 25379, new Class[]{View.class}, Void.TYPE);
				} else {
					scheduleScan();
				}
			});
		// Back and outside touches do not close the dialog, so the OK handler is what restarts
		// spotting after a failure.
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	public final void scheduleScan() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25377, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25377, new Class[0], Void.TYPE);
		} else {
			// This restarts code spotting after a delay: 500 ms when validationMethod is 1,
			// otherwise 1000 ms.
			mScanView.startSpotDelay(validationMethod == 1 ? 500 : 1000);
		}
	}

	@Override
	public void showMessage(@NonNull String type, String message, boolean isSound, boolean isVibrator) {
		// This method has no patch check. The toast, sound and vibration choice are handed to the
		// shared helper with this fragment as its host.
		ScanResultViewHelper.showToast(this, type, message, isSound, isVibrator);
	}

	@Override
	public void dismissLoading() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25376, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25376, new Class[0], Void.TYPE);
			return;
		}
		// While the failure dialog is open, the rescan is left to its OK button. Otherwise
		// spotting resumes after the method's delay.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			LegacyLogUtils.logVerbose("HandOverPickupPhoneScan", " adjustFocusAfterCheck mAlreadyScannedDialog is showing.");
			return;
		}
		scheduleScan();
	}

	/**
	 * This must be called for the presenter-driven paths to work, because nothing in this class
	 * creates a presenter.
	 */
	public void setPresenter(HandoverScanPresenter presenter) {
		this.presenter = presenter;
	}
}
