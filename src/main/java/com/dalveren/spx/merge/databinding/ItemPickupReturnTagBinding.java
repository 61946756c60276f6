/*
 * Confirms that the pickup/return tag layout MergeLayouts.item_pickup_return_tag contains
 * tv_pickup_return_tag and exposes its LinearLayout root; a missing tag view makes bind throw a
 * NullPointerException with the view's resource name.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ItemPickupReturnTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupReturnTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPickupReturnTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupReturnTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.item_pickup_return_tag, parent, false);
    // attachToParent true requires a non-null parent, which is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupReturnTagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.tv_pickup_return_tag;
      TextView tvPickupReturnTag = rootView.findViewById(id);
      if (tvPickupReturnTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after the
      // tag view check has passed.
      return new ItemPickupReturnTagBinding((LinearLayout) rootView, tvPickupReturnTag);
    }
    // id still holds tv_pickup_return_tag, the only ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
