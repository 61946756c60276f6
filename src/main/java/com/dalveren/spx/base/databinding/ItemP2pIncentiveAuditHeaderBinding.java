/*
 * Binds the item_p2p_incentive_audit_header layout, a ConstraintLayout with an image view and two
 * text views. bind requires iv_tip first, then the total pending incentive text and its hint,
 * breaking out of the labelled block at the first missing child. The failing ID's resource name
 * goes into a NullPointerException. inflate builds the view detached, adds it to the parent if
 * requested, and runs bind.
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

public final class ItemP2pIncentiveAuditHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pIncentiveAuditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTip, @NonNull TextView tvTotalPendingIncentive,
      @NonNull TextView tvTotalPendingIncentiveHint) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pIncentiveAuditHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_tip;
      // iv_tip is the only image lookup here; a non-ImageView under that ID makes the assignment
      // throw ClassCastException before the null check runs.
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = ViewIds.tv_total_pending_incentive;
      TextView tvTotalPendingIncentive = rootView.findViewById(id);
      if (tvTotalPendingIncentive == null) {
        break missingId;
      }

      id = ViewIds.tv_total_pending_incentive_hint;
      TextView tvTotalPendingIncentiveHint = rootView.findViewById(id);
      if (tvTotalPendingIncentiveHint == null) {
        break missingId;
      }

      return new ItemP2pIncentiveAuditHeaderBinding((ConstraintLayout) rootView, ivTip,
          tvTotalPendingIncentive, tvTotalPendingIncentiveHint);
    }
    // Example: a layout with iv_tip and tv_total_pending_incentive but no hint view fails on the
    // third lookup, and the message names tv_total_pending_incentive_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pIncentiveAuditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_p2p_incentive_audit_header, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
