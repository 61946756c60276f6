/*
 * Gives typed access to the PIN verification layout, exposing its root, message text and
 * verification-code input. inflate builds the tree and passes it to bind, which requires four ids
 * in order and either builds the binding or throws naming the first missing id. The root must be a
 * ConstraintLayout.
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

public final class WalletActivityPinVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final VerifyCodeInputLayout verifyCodeLayout;

  /**
   * Arguments follow bind's lookup order; message and titleView are both TextView, so the compiler
   * does not check their order.
   */
  public WalletActivityPinVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle title, @NonNull TextView message, @NonNull TextView titleView,
      @NonNull VerifyCodeInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.message = message;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityPinVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(WalletLayouts.wallet_activity_pin_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityPinVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // common_title must be found for bind to succeed, so a layout without it fails here with an
      // exception naming that id.
      id = WalletResourceIds.common_title;
      CommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_msg;
      TextView message = rootView.findViewById(id);
      if (message == null) {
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new WalletActivityPinVerifyBinding((ConstraintLayout) rootView, title, message,
          titleView, verifyCodeLayout);
    }
    // id was left at the failing lookup's value by the break, and is turned into a readable
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
