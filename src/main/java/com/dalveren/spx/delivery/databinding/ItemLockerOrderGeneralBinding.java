/*
 * Binds the general locker-order row: a ConstraintLayout root holding a custom checkbox from the
 * shared widget package, a divider and an order-id text view. inflate produces the tree and hands
 * it to bind. bind requires all three children, throws a NullPointerException naming the first
 * missing id, and otherwise returns a binding whose getRoot gives back the root layout.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class ItemLockerOrderGeneralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemLockerOrderGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockerOrderGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; addView below attaches the
    // row only when asked and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_locker_order_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockerOrderGeneralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checkbox is checked first, so a layout missing it reports compound_button even when the
    // other views are also absent.
    missingId: {
      id = ViewIds.compound_button;
      // The view under this id must be a CusCheckBox; a plain CheckBox or other type fails the
      // cast with ClassCastException.
      CusCheckBox compoundButton = (CusCheckBox) rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      return new ItemLockerOrderGeneralBinding((ConstraintLayout) rootView, compoundButton, divider,
          tvOrderId);
    }
    // Converts the failing int id into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
