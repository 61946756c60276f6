/*
 * Binds the item_pickup_display_map_marker_cluster layout. inflate creates the view tree, and bind
 * confirms that the badge and icon views exist under the root before it builds the holder. If one
 * is absent, bind throws a NullPointerException that names the first missing ID. The container
 * argument is the root itself, cast to ConstraintLayout.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.text.CustomCheckedTextView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupDisplayMapMarkerClusterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupDisplayMapMarkerClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csContainer, @NonNull CheckedTextView ctBadge,
      @NonNull CustomCheckedTextView ctIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupDisplayMapMarkerClusterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.item_pickup_display_map_marker_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupDisplayMapMarkerClusterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so leaving this labeled block
    // with a break keeps id set to the missing view, and the code below turns that ID into a
    // readable name.
    missingId: {
      // The root is cast directly, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup.
      ConstraintLayout csContainer = (ConstraintLayout) rootView;

      id = ViewIdResources.ct_badge;
      CheckedTextView ctBadge = rootView.findViewById(id);
      if (ctBadge == null) {
        break missingId;
      }

      id = ViewIdResources.ct_icon;
      CustomCheckedTextView ctIcon = rootView.findViewById(id);
      if (ctIcon == null) {
        break missingId;
      }

      return new ItemPickupDisplayMapMarkerClusterBinding((ConstraintLayout) rootView, csContainer,
          ctBadge, ctIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
