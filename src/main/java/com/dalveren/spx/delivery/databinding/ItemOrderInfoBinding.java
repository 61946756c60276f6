/*
 * Turns the item_order_info layout into a binding that is built only once every required child
 * view has been found. inflate builds the row from LayoutIds.item_order_info, optionally adds it
 * to a parent, and hands the tree to bind. bind looks up each child by its ViewIds constant in a
 * fixed sequence and stops at the first one that is missing. If all are found, it passes the
 * LinearLayout root and the found views to the constructor, and getRoot returns that root
 * afterwards. A missing child ends in a NullPointerException naming its resource, so no partial
 * binding is ever returned.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

/**
 * An instance returned by bind wraps one row tree in which every required child was found.
 */
public final class ItemOrderInfoBinding implements ViewBinding {
  /**
   * The row's top-level view: the same object bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Parameters follow the order of bind's lookups, with rootLayout, which is the root itself,
   * placed after imgDeliveryStatus. Many neighbouring parameters share a type, such as the
   * ImageView and TextView runs, so arguments passed in the wrong order would still compile.
   */
  public ItemOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryStatusLayout, @NonNull View dividerLine,
      @NonNull View dividerLineBottom, @NonNull View dividerOrderIdTop,
      @NonNull View dividerStopBottom, @NonNull FlowLabelLayout flowLabelLayout,
      @NonNull ImageView imgCopy, @NonNull ImageView imgDeliveryStatus,
      @NonNull LinearLayout rootLayout, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMessageOk, @NonNull ImageView ivNavigationView,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPhoneOk,
      @NonNull LinearLayout layoutReceiveInfo, @NonNull LinearLayout llCodChanged,
      @NonNull LinearLayout llExpressItem, @NonNull RelativeLayout orderInfoLayout,
      @NonNull ConstraintLayout recommendAtLayout, @NonNull RelativeLayout rlRecommendStop,
      @NonNull Space spaceAtTop, @NonNull Space spaceItemTopDefault, @NonNull Space spaceItemTopExtra,
      @NonNull TextView tvAtId, @NonNull TextView tvBuyerAddress, @NonNull TextView tvBuyerName,
      @NonNull TextView tvCodChanged, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDeliveryWindow, @NonNull TextView tvNum, @NonNull TextView tvOrderId,
      @NonNull TextView tvReceiveTitle, @NonNull TextView tvReceiverRemark,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectTime,
      @NonNull TextView tvStopSequence) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root on every call; no view is created or searched here.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater still uses parent to create the
    // root's layout params but returns the row itself. With true it would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.item_order_info, parent, false);
    if (attachToParent) {
      // addView with no index appends the row as parent's last child.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the row
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps a tree that is already inflated. rootView must be a LinearLayout, or the rootLayout cast
   * throws ClassCastException; a view missing from an earlier lookup throws the
   * NullPointerException first.
   */
  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break leaves this labeled block with id set to the lookup that failed and skips the
    // return, so control reaches the error lines below only on failure.
    missingId: {
      // findViewById checks rootView and all of its descendants, so a required view may sit at any
      // depth of the row.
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

      id = ViewIds.divider_line_bottom;
      View dividerLineBottom = rootView.findViewById(id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = ViewIds.divider_order_id_top;
      View dividerOrderIdTop = rootView.findViewById(id);
      if (dividerOrderIdTop == null) {
        break missingId;
      }

      id = ViewIds.divider_stop_bottom;
      View dividerStopBottom = rootView.findViewById(id);
      if (dividerStopBottom == null) {
        break missingId;
      }

      id = ViewIds.flow_label_layout;
      FlowLabelLayout flowLabelLayout = rootView.findViewById(id);
      if (flowLabelLayout == null) {
        break missingId;
      }

      id = ViewIds.img_copy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = ViewIds.img_delivery_status;
      ImageView imgDeliveryStatus = rootView.findViewById(id);
      if (imgDeliveryStatus == null) {
        break missingId;
      }

      // The root fills the rootLayout slot directly, so there is no lookup or id update here. A
      // ClassCastException from this cast carries no resource name.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_message_ok;
      ImageView ivMessageOk = rootView.findViewById(id);
      if (ivMessageOk == null) {
        break missingId;
      }

      id = ViewIds.iv_navigation_view;
      ImageView ivNavigationView = rootView.findViewById(id);
      if (ivNavigationView == null) {
        break missingId;
      }

      id = ViewIds.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_phone_ok;
      ImageView ivPhoneOk = rootView.findViewById(id);
      if (ivPhoneOk == null) {
        break missingId;
      }

      id = ViewIds.layout_receive_info;
      LinearLayout layoutReceiveInfo = rootView.findViewById(id);
      if (layoutReceiveInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_cod_changed;
      LinearLayout llCodChanged = rootView.findViewById(id);
      if (llCodChanged == null) {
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

      id = ViewIds.recommend_at_layout;
      ConstraintLayout recommendAtLayout = rootView.findViewById(id);
      if (recommendAtLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_recommend_stop;
      RelativeLayout rlRecommendStop = rootView.findViewById(id);
      if (rlRecommendStop == null) {
        break missingId;
      }

      id = ViewIds.space_at_top;
      Space spaceAtTop = rootView.findViewById(id);
      if (spaceAtTop == null) {
        break missingId;
      }

      id = ViewIds.space_item_top_default;
      Space spaceItemTopDefault = rootView.findViewById(id);
      if (spaceItemTopDefault == null) {
        break missingId;
      }

      id = ViewIds.space_item_top_extra;
      Space spaceItemTopExtra = rootView.findViewById(id);
      if (spaceItemTopExtra == null) {
        break missingId;
      }

      id = ViewIds.tv_at_id;
      TextView tvAtId = rootView.findViewById(id);
      if (tvAtId == null) {
        break missingId;
      }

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

      id = ViewIds.tv_cod_changed;
      TextView tvCodChanged = rootView.findViewById(id);
      if (tvCodChanged == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_window;
      TextView tvDeliveryWindow = rootView.findViewById(id);
      if (tvDeliveryWindow == null) {
        break missingId;
      }

      // For example, if the layout lacks tv_num, id equals ViewIds.tv_num when this break fires,
      // none of the later views are searched, and the message names tv_num's resource.
      id = ViewIds.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_receive_title;
      TextView tvReceiveTitle = rootView.findViewById(id);
      if (tvReceiveTitle == null) {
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

      id = ViewIds.tv_stop_sequence;
      TextView tvStopSequence = rootView.findViewById(id);
      if (tvStopSequence == null) {
        break missingId;
      }

      // The first argument casts rootView again, so the rootView and rootLayout parameters receive
      // the same object.
      return new ItemOrderInfoBinding((LinearLayout) rootView, deliveryStatusLayout, dividerLine,
          dividerLineBottom, dividerOrderIdTop, dividerStopBottom, flowLabelLayout, imgCopy,
          imgDeliveryStatus, rootLayout, ivMessage, ivMessageOk, ivNavigationView, ivPhone,
          ivPhoneOk, layoutReceiveInfo, llCodChanged, llExpressItem, orderInfoLayout,
          recommendAtLayout, rlRecommendStop, spaceAtTop, spaceItemTopDefault, spaceItemTopExtra,
          tvAtId, tvBuyerAddress, tvBuyerName, tvCodChanged, tvDeliveryTime, tvDeliveryWindow,
          tvNum, tvOrderId, tvReceiveTitle, tvReceiverRemark, tvRejectReason, tvRejectTime,
          tvStopSequence);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails with an exception rather than returning null, so a caller holding a binding from
    // bind can rely on all required views having been present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
