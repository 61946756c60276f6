/*
 * Binds the views of PickupPhoneScanFragment in Butter Knife style. The constructor looks up each
 * required view by id, stores it in the matching fragment field and throws if a view is missing or
 * has the wrong type. It also routes clicks on the detail view to onDetailClicked. unbind undoes
 * all of this once by setting each field and the click listener back to null.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.PdaTextView;

import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import com.dalveren.spx.pickup.IdRes2;

public class PickupPhoneScanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PickupPhoneScanFragment target;
    /**
     * Kept so unbind can still remove the click listener after the fragment's fields are set to
     * null.
     */
    public View detailView;

    @UiThread
    public PickupPhoneScanFragment_ViewBinding(final PickupPhoneScanFragment target, View view) {
        this.target = target;
        target.mScanView = Utils.findRequiredViewAsType(view, IdRes2.zxingview, "field 'mScanView'", b.class);
        target.mTvScanHint = Utils.findRequiredViewAsType(view, IdRes2.tv_scan_hint, "field 'mTvScanHint'", TextView.class);
        target.mTvScanInfo = Utils.findRequiredViewAsType(view, IdRes2.tv_scan_info, "field 'mTvScanInfo'", TextView.class);
        // Looked up and cast in two steps because the same view fills a field and also gets the
        // click handler.
        View detail = Utils.findRequiredView(view, IdRes2.tv_detail, "field 'mTvDetail' and method 'onDetailClicked'");
        target.mTvDetail = Utils.castView(detail, IdRes2.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvInputCode = Utils.findRequiredViewAsType(view, IdRes2.tv_input_code, "field 'mTvInputCode'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(view, IdRes2.check_box, "field 'mCheckBox'", CheckBox.class);
        target.mTvFlashTip = Utils.findRequiredViewAsType(view, IdRes2.tv_flash_tip, "field 'mTvFlashTip'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(view, IdRes2.tv_inner_confirm, "field 'mTvSubmit'", PdaTextView.class);

        detailView = detail;
        // Clicks on the detail view go to the fragment's onDetailClicked.
        detail.setOnClickListener(new f.b() {
            @Override
            public void doClick(View v) {
                target.onDetailClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[0];

        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 2516, clsArr, Void.TYPE).isSupported) {
            return;
        }

        PickupPhoneScanFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScanView = null;
        target.mTvScanHint = null;
        target.mTvScanInfo = null;
        target.mTvDetail = null;
        target.mTvInputCode = null;
        target.mCheckBox = null;
        target.mTvFlashTip = null;
        target.mTvSubmit = null;

        // Removing the listener means later clicks no longer reach a fragment whose views have
        // been released.
        detailView.setOnClickListener(null);
        detailView = null;

    }
}
