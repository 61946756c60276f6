/*
 * Inflates or binds a numeric input popup rooted at a ConstraintLayout. It holds a number
 * EditText, minus and plus images, close and confirm controls, two hint labels, a title and a
 * title divider. inflate builds the tree and delegates to bind. bind checks the nine children in
 * order and returns a binding that holds the root, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * A view binding class for the layout {@code popup_common_input_number}
 */
public final class PopupCommonInputNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public PopupCommonInputNumberBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etNumber, @NonNull ImageView ivClose, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull TextView tvConfirm, @NonNull TextView tvInputHint1,
      @NonNull TextView tvInputHint2, @NonNull TextView tvTitle,
      @NonNull View viewTitleDivider) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupCommonInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment waits for the step below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.popup_common_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonInputNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each lookup records its id first, so a break carries the failing id out. The message is then
    // built from getResourceName of that id.
    missingId: {
      id = ViewIds.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_minus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = ViewIds.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_input_hint1;
      TextView tvInputHint1 = rootView.findViewById(id);
      if (tvInputHint1 == null) {
        break missingId;
      }

      id = ViewIds.tv_input_hint2;
      TextView tvInputHint2 = rootView.findViewById(id);
      if (tvInputHint2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The divider is bound as a plain View and is the last check, so it is reported only when
      // all eight earlier views exist.
      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // has been found.
      return new PopupCommonInputNumberBinding((ConstraintLayout) rootView, etNumber, ivClose,
          ivMinus, ivPlus, tvConfirm, tvInputHint1, tvInputHint2, tvTitle, viewTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
