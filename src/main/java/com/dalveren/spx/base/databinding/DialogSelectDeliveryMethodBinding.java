/*
 * Binds the delivery-method dialog, whose root is a LinearLayout. inflate builds the tree without
 * attaching it and forwards the root to bind. bind checks seven child ids in a fixed order: three
 * divider lines, then four text views. A full match returns a binding that wraps the cast root.
 * The first absent id ends the lookups and is reported by resource name in a thrown exception.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogSelectDeliveryMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSelectDeliveryMethodBinding(@NonNull LinearLayout rootView,
      @NonNull View firstDividerLine, @NonNull View secondDividerLine,
      @NonNull View thirdDividerLine, @NonNull TextView tvCancel, @NonNull TextView tvMassDelivery,
      @NonNull TextView tvSingleDelivery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters for the root. Attaching is left to the
    // flag check, so the returned view is the dialog root and not parent.
    View root = inflater.inflate(LayoutIds.dialog_select_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeliveryMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If all three divider lines are present and tv_cancel is absent, the block exits with id
    // equal to ViewIds.tv_cancel, and the later three text views are never searched.
    missingId: {
      id = ViewIds.first_divider_line;
      // Divider lines are bound as plain View, so no cast is made and any view class with this id
      // passes.
      View firstDividerLine = rootView.findViewById(id);
      if (firstDividerLine == null) {
        break missingId;
      }

      id = ViewIds.second_divider_line;
      View secondDividerLine = rootView.findViewById(id);
      if (secondDividerLine == null) {
        break missingId;
      }

      id = ViewIds.third_divider_line;
      View thirdDividerLine = rootView.findViewById(id);
      if (thirdDividerLine == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_mass_delivery;
      TextView tvMassDelivery = (TextView) rootView.findViewById(id);
      if (tvMassDelivery == null) {
        break missingId;
      }

      id = ViewIds.tv_single_delivery;
      TextView tvSingleDelivery = (TextView) rootView.findViewById(id);
      if (tvSingleDelivery == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only on success. A root of another class throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogSelectDeliveryMethodBinding((LinearLayout) rootView, firstDividerLine,
          secondDividerLine, thirdDividerLine, tvCancel, tvMassDelivery, tvSingleDelivery, tvTitle);
    }
    // Converts the numeric id of the first absent view into its resource name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
