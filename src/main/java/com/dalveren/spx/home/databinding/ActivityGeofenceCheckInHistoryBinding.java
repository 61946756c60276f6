/*
 * Binds the geofence check-in history layout to typed view references. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up each required child by id and
 * either constructs the binding or throws. The result exposes the root ConstraintLayout through
 * getRoot, plus the calendar, driver info view, the two month arrows, the history list and the
 * month label as final fields. Every lookup has to succeed before the constructor runs, so a
 * binding returned by bind never holds a null view.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriverInfoView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Holds references only; the views stay owned by the hierarchy under rootView, so a binding should
 * not outlive that hierarchy.
 */
public final class ActivityGeofenceCheckInHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final DriverInfoView driverInfoView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RecyclerView rvCheckInHistory;

  @NonNull
  public final TextView tvMonth;

  /**
   * Stores the given views without checking them, because bind is the path that guarantees each
   * argument was found in the layout.
   */
  public ActivityGeofenceCheckInHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CalendarView calendarView,
      @NonNull ScCommonTitle commonTitle, @NonNull RelativeLayout containerMonth,
      @NonNull DriverInfoView driverInfoView, @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivRightArrow, @NonNull RecyclerView rvCheckInHistory,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.driverInfoView = driverInfoView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.rvCheckInHistory = rvCheckInHistory;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceCheckInHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater compute layout params from parent
    // while leaving the actual attachment to the step below.
    View root = inflater.inflate(LayoutIds.activity_geofence_check_in_history, parent, false);
    // The root is added only when attachToParent is true, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceCheckInHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // The labeled block is an early exit. Each failed lookup breaks out with id still set to the
    // missing view, and only a complete set of views reaches the return inside the block.
    missingId: {
      id = HomeViewIds.appbar_layout;
      // findViewById searches rootView and all its descendants. A view with this id but of another
      // class fails the cast with ClassCastException instead of reaching the null check.
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = HomeViewIds.calendar_view;
      CalendarView calendarView = (CalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.container_month;
      RelativeLayout containerMonth = (RelativeLayout) rootView.findViewById(id);
      if (containerMonth == null) {
        break missingId;
      }

      id = HomeViewIds.driver_info_view;
      DriverInfoView driverInfoView = (DriverInfoView) rootView.findViewById(id);
      if (driverInfoView == null) {
        break missingId;
      }

      id = HomeViewIds.iv_left_arrow;
      ImageView ivLeftArrow = (ImageView) rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = HomeViewIds.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = HomeViewIds.rv_check_in_history;
      RecyclerView rvCheckInHistory = (RecyclerView) rootView.findViewById(id);
      if (rvCheckInHistory == null) {
        break missingId;
      }

      id = HomeViewIds.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root itself is cast only here, so a layout whose top element is not a ConstraintLayout
      // fails only after all child lookups have passed.
      return new ActivityGeofenceCheckInHistoryBinding((ConstraintLayout) rootView, appbarLayout,
          calendarView, commonTitle, containerMonth, driverInfoView, ivLeftArrow, ivRightArrow,
          rvCheckInHistory, tvMonth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are missing only the first one in that
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
