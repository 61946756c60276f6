/*
 * Turns the check-in history layout, which includes a calendar, month arrows and a history list,
 * into typed view references. inflate inflates LayoutIds.activity_workforce_check_in_history
 * without attaching it, adds it to the parent on request, and delegates to bind. bind resolves
 * twelve ids under the root in a fixed order. It stops at the first absent one and throws with
 * that id's resource name, and otherwise builds the binding in one constructor call. The slots
 * include is exposed as a nested LayoutHomeCheckInSlotsBinding rather than as a plain view.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriverInfoView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityWorkforceCheckInHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id calendar_view, not an id matching the field name, so renaming either side
   * means updating bind.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final DriverInfoView driverInfoView;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Nested binding for the included slots layout, built by LayoutHomeCheckInSlotsBinding.bind
   * inside bind.
   */
  @NonNull
  public final LayoutHomeCheckInSlotsBinding layoutSlots;

  @NonNull
  public final RecyclerView rvCheckInHistory;

  @NonNull
  public final TextView tvEmptyCheckInHistory;

  @NonNull
  public final TextView tvMonth;

  /**
   * Receives views already checked non-null by bind, in the same order bind looked them up.
   */
  public ActivityWorkforceCheckInHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull ScCommonTitle commonTitle,
      @NonNull RelativeLayout containerMonth, @NonNull View divider,
      @NonNull DriverInfoView driverInfoView, @NonNull FrameLayout flCheckInSlots,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull LayoutHomeCheckInSlotsBinding layoutSlots, @NonNull RecyclerView rvCheckInHistory,
      @NonNull TextView tvEmptyCheckInHistory, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.commonTitle = commonTitle;
    this.driverInfoView = driverInfoView;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.layoutSlots = layoutSlots;
    this.rvCheckInHistory = rvCheckInHistory;
    this.tvEmptyCheckInHistory = tvEmptyCheckInHistory;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkforceCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true, addView
    // attaches the root and parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_workforce_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkforceCheckInHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookup order decides which id is reported. If both iv_left_arrow and tv_month are missing,
    // the message names iv_left_arrow, because the break happens there first.
    missingId: {
      id = HomeViewIds.calendar_view;
      CalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.container_month;
      RelativeLayout containerMonth = rootView.findViewById(id);
      if (containerMonth == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.driver_info_view;
      DriverInfoView driverInfoView = rootView.findViewById(id);
      if (driverInfoView == null) {
        break missingId;
      }

      id = HomeViewIds.fl_check_in_slots;
      FrameLayout flCheckInSlots = rootView.findViewById(id);
      if (flCheckInSlots == null) {
        break missingId;
      }

      id = HomeViewIds.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = HomeViewIds.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = HomeViewIds.layout_slots;
      View layoutSlots = rootView.findViewById(id);
      if (layoutSlots == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates immediately, so the later lookups for the
      // history list, empty text and month never run.
      LayoutHomeCheckInSlotsBinding binding_layoutSlots = LayoutHomeCheckInSlotsBinding.bind(layoutSlots);

      id = HomeViewIds.rv_check_in_history;
      RecyclerView rvCheckInHistory = rootView.findViewById(id);
      if (rvCheckInHistory == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty_check_in_history;
      TextView tvEmptyCheckInHistory = rootView.findViewById(id);
      if (tvEmptyCheckInHistory == null) {
        break missingId;
      }

      id = HomeViewIds.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ActivityWorkforceCheckInHistoryBinding((ConstraintLayout) rootView, calendar,
          commonTitle, containerMonth, divider, driverInfoView, flCheckInSlots, ivLeftArrow,
          ivRightArrow, binding_layoutSlots, rvCheckInHistory, tvEmptyCheckInHistory, tvMonth);
    }
    // Reached only through a break, so id is always the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
