/*
 * Gives typed access to the withdrawal PIN verification layout. It exposes the amount,
 * withdraw-fee and total-deduction texts, a close image, a containing ConstraintLayout and the
 * verification-code input. inflate builds the tree and delegates to bind, which requires eleven
 * ids in a fixed order and either builds the binding or throws naming the first missing one.
 * Unlike the other wallet bindings here, its first lookup is not common_title; the root must still
 * be a ConstraintLayout.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityPinVerifyForWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under container_handing_fee; it is a separate view from rootView, though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView amount;

  /**
   * Found under the id tv_totla_deduction, not tv_total_deduction_hint, which is a separate view.
   */
  @NonNull
  public final TextView totalDeduction;

  @NonNull
  public final TextView withdrawFee;

  @NonNull
  public final VerifyCodeInputLayout verifyCodeLayout;

  /**
   * Arguments follow bind's lookup order; seven of them are TextView, so a swapped pair compiles
   * and binds the wrong text.
   */
  public WalletActivityPinVerifyForWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerFee,
      @NonNull ImageView closeButton, @NonNull TextView amount, @NonNull TextView titleView,
      @NonNull TextView totalDeductionHint, @NonNull TextView totalDeduction,
      @NonNull TextView withdrawFee, @NonNull TextView withdrawFeeHint,
      @NonNull TextView withdrawHint, @NonNull VerifyCodeInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.amount = amount;
    this.totalDeduction = totalDeduction;
    this.withdrawFee = withdrawFee;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityPinVerifyForWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; the addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(WalletLayouts.wallet_activity_pin_verify_for_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityPinVerifyForWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = WalletResourceIds.container_handing_fee;
      // If this view is missing, the exception names container_handing_fee, since it is the first
      // lookup; later ids are reported only when everything before them was found.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = WalletResourceIds.divider_fee;
      // Declared as plain View, so any view class under divider_fee passes; only its presence is
      // checked.
      View dividerFee = rootView.findViewById(id);
      if (dividerFee == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_total_deduction_hint;
      TextView totalDeductionHint = rootView.findViewById(id);
      if (totalDeductionHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_totla_deduction;
      TextView totalDeduction = rootView.findViewById(id);
      if (totalDeduction == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_fee;
      TextView withdrawFee = rootView.findViewById(id);
      if (withdrawFee == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_fee_hint;
      TextView withdrawFeeHint = rootView.findViewById(id);
      if (withdrawFeeHint == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_withdraw_hint;
      TextView withdrawHint = rootView.findViewById(id);
      if (withdrawHint == null) {
        break missingId;
      }

      id = WalletResourceIds.verify_code_layout;
      VerifyCodeInputLayout verifyCodeLayout = rootView.findViewById(id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException in this cast.
      return new WalletActivityPinVerifyForWithdrawBinding((ConstraintLayout) rootView, container,
          dividerFee, closeButton, amount, titleView, totalDeductionHint, totalDeduction,
          withdrawFee, withdrawFeeHint, withdrawHint, verifyCodeLayout);
    }
    // Only a break reaches here, so id names the first view in lookup order that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
