/*
 * Binds the inflated notification-detail layout to a typed object that implements ViewBinding.
 * inflate builds the view tree from the layout resource without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind looks up sixteen required views by id in a
 * fixed order and, if all are found, builds the binding through the constructor. The first lookup
 * that returns null stops the search and becomes a NullPointerException naming that id. The
 * pickup-detail view is wrapped in its own binding by ItemPickupNotificationDetailBinding.bind
 * before the remaining lookups run.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityNormalNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the root and every view that bind found, in the same order as the lookups; getRoot
   * returns the root.
   */
  public ActivityNormalNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderDetail, @NonNull ScCommonTitle commonTitle,
      @NonNull ImageView imgDeliveryStatus, @NonNull ImageView ivCopyOrderId,
      @NonNull ItemPickupNotificationDetailBinding layoutPickupDetail,
      @NonNull LinearLayout llAttachment, @NonNull TextView tvAcknowledge,
      @NonNull TextView tvContact, @NonNull TextView tvContent, @NonNull TextView tvOnHoldReason,
      @NonNull TextView tvOrderId, @NonNull TextView tvReceiverAddress, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUrlLink, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach fixed at false lets the root take layout params
    // from the parent, while the flag below decides whether it is attached.
    View root = inflater.inflate(LayoutIds.activity_normal_notification_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalNotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a single exit: any break lands just past its end with id still holding
    // the view that was not found, while a complete set returns from inside.
    missingId: {
      id = ViewIds.cl_order_detail;
      ConstraintLayout clOrderDetail = rootView.findViewById(id);
      if (clOrderDetail == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.img_delivery_status;
      ImageView imgDeliveryStatus = rootView.findViewById(id);
      if (imgDeliveryStatus == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_order_id;
      ImageView ivCopyOrderId = rootView.findViewById(id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = ViewIds.layout_pickup_detail;
      // Looked up as a plain View and then handed to ItemPickupNotificationDetailBinding.bind,
      // which binds the views under it.
      View layoutPickupDetail = rootView.findViewById(id);
      if (layoutPickupDetail == null) {
        break missingId;
      }
      ItemPickupNotificationDetailBinding binding_layoutPickupDetail = ItemPickupNotificationDetailBinding.bind(layoutPickupDetail);

      id = ViewIds.ll_attachment;
      LinearLayout llAttachment = rootView.findViewById(id);
      if (llAttachment == null) {
        break missingId;
      }

      id = ViewIds.tv_acknowledge;
      TextView tvAcknowledge = rootView.findViewById(id);
      if (tvAcknowledge == null) {
        break missingId;
      }

      id = ViewIds.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_on_hold_reason;
      TextView tvOnHoldReason = rootView.findViewById(id);
      if (tvOnHoldReason == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_url_link;
      TextView tvUrlLink = rootView.findViewById(id);
      if (tvUrlLink == null) {
        break missingId;
      }

      id = ViewIds.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNormalNotificationDetailBinding((ConstraintLayout) rootView, clOrderDetail,
          commonTitle, imgDeliveryStatus, ivCopyOrderId, binding_layoutPickupDetail, llAttachment,
          tvAcknowledge, tvContact, tvContent, tvOnHoldReason, tvOrderId, tvReceiverAddress,
          tvTime, tvTitle, tvUrlLink, tvViewDetail);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // with no resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
