/*
 * Wraps a layout whose root is itself a CusRadioButton, so bind needs no child lookups. It checks
 * the view for null, casts it and passes the same object as both the root and the radio button
 * argument. inflate inflates the layout resource, optionally adds it to the parent, and delegates
 * to bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;

public final class BaseItemLabelFilterRadioBinding implements ViewBinding {
  @NonNull
  public final CusRadioButton rootView;

  public BaseItemLabelFilterRadioBinding(@NonNull CusRadioButton rootView,
      @NonNull CusRadioButton radioButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemLabelFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the radio button itself comes back, not the parent.
    View root = inflater.inflate(LayoutIds.base_item_label_filter_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemLabelFilterRadioBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding a
    // null root; it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");

    }
    // Any root that is not a CusRadioButton throws ClassCastException here.
    CusRadioButton rootView_ = (CusRadioButton) rootView;
    return new BaseItemLabelFilterRadioBinding(rootView_, rootView_);
  }
}
