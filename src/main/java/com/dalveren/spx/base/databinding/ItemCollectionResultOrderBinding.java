/*
 * Binds one order row of a collection result. Its ConstraintLayout root holds a divider, a copy
 * icon for the order id, and text views for an amount, the order id and a paid tag. inflate builds
 * the row and passes it to bind. bind checks each child in turn and throws at the first one that
 * is missing, naming its resource.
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

public final class ItemCollectionResultOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemCollectionResultOrderBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView ivCopyOrderId, @NonNull TextView tvCodAmount, @NonNull TextView tvOrderId,
      @NonNull TextView tvPaidTag) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectionResultOrderBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Order is divider, iv_copy_order_id, tv_cod_amount, tv_order_id, tv_paid_tag. For example,
    // with tv_order_id and tv_paid_tag both absent, id still equals ViewIds.tv_order_id at the
    // break, and only that view is named.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = ViewIds.iv_copy_order_id;
      // A view under iv_copy_order_id that is not an ImageView throws ClassCastException here, not
      // the missing-view error.
      ImageView ivCopyOrderId = (ImageView) rootView.findViewById(id);
      if (ivCopyOrderId == null) {
        break missingId;
      }
      id = ViewIds.tv_cod_amount;
      TextView tvCodAmount = (TextView) rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }
      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }
      id = ViewIds.tv_paid_tag;
      TextView tvPaidTag = (TextView) rootView.findViewById(id);
      if (tvPaidTag == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCollectionResultOrderBinding((ConstraintLayout) rootView, divider, ivCopyOrderId, tvCodAmount, tvOrderId, tvPaidTag);
    }
    // getResourceName gives the package:type/name form. An id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCollectionResultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row, so bind receives the row's own root. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_collection_result_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
