/*
 * Binds the stop header row of a pickup trip list. inflate creates the header and bind requires,
 * in order, the bottom divider, the stop-status image, the address text and the title text. The
 * root ConstraintLayout is returned by getRoot.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupTripStopHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupTripStopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBottom,
      @NonNull ImageView ivStopStatus, @NonNull TextView tvStopAddress, @NonNull TextView tvStopTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTripStopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the header root itself rather than the parent, which bind needs
    // as its search root.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_trip_stop_header, parent, false);
    if (attachToParent) {
      // Callers asking for attachment must pass a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTripStopHeaderBinding bind(@NonNull View rootView) {
    // The lookups are nested in a fixed order. Each success advances id, and each failure skips
    // the rest.
    int id = ViewIdResources.divider_bottom;
    View dividerBottom = rootView.findViewById(id);
    if (dividerBottom != null) {
      id = ViewIdResources.iv_stop_status;
      ImageView ivStopStatus = (ImageView) rootView.findViewById(id);
      if (ivStopStatus != null) {
        id = ViewIdResources.tv_stop_address;
        TextView tvStopAddress = (TextView) rootView.findViewById(id);
        if (tvStopAddress != null) {
          id = ViewIdResources.tv_stop_title;
          TextView tvStopTitle = (TextView) rootView.findViewById(id);
          if (tvStopTitle != null) {
            // Reached only when all four children were found; the root is cast to ConstraintLayout
            // at this point.
            return new ItemPickupTripStopHeaderBinding((ConstraintLayout) rootView, dividerBottom, ivStopStatus,
                tvStopAddress, tvStopTitle);
          }
        }
      }
    }
    // id names the first missing view. With iv_stop_status absent, for example, the message names
    // iv_stop_status even if later views are also missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
