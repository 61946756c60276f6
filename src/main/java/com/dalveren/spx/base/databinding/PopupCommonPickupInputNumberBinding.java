/*
 * Wraps the pickup number-input popup layout, whose root is a ConstraintLayout that must contain
 * twelve child views with fixed ids. inflate builds the view tree and hands it to bind. bind looks
 * up each child id in a fixed, alphabetical order. If every view is found, it builds the binding;
 * otherwise it throws an exception naming the first absent id. getRoot gives the caller the root
 * to place in a window or dialog.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.popup.FixedEditText;

public final class PopupCommonPickupInputNumberBinding implements ViewBinding {
  /**
   * Root of the layout; it is the object getRoot returns and the one bind casts from its argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public PopupCommonPickupInputNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuickInput, @NonNull FixedEditText etNumber,
      @NonNull ImageView ivClearInput, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvQuickInput, @NonNull View space, @NonNull View space2,
      @NonNull TextView tvConfirm, @NonNull TextView tvErrorTip, @NonNull TextView tvQuickInput,
      @NonNull TextView tvTitle, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonPickupInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // makes the call return the layout root instead of parent; attaching, when asked for, happens
    // in the next step.
    View root = inflater.inflate(LayoutIds.popup_common_pickup_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree, so a layout that lacks any required id fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static PopupCommonPickupInputNumberBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, and
    // control falls to the throw below. Reaching the return means all twelve lookups found a view.
    missingId: {
      id = ViewIds.cl_quick_input;
      // findViewById is generic, so the type comes from this assignment; a view with this id but
      // of another class throws ClassCastException rather than the missing-view error.
      ConstraintLayout clQuickInput = rootView.findViewById(id);
      if (clQuickInput == null) {
        break missingId;
      }

      id = ViewIds.et_number;
      FixedEditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.rv_quick_input;
      RecyclerView rvQuickInput = rootView.findViewById(id);
      if (rvQuickInput == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.space2;
      View space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tv_quick_input;
      TextView tvQuickInput = rootView.findViewById(id);
      if (tvQuickInput == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of another class throws
      // ClassCastException after all lookups pass.
      return new PopupCommonPickupInputNumberBinding((ConstraintLayout) rootView, clQuickInput,
          etNumber, ivClearInput, ivClose, rvQuickInput, space, space2, tvConfirm, tvErrorTip,
          tvQuickInput, tvTitle, viewTitleDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if only
    // tv_confirm is absent, the lookups for cl_quick_input through space2 pass, and the message
    // ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
