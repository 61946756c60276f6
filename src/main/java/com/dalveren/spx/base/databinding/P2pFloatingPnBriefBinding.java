/*
 * Binds the p2p_floating_pn_brief layout. inflate builds the tree and hands it to bind, which
 * requires tv_accept, tv_compensation and tv_title under a ConstraintLayout root. bind throws an
 * exception naming the first of these IDs that is missing. The binding exposes the root
 * ConstraintLayout through rootView and getRoot.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public final class P2pFloatingPnBriefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pFloatingPnBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull PdaTextView tvAccept,
      @NonNull TextView tvCompensation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pFloatingPnBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the view; attaching happens below only on
    // request.
    View root = inflater.inflate(LayoutIds.p2p_floating_pn_brief, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pFloatingPnBriefBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // clContent is the root itself and is cast before any lookup. A root that is not a
      // ConstraintLayout fails with ClassCastException before any ID is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // If several views are missing, the message names the first in this order: tv_accept, then
      // tv_compensation, then tv_title.
      id = ViewIds.tv_accept;
      PdaTextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = ViewIds.tv_compensation;
      TextView tvCompensation = rootView.findViewById(id);
      if (tvCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new P2pFloatingPnBriefBinding((ConstraintLayout) rootView, clContent, tvAccept,
          tvCompensation, tvTitle);
    }
    // Only a break reaches here, with id set to the missing view's ID, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
