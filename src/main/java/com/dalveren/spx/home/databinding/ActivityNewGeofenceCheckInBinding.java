/*
 * Binds the geofence check-in layout to typed fields: a back button, a station checkbox, the
 * clock-in button with its text and time, the last-record area, a tab list, warning text, the
 * title views and a nested slots binding. inflate builds the tree and passes its root to bind, or
 * bind is used on an existing tree. bind resolves every required ID in a fixed order and builds
 * the slots binding as soon as its container is found. A missing ID stops binding with a
 * NullPointerException naming that ID. Each field is set once in the constructor.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriverInfoView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityNewGeofenceCheckInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbStation;

  @NonNull
  public final FrameLayout clockInBtn;

  @NonNull
  public final TextView clockInText;

  @NonNull
  public final TextView clockInTime;

  @NonNull
  public final LinearLayout lastRecord;

  /**
   * A nested binding created from the view found at layout_slots, so the slot views are reached
   * through its fields rather than through this class.
   */
  @NonNull
  public final LayoutNewCheckInSlotsBinding layoutSlots;

  @NonNull
  public final LinearLayout multiFuncTitle;

  @NonNull
  public final TextView recordInfo;

  @NonNull
  public final ScCommonTitle singleFuncTitle;

  @NonNull
  public final RecyclerView tabs;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View viewDot;

  /**
   * Argument order must follow the call at the end of bind; several parameters share the types
   * View, TextView or LinearLayout, so a swapped pair would compile but bind the wrong views.
   */
  public ActivityNewGeofenceCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull CheckBox cbStation, @NonNull FrameLayout clockInBtn,
      @NonNull TextView clockInText, @NonNull TextView clockInTime, @NonNull View dashDivider,
      @NonNull DriverInfoView driverInfoView, @NonNull FrameLayout flCheckInSlots,
      @NonNull LinearLayout lastRecord, @NonNull LayoutNewCheckInSlotsBinding layoutSlots,
      @NonNull LinearLayout multiFuncTitle, @NonNull TextView recordInfo,
      @NonNull ScCommonTitle singleFuncTitle, @NonNull View splitLine,
      @NonNull RecyclerView tabs, @NonNull TextView tvWarning, @NonNull View viewDot) {
    this.rootView = rootView;
    this.back = back;
    this.cbStation = cbStation;
    this.clockInBtn = clockInBtn;
    this.clockInText = clockInText;
    this.clockInTime = clockInTime;
    this.lastRecord = lastRecord;
    this.layoutSlots = layoutSlots;
    this.multiFuncTitle = multiFuncTitle;
    this.recordInfo = recordInfo;
    this.singleFuncTitle = singleFuncTitle;
    this.tabs = tabs;
    this.tvWarning = tvWarning;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it; with attachToParent true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityNewGeofenceCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand lets parent supply layout parameters
    // while the root is added only on request.
    View root = inflater.inflate(LayoutIds.activity_new_geofence_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView and returns a binding only when every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityNewGeofenceCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block skips the constructor and reaches the exception below, with id
    // still holding the ID that failed.
    missingId: {
      id = HomeViewIds.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = HomeViewIds.cb_station;
      CheckBox cbStation = rootView.findViewById(id);
      if (cbStation == null) {
        break missingId;
      }

      id = HomeViewIds.clock_in_btn;
      FrameLayout clockInBtn = rootView.findViewById(id);
      if (clockInBtn == null) {
        break missingId;
      }

      id = HomeViewIds.clock_in_text;
      TextView clockInText = rootView.findViewById(id);
      if (clockInText == null) {
        break missingId;
      }

      id = HomeViewIds.clock_in_time;
      TextView clockInTime = rootView.findViewById(id);
      if (clockInTime == null) {
        break missingId;
      }

      id = HomeViewIds.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = HomeViewIds.driver_info_view;
      // Cast to DriverInfoView by the generic lookup, so a different view class at this ID throws
      // ClassCastException here.
      DriverInfoView driverInfoView = rootView.findViewById(id);
      if (driverInfoView == null) {
        break missingId;
      }

      id = HomeViewIds.fl_check_in_slots;
      FrameLayout flCheckInSlots = rootView.findViewById(id);
      if (flCheckInSlots == null) {
        break missingId;
      }

      id = HomeViewIds.last_record;
      LinearLayout lastRecord = rootView.findViewById(id);
      if (lastRecord == null) {
        break missingId;
      }

      id = HomeViewIds.layout_slots;
      // Fetched as a plain View because only its nested binding is kept, not the container itself.
      View layoutSlots = rootView.findViewById(id);
      if (layoutSlots == null) {
        break missingId;
      }
      // Resolves the slots layout's own views against this container before the remaining lookups
      // run.
      LayoutNewCheckInSlotsBinding binding_layoutSlots = LayoutNewCheckInSlotsBinding.bind(layoutSlots);

      id = HomeViewIds.multi_func_title;
      LinearLayout multiFuncTitle = rootView.findViewById(id);
      if (multiFuncTitle == null) {
        break missingId;
      }

      id = HomeViewIds.record_info;
      TextView recordInfo = rootView.findViewById(id);
      if (recordInfo == null) {
        break missingId;
      }

      id = HomeViewIds.single_func_title;
      ScCommonTitle singleFuncTitle = rootView.findViewById(id);
      if (singleFuncTitle == null) {
        break missingId;
      }

      id = HomeViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = HomeViewIds.tabs;
      RecyclerView tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = HomeViewIds.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = HomeViewIds.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewGeofenceCheckInBinding((ConstraintLayout) rootView, back, cbStation,
          clockInBtn, clockInText, clockInTime, dashDivider, driverInfoView, flCheckInSlots,
          lastRecord, binding_layoutSlots, multiFuncTitle, recordInfo, singleFuncTitle, splitLine,
          tabs, tvWarning, viewDot);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
