/*
 * Wraps a divider item whose root is any View with no required children. inflate builds it from
 * item_menu_divider and bind only checks the root for null before wrapping it.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class ItemMenuDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemMenuDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(LayoutIds.item_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuDividerBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this null check is the only validation. Its message names
    // the parameter instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMenuDividerBinding(rootView);
  }
}
