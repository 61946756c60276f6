/*
 * Binds the delivery number-input dialog: a ConstraintLayout with an EditText, clear and close
 * icons, two RelativeLayout containers, confirm, error-tip and title text views, and a divider.
 * inflate produces the tree and calls bind. bind verifies the nine child IDs one after another and
 * either builds the binding or throws with the name of the first absent ID.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogCommonDeliveryInputNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCommonDeliveryInputNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNumber, @NonNull ImageView ivClearInput, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutEdit, @NonNull RelativeLayout layoutInputRegion,
      @NonNull TextView tvConfirm, @NonNull TextView tvErrorTip, @NonNull TextView tvTitle,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonDeliveryInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to size the root's layout params. Attaching is left to the check
    // below, so the return value stays the dialog root.
    View root = inflater.inflate(LayoutIds.dialog_common_delivery_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonDeliveryInputNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw.
    missingId: {
      id = ViewIds.et_number;
      // et_number must be an EditText or a subclass; otherwise the cast throws before any later ID
      // is checked.
      EditText etNumber = (EditText) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = (ImageView) rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_edit;
      // Both containers are cast to RelativeLayout, so changing either to another layout class in
      // the XML breaks binding.
      RelativeLayout layoutEdit = (RelativeLayout) rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = ViewIds.layout_input_region;
      RelativeLayout layoutInputRegion = (RelativeLayout) rootView.findViewById(id);
      if (layoutInputRegion == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip;
      TextView tvErrorTip = (TextView) rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      // The divider needs no cast, so any view type with the view_title_divider ID satisfies the
      // check.
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      return new DialogCommonDeliveryInputNumberBinding((ConstraintLayout) rootView, etNumber,
          ivClearInput, ivClose, layoutEdit, layoutInputRegion, tvConfirm, tvErrorTip, tvTitle,
          viewTitleDivider);
    }
    // If et_number is the one absent, id still holds et_number's value here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
