/*
 * Shows a camera barcode scanner screen and hands each decoded string to a ScanResultListener set
 * by the caller. initViews passes the scanner view, the manual-input entry, the check box and the
 * flash tip to bindScanViews of BasePhoneScanFragment, then shows the title and hides the hint,
 * detail and confirm views. onScanned only forwards the result, and setScanViewState lets the
 * caller change the scanner view's state from outside. The title's back button pops the fragment
 * back stack, and flash is reported as unavailable.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.ui.fragment.BasePhoneScanFragment;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import scanner.BarcodeScannerView;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public class PickupGeneralPhoneScanFragment extends BasePhoneScanFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives each scan result string; it is set through setResultListener, and with no listener
     * set results are ignored.
     */
    public interface ScanResultListener {
        void onResult(@NonNull String scanResult);
    }

    @BindView(IdRes2.common_title)
    public ScCommonTitle mSubTitle;
    @BindView(IdRes2.zxingview)
    public BarcodeScannerView mScanView;
    @BindView(IdRes2.tv_scan_hint)
    public TextView mTvScanHint;
    @BindView(IdRes2.tv_scan_info)
    public TextView mTvScanInfo;
    @BindView(IdRes2.tv_detail)
    public TextView mTvDetail;
    @BindView(IdRes2.tv_input_code)
    public TextView mTvInputCode;
    @BindView(IdRes2.check_box)
    public CheckBox mCheckBox;
    @BindView(IdRes2.tv_flash_tip)
    public TextView mTvFlashTip;
    @BindView(IdRes2.tv_inner_confirm)
    public PdaTextView mTvConfirm;

    public ScanResultListener resultListener;

    /**
     * Takes no arguments, so nothing is stored in a bundle; the listener must be set separately
     * after creation.
     */
    public static PickupGeneralPhoneScanFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2455, new Class[0], PickupGeneralPhoneScanFragment.class);
        if (result.isSupported) {
            return (PickupGeneralPhoneScanFragment) result.result;
        }
        PickupGeneralPhoneScanFragment scanFragment = new PickupGeneralPhoneScanFragment();
        return scanFragment;
    }

    @Override
    public boolean isFlashAvailable() {
        // Reports to the base class that no flash is offered on this screen.
        return false;
    }

    @Override
    public int getContainerId() {
        // android.R.id.content is the activity's root content area, so that is the container id
        // this fragment reports.
        return android.R.id.content;
    }


    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindScanViews(mScanView, mTvInputCode, mCheckBox, mTvFlashTip);
        mSubTitle.setVisibility(View.VISIBLE);
        mSubTitle.setStyle(0);
        // Back pops the fragment back stack instead of finishing the activity; with no fragment
        // manager the click does nothing.
        mSubTitle.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2459, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        });
        // Hint, detail and confirm views are hidden, leaving the title, scanner and bound controls
        // visible.
        mTvScanHint.setVisibility(View.GONE);
        mTvDetail.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_pickup_phone_scan;
    }

    public void setResultListener(ScanResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onScanned(@NonNull String scanResult) {
        if (PatchProxy.proxy(new Object[]{scanResult}, this, changeQuickRedirect, false, 2457, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resultListener != null) {
            resultListener.onResult(scanResult);
        }
    }

    public void setScanViewState(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 2458, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The state is applied only while isActive() is true; otherwise the call is ignored.
        if (isActive()) {
            mScanView.setState(state);
        }
    }
}
