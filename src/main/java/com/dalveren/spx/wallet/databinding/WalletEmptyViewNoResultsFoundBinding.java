/*
 * Wraps the wallet's no-results empty view. inflate builds it and bind wraps the root without any
 * child lookups, so any layout whose root is a LinearLayout binds.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;

public final class WalletEmptyViewNoResultsFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WalletEmptyViewNoResultsFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletEmptyViewNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(WalletLayouts.wallet_empty_view_no_results_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletEmptyViewNoResultsFoundBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a binding holding a null
    // root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new WalletEmptyViewNoResultsFoundBinding((LinearLayout) rootView);
  }
}
