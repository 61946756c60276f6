/*
 * Binds the multi-select-with-edit dialog layout, whose root must be a ConstraintLayout. inflate
 * builds the tree and hands it to bind. bind looks up eight child views by id in a fixed order,
 * including a MaxLimitRecyclerView list and a PdaTextView confirm control, then wraps the root.
 * Only the root is kept, and callers reach it through rootView or getRoot.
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
import com.dalveren.spx.base.widget.MaxLimitRecyclerView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogMultiSelectWithEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogMultiSelectWithEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View dividerButton,
      @NonNull MaxLimitRecyclerView recyclerView, @NonNull TextView tvCancel,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvInputHint, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectWithEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, because attaching happens in the
    // addView below. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(LayoutIds.dialog_multi_select_with_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiSelectWithEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every step assigns id before calling findViewById, so the first null breaks out with id
    // naming that view. If both tv_cancel and tv_title are missing, only tv_cancel is reported.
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

      id = ViewIds.recycler_view;
      // The view at recycler_view must be the app's MaxLimitRecyclerView, or this cast throws
      // ClassCastException instead of the missing-view error.
      MaxLimitRecyclerView recyclerView = (MaxLimitRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // The confirm control here is a PdaTextView, while tv_cancel above is a plain TextView, so
      // the layout must declare tv_confirm with the app class.
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_input_hint;
      TextView tvInputHint = (TextView) rootView.findViewById(id);
      if (tvInputHint == null) {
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

      // The cast to ConstraintLayout happens only after all eight lookups succeed.
      return new DialogMultiSelectWithEditBinding((ConstraintLayout) rootView, divider, dividerButton,
          recyclerView, tvCancel, tvConfirm, tvInputHint, tvMessage, tvTitle);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into its readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
