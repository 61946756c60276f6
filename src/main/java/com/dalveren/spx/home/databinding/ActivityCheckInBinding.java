/*
 * Binds the check-in screen layout. inflate builds the view tree and hands it to bind, which looks
 * up every required child view by id before constructing the binding around the root
 * RelativeLayout. bind checks the views one at a time in a fixed order and stops at the first one
 * that is absent. It turns that view's id into a NullPointerException naming the resource. getRoot
 * returns the root passed in, so callers attach or show that view after binding.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CheckInView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityCheckInBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; getRoot returns exactly this
   * reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind calls this only after every lookup has succeeded, so each argument it receives from there
   * is non-null.
   */
  public ActivityCheckInBinding(@NonNull RelativeLayout rootView, @NonNull CheckInView civClockIn,
      @NonNull CheckInView civClockOut, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerCheckIn, @NonNull LinearLayout containerCheckLocation,
      @NonNull ImageView ivCheckLocation, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar pbCheckLocation,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull TextView tvCheckInDate,
      @NonNull TextView tvCheckInWithoutShift, @NonNull TextView tvEmpty, @NonNull TextView tvEndTime,
      @NonNull TextView tvLocationHint, @NonNull TextView tvNextCheckIn,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeHint,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that the returned view is the layout root rather than
   * parent. parent still supplies the layout parameters, and the root is added to it afterwards
   * only when requested. parent must be non-null whenever attachToParent is true, because addView
   * is then called on it.
   */
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root. Any other root type fails with a
   * ClassCastException at the final cast, even after every lookup has passed.
   */
  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // id always holds the most recently tried id, so after a break it names the view that was
    // missing.
    int id;
    // Every failed null check breaks out of this labeled block and skips the return, so only a
    // complete set of views reaches the constructor call.
    missingId: {
      id = HomeViewIds.civ_clock_in;
      CheckInView civClockIn = (CheckInView) rootView.findViewById(id);
      if (civClockIn == null) {
        break missingId;
      }

      id = HomeViewIds.civ_clock_out;
      CheckInView civClockOut = (CheckInView) rootView.findViewById(id);
      // For example, if civ_clock_in exists but civ_clock_out does not, the break here leaves id
      // equal to HomeViewIds.civ_clock_out, and the remaining views are never looked up.
      if (civClockOut == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.container_check_in;
      ConstraintLayout containerCheckIn = (ConstraintLayout) rootView.findViewById(id);
      if (containerCheckIn == null) {
        break missingId;
      }

      id = HomeViewIds.container_check_location;
      LinearLayout containerCheckLocation = (LinearLayout) rootView.findViewById(id);
      if (containerCheckLocation == null) {
        break missingId;
      }

      id = HomeViewIds.iv_check_location;
      ImageView ivCheckLocation = (ImageView) rootView.findViewById(id);
      if (ivCheckLocation == null) {
        break missingId;
      }

      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.main_layout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = HomeViewIds.pb_check_location;
      ProgressBar pbCheckLocation = (ProgressBar) rootView.findViewById(id);
      if (pbCheckLocation == null) {
        break missingId;
      }

      id = HomeViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_check_in_date;
      TextView tvCheckInDate = (TextView) rootView.findViewById(id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = HomeViewIds.tv_check_in_without_shift;
      TextView tvCheckInWithoutShift = (TextView) rootView.findViewById(id);
      if (tvCheckInWithoutShift == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_location_hint;
      TextView tvLocationHint = (TextView) rootView.findViewById(id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_next_check_in;
      TextView tvNextCheckIn = (TextView) rootView.findViewById(id);
      if (tvNextCheckIn == null) {
        break missingId;
      }

      id = HomeViewIds.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_start_time_hint;
      TextView tvStartTimeHint = (TextView) rootView.findViewById(id);
      if (tvStartTimeHint == null) {
        break missingId;
      }

      id = HomeViewIds.vertical_guideline;
      // The guideline is required like any visible view, so a layout that lacks it fails to bind
      // as well.
      Guideline verticalGuideline = (Guideline) rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ActivityCheckInBinding((RelativeLayout) rootView, civClockIn, civClockOut,
          commonTitle, containerCheckIn, containerCheckLocation, ivCheckLocation, ivEmpty,
          mainLayout, pbCheckLocation, rlEmptyLayout, tvCheckInDate, tvCheckInWithoutShift, tvEmpty,
          tvEndTime, tvLocationHint, tvNextCheckIn, tvStartTime, tvStartTimeHint,
          verticalGuideline);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which identifies the view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
