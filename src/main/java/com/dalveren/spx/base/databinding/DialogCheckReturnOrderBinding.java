/*
 * Binds the return-order check dialog: a ConstraintLayout holding dividers, a close icon, a
 * CustomItemView for the shipping fee, two LinearLayout rows, two PdaTextView buttons and several
 * text labels. inflate creates the views and defers to bind, which resolves sixteen child IDs in
 * sequence and returns the binding only when all are present. A missing one ends the lookups and
 * raises an exception naming that ID.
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
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogCheckReturnOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameter order mirrors the lookup order in bind; only rootView is stored, and getRoot hands
   * it back.
   */
  public DialogCheckReturnOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerOrderId, @NonNull View dividerShip, @NonNull View dividerTitle,
      @NonNull ImageView ivClose, @NonNull CustomItemView layoutShipFee,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llTagLayout, @NonNull TextView tv3plTn,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull PdaTextView tvNegative,
      @NonNull TextView tvOrderId, @NonNull PdaTextView tvPositive, @NonNull TextView tvReturnTag,
      @NonNull TextView tvSpTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so inflate returns the dialog's own root and bind
    // receives that root, never parent.
    View root = inflater.inflate(LayoutIds.dialog_check_return_order, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckReturnOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a check breaks out, id still holds the ID that
    // was not found.
    missingId: {
      id = ViewIds.divider_order_id;
      View dividerOrderId = rootView.findViewById(id);
      if (dividerOrderId == null) {
        break missingId;
      }

      id = ViewIds.divider_ship;
      View dividerShip = rootView.findViewById(id);
      if (dividerShip == null) {
        break missingId;
      }

      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      // layout_ship_fee has to be a CustomItemView. Any other class under that ID throws
      // ClassCastException here, before later IDs are checked.
      CustomItemView layoutShipFee = (CustomItemView) rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.ll_tag_layout;
      LinearLayout llTagLayout = (LinearLayout) rootView.findViewById(id);
      if (llTagLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_3pl_tn;
      TextView tv3plTn = (TextView) rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      // Both the negative and positive buttons are cast to PdaTextView, while the other labels
      // only need to be TextView.
      PdaTextView tvNegative = (PdaTextView) rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_return_tag;
      TextView tvReturnTag = (TextView) rootView.findViewById(id);
      if (tvReturnTag == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = (TextView) rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. For example, a layout missing only
      // tv_return_tag never gets here and instead reports tv_return_tag.
      return new DialogCheckReturnOrderBinding((ConstraintLayout) rootView, dividerOrderId,
          dividerShip, dividerTitle, ivClose, layoutShipFee, llBtn, llTagLayout, tv3plTn, tvAddress,
          tvName, tvNegative, tvOrderId, tvPositive, tvReturnTag, tvSpTag, tvTitle);
    }
    // The message joins a fixed prefix with the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
