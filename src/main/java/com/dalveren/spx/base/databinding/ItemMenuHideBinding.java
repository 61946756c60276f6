/*
 * Wraps the item_menu_hide layout, whose root view is the whole binding; no child views are looked
 * up, so bind only rejects a null root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class ItemMenuHideBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemMenuHideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_menu_hide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHideBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a named
    // NullPointerException when a null view is passed in.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMenuHideBinding(rootView);
  }
}
