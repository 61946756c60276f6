/*
 * Binds the wallet result layout: a LinearLayout root holding a status image, status text, a
 * status description and a confirm view of type PdaTextView. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind resolves the four
 * children in order and throws on the first absent one. The status image is checked but not kept.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityWalletResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * ivStatus is required by bind yet never stored, so no field gives access to the status image.
   */
  public WalletActivityWalletResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull PdaTextView tvConfirm, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityWalletResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(WalletLayouts.wallet_activity_wallet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityWalletResultBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its ID is reported.
    int id;
    missingId: {
      id = WalletResourceIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_confirm;
      // findViewById is generic, so a view with this ID that is not a PdaTextView fails with
      // ClassCastException at this assignment instead of returning null.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = WalletResourceIds.tv_status_desc;
      TextView tvStatusDesc = rootView.findViewById(id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      return new WalletActivityWalletResultBinding((LinearLayout) rootView, ivStatus, tvConfirm,
          tvStatus, tvStatusDesc);
    }
    // id still holds the last ID tried. Example: if iv_status and tv_confirm are found but
    // tv_status is absent, the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
