/*
 * Wraps the item_pickup_display_map_marker layout, whose root is itself the CustomCheckedTextView,
 * so the binding holds only that root and bind does no child lookups.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.pickup.PickupLayoutRes;

public final class ItemPickupDisplayMapMarkerBinding implements ViewBinding {
  @NonNull
  public final CustomCheckedTextView rootView;

  public ItemPickupDisplayMapMarkerBinding(@NonNull CustomCheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupDisplayMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.item_pickup_display_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupDisplayMapMarkerBinding bind(@NonNull View rootView) {
    // A null root is reported with an exception named after the parameter, before the cast below
    // could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CustomCheckedTextView.
    return new ItemPickupDisplayMapMarkerBinding((CustomCheckedTextView) rootView);
  }
}
