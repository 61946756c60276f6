/*
 * Binds the trip-order row, a ConstraintLayout root with a divider View and TextViews with IDs
 * tv_order_sn, tv_spx_tn and tv_time. inflate builds the tree and delegates to bind, which checks
 * the four IDs in order and either returns the binding or throws naming the first one not found.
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

public final class WalletItemTransactionTripOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WalletItemTransactionTripOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvOrderSn, @NonNull TextView tvSpxTn,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemTransactionTripOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row itself and uses the parent only for layout params; the
    // branch below attaches it when requested.
    View root = inflater.inflate(WalletLayouts.wallet_item_transaction_trip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemTransactionTripOrderBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only tv_time is absent, the first three lookups succeed, id is then set to
    // tv_time, the fourth lookup returns null, and the break leads to a message naming tv_time.
    missingId: {
      id = WalletResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_spx_tn;
      TextView tvSpxTn = rootView.findViewById(id);
      if (tvSpxTn == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new WalletItemTransactionTripOrderBinding((ConstraintLayout) rootView, divider,
          tvOrderSn, tvSpxTn, tvTime);
    }
    // getResourceName converts the failing int ID into its package:type/entry name so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
