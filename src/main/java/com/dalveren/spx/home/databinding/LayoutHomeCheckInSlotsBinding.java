/*
 * Binds the check-in slots layout: a ConstraintLayout root holding a RecyclerView of slots and a
 * title TextView. inflate creates the tree from LayoutIds.layout_home_check_in_slots and passes it
 * to bind, which casts the root and resolves rv_slots, then tv_slot_title, by id. A child that is
 * absent stops binding with a NullPointerException carrying that view's resource name.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutHomeCheckInSlotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvSlotTitle;

  public LayoutHomeCheckInSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSlot, @NonNull RecyclerView rvSlots,
      @NonNull TextView tvSlotTitle) {
    this.rootView = rootView;
    this.rvSlots = rvSlots;
    this.tvSlotTitle = tvSlotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCheckInSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. addView happens
    // afterwards when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_home_check_in_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCheckInSlotsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // clSlot is the root itself rather than a looked-up child, so it has no missing-view check;
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clSlot = (ConstraintLayout) rootView;

      id = HomeViewIds.rv_slots;
      RecyclerView rvSlots = (RecyclerView) rootView.findViewById(id);
      if (rvSlots == null) {
        break missingId;
      }

      id = HomeViewIds.tv_slot_title;
      TextView tvSlotTitle = (TextView) rootView.findViewById(id);
      if (tvSlotTitle == null) {
        break missingId;
      }

      return new LayoutHomeCheckInSlotsBinding((ConstraintLayout) rootView, clSlot, rvSlots,
          tvSlotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
