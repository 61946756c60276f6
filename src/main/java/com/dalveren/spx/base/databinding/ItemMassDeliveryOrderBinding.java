/*
 * Inflates or wraps the mass-delivery order row layout and checks that it holds a checkbox, a
 * divider, an image picker layout and two text views. If any of them is absent, it throws with the
 * missing view's resource name. inflate builds the view tree from the layout resource and hands it
 * to bind. bind is also the entry point for a view that was inflated elsewhere. The resulting
 * binding exposes only its root, through the public field and getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * Implements ViewBinding so callers can reach the inflated tree generically through getRoot.
 */
public final class ItemMassDeliveryOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMassDeliveryOrderBinding(@NonNull ConstraintLayout rootView, @NonNull CusCheckBox checkBox,
      @NonNull View divider, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull TextView tvNoAwbHint, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.item_mass_delivery_order, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassDeliveryOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, and the first null ends the block with id still set to
    // that view's id, so no later lookup runs. For example, if the divider is absent, id equals
    // ViewIds.divider when control reaches the name lookup below.
    missingId: {
      id = ViewIds.checkBox;
      CusCheckBox checkBox = (CusCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = (ShowImagesLayout) rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_no_awb_hint;
      TextView tvNoAwbHint = (TextView) rootView.findViewById(id);
      if (tvNoAwbHint == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout; it is
      // reached only after every child was found.
      return new ItemMassDeliveryOrderBinding((ConstraintLayout) rootView, checkBox, divider,
          imagePickerLayout, tvNoAwbHint, tvOrderId);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
