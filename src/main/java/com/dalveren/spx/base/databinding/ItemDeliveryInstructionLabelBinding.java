/*
 * Binds the item_delivery_instruction_label layout, whose root is itself the label TextView.
 * inflate builds it from LayoutIds.item_delivery_instruction_label, and bind wraps the root
 * without any child lookups, so getRoot returns the label.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class ItemDeliveryInstructionLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDeliveryInstructionLabelBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryInstructionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the label itself, not parent.
    View root = inflater.inflate(LayoutIds.item_delivery_instruction_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryInstructionLabelBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new ItemDeliveryInstructionLabelBinding((TextView) rootView, tvLabel);
  }
}
