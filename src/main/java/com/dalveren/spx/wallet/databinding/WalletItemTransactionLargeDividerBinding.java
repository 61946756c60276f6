/*
 * Binds the large divider item, a layout made of a single FrameLayout with no required children,
 * so bind only checks for null and casts.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;

public final class WalletItemTransactionLargeDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WalletItemTransactionLargeDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionLargeDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the divider itself while the parent still supplies layout params;
    // the addView below attaches it on request.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_large_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionLargeDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById calls are made; a root that is not a FrameLayout throws a ClassCastException
    // here.
    return new WalletItemTransactionLargeDividerBinding((FrameLayout) rootView);
  }
}
