/*
 * Binds the multiple choice row, a ConstraintLayout root that must contain one CheckBox with id
 * compound_button. inflate creates the view and delegates to bind, which throws if that child is
 * missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemMultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox compoundButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching is left to the check below.
    View root = inflater.inflate(LayoutIds.item_multiple_choice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleChoiceBinding bind(@NonNull View rootView) {
    // With a single required child, no labeled block is needed: the check and the error are
    // handled inline.
    int id = ViewIds.compound_button;
    // The cast throws ClassCastException if a view with this id exists but is not a CheckBox.
    CheckBox compoundButton = (CheckBox) rootView.findViewById(id);
    if (compoundButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemMultipleChoiceBinding((ConstraintLayout) rootView, compoundButton);
  }
}
