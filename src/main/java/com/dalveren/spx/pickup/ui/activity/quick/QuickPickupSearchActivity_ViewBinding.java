/*
 * Binds the title, tab layout and pager of QuickPickupSearchActivity by id when constructed, and
 * clears those three fields on unbind. No click listeners are attached, so unbind has nothing to
 * detach.
 */
package com.dalveren.spx.pickup.ui.activity.quick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

/**
 * View binding of the quick pickup history search activity
 *
 */
public class QuickPickupSearchActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public QuickPickupSearchActivity target;

  @UiThread
  public QuickPickupSearchActivity_ViewBinding(QuickPickupSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from the layout or the view
    // has a different type.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, ViewIdResources.common_title, "field 'mCommonTitle'", ScCommonTitle.class);
    target.mFixedTab = Utils.findRequiredViewAsType(source, ViewIdResources.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, ViewIdResources.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24165, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    QuickPickupSearchActivity target = this.target;
    // target doubles as the bound flag, so unbinding twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommonTitle = null;
    target.mFixedTab = null;
    target.mViewPager = null;
  }
}
