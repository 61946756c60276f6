/*
 * Wraps a spacer item whose root must be an android.widget.Space with no children to look up.
 * inflate builds it from item_menu_space and bind checks for null, then casts the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class ItemMenuSpaceBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public ItemMenuSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_menu_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSpaceBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what stops a null root from
    // being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a Space throws ClassCastException here.
    return new ItemMenuSpaceBinding((Space) rootView);
  }
}
