/*
 * Inflates or wraps a layout whose root is itself the tab's TextView, so bind does no child
 * lookups and only casts the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class LayoutCustomTabTextPinBinding implements ViewBinding {
  @NonNull public final TextView rootView;

  /**
   * Both parameters receive the same TextView from bind; only rootView is kept.
   */
  public LayoutCustomTabTextPinBinding(@NonNull TextView rootView, @NonNull TextView getRoot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabTextPinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_custom_tab_text_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabTextPinBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is bind's only failure message; a root that
    // is not a TextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView getRoot = (TextView) rootView;

    return new LayoutCustomTabTextPinBinding(getRoot, getRoot);
  }
}
