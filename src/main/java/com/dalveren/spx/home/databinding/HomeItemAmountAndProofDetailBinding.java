/*
 * Builds the binding for the amount-and-proof detail item layout and checks that its six required
 * child views are present. It stops with the resource name of the first view that is absent.
 * inflate creates the view tree and passes it to bind. Callers that already hold an inflated tree
 * can call bind directly. The binding exists only after every lookup has succeeded, and getRoot
 * returns the tree's root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/** View binding for the {@code home_item_amount_and_proof_detail} layout. */
public final class HomeItemAmountAndProofDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemAmountAndProofDetailBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final View divider,
      @NonNull final ShowImagesLayout imageAreaPickerLayout,
      @NonNull final View space,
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
  public static HomeItemAmountAndProofDetailBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater uses parent only to build layout params, so the view is not attached yet. The
    // addView below attaches it only when asked, which means parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(LayoutIds.home_item_amount_and_proof_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemAmountAndProofDetailBinding bind(@NonNull final View rootView) {
    int id;
    // Each step stores its id before searching. When a break leaves this block, id still holds the
    // first view that was not found, and the code after the block reports it.
    missingId:
    {
      id = HomeViewIds.divider;
      final View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.image_area_picker_layout;
      final ShowImagesLayout imageAreaPickerLayout = rootView.findViewById(id);
      if (imageAreaPickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.space;
      final View space = rootView.findViewById(id);
      if (space == null) {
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

      // This cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new HomeItemAmountAndProofDetailBinding(
          (ConstraintLayout) rootView,
          divider,
          imageAreaPickerLayout,
          space,
          tvAmount,
          tvAmountTitle,
          tvRemark);
    }
    // getResourceName returns the full package:type/entry name. If both tv_amount and tv_remark
    // are absent, the message names tv_amount, because it is checked first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
