/*
 * Binds item_personal_order_history_new, a layout with a title row, delivery and pickup groups and
 * a mixed success rate. inflate creates the tree and calls bind. bind walks 28 child IDs in a
 * fixed order, casting each to its declared widget type, and only then casts the root to
 * CusLinearLayout and builds the binding. The first ID that cannot be found ends the walk with a
 * NullPointerException naming it. A layout must therefore contain every one of those children to
 * bind at all.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusConstraintLayout;
import com.dalveren.sc.common.widget.CusLinearLayout;
import com.dalveren.sc.common.widget.CusTextView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemPersonalOrderHistoryNewBinding implements ViewBinding {
  @NonNull
  public final CusLinearLayout root;

  public ItemPersonalOrderHistoryNewBinding(@NonNull CusLinearLayout root,
      @NonNull CusTextView deliveredOrders, @NonNull CusTextView deliveryAssignedOrders,
      @NonNull CusConstraintLayout deliveryClOrders, @NonNull CusConstraintLayout deliveryClRate,
      @NonNull CusTextView deliveryOnHoldOrders, @NonNull CusTextView deliveryOnholdOrders,
      @NonNull CusTextView deliverySuccessRate, @NonNull Guideline deliveryVerticalGuideline,
      @NonNull Guideline deliveryVerticalGuideline2, @NonNull View divider1,
      @NonNull View divider2, @NonNull CusLinearLayout llDeliveryGroup,
      @NonNull CusLinearLayout llMixedRate, @NonNull CusLinearLayout llPickupGroup,
      @NonNull CusTextView mixedSuccessRate, @NonNull CusLinearLayout orderStatisticTitle,
      @NonNull CusTextView pickupAssignedOrders, @NonNull CusConstraintLayout pickupClOrders,
      @NonNull CusConstraintLayout pickupClRate, @NonNull CusTextView pickupOnHoldOrders,
      @NonNull CusTextView pickupOnholdOrders, @NonNull CusTextView pickupSuccessRate,
      @NonNull Guideline pickupVerticalGuideline, @NonNull Guideline pickupVerticalGuideline2,
      @NonNull CusTextView pickupedOrders, @NonNull CusTextView tvDelivery,
      @NonNull CusTextView tvPickup, @NonNull CusTextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public CusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonalOrderHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. The addView below needs a non-null
    // parent when attachToParent is true. Because bind runs after attaching, a missing child still
    // throws with the view already added to the parent.
    View root = inflater.inflate(LayoutIds.item_personal_order_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalOrderHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run alphabetically by ID, not by position in the layout. With both tv_title and
    // delivered_orders absent, the message names delivered_orders.
    missingId: {
      id = HomeViewIds.delivered_orders;
      CusTextView deliveredOrders = rootView.findViewById(id);
      if (deliveredOrders == null) {
        break missingId;
      }

      id = HomeViewIds.delivery_assigned_orders;
      CusTextView deliveryAssignedOrders = rootView.findViewById(id);
      if (deliveryAssignedOrders == null) {
        break missingId;
      }

      id = HomeViewIds.delivery_cl_orders;
      CusConstraintLayout deliveryClOrders = rootView.findViewById(id);
      if (deliveryClOrders == null) {
        break missingId;
      }

      id = HomeViewIds.delivery_cl_rate;
      CusConstraintLayout deliveryClRate = rootView.findViewById(id);
      if (deliveryClRate == null) {
        break missingId;
      }

      // delivery_on_hold_orders and delivery_onhold_orders are looked up separately, and each
      // lookup must succeed. A layout that defines only one of the two names fails binding.
      id = HomeViewIds.delivery_on_hold_orders;
      CusTextView deliveryOnHoldOrders = rootView.findViewById(id);
      if (deliveryOnHoldOrders == null) {
        break missingId;
      }

      id = HomeViewIds.delivery_onhold_orders;
      CusTextView deliveryOnholdOrders = rootView.findViewById(id);
      if (deliveryOnholdOrders == null) {
        break missingId;
      }

      id = HomeViewIds.delivery_success_rate;
      CusTextView deliverySuccessRate = rootView.findViewById(id);
      if (deliverySuccessRate == null) {
        break missingId;
      }

      // Guidelines are found and cast like any other child. Removing a guideline from the layout
      // therefore stops binding, even though a guideline draws nothing.
      id = HomeViewIds.delivery_vertical_guideline;
      Guideline deliveryVerticalGuideline = rootView.findViewById(id);
      if (deliveryVerticalGuideline == null) {
        break missingId;
      }

      id = HomeViewIds.delivery_vertical_guideline2;
      Guideline deliveryVerticalGuideline2 = rootView.findViewById(id);
      if (deliveryVerticalGuideline2 == null) {
        break missingId;
      }

      // divider1 and divider2 are typed as plain View, so only their presence is checked, not
      // their widget class.
      id = HomeViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = HomeViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      // The three group containers and order_statistic_title are CusLinearLayout lookups. A layout
      // that uses a class that is not a CusLinearLayout for one of them throws ClassCastException
      // on assignment rather than the missing-ID error.
      id = HomeViewIds.ll_delivery_group;
      CusLinearLayout llDeliveryGroup = rootView.findViewById(id);
      if (llDeliveryGroup == null) {
        break missingId;
      }

      id = HomeViewIds.ll_mixed_rate;
      CusLinearLayout llMixedRate = rootView.findViewById(id);
      if (llMixedRate == null) {
        break missingId;
      }

      id = HomeViewIds.ll_pickup_group;
      CusLinearLayout llPickupGroup = rootView.findViewById(id);
      if (llPickupGroup == null) {
        break missingId;
      }

      id = HomeViewIds.mixed_success_rate;
      CusTextView mixedSuccessRate = rootView.findViewById(id);
      if (mixedSuccessRate == null) {
        break missingId;
      }

      id = HomeViewIds.order_statistic_title;
      CusLinearLayout orderStatisticTitle = rootView.findViewById(id);
      if (orderStatisticTitle == null) {
        break missingId;
      }

      // The pickup lookups repeat the delivery ones from delivery_assigned_orders to
      // delivery_vertical_guideline2 with the same widget types, including the paired
      // pickup_on_hold_orders and pickup_onhold_orders IDs.
      id = HomeViewIds.pickup_assigned_orders;
      CusTextView pickupAssignedOrders = rootView.findViewById(id);
      if (pickupAssignedOrders == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_cl_orders;
      CusConstraintLayout pickupClOrders = rootView.findViewById(id);
      if (pickupClOrders == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_cl_rate;
      CusConstraintLayout pickupClRate = rootView.findViewById(id);
      if (pickupClRate == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_on_hold_orders;
      CusTextView pickupOnHoldOrders = rootView.findViewById(id);
      if (pickupOnHoldOrders == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_onhold_orders;
      CusTextView pickupOnholdOrders = rootView.findViewById(id);
      if (pickupOnholdOrders == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_success_rate;
      CusTextView pickupSuccessRate = rootView.findViewById(id);
      if (pickupSuccessRate == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_vertical_guideline;
      Guideline pickupVerticalGuideline = rootView.findViewById(id);
      if (pickupVerticalGuideline == null) {
        break missingId;
      }

      id = HomeViewIds.pickup_vertical_guideline2;
      Guideline pickupVerticalGuideline2 = rootView.findViewById(id);
      if (pickupVerticalGuideline2 == null) {
        break missingId;
      }

      // pickuped_orders sorts after every pickup_ ID, so it is checked here, apart from the other
      // pickup lookups.
      id = HomeViewIds.pickuped_orders;
      CusTextView pickupedOrders = rootView.findViewById(id);
      if (pickupedOrders == null) {
        break missingId;
      }

      id = HomeViewIds.tv_delivery;
      CusTextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = HomeViewIds.tv_pickup;
      CusTextView tvPickup = rootView.findViewById(id);
      if (tvPickup == null) {
        break missingId;
      }

      // tv_title is the last check, so a layout without a title is reported only after all 27
      // earlier children have been found.
      id = HomeViewIds.tv_title;
      CusTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to CusLinearLayout only after all 28 lookups succeed. A root of another
      // class fails here with ClassCastException, not the missing-ID exception.
      return new ItemPersonalOrderHistoryNewBinding((CusLinearLayout) rootView, deliveredOrders,
          deliveryAssignedOrders, deliveryClOrders, deliveryClRate, deliveryOnHoldOrders,
          deliveryOnholdOrders, deliverySuccessRate, deliveryVerticalGuideline,
          deliveryVerticalGuideline2, divider1, divider2, llDeliveryGroup, llMixedRate,
          llPickupGroup, mixedSuccessRate, orderStatisticTitle, pickupAssignedOrders,
          pickupClOrders, pickupClRate, pickupOnHoldOrders, pickupOnholdOrders, pickupSuccessRate,
          pickupVerticalGuideline, pickupVerticalGuideline2, pickupedOrders, tvDelivery, tvPickup,
          tvTitle);
    }
    // id still holds the ID whose lookup returned null, because every break comes right after that
    // ID's assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
