/*
 * Binds the layout_transfer_detail_special_header layout, a ConstraintLayout root whose fifteen
 * required children include text rows for receiver, reject reason, request time and transfer
 * reason, a status icon, a guideline and a background view. inflate creates the tree and delegates
 * to bind. bind looks up each child in a fixed order and throws on the first one that is absent,
 * naming it by its resource name.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.text.ExpandableTextView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class LayoutTransferDetailSpecialHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTransferDetailSpecialHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivTransferStatus,
      @NonNull RelativeLayout rlReceiver, @NonNull RelativeLayout rlRejectReason,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiverDesc,
      @NonNull ExpandableTextView tvRejectReason, @NonNull TextView tvRejectReasonDesc,
      @NonNull TextView tvRequestTime, @NonNull TextView tvRequestTimeDesc,
      @NonNull ExpandableTextView tvTransferReason, @NonNull TextView tvTransferReasonDesc,
      @NonNull TextView tvTransferStatus, @NonNull Guideline verticalGuideline,
      @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferDetailSpecialHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attaches nothing; addView then attaches
    // only when asked, and bind receives the same root in both cases.
    View root = inflater.inflate(LayoutIds.layout_transfer_detail_special_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferDetailSpecialHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    // Lookups follow the constructor's parameter order, so when several views are missing only the
    // earliest one appears in the exception, for example divider ahead of view_bg.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_transfer_status;
      ImageView ivTransferStatus = rootView.findViewById(id);
      if (ivTransferStatus == null) {
        break missingId;
      }

      // The IDs mix camelCase names such as rlReceiver with snake_case ones such as
      // tv_request_time. Each constant is looked up exactly as written, and a layout entry under a
      // different ID leaves this lookup null.
      id = ViewIds.rlReceiver;
      RelativeLayout rlReceiver = rootView.findViewById(id);
      if (rlReceiver == null) {
        break missingId;
      }

      id = ViewIds.rlRejectReason;
      RelativeLayout rlRejectReason = rootView.findViewById(id);
      if (rlRejectReason == null) {
        break missingId;
      }

      id = ViewIds.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = ViewIds.tvReceiverDesc;
      TextView tvReceiverDesc = rootView.findViewById(id);
      if (tvReceiverDesc == null) {
        break missingId;
      }

      id = ViewIds.tvRejectReason;
      // tvRejectReason and tvTransferReason are typed as ExpandableTextView, so the views with
      // these IDs must be of that class or a subclass, or the implicit cast from findViewById
      // throws ClassCastException.
      ExpandableTextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = ViewIds.tvRejectReasonDesc;
      TextView tvRejectReasonDesc = rootView.findViewById(id);
      if (tvRejectReasonDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_request_time;
      TextView tvRequestTime = rootView.findViewById(id);
      if (tvRequestTime == null) {
        break missingId;
      }

      id = ViewIds.tv_request_time_desc;
      TextView tvRequestTimeDesc = rootView.findViewById(id);
      if (tvRequestTimeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason;
      ExpandableTextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_reason_desc;
      TextView tvTransferReasonDesc = rootView.findViewById(id);
      if (tvTransferReasonDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline;
      // The Guideline is also looked up as a required view, so removing it from the layout makes
      // binding fail just as removing a visible child does.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups returned non-null, which is what the
      // constructor's @NonNull parameters state.
      return new LayoutTransferDetailSpecialHeaderBinding((ConstraintLayout) rootView, divider,
          ivTransferStatus, rlReceiver, rlRejectReason, tvReceiver, tvReceiverDesc, tvRejectReason,
          tvRejectReasonDesc, tvRequestTime, tvRequestTimeDesc, tvTransferReason,
          tvTransferReasonDesc, tvTransferStatus, verticalGuideline, viewBg);
    }
    // id still holds the constant set just before the failing lookup, so getResourceName gives
    // that view's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
