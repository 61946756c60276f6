/*
 * Binds the item_others_order_info row in the same way. inflate creates the tree from
 * LayoutIds.item_others_order_info and passes it to bind. bind resolves each required child by id
 * in order. It either builds the binding around the LinearLayout root or throws a
 * NullPointerException naming the first missing view, and getRoot then exposes that root.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ItemOthersOrderInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Arguments follow bind's lookup order. Unlike ItemOrderInfoBinding there is no separate
   * rootLayout parameter, so the root appears only as the first argument.
   */
  public ItemOthersOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryStatusLayout, @NonNull View dividerLine,
      @NonNull FlowLabelLayout flowLabelLayout, @NonNull ImageView imgDeliveryStatus,
      @NonNull LinearLayout llExpressItem, @NonNull RelativeLayout orderInfoLayout,
      @NonNull TextView tvBuyerAddress, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvOrderId, @NonNull TextView tvReceiverRemark,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which keeps the returned view the row rather than
    // parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.item_others_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break jumps past the return to the error lines with id naming the failed lookup; success
    // always leaves through the return.
    missingId: {
      id = ViewIds.delivery_status_layout;
      LinearLayout deliveryStatusLayout = rootView.findViewById(id);
      if (deliveryStatusLayout == null) {
        break missingId;
      }

      id = ViewIds.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = ViewIds.flow_label_layout;
      FlowLabelLayout flowLabelLayout = rootView.findViewById(id);
      if (flowLabelLayout == null) {
        break missingId;
      }

      id = ViewIds.img_delivery_status;
      ImageView imgDeliveryStatus = rootView.findViewById(id);
      if (imgDeliveryStatus == null) {
        break missingId;
      }

      id = ViewIds.ll_express_item;
      LinearLayout llExpressItem = rootView.findViewById(id);
      if (llExpressItem == null) {
        break missingId;
      }

      id = ViewIds.order_info_layout;
      RelativeLayout orderInfoLayout = rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      // For example, when tv_buyer_address is missing, the six views before it have already been
      // found. The break fires with id equal to ViewIds.tv_buyer_address, and the five text views
      // after it are never searched.
      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_remark;
      TextView tvReceiverRemark = rootView.findViewById(id);
      if (tvReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = ViewIds.tv_reject_time;
      TextView tvRejectTime = rootView.findViewById(id);
      if (tvRejectTime == null) {
        break missingId;
      }

      return new ItemOthersOrderInfoBinding((LinearLayout) rootView, deliveryStatusLayout,
          dividerLine, flowLabelLayout, imgDeliveryStatus, llExpressItem, orderInfoLayout,
          tvBuyerAddress, tvDeliveryTime, tvOrderId, tvReceiverRemark, tvRejectReason, tvRejectTime);
    }
    // Resolves the failing id to its resource name so the message names the view; this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
