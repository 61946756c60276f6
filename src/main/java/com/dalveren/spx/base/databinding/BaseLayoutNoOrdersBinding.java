/*
 * Binds an empty-state layout rooted in a RelativeLayout that holds an image and a tip text. bind
 * finds the image and the text by id and treats the root itself as the tip container, then builds
 * the binding. A missing child throws with the resource name of its id. Callers reach the views
 * through getRoot.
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

public final class BaseLayoutNoOrdersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BaseLayoutNoOrdersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout llContainerNoOrdersTip, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutNoOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root is what bind receives and what is returned.
    View root = inflater.inflate(LayoutIds.base_layout_no_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutNoOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The tip container is the root view itself, so there is no lookup and no id assignment
      // here; id still holds iv_empty until the next step. A root that is not a RelativeLayout
      // throws ClassCastException here, before tv_empty_tip is checked.
      RelativeLayout llContainerNoOrdersTip = (RelativeLayout) rootView;

      id = ViewIds.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // The root and llContainerNoOrdersTip arguments receive the same RelativeLayout object.
      return new BaseLayoutNoOrdersBinding((RelativeLayout) rootView, ivEmpty, llContainerNoOrdersTip,
          tvEmptyTip);
    }
    // Only iv_empty or tv_empty_tip can reach this point, since the container needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
