/*
 * Binds the heat-map screen layout to typed view references. inflate builds the view tree from its
 * layout resource, adds it to a parent if asked, and hands the root to bind. bind looks up each
 * required child by id in a fixed order and casts it to its widget type. It then either builds the
 * binding or throws, naming the first id it could not find. The root is not looked up but cast
 * directly to RelativeLayout, and getRoot returns it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Implements ViewBinding so callers reach the root through the common getRoot contract. Both
 * inflate and bind end in the constructor call inside bind.
 */
public final class ActivityHeatMapBinding implements ViewBinding {
  /**
   * bind passes the same RelativeLayout here and as actHeatMap, so both refer to one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Parameters after the root follow the alphabetical order in which bind looks the views up. Many
   * share a type: density, orderDensity and locationAddress are all TextViews, so a swapped
   * argument in bind's call would still compile.
   */
  public ActivityHeatMapBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actHeatMap,
      @NonNull ImageButton btnRoute, @NonNull ImageView btnSelectTime, @NonNull ImageButton btnTip,
      @NonNull ConstraintLayout clLocationContainer, @NonNull ScCommonTitle commonTitle,
      @NonNull FrameLayout containerMap, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView density, @NonNull FloatingActionButton fabLocation,
      @NonNull FloatingActionButton fabRefresh, @NonNull ImageView iconSelectedLocation,
      @NonNull ImageView legend, @NonNull LinearLayout llSelectTime, @NonNull TextView locationAddress,
      @NonNull TextView orderDensity, @NonNull ProgressBar progressBar,
      @NonNull TextView selectedLocation, @NonNull TextView tvUpdateTime,
      @NonNull ViewStub viewStubP2pStubGuideHeatMapMap,
      @NonNull ViewStub viewStubP2pStubGuideHeatMapOrderDensity) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params come from parent while
    // leaving attachment to the next step. With a null parent, the root's layout_ attributes are
    // ignored.
    View root = inflater.inflate(LayoutIds.activity_heat_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks it. If a required id is missing, the
    // exception escapes, but the view has already been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityHeatMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so on a break it holds exactly the id whose lookup
    // returned null. On success, the return inside the block skips the throw below.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // ahead of all missing-id checks.
      RelativeLayout actHeatMap = (RelativeLayout) rootView;

      id = ViewIds.btn_route;
      // findViewById searches rootView and its descendants. If the view under this id is not an
      // ImageButton, the cast throws ClassCastException, which is not turned into the missing-id
      // error.
      ImageButton btnRoute = (ImageButton) rootView.findViewById(id);
      if (btnRoute == null) {
        break missingId;
      }

      id = ViewIds.btn_select_time;
      ImageView btnSelectTime = (ImageView) rootView.findViewById(id);
      if (btnSelectTime == null) {
        break missingId;
      }

      // Example: btn_route and btn_select_time are found but btn_tip is absent. id becomes
      // btn_tip, the break fires here, and the message names btn_tip's resource even if later ids
      // are missing too.
      id = ViewIds.btn_tip;
      ImageButton btnTip = (ImageButton) rootView.findViewById(id);
      if (btnTip == null) {
        break missingId;
      }

      id = ViewIds.cl_location_container;
      ConstraintLayout clLocationContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clLocationContainer == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_map;
      FrameLayout containerMap = (FrameLayout) rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.density;
      TextView density = (TextView) rootView.findViewById(id);
      if (density == null) {
        break missingId;
      }

      id = ViewIds.fab_location;
      FloatingActionButton fabLocation = (FloatingActionButton) rootView.findViewById(id);
      if (fabLocation == null) {
        break missingId;
      }

      id = ViewIds.fab_refresh;
      FloatingActionButton fabRefresh = (FloatingActionButton) rootView.findViewById(id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = ViewIds.icon_selected_location;
      ImageView iconSelectedLocation = (ImageView) rootView.findViewById(id);
      if (iconSelectedLocation == null) {
        break missingId;
      }

      id = ViewIds.legend;
      ImageView legend = (ImageView) rootView.findViewById(id);
      if (legend == null) {
        break missingId;
      }

      id = ViewIds.ll_select_time;
      LinearLayout llSelectTime = (LinearLayout) rootView.findViewById(id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = ViewIds.location_address;
      TextView locationAddress = (TextView) rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = ViewIds.order_density;
      TextView orderDensity = (TextView) rootView.findViewById(id);
      if (orderDensity == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.selected_location;
      TextView selectedLocation = (TextView) rootView.findViewById(id);
      if (selectedLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The stubs must still be in the tree. ViewStub.inflate removes the stub from its parent, so
      // binding a tree whose stub was already inflated can fail at this lookup.
      id = ViewIds.view_stub_p2p_stub_guide_heat_map_map;
      ViewStub viewStubP2pStubGuideHeatMapMap = (ViewStub) rootView.findViewById(id);
      if (viewStubP2pStubGuideHeatMapMap == null) {
        break missingId;
      }

      id = ViewIds.view_stub_p2p_stub_guide_heat_map_order_density;
      ViewStub viewStubP2pStubGuideHeatMapOrderDensity = (ViewStub) rootView.findViewById(id);
      if (viewStubP2pStubGuideHeatMapOrderDensity == null) {
        break missingId;
      }

      // The root goes in twice, as rootView for getRoot and as actHeatMap. The remaining arguments
      // follow the lookup order above.
      return new ActivityHeatMapBinding(actHeatMap, actHeatMap, btnRoute,
          btnSelectTime, btnTip, clLocationContainer, commonTitle, containerMap, coordinatorLayout,
          density, fabLocation, fabRefresh, iconSelectedLocation, legend, llSelectTime,
          locationAddress, orderDensity, progressBar, selectedLocation, tvUpdateTime,
          viewStubP2pStubGuideHeatMapMap, viewStubP2pStubGuideHeatMapOrderDensity);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and inflate
    // passes it to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
