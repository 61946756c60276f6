/*
 * Binds the brief transaction row layout, a ConstraintLayout root that must contain a divider
 * View, a RelativeLayout with ID ll_title_and_amount, a space View and four TextViews for amount,
 * status, time and title. inflate creates the tree and delegates to bind. bind resolves each ID in
 * a fixed order and either returns the binding or throws, naming the first ID that failed.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemTransactionBriefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemTransactionBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RelativeLayout llTitleAndAmount, @NonNull View space,
      @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself while still using the parent for layout
    // params; the manual addView below handles attaching.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionBriefBinding bind(@NonNull View rootView) {
    // Lookups run in the order divider, ll_title_and_amount, space, tv_amount, tv_status, tv_time,
    // tv_title; if several are absent, only the first in this order is reported.
    int id;
    missingId: {
      id = WalletResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = WalletResourceIds.ll_title_and_amount;
      RelativeLayout llTitleAndAmount = rootView.findViewById(id);
      if (llTitleAndAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast assumes the layout root is
      // a ConstraintLayout, and any other root type fails here with a ClassCastException instead
      // of the missing-view error.
      return new WalletItemTransactionBriefBinding((ConstraintLayout) rootView, divider,
          llTitleAndAmount, space, tvAmount, tvStatus, tvTime, tvTitle);
    }
    // Resources.getResourceName turns the int ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
