/*
 * Inflates or wraps the view tree of LayoutIds.dialog_custom_single_choice_amount under a
 * ConstraintLayout root. The tree combines a single-choice list with an amount area. bind confirms
 * thirteen children: a button, two divider views, a close image, a nested ConstraintLayout, a
 * progress bar, a RecyclerView, five TextViews and a transparent view. inflate creates the tree
 * and relies on bind for all checks. If any child is absent, no binding is built and the first
 * missing id is reported.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogCustomSingleChoiceAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogCustomSingleChoiceAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutAmount, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAsfAmount,
      @NonNull TextView tvCodAmount, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPaymentUnit, @NonNull TextView tvTitle, @NonNull View viewDividerOne,
      @NonNull View viewTransparent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only provides layout parameters during inflation. The root is added to it afterwards if
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogCustomSingleChoiceAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_custom_single_choice_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run in the order written, from btn_confirm to view_transparent, and each
   * one must succeed before the next runs.
   */
  @NonNull
  public static DialogCustomSingleChoiceAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // layout_amount must be a ConstraintLayout, separate from the root. findViewById also
      // searches the root itself, so an id match on the root would satisfy this lookup.
      id = ViewIds.layout_amount;
      ConstraintLayout layoutAmount = rootView.findViewById(id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The view with id recycler_view must be a RecyclerView, otherwise this assignment throws
      // ClassCastException instead of reporting a missing view.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_asf_amount;
      TextView tvAsfAmount = rootView.findViewById(id);
      if (tvAsfAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_amount;
      TextView tvCodAmount = rootView.findViewById(id);
      if (tvCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_amount;
      TextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_unit;
      TextView tvPaymentUnit = rootView.findViewById(id);
      if (tvPaymentUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider_one;
      View viewDividerOne = rootView.findViewById(id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = ViewIds.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      // Reached only when every lookup returns non-null. The root must be a ConstraintLayout for
      // the cast.
      return new DialogCustomSingleChoiceAmountBinding((ConstraintLayout) rootView, btnConfirm,
          divider, ivClose, layoutAmount, progressBar, recyclerView, tvAsfAmount, tvCodAmount,
          tvPaymentAmount, tvPaymentUnit, tvTitle, viewDividerOne, viewTransparent);
    }
    // For example, a layout without tv_cod_amount and without tv_payment_unit reports
    // tv_cod_amount, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
