/*
 * Binds the view-all-tasks layout. inflate builds the tree detached, optionally adds it to parent,
 * then calls bind, which resolves six ids under the root in a fixed order. When all six are found
 * it returns a binding that exposes the ConstraintLayout root, the title divider, the RecyclerView
 * and two text views. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityViewAllTasksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvStopId;

  @NonNull
  public final TextView tvTripId;

  /**
   * commonTitle and llTitle must be supplied but are not stored, so the binding has no field for
   * either of them.
   */
  public ActivityViewAllTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull View dividerTitle, @NonNull RelativeLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvStopId, @NonNull TextView tvTripId) {
    this.rootView = rootView;
    this.dividerTitle = dividerTitle;
    this.recyclerView = recyclerView;
    this.tvStopId = tvStopId;
    this.tvTripId = tvTripId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent, and that
    // root is what bind expects. A null parent combined with attachToParent true fails in addView.
    View root = inflater.inflate(PickupLayoutRes.activity_view_all_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllTasksBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIdResources.ll_title;
      RelativeLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // This id is recyclerview, without the underscore in the recycler_view id that
      // DialogInvalidHandsahkeBinding looks up; a layout declaring recycler_view fails this
      // lookup.
      id = ViewIdResources.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Casting to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new ActivityViewAllTasksBinding((ConstraintLayout) rootView, commonTitle, dividerTitle,
          llTitle, recyclerView, tvStopId, tvTripId);
    }
    // This line is reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
