/*
 * Verifies that an item_single_config_vehicle_radio tree contains a CusRadioButton and two
 * TextViews with the tvReason and tvVehicleNumber ids, then wraps its ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind checks the three ids in order and throws on
 * the first one that is absent.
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

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSingleConfigVehicleRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSingleConfigVehicleRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull TextView tvReason,
      @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigVehicleRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and the view is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_single_config_vehicle_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigVehicleRadioBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = ViewIds.tvVehicleNumber;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // All three views have been found by this point, and the cast still needs a ConstraintLayout
      // root.
      return new ItemSingleConfigVehicleRadioBinding((ConstraintLayout) rootView, compoundButton,
          tvReason, tvVehicleNumber);
    }
    // For example, if the button and tvReason are present but tvVehicleNumber is absent, id holds
    // tvVehicleNumber and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
