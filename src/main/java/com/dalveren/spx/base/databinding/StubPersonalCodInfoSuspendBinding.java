/*
 * Wraps stub_personal_cod_info_suspend, a ConstraintLayout root that must contain an ImageView at
 * iv_cod_suspend and TextViews at tv_pending_amount, tv_pending_amount_hint and tv_settle_tip.
 * inflate produces the tree from the layout resource and passes it to bind. bind checks the four
 * ids in that order before constructing the binding. A tree missing any of them ends in a
 * NullPointerException that names the first one not found.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class StubPersonalCodInfoSuspendBinding implements ViewBinding {
  /**
   * Holds the root passed to the constructor; getRoot returns it unchanged.
   */
  @NonNull public final ConstraintLayout rootView;

  public StubPersonalCodInfoSuspendBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root,
      @NonNull ImageView ivCodSuspend,
      @NonNull TextView tvPendingAmount,
      @NonNull TextView tvPendingAmountHint,
      @NonNull TextView tvSettleTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPersonalCodInfoSuspendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.stub_personal_cod_info_suspend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPersonalCodInfoSuspendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type fails here, before any child lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.iv_cod_suspend;
      ImageView ivCodSuspend = rootView.findViewById(id);
      if (ivCodSuspend == null) {
        break missingId;
      }

      id = ViewIds.tv_pending_amount;
      TextView tvPendingAmount = rootView.findViewById(id);
      if (tvPendingAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_pending_amount_hint;
      TextView tvPendingAmountHint = rootView.findViewById(id);
      if (tvPendingAmountHint == null) {
        break missingId;
      }

      // tv_settle_tip is checked last, so it is named in the error only when the other three ids
      // resolved.
      id = ViewIds.tv_settle_tip;
      TextView tvSettleTip = rootView.findViewById(id);
      if (tvSettleTip == null) {
        break missingId;
      }

      return new StubPersonalCodInfoSuspendBinding(
          (ConstraintLayout) rootView,
          root,
          ivCodSuspend,
          tvPendingAmount,
          tvPendingAmountHint,
          tvSettleTip);
    }
    // id still carries the value from the failed step, because every break leaves the block right
    // after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
