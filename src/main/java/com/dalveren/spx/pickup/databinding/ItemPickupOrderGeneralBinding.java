/*
 * Binds the item_pickup_order_general layout, an order row with a checkbox, an expand toggle, a
 * loading area, a nested list and nine text fields. inflate builds the tree and delegates to bind.
 * bind resolves sixteen child IDs in a fixed order, stops at the first one absent and throws with
 * that ID's resource name. The holder is created around the ConstraintLayout root only when every
 * lookup succeeds.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public final class ItemPickupOrderGeneralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupOrderGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider, @NonNull CheckBox ivExpend,
      @NonNull LinearLayout llLoading, @NonNull PickupNestedRecycleView nestedRecyclerview,
      @NonNull View shortDivider, @NonNull Space space, @NonNull TextView tv3plTn,
      @NonNull TextView tvHandedoverOnhold, @NonNull TextView tvOnHoldReason,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderTag, @NonNull TextView tvPaymentRole,
      @NonNull TextView tvScanTime, @NonNull TextView tvShippingFee,
      @NonNull TextView tvWeightInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupOrderGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent but
    // leaves attaching to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_order_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupOrderGeneralBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several views are missing. For example,
    // if both divider and tv_order_id are absent, id still holds divider's ID at the break,
    // because the block exits at the first failure.
    missingId: {
      id = ViewIdResources.compound_button;
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_expend;
      // ivExpend is looked up as a CheckBox, so the view with this ID must be a CheckBox or a
      // subclass, or the assignment throws ClassCastException.
      CheckBox ivExpend = rootView.findViewById(id);
      if (ivExpend == null) {
        break missingId;
      }

      id = ViewIdResources.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = ViewIdResources.nested_recyclerview;
      PickupNestedRecycleView nestedRecyclerview = rootView.findViewById(id);
      if (nestedRecyclerview == null) {
        break missingId;
      }

      id = ViewIdResources.short_divider;
      View shortDivider = rootView.findViewById(id);
      if (shortDivider == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      // Even the plain Space placeholder is required, so removing it from the layout makes bind
      // throw.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handedover_onhold;
      TextView tvHandedoverOnhold = rootView.findViewById(id);
      if (tvHandedoverOnhold == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold_reason;
      TextView tvOnHoldReason = rootView.findViewById(id);
      if (tvOnHoldReason == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_payment_role;
      TextView tvPaymentRole = rootView.findViewById(id);
      if (tvPaymentRole == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_time;
      TextView tvScanTime = rootView.findViewById(id);
      if (tvScanTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_shipping_fee;
      TextView tvShippingFee = rootView.findViewById(id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = ViewIdResources.tv_weight_info;
      TextView tvWeightInfo = rootView.findViewById(id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all sixteen lookups, so a root of
      // another type fails with ClassCastException even when every child exists.
      return new ItemPickupOrderGeneralBinding((ConstraintLayout) rootView, compoundButton, divider,
          ivExpend, llLoading, nestedRecyclerview, shortDivider, space, tv3plTn, tvHandedoverOnhold,
          tvOnHoldReason, tvOrderId, tvOrderTag, tvPaymentRole, tvScanTime, tvShippingFee,
          tvWeightInfo);
    }
    // This is reached only through a break, with id naming the first missing child;
    // getResourceName itself throws Resources.NotFoundException for an ID the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
