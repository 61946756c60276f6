/*
 * Binds the views of PickupExternalScanFragment: the constructor finds each required view by id in
 * the given root and writes it into the fragment's public field, and unbind later sets those
 * fields back to null. Each ButterKnife lookup throws, quoting the field name, when a view is
 * missing or of the wrong type, so the layout must contain all six ids.
 */
package com.dalveren.spx.pickup.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.spx.pickup.IdRes2;

public class PickupExternalScanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PickupExternalScanFragment target;

    @UiThread
    public PickupExternalScanFragment_ViewBinding(PickupExternalScanFragment target, View source) {
        this.target = target;

        target.mEtInput = Utils.findRequiredViewAsType(source, IdRes2.et_input, "field 'mEtInput'", EditText.class);
        target.mDividerView = Utils.findRequiredView(source, IdRes2.divider, "field 'mDividerView'");
        target.mFixedTab = Utils.findRequiredViewAsType(source, IdRes2.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mScanCountContainer = Utils.findRequiredView(source, IdRes2.container_scan_count_info, "field 'mScanCountContainer'");
        target.mTvCountInfo = Utils.findRequiredViewAsType(source, IdRes2.tv_count_info, "field 'mTvCountInfo'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, IdRes2.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickupExternalScanFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is released first so the binding no longer holds the fragment; afterwards the
        // fragment's view fields are null, which is why clearInput's delayed action checks
        // mEtInput.
        this.target = null;
        target.mEtInput = null;
        target.mDividerView = null;
        target.mFixedTab = null;
        target.mScanCountContainer = null;
        target.mTvCountInfo = null;
        target.mViewPager = null;
    }
}
