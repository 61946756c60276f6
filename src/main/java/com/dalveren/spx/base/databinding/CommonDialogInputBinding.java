/*
 * Checks that the input dialog layout holds thirteen required child views and wraps its
 * ConstraintLayout root. inflate builds LayoutIds.common_dialog_input, attaches it if asked, and
 * hands the root to bind. bind looks up each child by id in a fixed order, then either builds the
 * binding or throws with the first id it could not find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class CommonDialogInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Accepts the thirteen views in the order bind looks them up but stores only rootView, so code
   * that needs a child must look it up again from getRoot().
   */
  public CommonDialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull View bgInput1,
      @NonNull View bgInput2, @NonNull View divider, @NonNull View dividerButton,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull ImageView ivClearInput,
      @NonNull ScrollView scrollView, @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvInputHint, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply parent's layout params
    // while still returning the inflated root; with true it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.common_dialog_input, parent, false);
    // parent must be non-null whenever attachToParent is true, and the root is attached before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that failed; a view
    // found under the right id but of another type fails its cast with ClassCastException instead.
    missingId: {
      id = ViewIds.bg_input1;
      View bgInput1 = rootView.findViewById(id);
      if (bgInput1 == null) {
        break missingId;
      }

      id = ViewIds.bg_input2;
      View bgInput2 = rootView.findViewById(id);
      if (bgInput2 == null) {
        break missingId;
      }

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

      id = ViewIds.edit_text1;
      EditText editText1 = (EditText) rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.edit_text2;
      EditText editText2 = (EditText) rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = (ImageView) rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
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

      return new CommonDialogInputBinding((ConstraintLayout) rootView, bgInput1, bgInput2, divider,
          dividerButton, editText1, editText2, ivClearInput, scrollView, tvCancel, tvConfirm,
          tvInputHint, tvMessage, tvTitle);
    }
    // Example: if tv_message is absent, id holds ViewIds.tv_message, tv_title is never checked,
    // and the message ends with its resource name in package:id/tv_message form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
