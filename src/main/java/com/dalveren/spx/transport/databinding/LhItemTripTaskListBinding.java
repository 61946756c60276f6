/*
 * Inflates or wraps the trip task list item layout, checks eleven child views by ID, and returns a
 * binding that keeps only the ConstraintLayout root. inflate creates the view, attaches it on
 * request, and delegates to bind, so the same check runs for fresh and existing views. bind stops
 * at the first absent view and reports its resource name in a NullPointerException. The
 * layoutTripTitle argument is not looked up; bind takes it from the root itself.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemTripTaskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhItemTripTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull View dividerTrip, @NonNull ImageView ivLeftArrow,
      @NonNull ConstraintLayout layoutTripTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMidJourneyPointsNumber, @NonNull TextView tvStationsNumber,
      @NonNull TextView tvStationsSequence, @NonNull TextView tvTripDate, @NonNull TextView tvTripId,
      @NonNull TextView tvTripName) {
    // Only the root is kept; the child views are just checked for presence in bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemTripTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; it is added to below only when
    // attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(LayoutRes2.lh_item_trip_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemTripTaskListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it names the view whose lookup
    // returned null, and the message below uses it.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider_trip;
      View dividerTrip = rootView.findViewById(id);
      if (dividerTrip == null) {
        break missingId;
      }

      id = ViewIds.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      // layoutTripTitle is the root cast to ConstraintLayout rather than a lookup, so it needs no
      // null check and leaves id unchanged. If divider, divider2, divider_trip and iv_left_arrow
      // are all found but the root is another type, ClassCastException is thrown here before
      // recycler_view is searched.
      ConstraintLayout layoutTripTitle = (ConstraintLayout) rootView;

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_mid_journey_points_number;
      TextView tvMidJourneyPointsNumber = rootView.findViewById(id);
      if (tvMidJourneyPointsNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_stations_number;
      TextView tvStationsNumber = rootView.findViewById(id);
      if (tvStationsNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_stations_sequence;
      TextView tvStationsSequence = rootView.findViewById(id);
      if (tvStationsSequence == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_date;
      TextView tvTripDate = rootView.findViewById(id);
      if (tvTripDate == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_id;
      TextView tvTripId = rootView.findViewById(id);
      if (tvTripId == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_name;
      TextView tvTripName = rootView.findViewById(id);
      if (tvTripName == null) {
        break missingId;
      }

      // The root is cast a second time and passed as both rootView and layoutTripTitle, so the two
      // arguments refer to the same object.
      return new LhItemTripTaskListBinding((ConstraintLayout) rootView, divider, divider2,
          dividerTrip, ivLeftArrow, layoutTripTitle, recyclerView, tvMidJourneyPointsNumber,
          tvStationsNumber, tvStationsSequence, tvTripDate, tvTripId, tvTripName);
    }
    // For example, with only tv_trip_name absent, id still holds that ID, and the message carries
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
