/*
 * Builds the pickup-tag item view. inflate creates it from PickupLayoutRes.item_pickup_tag and
 * passes it to bind. bind requires one TextView, tv_pickup_tag, before wrapping the LinearLayout
 * root. If that TextView is absent, bind throws a NullPointerException with its resource name.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPickupTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left detached. attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = ViewIdResources.tv_pickup_tag;
      // A view found under this id that is not a TextView throws a ClassCastException instead of
      // the missing-view exception.
      TextView tvPickupTag = rootView.findViewById(id);
      if (tvPickupTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemPickupTagBinding((LinearLayout) rootView, tvPickupTag);
    }
    // The only possible failing id is tv_pickup_tag, so the message always carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
