/*
 * Binds item_wallet_bank_account, a CardView root that must contain a plain background view, a
 * CircleImageView, a nested ConstraintLayout card, an ImageView and three TextViews. inflate
 * builds the tree and optionally attaches it to parent. bind checks those seven children in a
 * fixed order and throws on the first absent, naming its id. Otherwise it wraps the CardView root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.CircleImageView;

public final class ItemWalletBankAccountBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  public ItemWalletBankAccountBinding(@NonNull CardView root, @NonNull View bgBankLogo,
      @NonNull CircleImageView bgBankLogoSmall, @NonNull ConstraintLayout clBankCard,
      @NonNull ImageView ivBankLogoSmall, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAccountStatus, @NonNull TextView tvBankName) {
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets up parent-based layout params and returns
    // the CardView; attaching is done explicitly when asked.
    View root = inflater.inflate(LayoutIds.item_wallet_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.bg_bank_logo;
      // bg_bank_logo is taken as a plain View, so any view type with that id satisfies the check.
      View bgBankLogo = rootView.findViewById(id);
      if (bgBankLogo == null) {
        break missingId;
      }

      id = ViewIds.bg_bank_logo_small;
      // The assignment casts the found view. A bg_bank_logo_small of another type throws
      // ClassCastException instead of reaching the missing-id message.
      CircleImageView bgBankLogoSmall = rootView.findViewById(id);
      if (bgBankLogoSmall == null) {
        break missingId;
      }

      id = ViewIds.cl_bank_card;
      // findViewById searches every level under the root, so the nested card and its children are
      // all found from the CardView.
      ConstraintLayout clBankCard = rootView.findViewById(id);
      if (clBankCard == null) {
        break missingId;
      }

      id = ViewIds.iv_bank_logo_small;
      ImageView ivBankLogoSmall = rootView.findViewById(id);
      if (ivBankLogoSmall == null) {
        break missingId;
      }

      // The three TextViews are checked last. With everything else present and tv_account_status
      // missing, the message names tv_account_status.
      id = ViewIds.tv_account_number;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_account_status;
      TextView tvAccountStatus = rootView.findViewById(id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemWalletBankAccountBinding((CardView) rootView, bgBankLogo, bgBankLogoSmall,
          clBankCard, ivBankLogoSmall, tvAccountNumber, tvAccountStatus, tvBankName);
    }
    // getResourceName resolves the failed id for the message, and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
