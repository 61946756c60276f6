/*
 * Binds the two-photo guideline dialog layout from LayoutRes2.dialog_guideline_with_two_photos to
 * a ViewBinding holding only its root ConstraintLayout. bind checks nine required views by id in
 * alphabetical order: a button, a nested ConstraintLayout, a divider, two images, three text views
 * and a title. It constructs the binding only when all nine are found. Otherwise it throws a
 * NullPointerException naming the first absent id, so callers reach the views through getRoot()
 * after a successful bind.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class DialogGuidelineWithTwoPhotosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps the root for getRoot; the remaining arguments arrive in the same order bind looks them
   * up.
   */
  public DialogGuidelineWithTwoPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull ConstraintLayout clGuidelinePhoto,
      @NonNull View divider, @NonNull ImageView ivNew, @NonNull ImageView ivOld,
      @NonNull TextView tvMsg, @NonNull TextView tvNew, @NonNull TextView tvOld,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidelineWithTwoPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent contributes only layout params; the manual
    // addView below attaches the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes2.dialog_guideline_with_two_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidelineWithTwoPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Required ids are checked in alphabetical order, so if both iv_new and tv_old are missing,
    // the error names iv_new.
    missingId: {
      id = ViewIds.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.cl_guideline_photo;
      // findViewById also searches inside this nested layout, so views placed within
      // cl_guideline_photo are still found by the later lookups.
      ConstraintLayout clGuidelinePhoto = (ConstraintLayout) rootView.findViewById(id);
      if (clGuidelinePhoto == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast, so any View type satisfies the divider check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_new;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = ViewIds.iv_old;
      ImageView ivOld = (ImageView) rootView.findViewById(id);
      if (ivOld == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_new;
      TextView tvNew = (TextView) rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = ViewIds.tv_old;
      TextView tvOld = (TextView) rootView.findViewById(id);
      if (tvOld == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGuidelineWithTwoPhotosBinding((ConstraintLayout) rootView, btnPositive,
          clGuidelinePhoto, divider, ivNew, ivOld, tvMsg, tvNew, tvOld, tvTitle);
    }
    // id holds the failing lookup's id, turned into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
