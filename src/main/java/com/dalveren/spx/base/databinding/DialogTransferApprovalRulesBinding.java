/*
 * Wraps the dialog_transfer_approval_rules layout in a typed handle whose root is a
 * RelativeLayout. inflate builds the view tree and passes it to bind, and callers that already
 * hold an inflated tree can call bind directly. bind looks up five required children by id and,
 * before any binding object is made, throws an exception naming the first one that is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogTransferApprovalRulesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public DialogTransferApprovalRulesBinding(@NonNull RelativeLayout root, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTitle, @NonNull PdaTextView tvConfirm) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTransferApprovalRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets the parent shape the layout parameters
    // without adding the view, so the addView below is the only place the tree joins the parent.
    View root = inflater.inflate(LayoutIds.dialog_transfer_approval_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferApprovalRulesBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before the lookup, so a break leaves id pointing at the first child
    // that was not found.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogTransferApprovalRulesBinding((RelativeLayout) rootView, divider, ivClose,
          llContent, rlTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
