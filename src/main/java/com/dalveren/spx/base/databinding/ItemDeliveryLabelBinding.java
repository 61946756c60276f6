/*
 * Binds the item_delivery_label layout, whose single TextView is the root. inflate builds it from
 * LayoutIds.item_delivery_label and bind wraps that view with no child lookups, so getRoot returns
 * the label.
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

public final class ItemDeliveryLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDeliveryLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the label itself rather than parent.
    View root = inflater.inflate(LayoutIds.item_delivery_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryLabelBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new ItemDeliveryLabelBinding((TextView) rootView, tvLabel);
  }
}
