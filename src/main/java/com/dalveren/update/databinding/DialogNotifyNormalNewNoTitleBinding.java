/*
 * Wraps the dialog_notify_normal_new_no_title layout in a binding whose only kept reference is its
 * root ConstraintLayout. Both inflate and bind end in the same check: bind looks up ten required
 * child views under the root, in a fixed order. A binding is returned only if every one of them is
 * found. Otherwise the first child found missing is reported by resource name in a
 * NullPointerException, so no partial binding is ever produced.
 */
package com.dalveren.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.update.IdRes2;
import com.dalveren.update.LayoutRes2;

public final class DialogNotifyNormalNewNoTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifyNormalNewNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerButton, @NonNull PdaTextView tvButton2,
      @NonNull PdaTextView tvButton3, @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyNormalNewNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it. Attach is
    // false so the inflated root itself comes back. With true, inflate would return the parent
    // instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(LayoutRes2.dialog_notify_normal_new_no_title, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyNormalNewNoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup. For example, if cl_scroll is found but divider
      // is not, id still holds IdRes2.divider when the block is left, and that name is reported.
      id = IdRes2.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = IdRes2.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = IdRes2.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = IdRes2.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = IdRes2.tv_button2;
      PdaTextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = IdRes2.tv_button3;
      PdaTextView tvButton3 = rootView.findViewById(id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = IdRes2.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = IdRes2.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = IdRes2.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here even when all ten children were found.
      return new DialogNotifyNormalNewNoTitleBinding((ConstraintLayout) rootView, clScroll, divider,
          divider2, divider3, dividerButton, tvButton2, tvButton3, tvCancel, tvConfirm, tvMessage);
    }
    // Reached only by a break. getResourceName turns the stored id into a package:id/entry string,
    // so a missing message view yields a message ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
