/*
 * Binds the KYC vehicle-type form layout: a common title, four CustomTextField inputs (etCarPlate,
 * etFunction, etRntrc, etVehicleType) and a submit button. inflate builds the layout without
 * attaching it, adds it to parent when attachToParent is true, and passes the root to bind. bind
 * checks that all seven required children exist, the content_container ScrollView among them. It
 * returns a populated instance or throws naming the first absent ID.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.CustomTextField;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityKycVehicleTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final CustomTextField etCarPlate;

  @NonNull
  public final CustomTextField etFunction;

  @NonNull
  public final CustomTextField etRntrc;

  @NonNull
  public final CustomTextField etVehicleType;

  @NonNull
  public final PdaTextView tvSubmit;

  /**
   * Assigns the fields without validation; callers that go through bind get views that were each
   * found in the tree.
   */
  public ActivityKycVehicleTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ScrollView contentContainer,
      @NonNull CustomTextField etCarPlate, @NonNull CustomTextField etFunction,
      @NonNull CustomTextField etRntrc, @NonNull CustomTextField etVehicleType,
      @NonNull PdaTextView tvSubmit) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etCarPlate = etCarPlate;
    this.etFunction = etFunction;
    this.etRntrc = etRntrc;
    this.etVehicleType = etVehicleType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.activity_kyc_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycVehicleTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of nested ifs: a break from any step jumps past the return
    // to the error path, with id still set to the lookup that failed. Lookups follow a fixed
    // order, so if et_function and tv_submit are both missing, the message reports et_function.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.et_car_plate;
      CustomTextField etCarPlate = rootView.findViewById(id);
      if (etCarPlate == null) {
        break missingId;
      }

      id = ViewIds.et_function;
      CustomTextField etFunction = rootView.findViewById(id);
      if (etFunction == null) {
        break missingId;
      }

      id = ViewIds.et_rntrc;
      CustomTextField etRntrc = rootView.findViewById(id);
      if (etRntrc == null) {
        break missingId;
      }

      id = ViewIds.et_vehicle_type;
      CustomTextField etVehicleType = rootView.findViewById(id);
      if (etVehicleType == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityKycVehicleTypeBinding((LinearLayout) rootView, commonTitle,
          contentContainer, etCarPlate, etFunction, etRntrc, etVehicleType, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
