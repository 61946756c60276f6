/*
 * Gives typed access to the views of the task detail header layout, so code that fills the header
 * can reach each child through a field. inflate builds that layout and passes its root to bind,
 * and bind can also be used alone on a view already built from it. bind looks up each required
 * child by its ViewIdResources ID in a fixed sequence and builds the binding only once every
 * lookup has succeeded; the constructor then copies the views into final public fields. A missing
 * ID stops the sequence and is raised as a NullPointerException naming that ID.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.PreferredTimeView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

/** Binding for pickup_layout_task_detail_header */
public final class PickupLayoutTaskDetailHeaderBinding implements ViewBinding {
  /**
   * Top of the header tree; bind casts the view it is given to ConstraintLayout and stores it
   * here, so getRoot returns exactly that object.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CheckBox cbNewTag;

  @NonNull public final ConstraintLayout clAbnormalTaskOrderCount;

  @NonNull public final ConstraintLayout clIdAddress;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so that
   * set can be shown or hidden together rather than one by one.
   */
  @NonNull public final Group groupNormalTaskStatus;

  @NonNull public final View guideAnchorPending;

  @NonNull public final ImageView ivMap;

  @NonNull public final ImageView ivOnHoldTip;

  @NonNull public final ImageView ivPickedUpCount;

  @NonNull public final RecyclerView rvNewPickupTag;

  @NonNull public final TextView tvAbnormalTaskCount;

  @NonNull public final TextView tvAddress;

  @NonNull public final TextView tvCutoffTime;

  @NonNull public final TextView tvHintAbnormalTaskOrder;

  @NonNull public final TextView tvOnHoldCount;

  @NonNull public final TextView tvOnHoldTip;

  @NonNull public final TextView tvPendingCount;

  @NonNull public final TextView tvPendingTip;

  @NonNull public final TextView tvPickedUpCount;

  @NonNull public final TextView tvPickedUpTip;

  /**
   * Declared as PreferredTimeView, so the layout entry for tv_preferred_time_info must be that
   * class or a subclass; otherwise the assignment from findViewById in bind fails with
   * ClassCastException.
   */
  @NonNull public final PreferredTimeView tvPreferredTimeInfo;

  @NonNull public final TextView tvPupTaskId;

  @NonNull public final TextView tvTaskPupName;

  @NonNull public final View viewPickedUpCount;

  /**
   * Non-null like every other field, because bind throws before construction when the headerAnchor
   * ID is absent.
   */
  @NonNull
  public final View headerAnchor;

