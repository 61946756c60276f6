/*
 * Binds the order statistics layout variant with a background, exposing only its LinearLayout
 * root. inflate builds it from LayoutIds.layout_order_stat_with_bg, and bind wraps that root
 * directly.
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

public final class LayoutOrderStatWithBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutOrderStatWithBgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatWithBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_order_stat_with_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatWithBgBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is caught here and reported as a
    // NullPointerException with the message rootView. A root that is not a LinearLayout fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOrderStatWithBgBinding((LinearLayout) rootView);
  }
}
