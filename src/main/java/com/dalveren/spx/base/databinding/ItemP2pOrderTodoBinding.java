/*
 * Builds a binding for the to-do order row, whose root is a ConstraintLayout. inflate creates the
 * view tree from the layout resource and passes it to bind. bind looks up ten required children by
 * ID and throws if any is absent, so a returned binding means every expected child was found. Only
 * the root is kept in a field, and getRoot returns it to whoever attaches or reuses the row.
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

public final class ItemP2pOrderTodoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemP2pOrderTodoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPhone, @NonNull ImageView ivRoute, @NonNull ImageView ivTicket,
      @NonNull TextView tvAddress, @NonNull TextView tvCodTag, @NonNull TextView tvName,
      @NonNull TextView tvOrderId, @NonNull TextView tvStatus, @NonNull View viewRedDot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2pOrderTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that fit the
    // parent's type without adding the view yet.
    View root = inflater.inflate(LayoutIds.item_p2p_order_todo, parent, false);
    // The view is attached only after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2pOrderTodoBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds the first child
    // that was not found. Lookups stop at that first miss: if divider exists but iv_phone does
    // not, id holds ViewIds.iv_phone and the remaining eight are never searched.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = (ImageView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_route;
      ImageView ivRoute = (ImageView) rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = ViewIds.iv_ticket;
      ImageView ivTicket = (ImageView) rootView.findViewById(id);
      if (ivTicket == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = (TextView) rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new ItemP2pOrderTodoBinding((ConstraintLayout) rootView, divider, ivPhone, ivRoute,
          ivTicket, tvAddress, tvCodTag, tvName, tvOrderId, tvStatus, viewRedDot);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