  /**
   * Parameters follow bind's lookup order, with several View and TextView parameters adjacent; a
   * reordering not mirrored in bind's call would compile and silently attach views to the wrong
   * fields.
   */
  public PickupLayoutTaskDetailHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View bgOrderCount,
      @NonNull CheckBox cbNewTag,
      @NonNull ConstraintLayout clAbnormalTaskOrderCount,
      @NonNull ConstraintLayout clIdAddress,
      @NonNull View divider,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull Group groupNormalTaskStatus,
      @NonNull View guideAnchorPending,
      @NonNull ImageView ivMap,
      @NonNull ImageView ivOnHoldTip,
      @NonNull ImageView ivPickedUpCount,
      @NonNull RecyclerView rvNewPickupTag,
      @NonNull TextView tvAbnormalTaskCount,
      @NonNull TextView tvAbnormalTaskPickedUp,
      @NonNull TextView tvAddress,
      @NonNull TextView tvCutoffTime,
      @NonNull TextView tvHintAbnormalTaskOrder,
      @NonNull TextView tvOnHoldCount,
      @NonNull TextView tvOnHoldTip,
      @NonNull TextView tvPendingCount,
      @NonNull TextView tvPendingTip,
      @NonNull TextView tvPickedUpCount,
      @NonNull TextView tvPickedUpTip,
      @NonNull PreferredTimeView tvPreferredTimeInfo,
      @NonNull TextView tvPupTaskId,
      @NonNull TextView tvTaskPupName,
      @NonNull View viewPickedUpCount,
      @NonNull View headerAnchor) {
    this.rootView = rootView;
    this.cbNewTag = cbNewTag;
    this.clAbnormalTaskOrderCount = clAbnormalTaskOrderCount;
    this.clIdAddress = clIdAddress;
    this.groupNormalTaskStatus = groupNormalTaskStatus;
    this.guideAnchorPending = guideAnchorPending;
    this.ivMap = ivMap;
    this.ivOnHoldTip = ivOnHoldTip;
    this.ivPickedUpCount = ivPickedUpCount;
    this.rvNewPickupTag = rvNewPickupTag;
    this.tvAbnormalTaskCount = tvAbnormalTaskCount;
    this.tvAddress = tvAddress;
    this.tvCutoffTime = tvCutoffTime;
    this.tvHintAbnormalTaskOrder = tvHintAbnormalTaskOrder;
    this.tvOnHoldCount = tvOnHoldCount;
    this.tvOnHoldTip = tvOnHoldTip;
    this.tvPendingCount = tvPendingCount;
    this.tvPendingTip = tvPendingTip;
    this.tvPickedUpCount = tvPickedUpCount;
    this.tvPickedUpTip = tvPickedUpTip;
    this.tvPreferredTimeInfo = tvPreferredTimeInfo;
    this.tvPupTaskId = tvPupTaskId;
    this.tvTaskPupName = tvTaskPupName;
    this.viewPickedUpCount = viewPickedUpCount;
    this.headerAnchor = headerAnchor;
  }

  /**
   * ViewBinding's root accessor; returns the stored root view unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new header and binds it; parent may be null only while attachToParent is false,
   * since parent.addView is called on it otherwise.
   */
  @NonNull
  public static PickupLayoutTaskDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the header's root, which is what
    // bind needs, while parent still supplies layout params when given.
    android.view.View root =
        inflater.inflate(PickupLayoutRes.pickup_layout_task_detail_header, parent, false);
    // Attachment is done by hand so the root returned above is what gets bound, whether or not it
    // ends up inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from view and its descendants; view must already be a tree from this layout
   * with a ConstraintLayout at its top.
   */
  @NonNull
  public static PickupLayoutTaskDetailHeaderBinding bind(@NonNull View view) {
    // Assigned before every lookup so that, after an early exit, it still holds the ID that
    // failed.
    int id;
    // Each failed check breaks out of this block to the throw below; the normal exit is the return
    // inside it, so the lines after the block run only when a view is missing.
    missingId:
    {
      // Checks run top to bottom and the first gap ends them: a layout lacking both iv_map and
      // tv_address is reported only for iv_map. Every check must pass, background and dividers
      // included.
      id = ViewIdResources.bg_order_count;
      View bgOrderCount = view.findViewById(id);
      if (bgOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.cbNewTag;
      CheckBox cbNewTag = view.findViewById(id);
      if (cbNewTag == null) {
        break missingId;
      }

      id = ViewIdResources.cl_abnormal_task_order_count;
      ConstraintLayout clAbnormalTaskOrderCount = view.findViewById(id);
      if (clAbnormalTaskOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.cl_id_address;
      ConstraintLayout clIdAddress = view.findViewById(id);
      if (clIdAddress == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = view.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      View divider1 = view.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.divider2;
      View divider2 = view.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIdResources.group_normal_task_status;
      Group groupNormalTaskStatus = view.findViewById(id);
      if (groupNormalTaskStatus == null) {
        break missingId;
      }

      id = ViewIdResources.guide_anchor_pending;
      View guideAnchorPending = view.findViewById(id);
      if (guideAnchorPending == null) {
        break missingId;
      }

      id = ViewIdResources.iv_map;
      ImageView ivMap = view.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = ViewIdResources.iv_on_hold_tip;
      ImageView ivOnHoldTip = view.findViewById(id);
      if (ivOnHoldTip == null) {
        break missingId;
      }

      id = ViewIdResources.iv_picked_up_count;
      ImageView ivPickedUpCount = view.findViewById(id);
      if (ivPickedUpCount == null) {
        break missingId;
      }

      id = ViewIdResources.rvNewPickupTag;
      RecyclerView rvNewPickupTag = view.findViewById(id);
      if (rvNewPickupTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_abnormal_task_count;
      TextView tvAbnormalTaskCount = view.findViewById(id);
      if (tvAbnormalTaskCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_abnormal_task_picked_up;
      TextView tvAbnormalTaskPickedUp = view.findViewById(id);
      if (tvAbnormalTaskPickedUp == null) {
        break missingId;
      }

      id = ViewIdResources.tv_address;
      TextView tvAddress = view.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIdResources.tv_cutoff_time;
      TextView tvCutoffTime = view.findViewById(id);
      if (tvCutoffTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_hint_abnormal_task_order;
      TextView tvHintAbnormalTaskOrder = view.findViewById(id);
      if (tvHintAbnormalTaskOrder == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_count;
      TextView tvOnHoldCount = view.findViewById(id);
      if (tvOnHoldCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_tip;
      TextView tvOnHoldTip = view.findViewById(id);
      if (tvOnHoldTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending_count;
      TextView tvPendingCount = view.findViewById(id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pending_tip;
      TextView tvPendingTip = view.findViewById(id);
      if (tvPendingTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_count;
      TextView tvPickedUpCount = view.findViewById(id);
      if (tvPickedUpCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_picked_up_tip;
      TextView tvPickedUpTip = view.findViewById(id);
      if (tvPickedUpTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_preferred_time_info;
      PreferredTimeView tvPreferredTimeInfo = view.findViewById(id);
      if (tvPreferredTimeInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pup_task_id;
      TextView tvPupTaskId = view.findViewById(id);
      if (tvPupTaskId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_task_pup_name;
      TextView tvTaskPupName = view.findViewById(id);
      if (tvTaskPupName == null) {
        break missingId;
      }

      id = ViewIdResources.view_picked_up_count;
      View viewPickedUpCount = view.findViewById(id);
      if (viewPickedUpCount == null) {
        break missingId;
      }

      id = ViewIdResources.headerAnchor;
      View headerAnchor = view.findViewById(id);
      if (headerAnchor == null) {
        break missingId;
      }

      // Runs only when all twenty-nine lookups succeeded; the arguments must match the
      // constructor's parameter order one for one.
      return new PickupLayoutTaskDetailHeaderBinding(
          (ConstraintLayout) view,
          bgOrderCount,
          cbNewTag,
          clAbnormalTaskOrderCount,
          clIdAddress,
          divider,
          divider1,
          divider2,
          groupNormalTaskStatus,
          guideAnchorPending,
          ivMap,
          ivOnHoldTip,
          ivPickedUpCount,
          rvNewPickupTag,
          tvAbnormalTaskCount,
          tvAbnormalTaskPickedUp,
          tvAddress,
          tvCutoffTime,
          tvHintAbnormalTaskOrder,
          tvOnHoldCount,
          tvOnHoldTip,
          tvPendingCount,
          tvPendingTip,
          tvPickedUpCount,
          tvPickedUpTip,
          tvPreferredTimeInfo,
          tvPupTaskId,
          tvTaskPupName,
          viewPickedUpCount, headerAnchor);
    }
    // Resolves the leftover numeric ID to its package:id/entry name through the view's resources,
    // so the message reads "Missing required view with ID: " followed by, say, a name ending in
    // id/tv_cutoff_time.
    String missingId = view.getResources().getResourceName(id);
    // Failing here keeps bind's result non-null; a broken layout is caught at bind time instead of
    // at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
