/*
 * Binds an edit field layout whose ConstraintLayout root holds nine children: a show-password
 * checkbox, an underline view, the EditText, a clear-text image, a bottom spacer, helper, hint and
 * prefix texts, and a prefix divider. inflate builds it from LayoutIds.layout_new_edit and always
 * passes it through bind. bind looks up the children one after another, writing each id into a
 * shared variable before searching, and stops at the first one absent. The exception then names
 * that child, so a layout that loses several children reports only the earliest in this order.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutNewEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNewEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbShowPassword, @NonNull View editLine, @NonNull EditText etNewEdit,
      @NonNull ImageView ivClearText, @NonNull View spaceBottom, @NonNull TextView tvEditHelper,
      @NonNull TextView tvEditHint, @NonNull TextView tvEditPrefix,
      @NonNull View viewPrefixDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater derive layout params from it
    // without attaching. The explicit addView below then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_new_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for diagnosis: if both tv_edit_hint and view_prefix_divider are absent, id
    // holds ViewIds.tv_edit_hint at the break and the message names only that one.
    missingId: {
      id = ViewIds.cb_show_password;
      CheckBox cbShowPassword = rootView.findViewById(id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = ViewIds.edit_line;
      View editLine = rootView.findViewById(id);
      if (editLine == null) {
        break missingId;
      }

      id = ViewIds.et_new_edit;
      EditText etNewEdit = rootView.findViewById(id);
      if (etNewEdit == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = ViewIds.space_bottom;
      View spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = ViewIds.tv_edit_helper;
      TextView tvEditHelper = rootView.findViewById(id);
      if (tvEditHelper == null) {
        break missingId;
      }

      id = ViewIds.tv_edit_hint;
      TextView tvEditHint = rootView.findViewById(id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = ViewIds.tv_edit_prefix;
      TextView tvEditPrefix = rootView.findViewById(id);
      if (tvEditPrefix == null) {
        break missingId;
      }

      id = ViewIds.view_prefix_divider;
      View viewPrefixDivider = rootView.findViewById(id);
      if (viewPrefixDivider == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups succeed, so any missing child is reported
      // before a wrong root type fails with ClassCastException.
      return new LayoutNewEditBinding((ConstraintLayout) rootView, cbShowPassword, editLine,
          etNewEdit, ivClearText, spaceBottom, tvEditHelper, tvEditHint, tvEditPrefix,
          viewPrefixDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
