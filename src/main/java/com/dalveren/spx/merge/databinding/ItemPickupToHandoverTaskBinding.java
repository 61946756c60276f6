/*
 * Checks the layout of a pickup-to-handover task item and exposes its ConstraintLayout root.
 * inflate builds MergeLayouts.item_pickup_to_handover_task and hands it to bind, which casts the
 * root and then looks up six children in order: ll_tag_layout, merge_compound_button,
 * tv_picked_up_quantity, tv_status_station_handover_receiving, tv_task_address and
 * tv_task_point_name. The first one missing ends the lookups with a NullPointerException naming
 * its ID.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ItemPickupToHandoverTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored as a field; the arguments are not checked here, so bind is the path
   * that confirms they exist.
   */
  public ItemPickupToHandoverTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout llTagLayout,
      @NonNull CusCheckBox mergeCompoundButton, @NonNull TextView tvPickedUpQuantity,
      @NonNull TextView tvStatusStationHandoverReceiving, @NonNull TextView tvTaskAddress,
      @NonNull TextView tvTaskPointName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupToHandoverTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.item_pickup_to_handover_task, parent, false);
    // attachToParent true requires a non-null parent, which is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupToHandoverTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.ll_tag_layout;
      LinearLayout llTagLayout = rootView.findViewById(id);
      if (llTagLayout == null) {
        break missingId;
      }

      id = ResourceIds.merge_compound_button;
      // findViewById is generic, so a view under this ID of a class other than CusCheckBox throws
      // ClassCastException at this assignment instead of reaching the null check.
      CusCheckBox mergeCompoundButton = rootView.findViewById(id);
      if (mergeCompoundButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_picked_up_quantity;
      TextView tvPickedUpQuantity = rootView.findViewById(id);
      if (tvPickedUpQuantity == null) {
        break missingId;
      }

      id = ResourceIds.tv_status_station_handover_receiving;
      TextView tvStatusStationHandoverReceiving = rootView.findViewById(id);
      if (tvStatusStationHandoverReceiving == null) {
        break missingId;
      }

      id = ResourceIds.tv_task_address;
      TextView tvTaskAddress = rootView.findViewById(id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = ResourceIds.tv_task_point_name;
      TextView tvTaskPointName = rootView.findViewById(id);
      if (tvTaskPointName == null) {
        break missingId;
      }

      return new ItemPickupToHandoverTaskBinding((ConstraintLayout) rootView, contentLayout,
          llTagLayout, mergeCompoundButton, tvPickedUpQuantity, tvStatusStationHandoverReceiving,
          tvTaskAddress, tvTaskPointName);
    }
    // id names the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
