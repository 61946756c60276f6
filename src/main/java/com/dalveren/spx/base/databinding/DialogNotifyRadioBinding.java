/*
 * Binds the dialog_notify_radio layout, whose root is a ConstraintLayout holding a radio group
 * with two CusRadioButton entries, a ScrollView and text views. inflate creates the tree, attaches
 * it to a parent on request, and passes it to bind. bind looks up ten required child ids in a
 * fixed order. Once all are found it builds the binding; otherwise it throws, naming the first id
 * that was not found.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogNotifyRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is checked by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public DialogNotifyRadioBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerButton, @NonNull CusRadioButton rb1, @NonNull CusRadioButton rb2,
      @NonNull RadioGroup rgSelectLanguage, @NonNull ScrollView scrollView,
      @NonNull TextView tvCancel, @NonNull PdaTextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the layout's root, which is then
    // attached explicitly below if requested.
    View root = inflater.inflate(LayoutIds.dialog_notify_radio, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break reports exactly the view that
      // came back null. Lookups stop at the first miss, and later ids are not checked.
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

      // The result is assigned to CusRadioButton via findViewById's generic return. A view under
      // rb_1 of another class throws ClassCastException here instead of producing the missing-view
      // message.
      id = ViewIds.rb_1;
      CusRadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = ViewIds.rb_2;
      CusRadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = ViewIds.rg_select_language;
      RadioGroup rgSelectLanguage = rootView.findViewById(id);
      if (rgSelectLanguage == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogNotifyRadioBinding((ConstraintLayout) rootView, divider, dividerButton, rb1,
          rb2, rgSelectLanguage, scrollView, tvCancel, tvConfirm, tvMessage, tvTitle);
    }
    // The resource name, not the integer, goes into the exception message. If the id cannot be
    // resolved, Resources.NotFoundException is thrown first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
