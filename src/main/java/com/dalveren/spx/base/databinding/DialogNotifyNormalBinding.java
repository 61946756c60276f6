/*
 * Binds the general notify dialog layout. inflate builds the tree and passes it to bind, which
 * looks up eight child views by id before wrapping the ConstraintLayout root. These are two
 * dividers, close and icon images, cancel and confirm texts, a message and a title. The root,
 * reachable through rootView or getRoot, is the only view the binding keeps. The first missing
 * view stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogNotifyNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifyNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerButton, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout params. The addView below attaches the root and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_notify_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyNormalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so after a break it names the first absent view in this
    // order. If divider is missing, no later view is looked up at all.
    missingId: {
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

      id = ViewIds.iv_close;
      // iv_close and iv_icon must both be ImageViews, or these casts throw ClassCastException
      // rather than the missing-view error.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // The confirm control is the app's PdaTextView, while tv_cancel is a plain TextView. The
      // layout must declare tv_confirm with that class for this cast to pass.
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new DialogNotifyNormalBinding((ConstraintLayout) rootView, divider, dividerButton,
          ivClose, ivIcon, tvCancel, tvConfirm, tvMessage, tvTitle);
    }
    // This line runs only after a break. getResourceName turns the stored id into its
    // package:type/entry name, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
