/*
 * Connects a confirm/cancel dialog layout to a typed object. The dialog has a title, content text,
 * two dividers and two PdaTextView buttons. inflate creates the views from the layout resource and
 * passes the root to bind. bind casts the root and checks each required child in order. It returns
 * a binding, or throws naming the first absent child.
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

public final class DialogChatFallbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public DialogChatFallbackBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerUnderConfirm, @NonNull PdaTextView tvCancel,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static DialogChatFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the dialog's own root, which bind needs; passing true would
    // return the parent instead.
    View root = inflater.inflate(LayoutIds.dialog_chat_fallback, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatFallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any missing child can be reported.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      // Lookups still go through rootView; rootView2 is the same object, already cast.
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
      // Assigned to PdaTextView, so a view of another type with this id fails the cast rather than
      // the null check.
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

      // The same root object is passed twice, once cast here and once as rootView2.
      return new DialogChatFallbackBinding((ConstraintLayout) rootView, rootView2, divider,
          dividerUnderConfirm, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // This local variable shares its name with the block label, which Java allows because labels
    // and variables are in separate namespaces; it holds the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
