/*
 * Connects PickupTaskPrintAwbActivity to its layout in the ButterKnife style: the constructor
 * finds the header, tab layout and pager and stores them in the activity's fields, then routes
 * clicks on the two header icons to onViewClicked. unbind reverses this, clearing the fields and
 * detaching the listeners, and may run once per binding.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class PickupTaskPrintAwbActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public PickupTaskPrintAwbActivity target;

    /**
     * Kept so unbind can detach the listeners that the constructor set on these views.
     */
    public View secondRightIcon;
    public View firstRightIcon;

    @UiThread
    public PickupTaskPrintAwbActivity_ViewBinding(PickupTaskPrintAwbActivity target, View source) {
        this.target = target;
        target.mScCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.layout_header, "field 'mScCommonTitle'", ScCommonTitle.class);
        target.mFixedTab = Utils.findRequiredViewAsType(source, ViewIdResources.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIdResources.view_pager, "field 'mViewPager'", ViewPager.class);
        secondRightIcon = Utils.findRequiredView(source, ViewIdResources.iv_second_right_icon, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that quickly follow one it has already handled,
        // so fast repeated taps open only one screen.
        secondRightIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        firstRightIcon = Utils.findRequiredView(source, ViewIdResources.iv_first_right_icon, "method 'onViewClicked'");
        firstRightIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23897, new Class[0], void.class).isSupported) {
            return;
        }
        PickupTaskPrintAwbActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call fails at the check above instead
        // of writing through a stale reference.
        this.target = null;

        target.mScCommonTitle = null;
        target.mFixedTab = null;
        target.mViewPager = null;

        // Removing the listeners stops the views from holding the anonymous classes that refer to
        // the activity.
        secondRightIcon.setOnClickListener(null);
        secondRightIcon = null;
        firstRightIcon.setOnClickListener(null);
        firstRightIcon = null;
    }
}
