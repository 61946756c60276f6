/*
 * Binds the newer check-in slots layout: a ConstraintLayout root with a RecyclerView of slots plus
 * hint and title TextViews. inflate builds the tree from LayoutIds.layout_new_check_in_slots and
 * passes it to bind. bind casts the root and then resolves rv_slots, tv_slot_hint and
 * tv_slot_title in that order. It differs from LayoutHomeCheckInSlotsBinding by the extra
 * tvSlotHint view, which is equally required.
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

public final class LayoutNewCheckInSlotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvSlotHint;

  @NonNull
  public final TextView tvSlotTitle;

  public LayoutNewCheckInSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSlot, @NonNull RecyclerView rvSlots,
      @NonNull TextView tvSlotHint, @NonNull TextView tvSlotTitle) {
    this.rootView = rootView;
    this.rvSlots = rvSlots;
    this.tvSlotHint = tvSlotHint;
    this.tvSlotTitle = tvSlotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCheckInSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params only. attachToParent true adds the
    // root afterwards and requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.layout_new_check_in_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCheckInSlotsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      // clSlot is the root cast, not a child lookup, so a non-ConstraintLayout root fails here
      // with ClassCastException and never reaches the missing-view path.
      ConstraintLayout clSlot = (ConstraintLayout) rootView;

      id = HomeViewIds.rv_slots;
      RecyclerView rvSlots = (RecyclerView) rootView.findViewById(id);
      if (rvSlots == null) {
        break missingId;
      }

      // If tv_slot_hint is absent, id still holds its value at the break, so the error names
      // tv_slot_hint even when tv_slot_title is missing too.
      id = HomeViewIds.tv_slot_hint;
      TextView tvSlotHint = (TextView) rootView.findViewById(id);
      if (tvSlotHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_slot_title;
      TextView tvSlotTitle = (TextView) rootView.findViewById(id);
      if (tvSlotTitle == null) {
        break missingId;
      }

      return new LayoutNewCheckInSlotsBinding((ConstraintLayout) rootView, clSlot, rvSlots,
          tvSlotHint, tvSlotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
