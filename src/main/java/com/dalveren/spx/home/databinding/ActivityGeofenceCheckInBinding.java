/*
 * Binds the geofence check-in layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * inflate creates the tree and calls bind. bind resolves twelve children, among them clock-in and
 * clock-out CheckInView widgets, a station CheckBox, a no-station warning block, a check-in
 * history RecyclerView and two plain View dividers. It throws with the first missing id's name, or
 * builds a holder that keeps nine of those views. The two dividers and the DriverInfoView are
 * checked for presence but not stored.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CheckInView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriverInfoView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityGeofenceCheckInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbStation;

  @NonNull
  public final CheckInView civClockIn;

  @NonNull
  public final CheckInView civClockOut;

  @NonNull
  public final ConstraintLayout clNoStationWarning;

  @NonNull
  public final ImageView ivCloseWarning;

  /**
   * commonTitle is stored here, so the title widget is reachable through the holder.
   */
  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCheckInHistory;

  @NonNull
  public final TextView tvGeoRange;

  @NonNull
  public final TextView tvNoStationWarning;

  /**
   * dashDivider, driverInfoView and thickDivider are received but not assigned to fields.
   */
  public ActivityGeofenceCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbStation, @NonNull CheckInView civClockIn,
      @NonNull CheckInView civClockOut, @NonNull ConstraintLayout clNoStationWarning,
      @NonNull ScCommonTitle commonTitle, @NonNull View dashDivider,
      @NonNull DriverInfoView driverInfoView, @NonNull ImageView ivCloseWarning,
      @NonNull RecyclerView rvCheckInHistory, @NonNull View thickDivider,
      @NonNull TextView tvGeoRange, @NonNull TextView tvNoStationWarning) {
    this.rootView = rootView;
    this.cbStation = cbStation;
    this.civClockIn = civClockIn;
    this.civClockOut = civClockOut;
    this.clNoStationWarning = clNoStationWarning;
    this.ivCloseWarning = ivCloseWarning;
    this.commonTitle = commonTitle;
    this.rvCheckInHistory = rvCheckInHistory;
    this.tvGeoRange = tvGeoRange;
    this.tvNoStationWarning = tvNoStationWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_geofence_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceCheckInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id naming that view, and later ids are not checked. If
    // cb_station is absent, the error names it even when other views are also missing.
    missingId: {
      id = HomeViewIds.cb_station;
      CheckBox cbStation = rootView.findViewById(id);
      if (cbStation == null) {
        break missingId;
      }

      id = HomeViewIds.civ_clock_in;
      CheckInView civClockIn = rootView.findViewById(id);
      if (civClockIn == null) {
        break missingId;
      }

      id = HomeViewIds.civ_clock_out;
      CheckInView civClockOut = rootView.findViewById(id);
      if (civClockOut == null) {
        break missingId;
      }

      id = HomeViewIds.cl_no_station_warning;
      ConstraintLayout clNoStationWarning = rootView.findViewById(id);
      if (clNoStationWarning == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // Both dividers are looked up as plain View, so any element type satisfies them, but each
      // must still exist in the layout.
      id = HomeViewIds.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      // driverInfoView must be a DriverInfoView, or the assignment throws ClassCastException. It
      // is required here even though the holder discards it.
      id = HomeViewIds.driver_info_view;
      DriverInfoView driverInfoView = rootView.findViewById(id);
      if (driverInfoView == null) {
        break missingId;
      }

      id = HomeViewIds.iv_close_warning;
      ImageView ivCloseWarning = rootView.findViewById(id);
      if (ivCloseWarning == null) {
        break missingId;
      }

      id = HomeViewIds.rv_check_in_history;
      RecyclerView rvCheckInHistory = rootView.findViewById(id);
      if (rvCheckInHistory == null) {
        break missingId;
      }

      id = HomeViewIds.thick_divider;
      View thickDivider = rootView.findViewById(id);
      if (thickDivider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_geo_range;
      TextView tvGeoRange = rootView.findViewById(id);
      if (tvGeoRange == null) {
        break missingId;
      }

      id = HomeViewIds.tv_no_station_warning;
      TextView tvNoStationWarning = rootView.findViewById(id);
      if (tvNoStationWarning == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast to ConstraintLayout, so a
      // layout whose top element is another type throws ClassCastException here.
      return new ActivityGeofenceCheckInBinding((ConstraintLayout) rootView, cbStation, civClockIn,
          civClockOut, clNoStationWarning, commonTitle, dashDivider, driverInfoView, ivCloseWarning,
          rvCheckInHistory, thickDivider, tvGeoRange, tvNoStationWarning);
    }
    // The id left from the failed lookup is turned into its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
