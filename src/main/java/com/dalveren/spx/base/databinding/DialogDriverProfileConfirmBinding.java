/*
 * Builds a typed binding for a confirmation dialog with a ConstraintLayout root, title and content
 * texts, cancel and confirm PdaTextViews, dividers and a vertical Guideline. inflate creates the
 * tree and passes it to bind. bind casts the root first, then checks seven required ids in order.
 * It returns a binding holding only the root, or throws naming the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogDriverProfileConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDriverProfileConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull View divider, @NonNull View dividerButton,
      @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverProfileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, not the parent.
    View root = inflater.inflate(LayoutIds.dialog_driver_profile_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverProfileConfirmBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the message after a break names the view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing-id check runs, and the same object is later
      // passed as both rootView and cl.
      ConstraintLayout cl = (ConstraintLayout) rootView;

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

      id = ViewIds.vertical_guideline;
      // A Guideline is a View in the tree, so it can be found by id like any other child.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null.
      return new DialogDriverProfileConfirmBinding((ConstraintLayout) rootView, cl, divider,
          dividerButton, tvCancel, tvConfirm, tvContent, tvTitle, verticalGuideline);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
