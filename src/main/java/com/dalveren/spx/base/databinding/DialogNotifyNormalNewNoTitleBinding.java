/*
 * Binds the view tree of the dialog_notify_normal_new_no_title layout and makes its
 * ConstraintLayout root available through getRoot. Binding succeeds only when ten required child
 * views are found. inflate creates the tree, optionally attaches it, and delegates to bind. bind
 * looks up each child by its ViewIds constant in order and throws on the first one absent. No
 * tv_title, inner_pic or top_bg lookup is made here, so a layout without those views still binds.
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

public final class DialogNotifyNormalNewNoTitleBinding implements ViewBinding {
  /**
   * Its ConstraintLayout type is guaranteed only by the cast at construction in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifyNormalNewNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View dividerButton, @NonNull PdaTextView tvButton2,
      @NonNull PdaTextView tvButton3, @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyNormalNewNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching gives the root layout params sized for that
    // parent, while the return value stays the layout's root rather than the parent.
    View root = inflater.inflate(LayoutIds.dialog_notify_normal_new_no_title, parent, false);
    // Attaching is a separate addView step, so attachToParent true requires a non-null parent even
    // though the parameter allows null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyNormalNewNoTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id ahead of each findViewById is what lets the break report the right view. For
      // example, if only tv_cancel is absent, the lookups pass up to tv_button3 and id holds
      // ViewIds.tv_cancel at the break.
      id = ViewIds.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_button2;
      PdaTextView tvButton2 = rootView.findViewById(id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = ViewIds.tv_button3;
      PdaTextView tvButton3 = rootView.findViewById(id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // All ten lookups succeeded; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DialogNotifyNormalNewNoTitleBinding((ConstraintLayout) rootView, clScroll, divider,
          divider2, divider3, dividerButton, tvButton2, tvButton3, tvCancel, tvConfirm, tvMessage);
    }
    // The message carries the resource name, not the bare integer, so the missing view can be
    // found by name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
