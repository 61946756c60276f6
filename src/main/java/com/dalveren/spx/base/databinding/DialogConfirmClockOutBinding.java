/*
 * Binds the clock-out confirmation dialog, checking for a divider, cancel, confirm, message and
 * title text views, and a vertical Guideline inside a ConstraintLayout root. inflate creates that
 * tree and passes it to bind, which either returns the binding or throws naming the first missing
 * ID.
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

public final class DialogConfirmClockOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogConfirmClockOutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmClockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left unattached, so bind gets the
    // dialog root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_confirm_clock_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmClockOutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, which lets the code after this block report which one
    // stopped the lookups.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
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

      id = ViewIds.vertical_guideline;
      // vertical_guideline must be a ConstraintLayout Guideline. It is the last check, so every
      // other child has been found by then.
      Guideline verticalGuideline = (Guideline) rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws.
      return new DialogConfirmClockOutBinding((ConstraintLayout) rootView, divider, tvCancel,
          tvConfirm, tvMessage, tvTitle, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
