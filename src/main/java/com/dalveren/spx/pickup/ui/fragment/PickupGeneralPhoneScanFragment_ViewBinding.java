/*
 * Binds the nine views of PickupGeneralPhoneScanFragment: the constructor finds each required view
 * by id in the given root and stores it in the fragment's matching public field, and unbind sets
 * every one of those fields back to null. Each ButterKnife lookup throws, quoting the field name,
 * when a view is missing or of the wrong type, so the layout must provide the title, scanner view,
 * text views, check box and confirm view under these ids. Binding and unbinding happen on the UI
 * thread, and the fragment's view fields hold values only between the two.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import scanner.BarcodeScannerView;

import com.dalveren.spx.pickup.IdRes2;

public class PickupGeneralPhoneScanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PickupGeneralPhoneScanFragment target;

    @UiThread
    public PickupGeneralPhoneScanFragment_ViewBinding(PickupGeneralPhoneScanFragment target, View source) {
        this.target = target;

        target.mSubTitle = Utils.findRequiredViewAsType(source, IdRes2.common_title, "field 'mSubTitle'", ScCommonTitle.class);
        target.mScanView = Utils.findRequiredViewAsType(source, IdRes2.zxingview, "field 'mScanView'", BarcodeScannerView.class);
        target.mTvScanHint = Utils.findRequiredViewAsType(source, IdRes2.tv_scan_hint, "field 'mTvScanHint'", TextView.class);
        target.mTvScanInfo = Utils.findRequiredViewAsType(source, IdRes2.tv_scan_info, "field 'mTvScanInfo'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, IdRes2.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvInputCode = Utils.findRequiredViewAsType(source, IdRes2.tv_input_code, "field 'mTvInputCode'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, IdRes2.check_box, "field 'mCheckBox'", CheckBox.class);
        target.mTvFlashTip = Utils.findRequiredViewAsType(source, IdRes2.tv_flash_tip, "field 'mTvFlashTip'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, IdRes2.tv_inner_confirm, "field 'mTvConfirm'", PdaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickupGeneralPhoneScanFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first releases the fragment from this binding; the fields cleared
        // next include mScanView, so setScanViewState must not reach it after this point.
        this.target = null;
        target.mSubTitle = null;
        target.mScanView = null;
        target.mTvScanHint = null;
        target.mTvScanInfo = null;
        target.mTvDetail = null;
        target.mTvInputCode = null;
        target.mCheckBox = null;
        target.mTvFlashTip = null;
        target.mTvConfirm = null;
    }
}
