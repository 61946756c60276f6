/*
 * Builds the binding for the editable drive-report amount-and-proof item. It requires nine child
 * views: an add control, a proof list and several text views for title, sequence, a must-answer
 * marker and the total amount. inflate creates the view tree and passes it to bind. bind searches
 * for the children in a fixed order and gives up at the first one that is absent. A binding is
 * therefore constructed only when all nine are found, and getRoot returns the root
 * ConstraintLayout.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/** View binding for the {@code home_item_drive_report_amount_and_proof_edit} layout. */
public final class HomeItemDriveReportAmountAndProofEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemDriveReportAmountAndProofEditBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final ImageView ivAdd,
      @NonNull final LinearLayout llAdd,
      @NonNull final RecyclerView rvProof,
      @NonNull final TextView tvAdd,
      @NonNull final TextView tvMustAnswer,
      @NonNull final TextView tvSequence,
      @NonNull final TextView tvTitle,
      @NonNull final TextView tvTotalAmount,
      @NonNull final TextView tvTotalAmountTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportAmountAndProofEditBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent. The
    // view is attached afterwards, only when attachToParent is true, and in that case parent must
    // be non-null.
    final View root =
        inflater.inflate(LayoutIds.home_item_drive_report_amount_and_proof_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportAmountAndProofEditBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup writes its id first and breaks out on null. The error path after the block then
    // always knows which view was absent.
    missingId:
    {
      // The lookups run in the same order as the constructor arguments. For example, if iv_add and
      // tv_title are both missing, the error names iv_add because it is checked first.
      id = HomeViewIds.iv_add;
      final ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = HomeViewIds.ll_add;
      final LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = HomeViewIds.rv_proof;
      // findViewById infers RecyclerView from the assignment, so a view of another type under
      // rv_proof throws ClassCastException here instead of reaching the null check.
      final RecyclerView rvProof = rootView.findViewById(id);
      if (rvProof == null) {
        break missingId;
      }

      id = HomeViewIds.tv_add;
      final TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = HomeViewIds.tv_must_answer;
      final TextView tvMustAnswer = rootView.findViewById(id);
      if (tvMustAnswer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_sequence;
      final TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      final TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_total_amount;
      final TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_total_amount_title;
      final TextView tvTotalAmountTitle = rootView.findViewById(id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all nine lookups have passed.
      return new HomeItemDriveReportAmountAndProofEditBinding(
          (ConstraintLayout) rootView,
          ivAdd,
          llAdd,
          rvProof,
          tvAdd,
          tvMustAnswer,
          tvSequence,
          tvTitle,
          tvTotalAmount,
          tvTotalAmountTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
