/*
 * Binds the item_select_bank_account layout: a ConstraintLayout root with a radio button, a bank
 * logo image and text views for account status and for bank and account. inflate inflates with the
 * optional parent and then calls bind. bind checks the four children in order and either throws
 * with the resource name of the first missing id or returns a binding over the root.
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

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSelectBankAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSelectBankAccountBinding(@NonNull ConstraintLayout rootView, @NonNull CusRadioButton rb,
      @NonNull ImageView ivBankLogo, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvBankAndAccount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_select_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // As in the ticket search item, the radio button is found under compound_button and must be
      // a CusRadioButton.
      id = ViewIds.compound_button;
      CusRadioButton rb = rootView.findViewById(id);
      if (rb == null) {
        break missingId;
      }

      // An ImageView is required here; a missing logo fails the whole bind even when the other
      // views exist.
      id = ViewIds.iv_bank_logo;
      ImageView ivBankLogo = rootView.findViewById(id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_account_status;
      TextView tvAccountStatus = rootView.findViewById(id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_bank_and_account;
      TextView tvBankAndAccount = rootView.findViewById(id);
      if (tvBankAndAccount == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last step, and getRoot later returns that same
      // object.
      return new ItemSelectBankAccountBinding((ConstraintLayout) rootView, rb, ivBankLogo,
          tvAccountStatus, tvBankAndAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
