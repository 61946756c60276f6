/*
 * Binds the new checkbox layout, whose root view is itself the CusCheckBox. bind performs no child
 * lookups and casts the root directly.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;

public final class ItemNewCheckboxBinding implements ViewBinding {
  @NonNull
  public final CusCheckBox rootView;

  public ItemNewCheckboxBinding(@NonNull CusCheckBox rootView, @NonNull CusCheckBox cbCheck) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_new_checkbox, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCheckboxBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null root is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The checkbox is the root, so the same instance is passed as both constructor arguments; a
    // root of another type throws ClassCastException here.
    CusCheckBox cbCheck = (CusCheckBox) rootView;

    return new ItemNewCheckboxBinding((CusCheckBox) rootView, cbCheck);
  }
}
