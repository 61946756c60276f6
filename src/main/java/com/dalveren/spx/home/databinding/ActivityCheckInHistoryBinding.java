/*
 * Binds the check-in history layout in the same way. inflate builds the tree and calls bind, which
 * fetches the twelve required views by id in a fixed sequence. The first absent view ends the
 * lookup and is reported by resource name in a NullPointerException. When all twelve are present,
 * bind returns a binding that wraps the root RelativeLayout.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityCheckInHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityCheckInHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ScCommonTitle commonTitle,
      @NonNull RelativeLayout containerMonth, @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout layoutShift,
      @NonNull TabLayout tabLayout, @NonNull TextView tvClockInHint,
      @NonNull TextView tvClockInTime, @NonNull TextView tvClockOutHint,
      @NonNull TextView tvClockOutTime, @NonNull TextView tvMonth) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the result is the layout root rather than parent, then adds
   * the root only when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityCheckInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_check_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInHistoryBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it identifies the missing view.
    int id;
    // Each failed check breaks out of this labeled block, and only a fully found set of views
    // reaches the return.
    missingId: {
      id = HomeViewIds.calendar_view;
      CalendarView calendarView = (CalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        // For example, a layout without calendar_view breaks here with id set to
        // HomeViewIds.calendar_view, and none of the other eleven views are searched.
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

      id = HomeViewIds.layout_shift;
      LinearLayout layoutShift = (LinearLayout) rootView.findViewById(id);
      if (layoutShift == null) {
        break missingId;
      }

      id = HomeViewIds.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_clock_in_hint;
      TextView tvClockInHint = (TextView) rootView.findViewById(id);
      if (tvClockInHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_clock_in_time;
      TextView tvClockInTime = (TextView) rootView.findViewById(id);
      if (tvClockInTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_clock_out_hint;
      TextView tvClockOutHint = (TextView) rootView.findViewById(id);
      if (tvClockOutHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_clock_out_time;
      TextView tvClockOutTime = (TextView) rootView.findViewById(id);
      if (tvClockOutTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws a
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityCheckInHistoryBinding((RelativeLayout) rootView, calendarView,
          commonTitle, containerMonth, ivLeftArrow, ivRightArrow, layoutShift, tabLayout,
          tvClockInHint, tvClockInTime, tvClockOutHint, tvClockOutTime, tvMonth);
    }
    // Reached only through a break. The resource name of the failing id makes the exception
    // message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
