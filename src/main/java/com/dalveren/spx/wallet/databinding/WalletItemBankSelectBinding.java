/*
 * Binds one row of the bank selection list, rooted at a ConstraintLayout. inflate builds the row,
 * and bind checks that the check box, bank logo, divider and bank name views all exist before
 * building the binding. If any is missing, bind throws with the first missing id.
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

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemBankSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemBankSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox checkBox, @NonNull ImageView ivItemBankLogo,
      @NonNull View selectBankItemDivider, @NonNull TextView tvItemBankName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is its own root, which bind casts to
    // ConstraintLayout. A true attachToParent then adds the row to parent, which must be non-null.
    View root = inflater.inflate(WalletLayouts.wallet_item_bank_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBankSelectBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that could not be found.
    int id;
    missingId: {
      // The check box is looked up under compound_button and must be a CusCheckBox; another class
      // there fails the cast with ClassCastException.
      id = WalletResourceIds.compound_button;
      CusCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = WalletResourceIds.iv_item_bank_logo;
      ImageView ivItemBankLogo = rootView.findViewById(id);
      if (ivItemBankLogo == null) {
        break missingId;
      }

      // Any View class is accepted for the divider; only its presence is required.
      id = WalletResourceIds.select_bank_item_divider;
      View selectBankItemDivider = rootView.findViewById(id);
      if (selectBankItemDivider == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_item_bank_name;
      TextView tvItemBankName = rootView.findViewById(id);
      if (tvItemBankName == null) {
        break missingId;
      }

      return new WalletItemBankSelectBinding((ConstraintLayout) rootView, checkBox, ivItemBankLogo,
          selectBankItemDivider, tvItemBankName);
    }
    // For example, a row layout lacking tv_item_bank_name reaches here with id set to that id
    // after the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
