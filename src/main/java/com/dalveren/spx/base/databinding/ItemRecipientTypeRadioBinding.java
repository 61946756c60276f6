/*
 * Binds the item_recipient_type_radio layout, whose root is itself a CusRadioButton, and looks up
 * no child views. bind casts the root and passes it as both the root and the radio button, so it
 * makes no id lookup and can raise no missing-view error.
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

public final class ItemRecipientTypeRadioBinding implements ViewBinding {
  @NonNull
  public final CusRadioButton rootView;

  public ItemRecipientTypeRadioBinding(@NonNull CusRadioButton rootView, @NonNull CusRadioButton rb) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipientTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_recipient_type_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipientTypeRadioBinding bind(@NonNull View rootView) {
    // An explicit null check, because there is no findViewById call that would fail first; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CusRadioButton.
    CusRadioButton rb = (CusRadioButton) rootView;

    return new ItemRecipientTypeRadioBinding(rb, rb);
  }
}
