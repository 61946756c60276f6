/*
 * Binds item_vehicle_type_radio, whose whole layout is one CusRadioButton. bind checks the root
 * for null, casts it, and passes the same view as both root and radio button, so there are no
 * child lookups.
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

public final class ItemVehicleTypeRadioBinding implements ViewBinding {
  @NonNull
  public final CusRadioButton root;

  public ItemVehicleTypeRadioBinding(@NonNull CusRadioButton root, @NonNull CusRadioButton rbType) {
    this.root = root;
  }

  @Override
  @NonNull
  public CusRadioButton getRoot() {
    return root;
  }

  @NonNull
  public static ItemVehicleTypeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the CusRadioButton itself because attachToRoot is false; parent.addView
    // attaches it only when requested.
    View root = inflater.inflate(LayoutIds.item_vehicle_type_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeRadioBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CusRadioButton.
    CusRadioButton view = (CusRadioButton) rootView;

    return new ItemVehicleTypeRadioBinding(view, view);
  }
}
