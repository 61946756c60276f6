/*
 * Wraps the dialog_parcel_transfer_important_notification layout: either inflate method produces
 * the view tree and passes it to bind, which requires eight child views to be present and builds
 * the binding from them. The one-argument inflate calls the three-argument form with no parent and
 * no attaching. Callers reach the root ConstraintLayout through rootView or getRoot. The checkbox,
 * cancel and confirm views are reached through public final fields that the constructor sets once.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DialogParcelTransferImportantNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusCheckBox checkbox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogParcelTransferImportantNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox checkbox, @NonNull View horizontalDivider, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvMsg, @NonNull TextView tvOptionMsg,
      @NonNull TextView tvTitle, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParcelTransferImportantNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null with false skips the addView branch, so no parent is needed here, and the
    // inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParcelTransferImportantNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout parameters; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(LayoutIds.dialog_parcel_transfer_important_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParcelTransferImportantNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups run in a fixed order and each sets id before calling findViewById, so the first
    // missing view is the one reported. With checkbox present but horizontal_divider absent, the
    // error names horizontal_divider.
    missingId: {
      id = ViewIds.checkbox;
      CusCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_option_msg;
      TextView tvOptionMsg = rootView.findViewById(id);
      if (tvOptionMsg == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException.
      return new DialogParcelTransferImportantNotificationBinding((ConstraintLayout) rootView, checkbox,
          horizontalDivider, tvCancel, tvConfirm, tvMsg, tvOptionMsg, tvTitle, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
