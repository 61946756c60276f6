package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

/**
 * Public final fields make the holder immutable once built, so one instance stays tied to one
 * inflated view tree.
 */
public final class MergeTodoTaskItemBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pickupQuantityLayout;

  @NonNull
  public final LinearLayout returnQuantityLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView pickupName;

  @NonNull
  public final TextView pickupQuantity;

  @NonNull
  public final TextView returnName;

  @NonNull
  public final TextView returnQuantity;

  /**
   * Receives every view that bind resolved, in lookup order, and assigns the root plus the seven
   * declared fields.
   */
  public MergeTodoTaskItemBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBox cbNew, @NonNull ConstraintLayout clMergeInfo,
      @NonNull LinearLayout pickupQuantityLayout, @NonNull LinearLayout returnQuantityLayout,
      @NonNull RecyclerView rvNewPickup, @NonNull Space space,
      @NonNull FlowLabelLayout taskTagLayout, @NonNull TextView pickupName,
      @NonNull TextView pickupQuantity, @NonNull TextView returnName,
      @NonNull TextView returnQuantity) {
    this.rootView = rootView;
    this.pickupQuantityLayout = pickupQuantityLayout;
    this.returnQuantityLayout = returnQuantityLayout;
    this.space = space;
    this.pickupName = pickupName;
    this.pickupQuantity = pickupQuantity;
    this.returnName = returnName;
    this.returnQuantity = returnQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTodoTaskItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here still uses the parent for layout params but leaves attachment to the branch
    // below, avoiding a double add.
    View root = inflater.inflate(MergeLayouts.merge_todo_task_item_bottom, parent, false);
    // When attaching, the root becomes the parent's last child before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeTodoTaskItemBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, and the first null breaks out, so only one missing
    // view is ever reported: if both barrier_tag and tv_return_name are absent, id is still
    // barrier_tag at the break and the message names that one.
    missingId: {
      id = ResourceIds.barrier_tag;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.cbNewTag;
      CheckBox cbNew = rootView.findViewById(id);
      if (cbNew == null) {
        break missingId;
      }

      id = ResourceIds.cl_merge_info;
      ConstraintLayout clMergeInfo = rootView.findViewById(id);
      if (clMergeInfo == null) {
        break missingId;
      }

      id = ResourceIds.ll_pickup_quantity;
      LinearLayout pickupQuantityLayout = rootView.findViewById(id);
      if (pickupQuantityLayout == null) {
        break missingId;
      }

      id = ResourceIds.ll_return_quantity;
      LinearLayout returnQuantityLayout = rootView.findViewById(id);
      if (returnQuantityLayout == null) {
        break missingId;
      }

      id = ResourceIds.rvNewPickupTag;
      RecyclerView rvNewPickup = rootView.findViewById(id);
      if (rvNewPickup == null) {
        break missingId;
      }

      id = ResourceIds.space_tag;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ResourceIds.task_tag_layout;
      FlowLabelLayout taskTagLayout = rootView.findViewById(id);
      if (taskTagLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_pickup_name;
      TextView pickupName = rootView.findViewById(id);
      if (pickupName == null) {
        break missingId;
      }

      id = ResourceIds.tv_pickup_quantity;
      TextView pickupQuantity = rootView.findViewById(id);
      if (pickupQuantity == null) {
        break missingId;
      }

      id = ResourceIds.tv_return_name;
      TextView returnName = rootView.findViewById(id);
      if (returnName == null) {
        break missingId;
      }

      id = ResourceIds.tv_return_quantity;
      TextView returnQuantity = rootView.findViewById(id);
      if (returnQuantity == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new MergeTodoTaskItemBottomBinding((ConstraintLayout) rootView, barrier, cbNew,
          clMergeInfo, pickupQuantityLayout, returnQuantityLayout, rvNewPickup, space,
          taskTagLayout, pickupName, pickupQuantity, returnName, returnQuantity);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception text
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
