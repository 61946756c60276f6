/*
 * Binds the parcel size list item, a ConstraintLayout root with five required children: a
 * CusRadioButton, a check image, a size image, and dimension and name texts. inflate builds the
 * tree and hands it to bind, which looks up the children in order. It either returns the binding
 * or throws a NullPointerException naming the first absent ID.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupItemParcelSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupItemParcelSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull ImageView ivCheck,
      @NonNull ImageView ivParcelSize, @NonNull TextView tvParcelSizeDimen,
      @NonNull TextView tvParcelSizeName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupItemParcelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.pickup_item_parcel_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupItemParcelSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup requires a CusRadioButton under compound_button. The general pickup task
      // binding reads the same ID as a CusCheckBox, so a view of the wrong class throws
      // ClassCastException here.
      id = ViewIdResources.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so a break leaves it on the failed ID. If iv_check
      // is absent, the message names iv_check even when later views are also missing.
      id = ViewIdResources.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIdResources.iv_parcel_size;
      ImageView ivParcelSize = rootView.findViewById(id);
      if (ivParcelSize == null) {
        break missingId;
      }

      id = ViewIdResources.tv_parcel_size_dimen;
      TextView tvParcelSizeDimen = rootView.findViewById(id);
      if (tvParcelSizeDimen == null) {
        break missingId;
      }

      id = ViewIdResources.tv_parcel_size_name;
      TextView tvParcelSizeName = rootView.findViewById(id);
      if (tvParcelSizeName == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found.
      return new PickupItemParcelSizeBinding((ConstraintLayout) rootView, compoundButton, ivCheck,
          ivParcelSize, tvParcelSizeDimen, tvParcelSizeName);
    }
    // The numeric ID is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
