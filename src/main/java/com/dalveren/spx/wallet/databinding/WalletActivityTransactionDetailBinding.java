/*
 * Wraps an inflated transaction-detail layout whose root must be a RelativeLayout, and gives
 * final, typed references to its content container and RecyclerView. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, and hands it to bind. bind looks up
 * each required child by ID in a fixed order and either constructs the binding or throws, naming
 * the first absent ID. The common title is required by bind but is not kept.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * commonTitle is accepted but never stored, so no field of this binding reaches the title view.
   */
  public WalletActivityTransactionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FrameLayout contentContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent so it can build layout params, but attachToRoot is false so
    // it returns the layout's own root, which bind then casts. Attachment is done by hand below,
    // and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(WalletLayouts.wallet_activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and its ID is reported.
    int id;
    missingId: {
      id = WalletResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = WalletResourceIds.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = WalletResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given a child view rather than this layout's root.
      return new WalletActivityTransactionDetailBinding((RelativeLayout) rootView, commonTitle,
          contentContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
