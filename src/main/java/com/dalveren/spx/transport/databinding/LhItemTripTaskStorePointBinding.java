/*
 * Binds the lh_item_trip_task_store_point layout and checks that thirteen named child views exist
 * in it. inflate builds the view tree from that resource and passes it to bind. bind looks up each
 * ID in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first ID it could not find. getRoot returns the ConstraintLayout root that was handed to the
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemTripTaskStorePointBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the passed view to ConstraintLayout, so the field
   * is non-null once the binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public LhItemTripTaskStorePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStaDocking, @NonNull View dividerBottom,
      @NonNull View dividerDown, @NonNull View dividerSta, @NonNull View dividerUp,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivStatus, @NonNull TextView tvDocking,
      @NonNull TextView tvDockingHint, @NonNull TextView tvOngoingTag, @NonNull TextView tvSta,
      @NonNull TextView tvStaHint, @NonNull TextView tvStationName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemTripTaskStorePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the new layout; the root is added to the parent afterwards, so
    // bind still receives the layout itself.
    View root = inflater.inflate(LayoutRes2.lh_item_trip_task_store_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemTripTaskStorePointBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants; the checks run in this order,
      // so if several views are missing, only the first one in the order is reported.
      id = ViewIds.cl_sta_docking;
      ConstraintLayout clStaDocking = rootView.findViewById(id);
      if (clStaDocking == null) {
        break missingId;
      }

      id = ViewIds.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.divider_down;
      View dividerDown = rootView.findViewById(id);
      if (dividerDown == null) {
        break missingId;
      }

      id = ViewIds.divider_sta;
      View dividerSta = rootView.findViewById(id);
      if (dividerSta == null) {
        break missingId;
      }

      id = ViewIds.divider_up;
      View dividerUp = rootView.findViewById(id);
      if (dividerUp == null) {
        break missingId;
      }

      id = ViewIds.iv_left_arrow;
      ImageView ivLeftArrow = rootView.findViewById(id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_docking;
      TextView tvDocking = rootView.findViewById(id);
      if (tvDocking == null) {
        break missingId;
      }

      id = ViewIds.tv_docking_hint;
      TextView tvDockingHint = rootView.findViewById(id);
      if (tvDockingHint == null) {
        break missingId;
      }

      id = ViewIds.tv_ongoing_tag;
      TextView tvOngoingTag = rootView.findViewById(id);
      if (tvOngoingTag == null) {
        break missingId;
      }

      id = ViewIds.tv_sta;
      TextView tvSta = rootView.findViewById(id);
      if (tvSta == null) {
        break missingId;
      }

      id = ViewIds.tv_sta_hint;
      TextView tvStaHint = rootView.findViewById(id);
      if (tvStaHint == null) {
        break missingId;
      }

      id = ViewIds.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // Reaching this line means every lookup above succeeded; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new LhItemTripTaskStorePointBinding((ConstraintLayout) rootView, clStaDocking,
          dividerBottom, dividerDown, dividerSta, dividerUp, ivLeftArrow, ivStatus, tvDocking,
          tvDockingHint, tvOngoingTag, tvSta, tvStaHint, tvStationName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
