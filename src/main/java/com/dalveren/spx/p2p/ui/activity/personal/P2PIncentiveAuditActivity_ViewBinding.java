/*
 * Binds the incentive audit activity's tab layout and view pager from a root view, and clears both
 * fields on unbind. Unbind clears the target first, so a second call throws "Bindings already
 * cleared." An installed patch may run in place of unbind's body.
 */
package com.dalveren.spx.p2p.ui.activity.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public class P2PIncentiveAuditActivity_ViewBinding implements Unbinder {

  public P2PIncentiveAuditActivity target;

  public static ChangeQuickRedirect changeQuickRedirect;

  @UiThread
  public P2PIncentiveAuditActivity_ViewBinding(
      P2PIncentiveAuditActivity p2PIncentiveAuditActivity, View view) {
    this.target = p2PIncentiveAuditActivity;
    // Both lookups are required: a missing id, or a view of a different class, throws with the
    // field name in the message.
    p2PIncentiveAuditActivity.mFixedTab = Utils.findRequiredViewAsType(view, ViewIds.fixed_tab, "field 'mFixedTab'", FixedTabLayout.class);
    p2PIncentiveAuditActivity.mViewPager =
        Utils.findRequiredViewAsType(view, ViewIds.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16290, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    P2PIncentiveAuditActivity p2PIncentiveAuditActivity = this.target;
    if (p2PIncentiveAuditActivity != null) {
      // Clearing the target marks the binding as released, so a repeat call reaches the exception.
      this.target = null;
      p2PIncentiveAuditActivity.mFixedTab = null;
      p2PIncentiveAuditActivity.mViewPager = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
