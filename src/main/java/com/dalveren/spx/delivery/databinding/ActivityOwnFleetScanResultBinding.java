/*
 * Wraps the own-fleet scan result layout, whose root is a LinearLayout holding a CommonTitle, an
 * EasyHorizontalTab and a ViewPager. inflate builds it from
 * LayoutIds.activity_own_fleet_scan_result and hands the root to bind. bind checks each child in
 * turn and either returns the binding or throws with the missing ID's resource name. Every view
 * that bind finds is kept as a field.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.EasyHorizontalTab;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ActivityOwnFleetScanResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final EasyHorizontalTab easyTab;

  @NonNull
  public final ViewPager viewPager;

  public ActivityOwnFleetScanResultBinding(@NonNull LinearLayout root,
      @NonNull CommonTitle commonTitle, @NonNull EasyHorizontalTab easyTab,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.easyTab = easyTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOwnFleetScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually afterwards, so parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_own_fleet_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnFleetScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order common_title, easy_tab, view_pager; when several are missing, the
    // earliest in that order is the one reported.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.easy_tab;
      EasyHorizontalTab easyTab = rootView.findViewById(id);
      if (easyTab == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // with ClassCastException here.
      return new ActivityOwnFleetScanResultBinding((LinearLayout) rootView, commonTitle, easyTab,
          viewPager);
    }
    // Converts the failed ID to its resource name before throwing, so the crash message names the
    // absent view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
