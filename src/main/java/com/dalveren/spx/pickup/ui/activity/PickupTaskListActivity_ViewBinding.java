/*
 * Fills and clears the four view fields of PickupTaskListActivity: the constructor finds each view
 * by id in the source view, and unbind sets them all back to null.
 */
package com.dalveren.spx.pickup.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;

public class PickupTaskListActivity_ViewBinding implements Unbinder {
    private PickupTaskListActivity target;

    @UiThread
    public PickupTaskListActivity_ViewBinding(PickupTaskListActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a required view is missing or has
        // the wrong type.
        target.mCommonTitle = Utils.findRequiredViewAsType(source, IdRes2.common_title, "field 'mCommonTitle'",
            ScCommonTitle.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, IdRes2.fragment_container,
            "field 'mFragmentContainer'", ViewGroup.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, IdRes2.tab_layout, "field 'mTabLayout'",
            TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, IdRes2.view_pager, "field 'mViewPager'",
            ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PickupTaskListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommonTitle = null;
        target.mFragmentContainer = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
