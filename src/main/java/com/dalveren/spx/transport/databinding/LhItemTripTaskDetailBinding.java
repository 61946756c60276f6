/*
 * Inflates or wraps the trip task detail item layout, checks 32 child views by ID, and returns a
 * binding that keeps only the ConstraintLayout root. inflate creates the view without attaching
 * it, optionally adds it to the parent, and then calls bind, so both entry points share one check.
 * bind walks the IDs in a fixed order inside a labeled block. Any absent view breaks out with id
 * naming it, which becomes a NullPointerException. A root that is not a ConstraintLayout fails
 * with ClassCastException partway through the walk, not at its start.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.DividerView;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhItemTripTaskDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * There are 34 parameters: the 32 looked-up children plus the root, which is passed twice, once
   * as rootView and once as rootLayout. Argument order in bind must follow this list, because many
   * parameters share a type such as TextView.
   */
  public LhItemTripTaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLhTripOperate,
      @NonNull ConstraintLayout clStationInfo, @NonNull ConstraintLayout clToLayout,
      @NonNull DividerView divider, @NonNull View divider2, @NonNull ImageView ivCheckPointLocation,
      @NonNull ImageView ivExpand, @NonNull ImageView ivTripAddress,
      @NonNull ImageView ivTripPhone, @NonNull LinearLayout llCheckPointLocation,
      @NonNull LinearLayout llEstimatedError, @NonNull LinearLayout llExpand,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llSealCode, @NonNull RecyclerView rvLhToList,
      @NonNull View spaceSealCodeExpand, @NonNull View spaceSealCodeShrink,
      @NonNull TextView tvCheckPointLocation, @NonNull TextView tvCheckPointTag,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvSealCode,
      @NonNull TextView tvStationAddress, @NonNull TextView tvTripArriveTag,
      @NonNull TextView tvTripArriveTime, @NonNull TextView tvTripArriveTimeDesc,
      @NonNull TextView tvTripDepartSimulate, @NonNull TextView tvTripDepartTag,
      @NonNull TextView tvTripDepartTime, @NonNull TextView tvTripDepartTimeDesc,
      @NonNull TextView tvTripStationName, @NonNull TextView tvTripStationSequence) {
    // Only the root is kept; the child views are just checked for presence in bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemTripTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params taken from that
    // parent; if attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(LayoutRes2.lh_item_trip_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemTripTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so on a break the code after this block knows which of
    // the 32 IDs was absent. The walk stops at the first absent view, so a layout missing several
    // views reports only the earliest one in this order.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = ViewIds.cl_lh_trip_operate;
      ConstraintLayout clLhTripOperate = rootView.findViewById(id);
      if (clLhTripOperate == null) {
        break missingId;
      }

      id = ViewIds.cl_station_info;
      ConstraintLayout clStationInfo = rootView.findViewById(id);
      if (clStationInfo == null) {
        break missingId;
      }

      id = ViewIds.cl_to_layout;
      ConstraintLayout clToLayout = rootView.findViewById(id);
      if (clToLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // The typed local casts the found view to DividerView; a view with this ID of another type
      // throws ClassCastException rather than breaking out with a resource name.
      DividerView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_check_point_location;
      ImageView ivCheckPointLocation = rootView.findViewById(id);
      if (ivCheckPointLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = ViewIds.iv_trip_address;
      ImageView ivTripAddress = rootView.findViewById(id);
      if (ivTripAddress == null) {
        break missingId;
      }

      id = ViewIds.iv_trip_phone;
      ImageView ivTripPhone = rootView.findViewById(id);
      if (ivTripPhone == null) {
        break missingId;
      }

      id = ViewIds.ll_check_point_location;
      LinearLayout llCheckPointLocation = rootView.findViewById(id);
      if (llCheckPointLocation == null) {
        break missingId;
      }

      id = ViewIds.ll_estimated_error;
      LinearLayout llEstimatedError = rootView.findViewById(id);
      if (llEstimatedError == null) {
        break missingId;
      }

      id = ViewIds.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      // The root cast sits between the ll_expand and ll_seal_code lookups. For example, if
      // ll_expand is absent, the NullPointerException is thrown before this cast runs. If the
      // first 14 views are found but the root is another layout type, ClassCastException is thrown
      // here and the remaining 18 IDs are never checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      id = ViewIds.ll_seal_code;
      LinearLayout llSealCode = rootView.findViewById(id);
      if (llSealCode == null) {
        break missingId;
      }

      id = ViewIds.rv_lh_to_list;
      RecyclerView rvLhToList = rootView.findViewById(id);
      if (rvLhToList == null) {
        break missingId;
      }

      id = ViewIds.space_seal_code_expand;
      View spaceSealCodeExpand = rootView.findViewById(id);
      if (spaceSealCodeExpand == null) {
        break missingId;
      }

      id = ViewIds.space_seal_code_shrink;
      View spaceSealCodeShrink = rootView.findViewById(id);
      if (spaceSealCodeShrink == null) {
        break missingId;
      }

      id = ViewIds.tv_check_point_location;
      TextView tvCheckPointLocation = rootView.findViewById(id);
      if (tvCheckPointLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_check_point_tag;
      TextView tvCheckPointTag = rootView.findViewById(id);
      if (tvCheckPointTag == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // As with the divider, the found view must be a PdaTextView or the assignment throws
      // ClassCastException.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_seal_code;
      TextView tvSealCode = rootView.findViewById(id);
      if (tvSealCode == null) {
        break missingId;
      }

      id = ViewIds.tv_station_address;
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_arrive_tag;
      TextView tvTripArriveTag = rootView.findViewById(id);
      if (tvTripArriveTag == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_arrive_time;
      TextView tvTripArriveTime = rootView.findViewById(id);
      if (tvTripArriveTime == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_arrive_time_desc;
      TextView tvTripArriveTimeDesc = rootView.findViewById(id);
      if (tvTripArriveTimeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_depart_simulate;
      TextView tvTripDepartSimulate = rootView.findViewById(id);
      if (tvTripDepartSimulate == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_depart_tag;
      TextView tvTripDepartTag = rootView.findViewById(id);
      if (tvTripDepartTag == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_depart_time;
      TextView tvTripDepartTime = rootView.findViewById(id);
      if (tvTripDepartTime == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_depart_time_desc;
      TextView tvTripDepartTimeDesc = rootView.findViewById(id);
      if (tvTripDepartTimeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_station_name;
      TextView tvTripStationName = rootView.findViewById(id);
      if (tvTripStationName == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_station_sequence;
      TextView tvTripStationSequence = rootView.findViewById(id);
      if (tvTripStationSequence == null) {
        break missingId;
      }

      // rootView2 fills both the rootView and rootLayout slots, so the binding's root and its
      // rootLayout argument are the same object; no separate lookup exists for rootLayout.
      return new LhItemTripTaskDetailBinding(rootView2, barrier, clHeader, clLhTripOperate,
          clStationInfo, clToLayout, divider, divider2, ivCheckPointLocation, ivExpand,
          ivTripAddress, ivTripPhone, llCheckPointLocation, llEstimatedError, llExpand, rootView2,
          llSealCode, rvLhToList, spaceSealCodeExpand, spaceSealCodeShrink, tvCheckPointLocation,
          tvCheckPointTag, tvConfirm, tvSealCode, tvStationAddress, tvTripArriveTag, tvTripArriveTime,
          tvTripArriveTimeDesc, tvTripDepartSimulate, tvTripDepartTag, tvTripDepartTime,
          tvTripDepartTimeDesc, tvTripStationName, tvTripStationSequence);
    }
    // getResourceName turns the int left in id into the package:type/entry name, so the message
    // points at the exact view, for example the station sequence text when only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
