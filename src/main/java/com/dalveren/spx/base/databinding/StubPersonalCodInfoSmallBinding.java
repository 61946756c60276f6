/*
 * Wraps the view tree of stub_personal_cod_info_small, a ConstraintLayout root that must hold an
 * ImageView at iv_close and TextViews at tv_pending_amount and tv_pending_amount_hint. inflate
 * creates the tree and forwards it to bind, which checks the three ids in order and throws if one
 * is absent. A binding is returned only when all three were found.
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

public final class StubPersonalCodInfoSmallBinding implements ViewBinding {
  /**
   * The view that getRoot returns; it is final, so it is assigned once and never replaced.
   */
  @NonNull public final ConstraintLayout rootView;

  public StubPersonalCodInfoSmallBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root,
      @NonNull ImageView ivClose,
      @NonNull TextView tvPendingAmount,
      @NonNull TextView tvPendingAmountHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPersonalCodInfoSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.stub_personal_cod_info_small, parent, false);
    // When parent is attached to here, root becomes its last child before bind runs; bind does not
    // depend on the attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPersonalCodInfoSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      return new StubPersonalCodInfoSmallBinding(
          (ConstraintLayout) rootView, root, ivClose, tvPendingAmount, tvPendingAmountHint);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
