/*
 * Copies the list activity's three views into its fields by id, and clears those fields again on
 * unbind.
 */
package com.dalveren.spx.home.ui.activity.freelancer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import butterknife.internal.Utils;

import com.dalveren.spx.home.HomeViewIds;

public class FreelancerJobListActivity_ViewBinding implements Unbinder {
  public FreelancerJobListActivity target;

  @UiThread
  public FreelancerJobListActivity_ViewBinding(FreelancerJobListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not in the layout or the view has another type.
    // The quoted field name is used in that error message.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, HomeViewIds.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mFixedTab = Utils.findRequiredViewAsType(source, HomeViewIds.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, HomeViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreelancerJobListActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mFixedTab = null;
    target.mViewPager = null;
  }
}
