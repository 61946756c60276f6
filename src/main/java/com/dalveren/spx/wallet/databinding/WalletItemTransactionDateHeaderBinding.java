/*
 * Binds the date-header row, a ConstraintLayout root with a tv_date TextView and a view_sign View,
 * both required. inflate builds the tree and passes it to bind, which looks up each ID and throws
 * a NullPointerException naming whichever is absent.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletItemTransactionDateHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemTransactionDateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull View viewSign) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row itself instead of the parent, while the parent still
    // shapes its layout params; attaching happens below only on request.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id still set to the
    // failing ID and skips the return, so the code after the block runs only on failure.
    missingId: {
      id = WalletResourceIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = WalletResourceIds.view_sign;
      View viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      return new WalletItemTransactionDateHeaderBinding((ConstraintLayout) rootView, tvDate,
          viewSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
