/*
 * Binds the order-info row of the pickup list. inflate creates the row, and bind requires a
 * divider, the order check box, the order-id text and the order-tag text before wrapping the root
 * ConstraintLayout. getRoot returns that root.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPupOrderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPupOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CusCheckBox orderCompoundButton, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPupOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the row, which bind then searches.
    View root = inflater.inflate(PickupLayoutRes.item_pup_order_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachment is requested; otherwise a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPupOrderInfoBinding bind(@NonNull View rootView) {
    // The divider is checked first, so its absence is reported ahead of any other missing child.
    int id = ViewIdResources.divider;
    View divider = rootView.findViewById(id);
    if (divider != null) {
      id = ViewIdResources.order_compound_button;
      // A view under this ID that is not a CusCheckBox throws ClassCastException instead of
      // reaching the missing-view path.
      CusCheckBox orderCompoundButton = (CusCheckBox) rootView.findViewById(id);
      if (orderCompoundButton != null) {
        id = ViewIdResources.tv_order_id;
        TextView tvOrderId = (TextView) rootView.findViewById(id);
        if (tvOrderId != null) {
          id = ViewIdResources.tv_order_tag;
          TextView tvOrderTag = (TextView) rootView.findViewById(id);
          if (tvOrderTag != null) {
            // Reached only when all four children exist; the root is cast to ConstraintLayout
            // here.
            return new ItemPupOrderInfoBinding((ConstraintLayout) rootView, divider, orderCompoundButton,
                tvOrderId, tvOrderTag);
          }
        }
      }
    }
    // id holds the first ID not found. With tv_order_id absent, the message names it and
    // tv_order_tag goes unchecked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
