/*
 * Binds the pickup empty-state layout, which contains an image, a text and a background view.
 * inflate creates the tree and passes it to bind. bind confirms that all three children exist
 * before it builds the binding around the ConstraintLayout root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PickupLayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * iv, tv and view are the views under iv_empty, tv_empty and view_bg. The constructor only
   * records the root.
   */
  public PickupLayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tv, @NonNull View view) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the addView call below is the only place it is attached
    // to parent.
    View root = inflater.inflate(LayoutIds.pickup_layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupLayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so the exception below names the first child that is
      // absent.
      id = ViewIds.iv_empty;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast of the root happens after the three children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new PickupLayoutEmptyViewBinding((ConstraintLayout) rootView, iv, tv, view);
    }
    // For example, a missing tv_empty produces a message ending in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
