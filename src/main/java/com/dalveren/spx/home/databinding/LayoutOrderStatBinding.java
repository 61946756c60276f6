/*
 * Binds the order statistics layout, whose only named view is its LinearLayout root. inflate
 * builds it from LayoutIds.layout_order_stat, and bind wraps the root without any child lookups.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class LayoutOrderStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutOrderStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOrderStat) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_order_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and there is no findViewById call that would fail on a
    // null root, so null is rejected explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as layoutOrderStat, so the same instance is passed as both constructor
    // arguments.
    LinearLayout layoutOrderStat = (LinearLayout) rootView;
    return new LayoutOrderStatBinding(layoutOrderStat, layoutOrderStat);
  }
}
