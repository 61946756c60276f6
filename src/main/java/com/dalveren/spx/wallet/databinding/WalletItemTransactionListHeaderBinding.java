/*
 * Binds the transaction list header, a ConstraintLayout root that must hold a bottom_divider View,
 * a FrameLayout top_divider, a Space top_space, a tv_title TextView, a view_list_header_bg View
 * and a view_sign View. inflate builds the tree and calls bind, which resolves all six IDs in
 * order and throws naming the first missing one. getRoot returns the root for the caller to place.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemTransactionListHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemTransactionListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull FrameLayout topDivider, @NonNull Space topSpace,
      @NonNull TextView tvTitle, @NonNull View viewListHeaderBg, @NonNull View viewSign) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the header itself instead of the parent, with layout params
    // still taken from the parent; attaching is handled just below.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionListHeaderBinding bind(@NonNull View rootView) {
    // The six IDs are checked in the order bottom_divider, top_divider, top_space, tv_title,
    // view_list_header_bg, view_sign; id is reassigned before each lookup so the failure path can
    // name it.
    int id;
    missingId: {
      id = WalletResourceIds.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = WalletResourceIds.top_divider;
      // findViewById is generic, so a view with this ID but of another class fails with a
      // ClassCastException at this assignment rather than being reported as missing.
      FrameLayout topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = WalletResourceIds.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.view_list_header_bg;
      View viewListHeaderBg = rootView.findViewById(id);
      if (viewListHeaderBg == null) {
        break missingId;
      }

      id = WalletResourceIds.view_sign;
      View viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      return new WalletItemTransactionListHeaderBinding((ConstraintLayout) rootView, bottomDivider,
          topDivider, topSpace, tvTitle, viewListHeaderBg, viewSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
