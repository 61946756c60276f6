/*
 * Builds the binding for the editable amount-and-proof item layout, which needs seven child views,
 * among them an image strip and two icon buttons. inflate creates the tree and hands it to bind,
 * and bind can also wrap a tree inflated elsewhere. Lookups run one after another, and the first
 * view that is not found ends the search. Reaching the constructor therefore means every required
 * view is present, and getRoot exposes the root.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/** View binding for the {@code home_item_amount_and_proof_edit} layout. */
public final class HomeItemAmountAndProofEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemAmountAndProofEditBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final ShowImagesLayout imageAreaPickerLayout,
      @NonNull final ImageView ivDelete,
      @NonNull final ImageView ivEdit,
      @NonNull final LinearLayout llAmount,
      @NonNull final TextView tvAmount,
      @NonNull final TextView tvAmountTitle,
      @NonNull final TextView tvRemark) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemAmountAndProofEditBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to produce matching layout params. The
    // addView call then attaches the view only when attachToParent is true, so a null parent is
    // allowed only when it is false.
    final View root = inflater.inflate(LayoutIds.home_item_amount_and_proof_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAmountAndProofEditBinding bind(@NonNull final View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and jumps to the error path. The id
    // variable is updated before each lookup so that it names the view that failed.
    missingId:
    {
      // The order of these lookups decides which id is reported. For example, when iv_edit and
      // tv_remark are both absent, the message names iv_edit.
      id = HomeViewIds.image_area_picker_layout;
      final ShowImagesLayout imageAreaPickerLayout = rootView.findViewById(id);
      if (imageAreaPickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.iv_delete;
      final ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = HomeViewIds.iv_edit;
      final ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = HomeViewIds.ll_amount;
      // findViewById is generic, so the result is cast to LinearLayout on assignment. A view of
      // another type under this id throws ClassCastException here rather than returning null.
      final LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_amount;
      final TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_amount_title;
      final TextView tvAmountTitle = rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remark;
      final TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new HomeItemAmountAndProofEditBinding(
          (ConstraintLayout) rootView,
          imageAreaPickerLayout,
          ivDelete,
          ivEdit,
          llAmount,
          tvAmount,
          tvAmountTitle,
          tvRemark);
    }
    // The message uses the full resource name of the failing id, not its integer value.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
