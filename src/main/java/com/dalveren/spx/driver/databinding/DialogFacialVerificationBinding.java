/*
 * Binds the facial verification dialog layout and keeps only its root as a field. bind locates
 * nine child views by id in a fixed order: scroll container, two dividers, skip icon, cancel,
 * check and scan buttons, message and title. It throws a NullPointerException naming the first one
 * it cannot find. Only when all nine are present does it build the binding.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogFacialVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All nine located views are passed in, but only the root is assigned to a field.
   */
  public DialogFacialVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View dividerButton,
      @NonNull ImageView ivSkip, @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvCheck,
      @NonNull TextView tvMessage, @NonNull PdaTextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacialVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the result is its own root; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(DriverLayoutRes.dialog_facial_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacialVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always reports the view that failed. If both
    // tv_check and tv_title were absent, tv_check is named because it is checked first.
    missingId: {
      id = ViewIds.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.iv_skip;
      ImageView ivSkip = rootView.findViewById(id);
      if (ivSkip == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_check;
      PdaTextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_scan;
      PdaTextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the child checks above do
      // not test its type.
      return new DialogFacialVerificationBinding((ConstraintLayout) rootView, clScroll, divider,
          dividerButton, ivSkip, tvCancel, tvCheck, tvMessage, tvScan, tvTitle);
    }
    // getResourceName yields the id's full package:type/name and throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
