/*
 * Wraps an inflated item_new_radio layout whose root view is itself a CusRadioButton, so binding
 * needs no child lookups. Callers either use inflate, which builds the view detached and then
 * hands it to bind, or pass an existing view straight to bind.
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

public final class ItemNewRadioBinding implements ViewBinding {
  @NonNull public final CusRadioButton rootView;

  @Override
  @NonNull public final CusRadioButton getRoot() {
    return this.rootView;
  }

  public ItemNewRadioBinding(@NonNull CusRadioButton rootView, @NonNull CusRadioButton v) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemNewRadioBinding bind(@NonNull View rootView) {
    // bind fails fast with a NullPointerException naming the argument, before the cast below is
    // attempted.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    CusRadioButton v = (CusRadioButton) rootView;

    return new ItemNewRadioBinding((CusRadioButton) rootView, v);
  }

  @NonNull
  public static ItemNewRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_new_radio, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
