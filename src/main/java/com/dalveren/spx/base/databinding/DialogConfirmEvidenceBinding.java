/*
 * Inflates or wraps the view tree of LayoutIds.dialog_confirm_evidence, a ConstraintLayout holding
 * two text buttons, a message, a title and two divider views. inflate creates the tree and passes
 * it to bind. bind verifies the six children in a fixed order and throws a NullPointerException
 * carrying the resource name of the first absent one. The resulting instance keeps the root, which
 * getRoot returns.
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

public final class DialogConfirmEvidenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogConfirmEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull View horizontalDivider,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull View verticalDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created unattached and then added only when attachToParent is true, so a null
   * parent is acceptable only together with attachToParent false.
   */
  @NonNull
  public static DialogConfirmEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_confirm_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order btn_cancel, btn_confirm, horizontal_divider, tv_msg, tv_title,
   * vertical_divider. That order decides which id appears in the error when several are absent.
   */
  @NonNull
  public static DialogConfirmEvidenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogConfirmEvidenceBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          horizontalDivider, tvMsg, tvTitle, verticalDivider);
    }
    // getResourceName converts the numeric id of the failing lookup into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
