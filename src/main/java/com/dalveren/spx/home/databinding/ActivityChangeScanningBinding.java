/*
 * Binds the scanning settings screen. inflate creates the layout unattached, attaches it to parent
 * only on request, and passes it to bind, which resolves thirteen required views in constructor
 * order and stops at the first one missing. Unlike the other bindings here, it keeps eleven of
 * those views as public final fields for callers. The common title and tvAuto are checked for
 * presence but not stored.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeScanningBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * Set once in the constructor and never null after bind, since bind returns only when every
   * lookup found its view.
   */
  @NonNull public final ConstraintLayout clAuto;

  @NonNull public final ImageView ivAutoHint;

  @NonNull public final CusRadioButton rbAuto;

  @NonNull public final CusRadioButton rbScannerExternalDevice;

  @NonNull public final CusRadioButton rbScannerPhoneCamera;

  @NonNull public final CusRadioButton rbValidationBatch;

  @NonNull public final CusRadioButton rbValidationRealTime;

  /**
   * Typed as a LinearLayout, both here and in bind, unlike the validation-method RadioGroup below,
   * so RadioGroup calls such as getCheckedRadioButtonId are not available on it.
   */
  @NonNull public final LinearLayout rgSelectScanner;

  @NonNull public final RadioGroup rgSelectValidationMethod;

  @NonNull public final TextView tvLabelValidationMethod;

  @NonNull public final TextView tvScannerLabel;

  /**
   * The root and thirteen views arrive in bind's lookup order; removing commonTitle or tvAuto from
   * the layout would still make bind fail, even though no field uses them.
   */
  public ActivityChangeScanningBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAuto, @NonNull ScCommonTitle commonTitle,
      @NonNull ImageView ivAutoHint, @NonNull CusRadioButton rbAuto,
      @NonNull CusRadioButton rbScannerExternalDevice,
      @NonNull CusRadioButton rbScannerPhoneCamera, @NonNull CusRadioButton rbValidationBatch,
      @NonNull CusRadioButton rbValidationRealTime, @NonNull LinearLayout rgSelectScanner,
      @NonNull RadioGroup rgSelectValidationMethod, @NonNull TextView tvAuto,
      @NonNull TextView tvLabelValidationMethod, @NonNull TextView tvScannerLabel) {
    this.root = rootView;
    this.clAuto = clAuto;
    this.ivAutoHint = ivAutoHint;
    this.rbAuto = rbAuto;
    this.rbScannerExternalDevice = rbScannerExternalDevice;
    this.rbScannerPhoneCamera = rbScannerPhoneCamera;
    this.rbValidationBatch = rbValidationBatch;
    this.rbValidationRealTime = rbValidationRealTime;
    this.rgSelectScanner = rgSelectScanner;
    this.rgSelectValidationMethod = rgSelectValidationMethod;
    this.tvLabelValidationMethod = tvLabelValidationMethod;
    this.tvScannerLabel = tvScannerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; any attachment happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_change_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeScanningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are absent the message names the
      // earliest one, here clAuto if it is among them.
      id = HomeViewIds.clAuto;
      ConstraintLayout clAuto = rootView.findViewById(id);
      if (clAuto == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.ivAutoHint;
      ImageView ivAutoHint = rootView.findViewById(id);
      if (ivAutoHint == null) {
        break missingId;
      }

      id = HomeViewIds.rbAuto;
      CusRadioButton rbAuto = rootView.findViewById(id);
      if (rbAuto == null) {
        break missingId;
      }

      id = HomeViewIds.rb_scanner_external_device;
      CusRadioButton rbScannerExternalDevice = rootView.findViewById(id);
      if (rbScannerExternalDevice == null) {
        break missingId;
      }

      id = HomeViewIds.rb_scanner_phone_camera;
      CusRadioButton rbScannerPhoneCamera = rootView.findViewById(id);
      if (rbScannerPhoneCamera == null) {
        break missingId;
      }

      id = HomeViewIds.rb_validation_batch;
      CusRadioButton rbValidationBatch = rootView.findViewById(id);
      if (rbValidationBatch == null) {
        break missingId;
      }

      id = HomeViewIds.rb_validation_real_time;
      CusRadioButton rbValidationRealTime = rootView.findViewById(id);
      if (rbValidationRealTime == null) {
        break missingId;
      }

      id = HomeViewIds.rg_select_scanner;
      // The lookup is assigned to a LinearLayout, so a view of an unrelated type under this ID
      // throws ClassCastException rather than breaking out.
      LinearLayout rgSelectScanner = rootView.findViewById(id);
      if (rgSelectScanner == null) {
        break missingId;
      }

      id = HomeViewIds.rg_select_validation_method;
      RadioGroup rgSelectValidationMethod = rootView.findViewById(id);
      if (rgSelectValidationMethod == null) {
        break missingId;
      }

      id = HomeViewIds.tvAuto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = HomeViewIds.tv_label_validation_method;
      TextView tvLabelValidationMethod = rootView.findViewById(id);
      if (tvLabelValidationMethod == null) {
        break missingId;
      }

      id = HomeViewIds.tv_scanner_label;
      TextView tvScannerLabel = rootView.findViewById(id);
      if (tvScannerLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is cast to LinearLayout, the
      // type getRoot returns.
      return new ActivityChangeScanningBinding((LinearLayout) rootView, clAuto, commonTitle,
          ivAutoHint, rbAuto, rbScannerExternalDevice, rbScannerPhoneCamera, rbValidationBatch,
          rbValidationRealTime, rgSelectScanner, rgSelectValidationMethod, tvAuto,
          tvLabelValidationMethod, tvScannerLabel);
    }
    // Control reaches here only by a break, with id holding the ID that failed; getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
