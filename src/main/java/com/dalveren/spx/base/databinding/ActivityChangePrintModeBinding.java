/*
 * Binds the print-mode layout, a LinearLayout root holding a title and a RadioGroup with label and
 * page radio buttons. inflate creates the views and passes them to bind, attaching them to the
 * parent by hand only when attachToParent is true. bind looks up the title, the label button, the
 * page button and the group in that order. The holder is built only when all four are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangePrintModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityChangePrintModeBinding(@NonNull LinearLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull CusRadioButton rbPrintModeLabel,
      @NonNull CusRadioButton rbPrintModePage, @NonNull RadioGroup rgSelectPrintMode) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangePrintModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind's input the layout root; true would hand bind the
    // parent instead.
    View root = inflater.inflate(LayoutIds.activity_change_print_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePrintModeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // Both buttons are CusRadioButton, so swapping these two ids would still bind without error
      // and would only show up at run time as the wrong button.
      id = ViewIds.rb_print_mode_label;
      CusRadioButton rbPrintModeLabel = rootView.findViewById(id);
      if (rbPrintModeLabel == null) {
        break missingId;
      }

      id = ViewIds.rb_print_mode_page;
      CusRadioButton rbPrintModePage = rootView.findViewById(id);
      if (rbPrintModePage == null) {
        break missingId;
      }

      id = ViewIds.rg_select_print_mode;
      RadioGroup rgSelectPrintMode = rootView.findViewById(id);
      if (rgSelectPrintMode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // every lookup has succeeded.
      return new ActivityChangePrintModeBinding((LinearLayout) rootView, commonTitle,
          rbPrintModeLabel, rbPrintModePage, rgSelectPrintMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
