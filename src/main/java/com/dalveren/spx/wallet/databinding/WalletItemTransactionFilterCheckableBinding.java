/*
 * Binds a filter option whose whole layout is a single CheckBox, so bind needs no child lookups;
 * inflate creates the view and bind wraps it.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;

public final class WalletItemTransactionFilterCheckableBinding implements ViewBinding {
  @NonNull
  public final CheckBox rootView;

  public WalletItemTransactionFilterCheckableBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionFilterCheckableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_filter_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionFilterCheckableBinding bind(@NonNull View rootView) {
    // Checks the @NonNull contract at runtime, failing with a NullPointerException that carries
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the checkbox, so the same instance is passed as both root and
    // checkBox; a layout whose root is not a CheckBox fails here with a ClassCastException.
    CheckBox checkBox = (CheckBox) rootView;
    return new WalletItemTransactionFilterCheckableBinding(checkBox, checkBox);
  }
}
