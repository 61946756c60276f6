/*
 * Binds the account group header layout, checking for the expand arrow, group icon, name and order
 * quantity views. The header container is not looked up by id: it is the root itself, cast to
 * ConstraintLayout. The constructor keeps only the root, so the children are verified but not
 * exposed as fields.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryAccountGroupHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DeliveryAccountGroupHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderContainer, @NonNull ImageView ivExpandMore,
      @NonNull ImageView ivGroupIcon, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupOrderQuantity) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAccountGroupHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is this layout, not parent; attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(LayoutIds.delivery_account_group_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAccountGroupHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Taking the root as the container means this step never breaks out. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is assigned, so no resource
      // name lookup happens in that case.
      ConstraintLayout clHeaderContainer = (ConstraintLayout) rootView;

      id = ViewIds.iv_expand_more;
      ImageView ivExpandMore = rootView.findViewById(id);
      if (ivExpandMore == null) {
        break missingId;
      }

      id = ViewIds.iv_group_icon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = ViewIds.tv_group_order_quantity;
      TextView tvGroupOrderQuantity = rootView.findViewById(id);
      if (tvGroupOrderQuantity == null) {
        break missingId;
      }

      return new DeliveryAccountGroupHeaderLayoutBinding((ConstraintLayout) rootView,
          clHeaderContainer, ivExpandMore, ivGroupIcon, tvGroupName, tvGroupOrderQuantity);
    }
    // id is the last one assigned, which is the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
