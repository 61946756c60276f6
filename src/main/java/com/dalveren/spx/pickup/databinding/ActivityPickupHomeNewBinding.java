/*
 * Binds the pickup home layout, whose root is a DrawerLayout, and exposes only that root. bind
 * still requires the tab strip, header, navigation view, split line and pager to be present,
 * throwing with the name of the first missing id, so a layout lacking any of them fails at bind
 * time rather than later.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class ActivityPickupHomeNewBinding implements ViewBinding {
  @NonNull public final DrawerLayout rootView;

  /**
   * Only the root is stored; clToolbar is the same DrawerLayout, and the other views are checked
   * by bind but not kept.
   */
  public ActivityPickupHomeNewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout clToolbar, @NonNull SlidingTabLayout fixedTab,
      @NonNull CustomExpandableTitle layoutHeader, @NonNull NavigationView navigationView,
      @NonNull View splitLine, @NonNull CustomViewPager vpPickUp) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only on request before binding.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupHomeNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DrawerLayout throws a
      // ClassCastException before any id is checked.
      DrawerLayout clToolbar = (DrawerLayout) rootView;

      id = ViewIdResources.fixed_tab;
      SlidingTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIdResources.layout_header;
      CustomExpandableTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = ViewIdResources.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIdResources.vp_pick_up;
      CustomViewPager vpPickUp = rootView.findViewById(id);
      if (vpPickUp == null) {
        break missingId;
      }

      // rootView is cast a second time, so both the root and clToolbar arguments receive the same
      // DrawerLayout.
      return new ActivityPickupHomeNewBinding((DrawerLayout) rootView, clToolbar, fixedTab,
          layoutHeader, navigationView, splitLine, vpPickUp);
    }
    // The exception message names the resource of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
