/*
 * Connects a QuickPickupPdaScanFragment to its layout. The constructor looks up required views in
 * the source view and assigns them to the fragment's fields. Clicks on the scan text, the confirm
 * text and the first right icon all go to the fragment's single onViewClicked handler through
 * debouncing listeners. The three clickable views are kept so unbind can remove their listeners.
 * unbind may run only once, and afterwards the fragment's bound view fields are null.
 */
package com.dalveren.spx.pickup.ui.fragment.quick;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class QuickPickupPdaScanFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuickPickupPdaScanFragment target;

    /**
     * Kept only so unbind can remove its click listener; the fragment's own mTvScan field is
     * cleared separately.
     */
    public View tvScanView;

    public View tvConfirmView;

    public View iconRightView;

    /**
     * Every lookup is a required one, which in ButterKnife throws if the id is missing or the view
     * has the wrong type, so a layout lacking any of these ids fails at bind time.
     */
    @UiThread
    public QuickPickupPdaScanFragment_ViewBinding(final QuickPickupPdaScanFragment target, View source) {
        this.target = target;

        View view;
        target.mFixedTab = Utils.findRequiredViewAsType(source, ViewIdResources.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIdResources.view_pager, "field 'mViewPager'", ViewPager.class);
        // This view backs both a field and a click handler, so it is looked up once as a plain
        // View and cast separately; the description string names both for error messages.
        view = Utils.findRequiredView(source, ViewIdResources.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
        target.mTvScan = Utils.castView(view, ViewIdResources.tv_scan, "field 'mTvScan'", TextView.class);
        tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCountInfo = Utils.findRequiredViewAsType(source, ViewIdResources.tv_count_info, "field 'mTvCountInfo'", TextView.class);
        target.mScanCountContainer = Utils.findRequiredView(source, ViewIdResources.container_scan_count_info, "field 'mScanCountContainer'");
        view = Utils.findRequiredView(source, ViewIdResources.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, ViewIdResources.tv_confirm, "field 'mTvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right icon has no field on the fragment; only its click is bound.
        view = Utils.findRequiredView(source, ViewIdResources.iv_first_right_icon, "method 'onViewClicked'");
        iconRightView = view;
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
        // When PatchProxy reports the call as supported, unbind returns before clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        QuickPickupPdaScanFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFixedTab = null;
        target.mViewPager = null;
        target.mTvScan = null;
        target.mTvCountInfo = null;
        target.mScanCountContainer = null;
        target.mTvConfirm = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // fragment.
        tvScanView.setOnClickListener(null);
        tvScanView = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        iconRightView.setOnClickListener(null);
        iconRightView = null;
    }
}
