/*
 * Binds item_wallet_bank_account_tail, a LinearLayout root with two required TextViews, tv_status
 * and tv_title. inflate builds and optionally attaches the tree. bind checks both children before
 * wrapping the root, and throws an exception naming the first id that is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemWalletBankAccountTailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemWalletBankAccountTailBinding(@NonNull LinearLayout root, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBankAccountTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the LinearLayout itself; the optional attach
    // follows as a separate step.
    View root = inflater.inflate(LayoutIds.item_wallet_bank_account_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBankAccountTailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById only searches this root's subtree, so the match comes from this layout alone.
      // tv_status is checked first, so if both are absent it is the one reported.
      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemWalletBankAccountTailBinding((LinearLayout) rootView, tvStatus, tvTitle);
    }
    // The exception text uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
