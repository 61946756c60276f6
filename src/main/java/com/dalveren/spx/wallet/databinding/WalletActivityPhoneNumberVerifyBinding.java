/*
 * Gives typed access to the phone-number verification layout: title, helper and message texts, a
 * resend view and a verification-code input. inflate builds the tree, optionally attaches it to a
 * parent and calls bind. bind checks six ids in order and either builds the binding or throws
 * naming the first missing id. The root must be a ConstraintLayout, since bind casts it.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityPhoneNumberVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final TextView inputHelper;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final VerifyCodeInputLayout verifyCodeLayout;

  /**
   * Arguments must come in bind's order. inputHelper, message, resendButton and titleView are all
   * TextView, so swapping two still compiles and silently mislabels views.
   */
  public WalletActivityPhoneNumberVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle title, @NonNull TextView inputHelper, @NonNull TextView message,
      @NonNull TextView resendButton, @NonNull TextView titleView,
      @NonNull VerifyCodeInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.title = title;
    this.inputHelper = inputHelper;
    this.message = message;
    this.resendButton = resendButton;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityPhoneNumberVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment, if requested, is done once by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(WalletLayouts.wallet_activity_phone_number_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static WalletActivityPhoneNumberVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = WalletResourceIds.common_title;
      CommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_input_helper;
      TextView inputHelper = rootView.findViewById(id);
      if (inputHelper == null) {
        break missingId;
      }

      // tv_msg is looked up only within rootView, so views with the same id name in other layouts,
      // such as the PIN screens, do not interfere.
      id = WalletResourceIds.tv_msg;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_resend;
      TextView resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = WalletResourceIds.verify_code_layout;
      VerifyCodeInputLayout verifyCodeLayout = rootView.findViewById(id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; a root of another class throws
      // ClassCastException in this cast.
      return new WalletActivityPhoneNumberVerifyBinding((ConstraintLayout) rootView, title,
          inputHelper, message, resendButton, titleView, verifyCodeLayout);
    }
    // Only reached through a break, so id is the resource id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
