/*
 * Binds the p2p_layout_home_avatar layout. inflate builds the tree and passes it to bind, which
 * requires civ_portrait, tv_personal_status and view_status_bg under the root. bind throws an
 * exception that names the first missing ID, checking them in that order. The binding exposes the
 * root ConstraintLayout through rootView and getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.CircleImageView;

public final class P2pLayoutHomeAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pLayoutHomeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull TextView tvPersonalStatus,
      @NonNull View viewStatusBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pLayoutHomeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(LayoutIds.p2p_layout_home_avatar, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pLayoutHomeAvatarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This layout makes no cast before the lookups, so every ID is checked before the root's
      // type matters.
      id = ViewIds.civ_portrait;
      CircleImageView civPortrait = rootView.findViewById(id);
      if (civPortrait == null) {
        break missingId;
      }

      id = ViewIds.tv_personal_status;
      TextView tvPersonalStatus = rootView.findViewById(id);
      if (tvPersonalStatus == null) {
        break missingId;
      }

      id = ViewIds.view_status_bg;
      View viewStatusBg = rootView.findViewById(id);
      if (viewStatusBg == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when every ID is present.
      return new P2pLayoutHomeAvatarBinding((ConstraintLayout) rootView, civPortrait, tvPersonalStatus,
          viewStatusBg);
    }
    // Only a break reaches here; id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
