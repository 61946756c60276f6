/*
 * Binds the CNH upload success dialog layout from LayoutRes2.dialog_cnh_upload_success to a
 * ViewBinding holding only its root ConstraintLayout. bind requires a button, divider, icon image,
 * message and title to exist before it builds the object. If any of them is absent, it throws a
 * NullPointerException that names the first missing one in lookup order.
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

public final class DialogCnhUploadSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores only the root that getRoot returns; bind supplies the child views in its alphabetical
   * lookup order.
   */
  public DialogCnhUploadSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull View divider, @NonNull ImageView ivIcon,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCnhUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only supplies layout params; attaching
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(LayoutRes2.dialog_cnh_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static DialogCnhUploadSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Left uncast, so any View subclass with this id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      // Fails with ClassCastException if iv_icon is declared with a class that is not an
      // ImageView.
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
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

      return new DialogCnhUploadSuccessBinding((ConstraintLayout) rootView, btnPositive, divider,
          ivIcon, tvMsg, tvTitle);
    }
    // Names the view whose lookup broke out, e.g. id/iv_icon when the icon is the first view found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
