/*
 * Binds the contactless delivery confirmation dialog: a ConstraintLayout root with a divider,
 * message and title text views, two PdaTextView buttons, a vertical Guideline and a background
 * view. inflate builds the tree and calls bind, which looks up the seven child IDs in order and
 * constructs the binding only when all are found. Otherwise it throws with the missing ID's
 * resource name.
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

public final class DialogConfirmContactlessDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogConfirmContactlessDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvMessage, @NonNull PdaTextView tvNegative,
      @NonNull PdaTextView tvPositive, @NonNull TextView tvTitle,
      @NonNull Guideline verticalGuideline, @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmContactlessDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the dialog root as the return value even when parent is given.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_confirm_contactless_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmContactlessDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the absent ID, skipping the return.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      // The negative and positive buttons must be PdaTextView; a plain TextView under these IDs
      // throws ClassCastException.
      PdaTextView tvNegative = (PdaTextView) rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = (Guideline) rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      // view_bg is checked last and is not cast, so a layout missing only view_bg reports view_bg.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogConfirmContactlessDeliveryBinding((ConstraintLayout) rootView, divider,
          tvMessage, tvNegative, tvPositive, tvTitle, verticalGuideline, viewBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
