/*
 * Binds the views of a PinAtMapActivity layout into that activity's fields and later clears them.
 * The constructor looks up each view by id in the source view and assigns it to the matching field
 * on target, using ButterKnife's required lookups. unbind first lets the PatchProxy hook skip its
 * body, then drops the target reference and nulls every field it set.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public class PinAtMapActivity_ViewBinding implements Unbinder {
    /**
     * Read by PatchProxy.proxy in unbind; when the returned result reports isSupported, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PinAtMapActivity target;

    @UiThread
    public PinAtMapActivity_ViewBinding(PinAtMapActivity target, View source) {
        this.target = target;

        // Each required lookup passes a field description that ButterKnife puts into its error
        // when the id is absent from source.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mContainerHint = Utils.findRequiredView(source, ViewIds.container_hint, "field 'mContainerHint'");
        target.mTvPinHint = Utils.findRequiredViewAsType(source, ViewIds.tv_pin_hint, "field 'mTvPinHint'", TextView.class);
        target.mTvIndex = Utils.findRequiredViewAsType(source, ViewIds.tv_index, "field 'mTvIndex'", TextView.class);
        target.mViewTabBg = Utils.findRequiredView(source, ViewIds.view_tab_background, "field 'mViewTabBg'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, ViewIds.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5599,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PinAtMapActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind hits the null check above and
        // throws instead of silently running twice.
        this.target = null;

        target.mCommonTitle = null;
        target.mContainerHint = null;
        target.mTvPinHint = null;
        target.mTvIndex = null;
        target.mViewTabBg = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
