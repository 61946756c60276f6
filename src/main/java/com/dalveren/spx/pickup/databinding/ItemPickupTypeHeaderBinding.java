/*
 * Binds the plain pickup type header. inflate loads its layout and bind requires the title space
 * and title text, then wraps the LinearLayout root that getRoot returns.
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

public final class ItemPickupTypeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupTypeHeaderBinding(@NonNull LinearLayout rootView, @NonNull View spaceTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the header root itself, not the parent, so bind searches the right
    // tree.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_type_header, parent, false);
    if (attachToParent) {
      // Manual attach; this needs a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTypeHeaderBinding bind(@NonNull View rootView) {
    // The space is checked before the title, which fixes which ID is reported when both are
    // absent.
    int id = ViewIdResources.space_title;
    View spaceTitle = rootView.findViewById(id);
    if (spaceTitle != null) {
      id = ViewIdResources.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle != null) {
        return new ItemPickupTypeHeaderBinding((LinearLayout) rootView, spaceTitle, tvTitle);
      }
    }
    // The message names whichever ID id held when a lookup failed.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
