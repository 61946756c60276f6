/*
 * Binds the item_new_shift_slot layout, a ConstraintLayout row with a divider, a dash, previous
 * and next tags, and the slot's start and end times. bind requires all six children and reports
 * the first missing one by resource name. inflate only adds the inflation step and the optional
 * attach step in front of bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemNewShiftSlotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemNewShiftSlotBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView tvDash, @NonNull TextView tvNextTag, @NonNull TextView tvPrevTag,
      @NonNull TextView tvSlotEndTime, @NonNull TextView tvSlotStartTime) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewShiftSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_new_shift_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewShiftSlotBinding bind(@NonNull View rootView) {
    int id;
    // The checks run alphabetically by ID name here. A layout lacking both tv_prev_tag and
    // tv_slot_end_time therefore reports tv_prev_tag.
    missingId: {
      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_dash;
      TextView tvDash = rootView.findViewById(id);
      if (tvDash == null) {
        break missingId;
      }

      id = HomeViewIds.tv_next_tag;
      TextView tvNextTag = rootView.findViewById(id);
      if (tvNextTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_prev_tag;
      TextView tvPrevTag = rootView.findViewById(id);
      if (tvPrevTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_slot_end_time;
      TextView tvSlotEndTime = rootView.findViewById(id);
      if (tvSlotEndTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_slot_start_time;
      TextView tvSlotStartTime = rootView.findViewById(id);
      if (tvSlotStartTime == null) {
        break missingId;
      }

      // Each TextView lookup is cast on assignment. A child with the right ID but another widget
      // class throws ClassCastException at its lookup and never reaches this line.
      return new ItemNewShiftSlotBinding((ConstraintLayout) rootView, divider, tvDash, tvNextTag,
          tvPrevTag, tvSlotEndTime, tvSlotStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
