/*
 * Wraps the popup_select_print_type layout, whose root is a FrameLayout holding a RadioGroup and
 * two CusRadioButton children. inflate builds the view tree and hands it to bind, and callers that
 * already hold an inflated tree may call bind directly. bind resolves each required child by id in
 * a fixed order and returns a binding that keeps only the root for getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class PopupSelectPrintTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopupSelectPrintTypeBinding(@NonNull FrameLayout rootView,
      @NonNull CusRadioButton rbSelectFailed, @NonNull CusRadioButton rbSelectTotal,
      @NonNull RadioGroup rgSelectPrintType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPrintTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters; the manual
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.popup_select_print_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPrintTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.rb_select_failed;
      CusRadioButton rbSelectFailed = rootView.findViewById(id);
      if (rbSelectFailed == null) {
        break missingId;
      }

      id = ViewIds.rb_select_total;
      CusRadioButton rbSelectTotal = rootView.findViewById(id);
      if (rbSelectTotal == null) {
        break missingId;
      }

      id = ViewIds.rg_select_print_type;
      RadioGroup rgSelectPrintType = rootView.findViewById(id);
      if (rgSelectPrintType == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new PopupSelectPrintTypeBinding((FrameLayout) rootView, rbSelectFailed, rbSelectTotal,
          rgSelectPrintType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
