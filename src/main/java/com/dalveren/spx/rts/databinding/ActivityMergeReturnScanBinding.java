/*
 * Binds the merge-return scan layout, rooted at a RelativeLayout built from
 * RtsLayouts.activity_merge_return_scan. inflate optionally attaches the inflated root to parent
 * and calls bind. bind checks seventeen ids one after another and either throws, naming the first
 * absent one, or passes every found view to the constructor. The binding keeps the root and eleven
 * child views as final fields, including two ViewStub placeholders.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;

public final class ActivityMergeReturnScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id check_box, not an id named cbFlash, so the layout must keep
   * check_box on the flash checkbox.
   */
  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final RelativeLayout containerPhoneScan;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ViewStub stubImportCameraView;

  @NonNull
  public final ViewStub stubImportZxingView;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Filled from the id tv_flash_tip; renaming that id in the layout requires changing bind's
   * constant too.
   */
  @NonNull
  public final TextView tvFlashTip;

  /**
   * Parameters mirror bind's lookup order, with rootContainer placed where bind captures the root;
   * same-typed views (several RelativeLayout and TextView parameters) would swap silently if the
   * order drifted.
   */
  public ActivityMergeReturnScanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFlash,
      @NonNull ViewStub containerGroupScanResult,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull EditText etExternalInput,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivManualInput,
      @NonNull ImageView ivTitleBack, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout llFlashTip,
      @NonNull TextView pinHintView, @NonNull View replaceView,
      @NonNull ViewStub stubImportCameraView, @NonNull ViewStub stubImportZxingView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvFlashTip, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.stubImportCameraView = stubImportCameraView;
    this.stubImportZxingView = stubImportZxingView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFlashTip = tvFlashTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeReturnScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-based layout params while still
    // returning this layout's root.
    View root = inflater.inflate(RtsLayouts.activity_merge_return_scan, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeReturnScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run top to bottom, so when check_box and tvResultTip are both absent, the message
    // names check_box.
    missingId: {
      id = ViewIds.check_box;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      // container_group_scan_result is a ViewStub, so it must still be uninflated when bind runs;
      // once inflated it leaves the hierarchy and this lookup returns null.
      id = ViewIds.container_group_scan_result;
      ViewStub containerGroupScanResult = rootView.findViewById(id);
      if (containerGroupScanResult == null) {
        break missingId;
      }

      id = ViewIds.containerNonPhoneScan;
      RelativeLayout containerNonPhoneScan = rootView.findViewById(id);
      if (containerNonPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerPhoneScan;
      RelativeLayout containerPhoneScan = rootView.findViewById(id);
      if (containerPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerTitle;
      ConstraintLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      id = ViewIds.etExternalInput;
      EditText etExternalInput = rootView.findViewById(id);
      if (etExternalInput == null) {
        break missingId;
      }

      id = ViewIds.ivChangeScanner;
      ImageView ivChangeScanner = rootView.findViewById(id);
      if (ivChangeScanner == null) {
        break missingId;
      }

      id = ViewIds.ivManualInput;
      ImageView ivManualInput = rootView.findViewById(id);
      if (ivManualInput == null) {
        break missingId;
      }

      id = ViewIds.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // Casting the root mid-sequence means a non-RelativeLayout root throws ClassCastException
      // here, before the later ids are checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The view with id ll_flash_tip must be a RelativeLayout; any other class makes this
      // assignment throw ClassCastException.
      id = ViewIds.ll_flash_tip;
      RelativeLayout llFlashTip = rootView.findViewById(id);
      if (llFlashTip == null) {
        break missingId;
      }

      id = ViewIds.pin_hint_view;
      TextView pinHintView = rootView.findViewById(id);
      if (pinHintView == null) {
        break missingId;
      }

      // replace_view is typed as plain View, so any widget class with that id passes, but it must
      // exist.
      id = ViewIds.replace_view;
      View replaceView = rootView.findViewById(id);
      if (replaceView == null) {
        break missingId;
      }

      id = ViewIds.stub_import_camera_view;
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIds.stub_import_zxing_view;
      ViewStub stubImportZxingView = rootView.findViewById(id);
      if (stubImportZxingView == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_flash_tip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tvResultTip;
      TextView tvResultTip = rootView.findViewById(id);
      if (tvResultTip == null) {
        break missingId;
      }

      // Reaching this call means all seventeen lookups returned non-null and the root cast already
      // succeeded.
      return new ActivityMergeReturnScanBinding((RelativeLayout) rootView, cbFlash,
          containerGroupScanResult, containerNonPhoneScan, containerPhoneScan, containerTitle,
          etExternalInput, ivChangeScanner, ivManualInput, ivTitleBack, rootContainer, llFlashTip,
          pinHintView, replaceView, stubImportCameraView, stubImportZxingView, tvCenterTitle,
          tvFlashTip, tvResultTip);
    }
    // The failed lookup's id becomes its resource name, e.g. a layout lacking pin_hint_view yields
    // a message ending in id/pin_hint_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
