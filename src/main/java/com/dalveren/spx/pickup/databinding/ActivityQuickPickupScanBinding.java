/*
 * Binds the quick-pickup scan layout, which has no required child views. bind only checks the root
 * for null and treats it as the RelativeLayout for both the root and the root-layout argument.
 * inflate creates the tree, optionally attaches it, and calls bind.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.LayoutRes;

public final class ActivityQuickPickupScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivityQuickPickupScanBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuickPickupScanBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the per-child lookups the other bindings use. A null root
    // fails here with the message "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the layout element, so no lookup is needed. A root of any other type
    // makes this cast throw ClassCastException.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    return new ActivityQuickPickupScanBinding((RelativeLayout) rootView, rootLayout);
  }

  @NonNull
  public static ActivityQuickPickupScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_quick_pickup_scan, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
