/*
 * Binds a filter option whose entire layout is one CusRadioButton, so binding needs no ID lookups;
 * inflate builds the view and bind casts and wraps it.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.wallet.WalletLayouts;

public final class WalletItemTransactionFilterRadioBinding implements ViewBinding {
  @NonNull
  public final CusRadioButton rootView;

  public WalletItemTransactionFilterRadioBinding(@NonNull CusRadioButton rootView,
      @NonNull CusRadioButton radioButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionFilterRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the button itself and still uses the parent for layout params;
    // the addView below attaches it only when asked.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_filter_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionFilterRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same instance serves as both root and radioButton; a root of any other type throws a
    // ClassCastException here.
    CusRadioButton radioButton = (CusRadioButton) rootView;
    return new WalletItemTransactionFilterRadioBinding(radioButton, radioButton);
  }
}
