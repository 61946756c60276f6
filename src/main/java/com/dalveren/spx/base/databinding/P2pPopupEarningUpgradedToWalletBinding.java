/*
 * Binds the earning-upgraded-to-wallet popup layout, a RelativeLayout root that must hold a
 * tv_content TextView. inflate builds the tree from LayoutIds.p2p_popup_earning_upgraded_to_wallet
 * and delegates to bind. bind checks that one child and then wraps the root, which getRoot returns
 * unchanged.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class P2pPopupEarningUpgradedToWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public P2pPopupEarningUpgradedToWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pPopupEarningUpgradedToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent below, because this inflate call never
    // attaches the view itself.
    View root = inflater.inflate(LayoutIds.p2p_popup_earning_upgraded_to_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pPopupEarningUpgradedToWalletBinding bind(@NonNull View rootView) {
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new P2pPopupEarningUpgradedToWalletBinding((RelativeLayout) rootView, tvContent);
    }
    // id still holds ViewIds.tv_content here, the only id checked, so the message always names
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
