/*
 * Gives typed access to the PIN set-or-change layout: title, confirm view, message, title text and
 * verification-code input. inflate builds the view tree and delegates to bind, which checks five
 * ids in order and either constructs the binding or throws naming the first missing one. The root
 * must be a ConstraintLayout.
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
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.input.VerifyCodeInputLayout;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityPinSetOrChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle title;

  /**
   * Typed as PdaTextView, so the view under tv_confirm in this layout must be that class or a
   * subclass.
   */
  @NonNull
  public final PdaTextView confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VerifyCodeInputLayout verifyCodeLayout;

  /**
   * Does no lookups or checks; arguments follow the order bind uses.
   */
  public WalletActivityPinSetOrChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle title, @NonNull PdaTextView confirmButton, @NonNull TextView message,
      @NonNull TextView titleView, @NonNull VerifyCodeInputLayout verifyCodeLayout) {
    this.rootView = rootView;
    this.title = title;
    this.confirmButton = confirmButton;
    this.message = message;
    this.titleView = titleView;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityPinSetOrChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached, at most once, by the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(WalletLayouts.wallet_activity_pin_set_or_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityPinSetOrChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding its resource id. Success returns inside the
    // block, so the error code after it runs only on a break.
    missingId: {
      id = WalletResourceIds.common_title;
      CommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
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

      // Casting to ConstraintLayout fails with ClassCastException for any other root type.
      return new WalletActivityPinSetOrChangeBinding((ConstraintLayout) rootView, title,
          confirmButton, message, titleView, verifyCodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
