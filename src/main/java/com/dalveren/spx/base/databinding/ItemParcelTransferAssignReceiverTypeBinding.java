/*
 * Binds a layout whose root is itself a RadioButton, with no children to look up. inflate builds
 * the view, adds it to the parent if asked, and then calls bind. bind checks for null and casts
 * the root, which is the only view the binding holds.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class ItemParcelTransferAssignReceiverTypeBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public ItemParcelTransferAssignReceiverTypeBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelTransferAssignReceiverTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_parcel_transfer_assign_receiver_type, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelTransferAssignReceiverTypeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what makes a null root fail, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RadioButton.
    RadioButton root = (RadioButton) rootView;

    return new ItemParcelTransferAssignReceiverTypeBinding((RadioButton) rootView, root);
  }
}
