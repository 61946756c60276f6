/*
 * Binds a layout whose root is itself the CheckBox, so there is no child lookup and the same view
 * fills both the root and checkBox arguments.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class LayoutSingleChoiceFilterItemBinding implements ViewBinding {
  @NonNull public final CheckBox rootView;

  public LayoutSingleChoiceFilterItemBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleChoiceFilterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_single_choice_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleChoiceFilterItemBinding bind(@NonNull View rootView) {
    // The explicit check throws an NPE that names the argument, even though the parameter is
    // marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CheckBox. Any other view type fails this cast with ClassCastException.
    CheckBox view = (CheckBox) rootView;

    return new LayoutSingleChoiceFilterItemBinding(view, view);
  }
}
