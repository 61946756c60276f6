/*
 * Binds a layout that has no required child views: inflate expands it and bind wraps its root, so
 * getRoot is the only access this class gives.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;

public final class ActivityDispatchEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityDispatchEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_dispatch_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchEmptyBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is the only condition checked; the cast below throws
    // ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDispatchEmptyBinding((LinearLayout) rootView);
  }
}
