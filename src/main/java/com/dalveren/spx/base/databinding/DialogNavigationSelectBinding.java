/*
 * Binds the navigation-select dialog layout. inflate builds the tree, then bind looks up nine
 * child views by id, among them a radio group with two radio buttons, a title, an amount hint and
 * the cancel and confirm texts. It then wraps the ConstraintLayout root, which is the only view
 * the binding keeps. Any missing view ends binding with a NullPointerException that names it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogNavigationSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNavigationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull RadioButton radioGoogle,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioWaze, @NonNull TextView tvAmountHint,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_navigation_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, with id set before each one, so a break leaves id on the
    // first view that is absent.
    missingId: {
      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.radio_google;
      // Each radio button is searched from rootView, not from the radio group. findViewById walks
      // the whole subtree, so a button nested inside the group is still found.
      RadioButton radioGoogle = (RadioButton) rootView.findViewById(id);
      if (radioGoogle == null) {
        break missingId;
      }

      id = ViewIds.radio_group;
      // The view at radio_group must be a RadioGroup, or this cast throws ClassCastException
      // before the lookup result is checked.
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.radio_waze;
      RadioButton radioWaze = (RadioButton) rootView.findViewById(id);
      if (radioWaze == null) {
        break missingId;
      }

      id = ViewIds.tv_amount_hint;
      TextView tvAmountHint = (TextView) rootView.findViewById(id);
      if (tvAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_divider;
      View verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of the wrong type surfaces here
      // as ClassCastException.
      return new DialogNavigationSelectBinding((ConstraintLayout) rootView, horizontalDivider,
          radioGoogle, radioGroup, radioWaze, tvAmountHint, tvCancel, tvConfirm, tvTitle,
          verticalDivider);
    }
    // This line is reached only by a break. getResourceName converts the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
