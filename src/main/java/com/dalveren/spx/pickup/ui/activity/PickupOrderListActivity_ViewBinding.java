/*
 * Looks up the four views of PickupOrderListActivity by id in the given root view and stores them
 * in the activity's fields; Utils.findRequiredViewAsType fails when a view is missing or has the
 * wrong type. unbind clears those fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class PickupOrderListActivity_ViewBinding implements Unbinder {
    public PickupOrderListActivity target;

    @UiThread
    public PickupOrderListActivity_ViewBinding(PickupOrderListActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when this view cannot be found.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, ViewIdResources.fragment_container, "field 'mFragmentContainer'", ViewGroup.class);
        target.mFixedTab = Utils.findRequiredViewAsType(source, ViewIdResources.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIdResources.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PickupOrderListActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call sees the cleared state.
        this.target = null;

        target.mCommonTitle = null;
        target.mFragmentContainer = null;
        target.mFixedTab = null;
        target.mViewPager = null;
    }
}
