/*
 * Wraps the dialog_wallet_choice layout, rooted at a LinearLayout, in a typed handle. inflate
 * builds the tree and calls bind, which looks up the cancel, change-pin and forgot-pin texts in
 * that order. It throws a NullPointerException naming the first id that is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogWalletChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DialogWalletChoiceBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvChangePin, @NonNull TextView tvForgotPin) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWalletChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the return value as the inflated root;
    // attaching during inflation would make inflate return the parent instead.
    View root = inflater.inflate(LayoutIds.dialog_wallet_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_change_pin;
      TextView tvChangePin = rootView.findViewById(id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = ViewIds.tv_forgot_pin;
      TextView tvForgotPin = rootView.findViewById(id);
      if (tvForgotPin == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new DialogWalletChoiceBinding((LinearLayout) rootView, tvCancel, tvChangePin,
          tvForgotPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
