/*
 * Inflates or wraps the view tree of LayoutIds.dialog_confirm_recommend_sort under a LinearLayout
 * root. The tree has two buttons, a checkbox, a title and two divider views. inflate creates the
 * tree and delegates to bind. bind verifies the six children one by one, building the binding only
 * if every lookup succeeds and otherwise throwing with the first missing id. getRoot returns the
 * stored root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogConfirmRecommendSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogConfirmRecommendSortBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CheckBox cbNotRemind,
      @NonNull View dividerButton, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to inflate so the root gets layout parameters matching it, but attaching is
   * done separately. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogConfirmRecommendSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_confirm_recommend_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Missing views are detected in the order btn_cancel, btn_confirm, cb_not_remind,
   * divider_button, tv_title, view_divider. The earliest gap in that order is the one reported.
   */
  @NonNull
  public static DialogConfirmRecommendSortBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The view with id cb_not_remind must be a CheckBox, otherwise this assignment throws
      // ClassCastException.
      id = ViewIds.cb_not_remind;
      CheckBox cbNotRemind = rootView.findViewById(id);
      if (cbNotRemind == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root must be a LinearLayout for
      // the cast.
      return new DialogConfirmRecommendSortBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          cbNotRemind, dividerButton, tvTitle, viewDivider);
    }
    // The message joins the fixed prefix with the resource name of the failing id into a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
