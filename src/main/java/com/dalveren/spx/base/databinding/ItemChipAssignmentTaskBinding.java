/*
 * Binds a layout whose root is a Material Chip with no children to look up. bind only checks and
 * casts the given view, and inflate builds the chip from its layout resource before binding it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dalveren.spx.base.LayoutIds;

public final class ItemChipAssignmentTaskBinding implements ViewBinding {
  @NonNull
  public final Chip root;

  public ItemChipAssignmentTaskBinding(@NonNull Chip root, @NonNull Chip root2) {
    this.root = root;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return root;
  }

  @NonNull
  public static ItemChipAssignmentTaskBinding bind(@NonNull View rootView) {
    // @NonNull is an annotation and is not checked at run time. This test gives a null view a
    // named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    Chip root2 = (Chip) rootView;
    return new ItemChipAssignmentTaskBinding((Chip) rootView, root2);
  }

  @NonNull
  public static ItemChipAssignmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the chip, so bind gets the chip itself. attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chip_assignment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
