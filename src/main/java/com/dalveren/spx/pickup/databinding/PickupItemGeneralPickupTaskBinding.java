/*
 * Binds the general pickup task list item, whose root is a LinearLayout holding thirty-one
 * required child views. These include check boxes, constraint barriers, nested layouts, a list,
 * status tags, text fields and divider views. bind looks each one up in a fixed order and stops at
 * the first one missing, throwing a NullPointerException that names it. inflate only builds the
 * tree and delegates to bind. The resulting binding's root comes back from getRoot.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.base.widget.PreferredTimeView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

/**
 * An instance exists only after every one of the thirty-one lookups in bind has returned a view
 * and the root cast has succeeded.
 */
public final class PickupItemGeneralPickupTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The arguments are positional and must match the order bind passes them. Adding or removing a
   * view means changing this signature and the call at the end of bind in the same order.
   */
  public PickupItemGeneralPickupTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNewTag, @NonNull CusCheckBox compoundButton,
      @NonNull ConstraintLayout containerPickupTaskDetail, @NonNull Barrier countBottomBarrier,
      @NonNull ConstraintLayout cslPickupTaskTimeInfo,
      @NonNull Barrier handoverCountBottomBarrier, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llPickupTaskStatus, @NonNull RelativeLayout rlExtraInfo,
      @NonNull RecyclerView rvNewPickupTag, @NonNull FlowLabelLayout taskLabelLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvEstimateTime, @NonNull TextView tvExtraInfo1,
      @NonNull TextView tvExtraInfo2, @NonNull TextView tvHandedOverCount,
      @NonNull TextView tvHandoverOnholdCount, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPickupTaskDate, @NonNull TextView tvPickupTaskStatus,
      @NonNull PreferredTimeView tvPreferredTimeInfo, @NonNull TextView tvPupName,
      @NonNull TextView tvPupSequence, @NonNull TextView tvShopNum,
      @NonNull TextView tvSpOperatingHours, @NonNull TextView tvStatusPendingSignatureTag,
      @NonNull TextView tvStatusPickingUpTag, @NonNull TextView tvStatusStationHandoverReceiving,
      @NonNull View viewSplitEstimateTime, @NonNull View viewSplitExtraInfo,
      @NonNull View viewSplitOperatingHours) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupItemGeneralPickupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent applies the parent's layout params to the
    // row. The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.pickup_item_general_pickup_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupItemGeneralPickupTaskBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a break id names the view that was not found. For
    // example, if cbNewTag is present but compound_button is missing, the message names
    // compound_button.
    int id;
    missingId: {
      id = ViewIdResources.cbNewTag;
      // Assigning the generic findViewById result to a CheckBox variable casts it. A view of
      // another type under this ID throws ClassCastException instead of reaching the missing-ID
      // path.
      CheckBox cbNewTag = rootView.findViewById(id);
      if (cbNewTag == null) {
        break missingId;
      }

      id = ViewIdResources.compound_button;
      // Under this ID the view must be a CusCheckBox. The parcel size item binding looks up the
      // same ID as a CusRadioButton, so each layout must use the widget class its own binding
      // expects.
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIdResources.containerPickupTaskDetail;
      ConstraintLayout containerPickupTaskDetail = rootView.findViewById(id);
      if (containerPickupTaskDetail == null) {
        break missingId;
      }

      // A Barrier is itself a View in the tree, so findViewById finds it like any other child and
      // it must be declared with this ID.
      id = ViewIdResources.count_bottom_barrier;
      Barrier countBottomBarrier = rootView.findViewById(id);
      if (countBottomBarrier == null) {
        break missingId;
      }

      id = ViewIdResources.csl_pickup_task_time_info;
      ConstraintLayout cslPickupTaskTimeInfo = rootView.findViewById(id);
      if (cslPickupTaskTimeInfo == null) {
        break missingId;
      }

      id = ViewIdResources.handover_count_bottom_barrier;
      Barrier handoverCountBottomBarrier = rootView.findViewById(id);
      if (handoverCountBottomBarrier == null) {
        break missingId;
      }

      id = ViewIdResources.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIdResources.ll_pickup_task_status;
      LinearLayout llPickupTaskStatus = rootView.findViewById(id);
      if (llPickupTaskStatus == null) {
        break missingId;
      }

      id = ViewIdResources.rl_extra_info;
      RelativeLayout rlExtraInfo = rootView.findViewById(id);
      if (rlExtraInfo == null) {
        break missingId;
      }

      id = ViewIdResources.rvNewPickupTag;
      RecyclerView rvNewPickupTag = rootView.findViewById(id);
      if (rvNewPickupTag == null) {
        break missingId;
      }

      // FlowLabelLayout, like PreferredTimeView further down, is a project widget. The found view
      // must be that class or a subclass, or the assignment throws ClassCastException.
      id = ViewIdResources.task_label_layout;
      FlowLabelLayout taskLabelLayout = rootView.findViewById(id);
      if (taskLabelLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_estimate_time;
      TextView tvEstimateTime = rootView.findViewById(id);
      if (tvEstimateTime == null) {
        break missingId;
      }

      // tv_extra_info1 and tv_extra_info2 are separate IDs, each checked on its own. A layout with
      // only one of them fails bind.
      id = ViewIdResources.tv_extra_info1;
      TextView tvExtraInfo1 = rootView.findViewById(id);
      if (tvExtraInfo1 == null) {
        break missingId;
      }

      id = ViewIdResources.tv_extra_info2;
      TextView tvExtraInfo2 = rootView.findViewById(id);
      if (tvExtraInfo2 == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handed_over_count;
      TextView tvHandedOverCount = rootView.findViewById(id);
      if (tvHandedOverCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_onhold_count;
      TextView tvHandoverOnholdCount = rootView.findViewById(id);
      if (tvHandoverOnholdCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_task_date;
      TextView tvPickupTaskDate = rootView.findViewById(id);
      if (tvPickupTaskDate == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_task_status;
      TextView tvPickupTaskStatus = rootView.findViewById(id);
      if (tvPickupTaskStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_preferred_time_info;
      PreferredTimeView tvPreferredTimeInfo = rootView.findViewById(id);
      if (tvPreferredTimeInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_name;
      TextView tvPupName = rootView.findViewById(id);
      if (tvPupName == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_sequence;
      TextView tvPupSequence = rootView.findViewById(id);
      if (tvPupSequence == null) {
        break missingId;
      }

      id = ViewIdResources.tv_shop_num;
      TextView tvShopNum = rootView.findViewById(id);
      if (tvShopNum == null) {
        break missingId;
      }

      id = ViewIdResources.tv_sp_operating_hours;
      TextView tvSpOperatingHours = rootView.findViewById(id);
      if (tvSpOperatingHours == null) {
        break missingId;
      }

      // findViewById ignores visibility, so status tags declared as GONE still count as present.
      // Removing one from the layout, however, fails bind for every row.
      id = ViewIdResources.tv_status_pending_signature_tag;
      TextView tvStatusPendingSignatureTag = rootView.findViewById(id);
      if (tvStatusPendingSignatureTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_picking_up_tag;
      TextView tvStatusPickingUpTag = rootView.findViewById(id);
      if (tvStatusPickingUpTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_station_handover_receiving;
      TextView tvStatusStationHandoverReceiving = rootView.findViewById(id);
      if (tvStatusStationHandoverReceiving == null) {
        break missingId;
      }

      // The three split views are typed as plain View, so any View subclass under these IDs
      // passes.
      id = ViewIdResources.view_split_estimate_time;
      View viewSplitEstimateTime = rootView.findViewById(id);
      if (viewSplitEstimateTime == null) {
        break missingId;
      }

      id = ViewIdResources.view_split_extra_info;
      View viewSplitExtraInfo = rootView.findViewById(id);
      if (viewSplitExtraInfo == null) {
        break missingId;
      }

      id = ViewIdResources.view_split_operating_hours;
      View viewSplitOperatingHours = rootView.findViewById(id);
      if (viewSplitOperatingHours == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups. A root of another type therefore
      // throws ClassCastException only once every child has been found.
      return new PickupItemGeneralPickupTaskBinding((LinearLayout) rootView, cbNewTag,
          compoundButton, containerPickupTaskDetail, countBottomBarrier, cslPickupTaskTimeInfo,
          handoverCountBottomBarrier, ivArrow, llPickupTaskStatus, rlExtraInfo, rvNewPickupTag,
          taskLabelLayout, tvAddress, tvEstimateTime, tvExtraInfo1, tvExtraInfo2, tvHandedOverCount,
          tvHandoverOnholdCount, tvOrderNum, tvPickupTaskDate, tvPickupTaskStatus,
          tvPreferredTimeInfo, tvPupName, tvPupSequence, tvShopNum, tvSpOperatingHours,
          tvStatusPendingSignatureTag, tvStatusPickingUpTag, tvStatusStationHandoverReceiving,
          viewSplitEstimateTime, viewSplitExtraInfo, viewSplitOperatingHours);
    }
    // The ID left in id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
