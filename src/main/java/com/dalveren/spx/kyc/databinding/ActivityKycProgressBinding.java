/*
 * Gives typed access to the views of the activity_kyc_progress layout, whose root is a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind requires nine children
 * by id and builds a binding holding four KycStepInfoView entries, the title bar, a submit control
 * and a title text. An absent child aborts binding with a NullPointerException naming its
 * resource.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.KycStepInfoView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityKycProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * All four step fields share KycStepInfoView, so only their position in the constructor call
   * tells them apart. bind passes step_basic, step_location, step_vehicle_type and
   * step_vehicle_upload in that order.
   */
  @NonNull
  public final KycStepInfoView basicStep;

  @NonNull
  public final KycStepInfoView locationStep;

  @NonNull
  public final KycStepInfoView vehicleTypeStep;

  @NonNull
  public final KycStepInfoView vehicleUploadStep;

  @NonNull
  public final PdaTextView submitButton;

  @NonNull
  public final TextView titleView;

  /**
   * containerScroll and iconView are accepted but not kept, so the content_container and iv_icon
   * lookups in bind only require those views to exist.
   */
  public ActivityKycProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ScrollView containerScroll,
      @NonNull ImageView iconView, @NonNull KycStepInfoView basicStep,
      @NonNull KycStepInfoView locationStep, @NonNull KycStepInfoView vehicleTypeStep,
      @NonNull KycStepInfoView vehicleUploadStep, @NonNull PdaTextView submitButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.basicStep = basicStep;
    this.locationStep = locationStep;
    this.vehicleTypeStep = vehicleTypeStep;
    this.vehicleUploadStep = vehicleUploadStep;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(LayoutRes2.activity_kyc_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycProgressBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its id.
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was not found and
    // skips every later lookup.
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

      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.step_basic;
      KycStepInfoView stepBasic = rootView.findViewById(id);
      if (stepBasic == null) {
        break missingId;
      }

      id = ViewIds.step_location;
      KycStepInfoView stepLocation = rootView.findViewById(id);
      if (stepLocation == null) {
        break missingId;
      }

      id = ViewIds.step_vehicle_type;
      KycStepInfoView stepVehicleType = rootView.findViewById(id);
      if (stepVehicleType == null) {
        break missingId;
      }

      id = ViewIds.step_vehicle_upload;
      KycStepInfoView stepVehicleUpload = rootView.findViewById(id);
      if (stepVehicleUpload == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all nine lookups, so absent children are reported before
      // a wrong root type.
      return new ActivityKycProgressBinding((LinearLayout) rootView, commonTitle, contentContainer,
          ivIcon, stepBasic, stepLocation, stepVehicleType, stepVehicleUpload, tvSubmit, tvTitle);
    }
    // Resolves the held id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
