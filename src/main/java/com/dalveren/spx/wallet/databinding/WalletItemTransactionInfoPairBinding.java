/*
 * Binds a label-and-value row: a ConstraintLayout root that must contain an iv_copy_tip ImageView
 * plus tv_content and tv_hint TextViews. inflate builds the tree and defers to bind, which checks
 * each ID in turn and either returns the binding or throws naming the first one not found.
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

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemTransactionInfoPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemTransactionInfoPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopyTip, @NonNull TextView tvContent, @NonNull TextView tvHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionInfoPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this row rather than the parent, yet the parent still provides
    // the layout params; attaching is left to the branch below.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_info_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionInfoPairBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_copy_tip, tv_content, tv_hint; for example, a layout lacking both tv_content and
    // tv_hint reports only tv_content, because the block exits at the first null.
    missingId: {
      id = WalletResourceIds.iv_copy_tip;
      ImageView ivCopyTip = rootView.findViewById(id);
      if (ivCopyTip == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new WalletItemTransactionInfoPairBinding((ConstraintLayout) rootView, ivCopyTip,
          tvContent, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
