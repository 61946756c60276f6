/*
 * Wraps the dialog_wallet_number_info layout in a typed handle rooted at a ConstraintLayout.
 * inflate builds the tree and passes it to bind, which checks six children: two dividers, the
 * message, negative and number texts, and the positive PdaTextView. The first missing child ends
 * binding with an exception naming its id, and no handle is returned.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogWalletNumberInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DialogWalletNumberInfoBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull View dividerButton, @NonNull TextView tvMessage, @NonNull TextView tvNegative,
      @NonNull TextView tvNumber, @NonNull PdaTextView tvPositive) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWalletNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_wallet_number_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletNumberInfoBinding bind(@NonNull View rootView) {
    int id;
    // The block is left either by the return at its end or by a break, so a partly found set of
    // views never reaches the constructor.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      // tvPositive is typed as PdaTextView, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      return new DialogWalletNumberInfoBinding((ConstraintLayout) rootView, divider, dividerButton,
          tvMessage, tvNegative, tvNumber, tvPositive);
    }
    // For a missing divider_button, for instance, the message ends with the full resource name of
    // divider_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
