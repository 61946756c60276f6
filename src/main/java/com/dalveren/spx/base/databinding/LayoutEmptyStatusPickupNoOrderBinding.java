/*
 * Wraps the pickup no-order empty-status layout, whose RelativeLayout root holds an image and a
 * text view. inflate inflates it unattached, adds it to the parent when requested, and hands it to
 * bind. bind requires iv_empty and then tv_empty. It returns a wrapper exposing the root through
 * getRoot once both are found, and the first absent ID produces a NullPointerException carrying
 * its resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEmptyStatusPickupNoOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyStatusPickupNoOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout root, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStatusPickupNoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_status_pickup_no_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStatusPickupNoOrderBinding bind(@NonNull View rootView) {
    int missingId;
    // The labeled block groups the lookups so that each failure can share the one throw statement
    // after it instead of repeating it.
    missingId: {
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // Because this cast precedes the text lookup, a wrong root type is reported before a missing
      // tv_empty.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvEmpty = rootView.findViewById(ViewIds.tv_empty);
      if (tvEmpty == null) {
        missingId = ViewIds.tv_empty;
        break missingId;
      }
      return new LayoutEmptyStatusPickupNoOrderBinding((RelativeLayout) rootView, ivEmpty, root,
          tvEmpty);
    }
    // The resource name is looked up only on the failure path, so successful binds never pay for
    // this conversion.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
