/*
 * Binds a single-stop detail dialog whose ConstraintLayout root contains a Barrier, a nested
 * ConstraintLayout, a RelativeLayout, a MaxLimitScrollView, an arrow ImageView, four plain Views
 * and eight TextViews. inflate creates the layout and passes its root to bind. bind resolves
 * eighteen IDs in order, leaving on the first miss to throw an exception that names the missing
 * ID. The constructor then copies the nested layout, three dividers and eight text views into
 * public fields, while the other verified views are not kept.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.MaxLimitScrollView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

/**
 * Exposes the views as public final fields, set once in the constructor and never reassigned.
 */
public final class DialogSingleStopDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested ConstraintLayout found under cl_view_all.
   */
  @NonNull
  public final ConstraintLayout clViewAll;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerOrder;

  @NonNull
  public final View dividerTitle;

  /**
   * The eight TextView fields are filled by the constructor in the same order as its text
   * parameters.
   */
  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopId;

  @NonNull
  public final TextView tvTripId;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Assigns thirteen of its eighteen arguments; barrierBottom, ivArrowRight, llTitle, scroll and
   * space are required by bind but have no field.
   */
  public DialogSingleStopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clViewAll, @NonNull View divider,
      @NonNull View dividerOrder, @NonNull View dividerTitle, @NonNull ImageView ivArrowRight,
      @NonNull RelativeLayout llTitle, @NonNull MaxLimitScrollView scroll, @NonNull View space,
      @NonNull TextView tvEstimatedTime, @NonNull TextView tvOrder, @NonNull TextView tvPrimary,
      @NonNull TextView tvSecondLine, @NonNull TextView tvStatus, @NonNull TextView tvStopId,
      @NonNull TextView tvTripId, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.clViewAll = clViewAll;
    this.divider = divider;
    this.dividerOrder = dividerOrder;
    this.dividerTitle = dividerTitle;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvOrder = tvOrder;
    this.tvPrimary = tvPrimary;
    this.tvSecondLine = tvSecondLine;
    this.tvStatus = tvStatus;
    this.tvStopId = tvStopId;
    this.tvTripId = tvTripId;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach; attachment happens below only when asked.
    View root = inflater.inflate(PickupLayoutRes.dialog_single_stop_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleStopDetailBinding bind(@NonNull View rootView) {
    // After any break, id still holds the ID whose lookup returned null.
    int id;
    missingId: {
      // A Barrier is a View, so findViewById can return it like any other child.
      id = ViewIdResources.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ViewIdResources.cl_view_all;
      ConstraintLayout clViewAll = rootView.findViewById(id);
      if (clViewAll == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.divider_order;
      View dividerOrder = rootView.findViewById(id);
      if (dividerOrder == null) {
        break missingId;
      }

      id = ViewIdResources.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIdResources.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout; a view of another type under ll_title throws
      // ClassCastException at this assignment.
      id = ViewIdResources.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = ViewIdResources.scroll;
      // Must resolve to a MaxLimitScrollView or a subtype; any other view type here fails with
      // ClassCastException rather than the missing-view error.
      MaxLimitScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_estimated_time;
      TextView tvEstimatedTime = rootView.findViewById(id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      // The lookup order is the order in which missing views are reported: if both tv_order and
      // tv_status are absent, only tv_order is named.
      id = ViewIdResources.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_primary;
      TextView tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = ViewIdResources.tv_second_line;
      TextView tvSecondLine = rootView.findViewById(id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_stop_id;
      TextView tvStopId = rootView.findViewById(id);
      if (tvStopId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_trip_id;
      TextView tvTripId = rootView.findViewById(id);
      if (tvTripId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_view_all;
      TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Reached only when all eighteen views resolved; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogSingleStopDetailBinding((ConstraintLayout) rootView, barrierBottom, clViewAll,
          divider, dividerOrder, dividerTitle, ivArrowRight, llTitle, scroll, space,
          tvEstimatedTime, tvOrder, tvPrimary, tvSecondLine, tvStatus, tvStopId, tvTripId,
          tvViewAll);
    }
    // Builds the message from the failed ID's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
