/*
 * Binds a layout whose root is a CusRadioButton with no children to find. inflate builds the view
 * from the layout resource and adds it to the parent if asked. bind checks for null, casts the
 * root and wraps it, and getRoot returns that same view.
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

public final class ItemParcelTransferReasonTypeBinding implements ViewBinding {
  @NonNull
  public final CusRadioButton rootView;

  public ItemParcelTransferReasonTypeBinding(@NonNull CusRadioButton rootView,
      @NonNull CusRadioButton root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelTransferReasonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_parcel_transfer_reason_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelTransferReasonTypeBinding bind(@NonNull View rootView) {
    // A null cast would pass unnoticed, so null is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a CusRadioButton.
    CusRadioButton root = (CusRadioButton) rootView;

    return new ItemParcelTransferReasonTypeBinding((CusRadioButton) rootView, root);
  }
}
