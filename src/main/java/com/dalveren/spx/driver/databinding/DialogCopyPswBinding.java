/*
 * Binds the copy-password dialog layout and exposes only its root. bind first takes the root
 * itself as the scroll container, then checks for the divider, copy tip icon, confirm button,
 * content text and title text in that order. It throws an exception naming the first view that is
 * absent.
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

public final class DialogCopyPswBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored; the located child views are checked by bind but not held as fields.
   */
  public DialogCopyPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull ImageView ivCopyTip,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand keeps the returned root as the
    // dialog's own layout instead of parent.
    View root = inflater.inflate(DriverLayoutRes.dialog_copy_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyPswBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for clScroll: the root view is cast and used directly. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, before any id is checked.
      ConstraintLayout clScroll = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_tip;
      ImageView ivCopyTip = rootView.findViewById(id);
      if (ivCopyTip == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as clScroll.
      return new DialogCopyPswBinding(clScroll, clScroll, divider, ivCopyTip,
          tvConfirm, tvContent, tvTitle);
    }
    // For example, if tv_content is absent, id still holds ViewIds.tv_content when the block is
    // left, so its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
