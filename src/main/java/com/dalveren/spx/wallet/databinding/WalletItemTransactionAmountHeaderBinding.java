/*
 * Inflates or wraps the amount-header layout, whose root is a LinearLayout that must contain two
 * TextViews with IDs tv_amount and tv_title. inflate builds the view tree and hands it to bind,
 * which checks both IDs before constructing the binding. getRoot then exposes the root so it can
 * be added to a list or container.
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

public final class WalletItemTransactionAmountHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WalletItemTransactionAmountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionAmountHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the new root rather than the
    // parent, while the parent still supplies matching layout params; attaching, when asked for,
    // is done separately below.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_amount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionAmountHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = WalletResourceIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WalletItemTransactionAmountHeaderBinding((LinearLayout) rootView, tvAmount,
          tvTitle);
    }
    // For example, if tv_amount is found but tv_title is not, id still holds tv_title, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
