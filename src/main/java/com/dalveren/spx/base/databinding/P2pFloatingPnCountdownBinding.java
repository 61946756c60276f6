/*
 * Binds the p2p_floating_pn_countdown layout. inflate builds the tree and passes it to bind. bind
 * casts the root to ConstraintLayout, then requires cpv_progress, tv_new_order, tv_time and
 * view_stub_guide_accept_order under it, throwing an exception that names the first missing ID.
 * The binding exposes the root through rootView and getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CircleProgressView;

public final class P2pFloatingPnCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pFloatingPnCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CircleProgressView cpvProgress,
      @NonNull TextView tvNewOrder, @NonNull TextView tvTime,
      @NonNull ViewStub viewStubGuideAcceptOrder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pFloatingPnCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added to parent below when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.p2p_floating_pn_countdown, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pFloatingPnCountdownBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = ViewIds.cpv_progress;
      CircleProgressView cpvProgress = rootView.findViewById(id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_new_order;
      TextView tvNewOrder = rootView.findViewById(id);
      if (tvNewOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Once a ViewStub is inflated it removes itself from the tree. A later bind of the same tree
      // then finds this ID only if the inflated view carries it, and fails otherwise.
      id = ViewIds.view_stub_guide_accept_order;
      ViewStub viewStubGuideAcceptOrder = rootView.findViewById(id);
      if (viewStubGuideAcceptOrder == null) {
        break missingId;
      }

      return new P2pFloatingPnCountdownBinding((ConstraintLayout) rootView, clContent,
          cpvProgress, tvNewOrder, tvTime, viewStubGuideAcceptOrder);
    }
    // id still holds the ID that broke out of the block; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
