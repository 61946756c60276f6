/*
 * Builds the checkable take-item view. inflate creates it from
 * PickupLayoutRes.item_pickup_take_checkable and passes it to bind. bind looks up seven required
 * child views: a CusCheckBox, two divider views and four TextViews. The first one not found ends
 * the lookups, and bind throws a NullPointerException with its resource name. The binding holds on
 * to the ConstraintLayout root only.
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

public final class ItemPickupTakeCheckableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupTakeCheckableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider, @NonNull View shortDivider,
      @NonNull TextView tv3plTn, @NonNull TextView tvOrderId, @NonNull TextView tvPaymentRole,
      @NonNull TextView tvWeightInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupTakeCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params for the root. If
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_take_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupTakeCheckableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which missing view is reported. If short_divider and
    // tv_weight_info were both absent, short_divider would be named.
    missingId: {
      id = ViewIdResources.compound_button;
      // The view under compound_button must be a CusCheckBox. Any other class there throws a
      // ClassCastException at this assignment.
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.short_divider;
      View shortDivider = rootView.findViewById(id);
      if (shortDivider == null) {
        break missingId;
      }

      id = ViewIdResources.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_payment_role;
      TextView tvPaymentRole = rootView.findViewById(id);
      if (tvPaymentRole == null) {
        break missingId;
      }

      id = ViewIdResources.tv_weight_info;
      TextView tvWeightInfo = rootView.findViewById(id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // With all seven children present, the root must still be a ConstraintLayout, or this cast
      // throws a ClassCastException.
      return new ItemPickupTakeCheckableBinding((ConstraintLayout) rootView, compoundButton, divider,
          shortDivider, tv3plTn, tvOrderId, tvPaymentRole, tvWeightInfo);
    }
    // The numeric id from the failing step is resolved to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
