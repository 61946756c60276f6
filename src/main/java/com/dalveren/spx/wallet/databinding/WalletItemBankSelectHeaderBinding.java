/*
 * Binds the header row of the bank selection list. inflate builds it, and bind requires a text
 * view under tv_header_content before wrapping the LinearLayout root, throwing with that id's name
 * if it is missing.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemBankSelectHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WalletItemBankSelectHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBankSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the header root, not parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(WalletLayouts.wallet_item_bank_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBankSelectHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that could not be found.
    int id;
    missingId: {
      id = WalletResourceIds.tv_header_content;
      TextView tvHeaderContent = rootView.findViewById(id);
      if (tvHeaderContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root class.
      return new WalletItemBankSelectHeaderBinding((LinearLayout) rootView, tvHeaderContent);
    }
    // With a single lookup, reaching this line always means tv_header_content was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
