/*
 * Turns the check-in screen layout into typed references to its views. inflate builds the tree
 * from LayoutIds.activity_workforce_check_in, optionally adds it to a parent, and then passes the
 * root to bind. bind looks up twelve ids under that root in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The included slots layout is wrapped
 * in its own LayoutHomeCheckInSlotsBinding, so its inner views are reached through layoutSlots.
 * Once constructed, the instance holds only final references and does no more lookups.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriverInfoView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityWorkforceCheckInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Holds the nested binding built from the view found under layout_slots, not the raw included
   * View.
   */
  @NonNull
  public final LayoutHomeCheckInSlotsBinding layoutSlots;

  @NonNull
  public final RecyclerView rvCheckInHistory;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvCoolDownTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvEmptyCheckInHistory;

  /**
   * Called from bind only after every lookup has succeeded, so each argument is a non-null view
   * from the same tree as rootView.
   */
  public ActivityWorkforceCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull DriverInfoView driverInfoView, @NonNull FrameLayout flCheckInSlots,
      @NonNull LayoutHomeCheckInSlotsBinding layoutSlots,
      @NonNull RecyclerView rvCheckInHistory, @NonNull TextView tvClockIn,
      @NonNull TextView tvClockOut, @NonNull TextView tvCoolDownTime,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvEmptyCheckInHistory,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutSlots = layoutSlots;
    this.rvCheckInHistory = rvCheckInHistory;
    this.tvClockIn = tvClockIn;
    this.tvClockOut = tvClockOut;
    this.tvCoolDownTime = tvCoolDownTime;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEmptyCheckInHistory = tvEmptyCheckInHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkforceCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, while
    // the explicit addView below controls attachment. When attachToParent is true, parent must be
    // non-null because it is dereferenced there.
    View root = inflater.inflate(LayoutIds.activity_workforce_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkforceCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if tv_clock_out is absent, id equals
    // HomeViewIds.tv_clock_out and the message names that entry, even when later views are also
    // missing.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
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

      id = HomeViewIds.layout_slots;
      View layoutSlots = rootView.findViewById(id);
      if (layoutSlots == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found. Anything
      // LayoutHomeCheckInSlotsBinding.bind throws therefore propagates from here, before the
      // remaining lookups run.
      LayoutHomeCheckInSlotsBinding binding_layoutSlots = LayoutHomeCheckInSlotsBinding.bind(layoutSlots);

      id = HomeViewIds.rv_check_in_history;
      RecyclerView rvCheckInHistory = rootView.findViewById(id);
      if (rvCheckInHistory == null) {
        break missingId;
      }

      id = HomeViewIds.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = HomeViewIds.tv_clock_out;
      TextView tvClockOut = rootView.findViewById(id);
      if (tvClockOut == null) {
        break missingId;
      }

      id = HomeViewIds.tv_cool_down_time;
      TextView tvCoolDownTime = rootView.findViewById(id);
      if (tvCoolDownTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty_check_in_history;
      TextView tvEmptyCheckInHistory = rootView.findViewById(id);
      if (tvEmptyCheckInHistory == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view, and it must still be present under this root
      // for bind to succeed.
      id = HomeViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ActivityWorkforceCheckInBinding((ConstraintLayout) rootView, commonTitle, divider,
          driverInfoView, flCheckInSlots, binding_layoutSlots, rvCheckInHistory, tvClockIn,
          tvClockOut, tvCoolDownTime, tvCurrentTime, tvEmptyCheckInHistory, verticalGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
