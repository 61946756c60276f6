/*
 * Checks the incentive audit layout for its required views and wraps its LinearLayout root.
 * inflate creates the layout detached, optionally attaches it, and then calls bind. bind checks
 * its three views in order and throws on the first missing one.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityP2pIncentiveAuditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only views that bind has checked for null reach this constructor.
   */
  public ActivityP2pIncentiveAuditBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout fixedTab,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pIncentiveAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_p2p_incentive_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pIncentiveAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with a ClassCastException, and only once all three
      // lookups have passed.
      return new ActivityP2pIncentiveAuditBinding((LinearLayout) rootView, commonTitle, fixedTab,
          viewPager);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
