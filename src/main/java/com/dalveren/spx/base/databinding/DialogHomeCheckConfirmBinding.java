/*
 * Builds a typed binding for a confirm dialog with a ConstraintLayout root, title and content
 * texts, cancel and confirm PdaTextViews and two dividers. inflate produces the tree and hands it
 * to bind. bind casts the root first, then checks six ids in order. It returns a binding that
 * keeps only the root, or throws naming the first id not found.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogHomeCheckConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogHomeCheckConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull View divider, @NonNull View dividerUnderConfirm,
      @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeCheckConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root.
    View root = inflater.inflate(LayoutIds.dialog_home_check_confirm, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeCheckConfirmBinding bind(@NonNull View rootView) {
    // Holds the last id tried for the failure message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException even if every child is present.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_under_confirm;
      View dividerUnderConfirm = rootView.findViewById(id);
      if (dividerUnderConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      // All six lookups succeeded; the root object is passed twice, as rootView and as cl.
      return new DialogHomeCheckConfirmBinding((ConstraintLayout) rootView, cl, divider,
          dividerUnderConfirm, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // Only reachable by a break; names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
