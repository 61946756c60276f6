/*
 * Gives typed access to the map content layout, a LinearLayout with an address
 * AutoCompleteTextView and four images. inflate creates the tree and passes it to bind, which
 * checks the five children in order. It builds the holder only when all are found and the root is
 * a LinearLayout; otherwise it throws.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class MapContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MapContentBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView addressInput, @NonNull ImageView ivBack,
      @NonNull ImageView ivEnter, @NonNull ImageView locationIcon,
      @NonNull ImageView routeIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent; addView
    // below does the attaching when requested.
    View root = inflater.inflate(LayoutIds.map_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapContentBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      id = ViewIds.address_input;
      // address_input must be an AutoCompleteTextView or subclass; a plain EditText with that id
      // throws ClassCastException from the implicit cast.
      AutoCompleteTextView addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = ViewIds.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      // route_icon is checked last, so with location_icon and route_icon both absent, only
      // location_icon is reported.
      id = ViewIds.route_icon;
      ImageView routeIcon = rootView.findViewById(id);
      if (routeIcon == null) {
        break missingId;
      }

      return new MapContentBinding((LinearLayout) rootView, addressInput, ivBack, ivEnter,
          locationIcon, routeIcon);
    }
    // The message carries the full resource name of the first missing id, such as one ending in
    // iv_enter when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
