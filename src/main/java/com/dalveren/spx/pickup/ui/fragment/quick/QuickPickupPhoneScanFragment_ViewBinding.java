/*
 * Binds the seven view fields of QuickPickupPhoneScanFragment from the source view. Clicks on the
 * inner confirm text go to the fragment's onViewClicked through a debouncing listener. unbind
 * clears those fields and removes the listener, and it may run only once.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;

public class QuickPickupPhoneScanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuickPickupPhoneScanFragment target;

    /**
     * Held only so unbind can remove its click listener.
     */
    public View confirmView;

    @UiThread
    public QuickPickupPhoneScanFragment_ViewBinding(final QuickPickupPhoneScanFragment target, View source) {
        this.target = target;

        View view;
        // All lookups are required ones, so a missing id or wrong view type throws here and fails
        // the bind.
        target.mScanView = Utils.findRequiredViewAsType(source, ViewIdResources.zxingview, "field 'mScanView'", ZXingView.class);
        target.mTvScanHint = Utils.findRequiredViewAsType(source, ViewIdResources.tv_scan_hint, "field 'mTvScanHint'", TextView.class);
        target.mTvScanInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_scan_info, "field 'mTvScanInfo'", TextView.class);
        target.mTvInputCode = Utils.findRequiredViewAsType(source, ViewIdResources.tv_input_code, "field 'mTvInputCode'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, ViewIdResources.check_box, "field 'mCheckBox'", CheckBox.class);
        target.mTvFlashTip = Utils.findRequiredViewAsType(source, ViewIdResources.tv_flash_tip, "field 'mTvFlashTip'", TextView.class);
        // Looked up as a plain View because it backs both the mTvConfirm field and the click
        // handler; the cast to TextView is a separate step.
        view = Utils.findRequiredView(source, ViewIdResources.tv_inner_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, ViewIdResources.tv_inner_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports the call as supported, nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuickPickupPhoneScanFragment target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mScanView = null;
        target.mTvScanHint = null;
        target.mTvScanInfo = null;
        target.mTvInputCode = null;
        target.mCheckBox = null;
        target.mTvFlashTip = null;
        target.mTvConfirm = null;

        // Removing the listener drops the anonymous listener's captured reference to the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
