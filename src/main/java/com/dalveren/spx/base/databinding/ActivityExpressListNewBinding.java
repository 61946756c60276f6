/*
 * Binds the express-list layout, whose root is a drawer, to typed views. inflate builds the view
 * tree and hands it to bind, which checks eight child views by id in a fixed order before building
 * the binding. The first missing child stops the checks and ends in an exception naming that id.
 * Callers therefore get either a binding whose every view was found or no binding at all.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class ActivityExpressListNewBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  /**
   * Every view passed here comes from bind, already checked non-null; the drawer passed as root
   * and as drawerLayout is the same object.
   */
  public ActivityExpressListNewBinding(@NonNull DrawerLayout root,
      @NonNull FloatingActionButton btnScan, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawerLayout,
      @NonNull SlidingTabLayout fixedTab, @NonNull CustomExpandableTitle layoutHeader,
      @NonNull NavigationView navigationView, @NonNull View splitLine,
      @NonNull CustomViewPager vpExpress) {
    this.root = root;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityExpressListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the new root the parent's layout parameters
    // without attaching it; attachment happens below, and only on request.
    View root = inflater.inflate(LayoutIds.activity_express_list_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressListNewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Here the coordinator is a child found by id, unlike the drawer below, which is the root
      // itself.
      id = ViewIds.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // The drawer needs no lookup or null check because it is the root; a root of any other type
      // makes this cast throw ClassCastException before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.fixed_tab;
      SlidingTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      CustomExpandableTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = ViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.vp_express;
      CustomViewPager vpExpress = rootView.findViewById(id);
      if (vpExpress == null) {
        break missingId;
      }

      return new ActivityExpressListNewBinding((DrawerLayout) rootView, btnScan,
          collapsingToolbar, coordinator, drawerLayout, fixedTab, layoutHeader, navigationView,
          splitLine, vpExpress);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // these resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
