/*
 * Binds the shared one-action dialog layout from LayoutRes2.dialog_one_action_common_layout to a
 * ViewBinding holding only its root ConstraintLayout. bind requires a button, divider,
 * description, message and title to exist. It builds the binding only when all five are found, and
 * otherwise throws a NullPointerException naming the first missing id. Callers reach the views
 * through getRoot().
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class DialogOneActionCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps only the root for getRoot; bind passes the five child views in its alphabetical lookup
   * order.
   */
  public DialogOneActionCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull View divider, @NonNull TextView tvDesc,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneActionCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only supplies layout params; the root is
    // added to parent below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutRes2.dialog_one_action_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneActionCommonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Checks run alphabetically by id, so with both tv_desc and tv_title absent, only tv_desc is
    // reported.
    missingId: {
      id = ViewIds.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast, so any View subclass declared with this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOneActionCommonLayoutBinding((ConstraintLayout) rootView, btnPositive,
          divider, tvDesc, tvMsg, tvTitle);
    }
    // id still holds the failing lookup, e.g. ending in id/tv_desc when the description view is
    // the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
