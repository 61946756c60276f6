/*
 * Binds the bold variant of the pickup type header. bind looks up the same two IDs, space_title
 * and tv_title, that the plain type header binding uses, but inflate loads its own bold header
 * layout.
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

public final class ItemPickupTypeBoldHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPickupTypeBoldHeaderBinding(@NonNull LinearLayout rootView, @NonNull View spaceTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTypeBoldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the header's LinearLayout root.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_type_bold_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTypeBoldHeaderBinding bind(@NonNull View rootView) {
    // The space view is looked up first, so its absence is reported before any check of tv_title.
    int id = ViewIdResources.space_title;
    View spaceTitle = rootView.findViewById(id);
    if (spaceTitle != null) {
      id = ViewIdResources.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle != null) {
        return new ItemPickupTypeBoldHeaderBinding((LinearLayout) rootView, spaceTitle, tvTitle);
      }
    }
    // The message carries the ID held in id, which is the first one not found.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
