/*
 * Wraps the dialog_two_paragraphs_text_dialog layout in a typed handle rooted at a RelativeLayout.
 * inflate produces the tree and delegates to bind. bind requires a divider, the ll_text container
 * and the confirm text, checks them in that order and throws for the first one it does not find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogTwoParagraphsTextDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public DialogTwoParagraphsTextDialogBinding(@NonNull RelativeLayout root,
      @NonNull View divider, @NonNull LinearLayout llText, @NonNull PdaTextView tvConfirm) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTwoParagraphsTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached; the parent argument only informs its layout parameters until
    // the attach check below.
    View root = inflater.inflate(LayoutIds.dialog_two_paragraphs_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoParagraphsTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // A child with a matching id but an unexpected class would not return null here; in that case
    // the assignment to the declared type is what fails.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogTwoParagraphsTextDialogBinding((RelativeLayout) rootView, divider, llText,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
