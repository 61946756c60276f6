/*
 * Binds one grouping-order row layout: a ConstraintLayout holding two check boxes, a plain divider
 * view, a LinearLayout and four text views. inflate creates the row, optionally adds it to a
 * parent, and passes it to bind. bind finds each required child by ID in a fixed order. It either
 * returns a holder or throws, naming the first ID it could not find. The holder exposes the row
 * root through rootView and getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ActivityGroupingOrderItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  public ActivityGroupingOrderItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CheckBox childCompoundButton,
      @NonNull CheckBox disableChildCompoundButton,
      @NonNull LinearLayout llOrderIdAndBuyerName,
      @NonNull View moveBatchDividerLine,
      @NonNull ConstraintLayout clItem,
      @NonNull TextView tvBuyerAddress,
      @NonNull TextView tvBuyerName,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvReturnTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupingOrderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row while still letting a non-null
    // parent supply layout params. attachToParent then decides whether addView runs, and in that
    // case parent must be non-null.
    View root =
        inflater.inflate(
            LayoutIds.activity_grouping_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupingOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it holding the failing ID for the
    // message built after the block.
    missingId:
    {
      id = ViewIds.child_compound_button;
      CheckBox childCompoundButton = rootView.findViewById(id);
      if (childCompoundButton == null) {
        break missingId;
      }

      id = ViewIds.disable_child_compound_button;
      CheckBox disableChildCompoundButton = rootView.findViewById(id);
      if (disableChildCompoundButton == null) {
        break missingId;
      }

      id = ViewIds.ll_order_id_and_buyer_name;
      LinearLayout llOrderIdAndBuyerName = rootView.findViewById(id);
      if (llOrderIdAndBuyerName == null) {
        break missingId;
      }

      id = ViewIds.move_batch_divider_line;
      // The divider is looked up as a plain View, so any view class under move_batch_divider_line
      // passes; only its absence fails.
      View moveBatchDividerLine = rootView.findViewById(id);
      if (moveBatchDividerLine == null) {
        break missingId;
      }

      // clItem is the root cast rather than a lookup, so it has no null check. It and the first
      // constructor argument are the same object.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_return_tag;
      TextView tvReturnTag = rootView.findViewById(id);
      if (tvReturnTag == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so their order must follow the constructor's
      // parameters exactly. Swapping two of them would still compile but would bind the wrong
      // views.
      return new ActivityGroupingOrderItemBinding((ConstraintLayout) rootView, childCompoundButton,
          disableChildCompoundButton, llOrderIdAndBuyerName, moveBatchDividerLine, clItem,
          tvBuyerAddress, tvBuyerName, tvOrderId, tvReturnTag);
    }
    // Only a break reaches here. The resource name in the message identifies which of the eight
    // looked-up IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
