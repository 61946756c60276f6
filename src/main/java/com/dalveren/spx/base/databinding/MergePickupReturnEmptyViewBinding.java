/*
 * Gives typed access to the pickup return empty view layout, a RelativeLayout holding an image and
 * a tip text. inflate creates the tree and passes it to bind. bind finds iv_empty, casts the root,
 * then finds tv_empty_tip, and throws NullPointerException naming whichever child is absent first.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class MergePickupReturnEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public MergePickupReturnEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout root, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePickupReturnEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is what
    // bind needs.
    View root = inflater.inflate(LayoutIds.merge_pickup_return_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePickupReturnEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type throws ClassCastException only
      // after iv_empty is found and before tv_empty_tip is searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIds.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new MergePickupReturnEmptyViewBinding((RelativeLayout) rootView, ivEmpty, root,
          tvEmptyTip);
    }
    // The id still holds whichever lookup failed, so the message names iv_empty or tv_empty_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
