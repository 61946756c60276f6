/*
 * Binds the accept-order guide layout, a ConstraintLayout root with three required children: a
 * close ImageView, a guide TextView and a background view. inflate builds it from
 * LayoutIds.p2p_stub_guide_accept_order and passes it to bind. bind checks the children in the
 * order iv_close, tv_guide_content, view_bg and stops at the first absent one with an exception
 * naming it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class P2pStubGuideAcceptOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pStubGuideAcceptOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivClose,
      @NonNull TextView tvGuideContent, @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater, and adding to it is left to
    // the addView below.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_accept_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideAcceptOrderBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.iv_close;
      // The cast throws ClassCastException if a view with this id exists but is not an ImageView.
      // A null result passes the cast and is handled by the check below.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = (TextView) rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new P2pStubGuideAcceptOrderBinding(rootLayout, rootLayout, ivClose,
          tvGuideContent, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
