/*
 * Binds the three-paragraph text dialog, whose RelativeLayout root holds a divider, a text
 * container, a third text view and a confirm text. inflate produces the tree without attaching it
 * and hands the root to bind. bind requires the four children in order and returns a binding
 * around the cast root when all are present. Otherwise it throws with the name of the first absent
 * id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogThreeParagraphsTextDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogThreeParagraphsTextDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llText, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvThirdText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeParagraphsTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout's own root because attachToRoot is false, so bind receives the
    // dialog and not parent.
    View root = inflater.inflate(LayoutIds.dialog_three_paragraphs_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeParagraphsTextDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is divider, text container, confirm, third text. If ll_text is absent, id is left
    // at ViewIds.ll_text and the two later lookups are skipped.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ll_text;
      // The paragraph container is looked up as a LinearLayout. Only tv_third_text among the text
      // views inside it is required by id here.
      LinearLayout llText = (LinearLayout) rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_third_text;
      TextView tvThirdText = (TextView) rootView.findViewById(id);
      if (tvThirdText == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after all four children were found.
      return new DialogThreeParagraphsTextDialogBinding((RelativeLayout) rootView, divider, llText,
          tvConfirm, tvThirdText);
    }
    // Runs only after a break, and turns the last assigned id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
