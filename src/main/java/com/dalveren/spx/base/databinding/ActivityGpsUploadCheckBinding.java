/*
 * Binds the GPS upload check layout, rooted at a CoordinatorLayout, to its views. inflate creates
 * the tree, and bind looks up twenty-four children by id, stopping at the first one missing. The
 * root is cast once midway, where it stands in as the coordinator, and again when the binding is
 * built. A missing child ends in a NullPointerException naming its id, so callers get either a
 * binding whose every view was found or an exception.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityGpsUploadCheckBinding implements ViewBinding {
  /**
   * The view getRoot returns, set once in the constructor and never reassigned.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * The parameters follow the lookup order in bind, with the root passed in again as coordinator
   * between the fake-GPS tip icon and the bottom-sheet scroll view.
   */
  public ActivityGpsUploadCheckBinding(@NonNull CoordinatorLayout root,
      @NonNull CheckBox cbToggleBottomSheet, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerFakeGps, @NonNull FrameLayout containerMap,
      @NonNull View divider, @NonNull FloatingActionButton fabLocation,
      @NonNull ImageView ivFakeGpsTip, @NonNull CoordinatorLayout coordinator,
      @NonNull NestedScrollView nsvBottomSheet, @NonNull TextView tvCompareLocation,
      @NonNull TextView tvEnableFloating, @NonNull TextView tvFakeGps,
      @NonNull TextView tvFloatingInfo, @NonNull TextView tvGmsInfo, @NonNull TextView tvGpsInfo,
      @NonNull TextView tvImproveAccuracyTip, @NonNull TextView tvLastLocation,
      @NonNull TextView tvLastLocationHint, @NonNull TextView tvLastLocationTime,
      @NonNull TextView tvNetworkInfo, @NonNull TextView tvOpenGps, @NonNull TextView tvSeeMore,
      @NonNull TextView tvShowGmsTip, @NonNull TextView tvTechnicalInfo, @NonNull View viewCompare) {
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGpsUploadCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, possibly null, only supplies layout parameters; false keeps the new root detached
    // until the optional step below.
    View root = inflater.inflate(LayoutIds.activity_gps_upload_check, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then throws a NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsUploadCheckBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null, so a layout missing both
      // tv_gps_info and view_compare reports only tv_gps_info.
      id = ViewIds.cb_toggle_bottom_sheet;
      CheckBox cbToggleBottomSheet = rootView.findViewById(id);
      if (cbToggleBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_fake_gps;
      ConstraintLayout containerFakeGps = rootView.findViewById(id);
      if (containerFakeGps == null) {
        break missingId;
      }

      id = ViewIds.container_map;
      FrameLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fab_location;
      FloatingActionButton fabLocation = rootView.findViewById(id);
      if (fabLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_fake_gps_tip;
      ImageView ivFakeGpsTip = rootView.findViewById(id);
      if (ivFakeGpsTip == null) {
        break missingId;
      }

      // The coordinator is the root itself, not a child found by id, so it is not null-checked; a
      // root of another type throws ClassCastException here, after seven lookups and before the
      // remaining seventeen.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Lookups resume for the bottom sheet and the text rows; each still reassigns id before its
      // search, so a failure names its own view.
      id = ViewIds.nsv_bottom_sheet;
      NestedScrollView nsvBottomSheet = rootView.findViewById(id);
      if (nsvBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.tv_compare_location;
      TextView tvCompareLocation = rootView.findViewById(id);
      if (tvCompareLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_enable_floating;
      TextView tvEnableFloating = rootView.findViewById(id);
      if (tvEnableFloating == null) {
        break missingId;
      }

      id = ViewIds.tv_fake_gps;
      TextView tvFakeGps = rootView.findViewById(id);
      if (tvFakeGps == null) {
        break missingId;
      }

      id = ViewIds.tv_floating_info;
      TextView tvFloatingInfo = rootView.findViewById(id);
      if (tvFloatingInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_gms_info;
      TextView tvGmsInfo = rootView.findViewById(id);
      if (tvGmsInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_gps_info;
      TextView tvGpsInfo = rootView.findViewById(id);
      if (tvGpsInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_improve_accuracy_tip;
      TextView tvImproveAccuracyTip = rootView.findViewById(id);
      if (tvImproveAccuracyTip == null) {
        break missingId;
      }

      id = ViewIds.tv_last_location;
      TextView tvLastLocation = rootView.findViewById(id);
      if (tvLastLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_last_location_hint;
      TextView tvLastLocationHint = rootView.findViewById(id);
      if (tvLastLocationHint == null) {
        break missingId;
      }

      id = ViewIds.tv_last_location_time;
      TextView tvLastLocationTime = rootView.findViewById(id);
      if (tvLastLocationTime == null) {
        break missingId;
      }

      id = ViewIds.tv_network_info;
      TextView tvNetworkInfo = rootView.findViewById(id);
      if (tvNetworkInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_open_gps;
      TextView tvOpenGps = rootView.findViewById(id);
      if (tvOpenGps == null) {
        break missingId;
      }

      id = ViewIds.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = ViewIds.tv_show_gms_tip;
      TextView tvShowGmsTip = rootView.findViewById(id);
      if (tvShowGmsTip == null) {
        break missingId;
      }

      id = ViewIds.tv_technical_info;
      TextView tvTechnicalInfo = rootView.findViewById(id);
      if (tvTechnicalInfo == null) {
        break missingId;
      }

      id = ViewIds.view_compare;
      View viewCompare = rootView.findViewById(id);
      if (viewCompare == null) {
        break missingId;
      }

      // The same root object is passed as both root and coordinator, so this cast cannot fail once
      // the cast at the coordinator step has succeeded.
      return new ActivityGpsUploadCheckBinding((CoordinatorLayout) rootView, cbToggleBottomSheet,
          commonTitle, containerFakeGps, containerMap, divider, fabLocation, ivFakeGpsTip,
          coordinator, nsvBottomSheet, tvCompareLocation, tvEnableFloating, tvFakeGps,
          tvFloatingInfo, tvGmsInfo, tvGpsInfo, tvImproveAccuracyTip, tvLastLocation,
          tvLastLocationHint, tvLastLocationTime, tvNetworkInfo, tvOpenGps, tvSeeMore,
          tvShowGmsTip, tvTechnicalInfo, viewCompare);
    }
    // id holds the last value assigned before the break, and getResourceName turns it into a full
    // resource name; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause; when tv_open_gps is missing,
    // for example, the message is the fixed prefix followed by a name ending in id/tv_open_gps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
