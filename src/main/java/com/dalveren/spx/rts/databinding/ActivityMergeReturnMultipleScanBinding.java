/*
 * Binds the merge-return multi-scan layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. inflate builds RtsLayouts.activity_merge_return_multiple_scan, attaches it to
 * parent on request, and delegates to bind. bind resolves eighteen ids in order and throws with
 * the name of the first one not found. bind also captures the root as rootContainer, so two fields
 * point at the same object. The finished binding exposes sixteen child views plus the root under
 * both names, including two ViewStub placeholders.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityMergeReturnMultipleScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ConstraintLayout containerGeneral;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final RelativeLayout containerPhoneScan;

  /**
   * Not looked up by id: bind assigns the root itself, so for every binding bind creates,
   * rootContainer and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RecyclerView rvGeneral;

  /**
   * Both stubs are held as ViewStub; once one is inflated it leaves the hierarchy, so the field
   * then refers to a detached placeholder.
   */
  @NonNull
  public final ViewStub stubImportCameraView;

  @NonNull
  public final ViewStub stubImportZxingView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFlashTip;

  /**
   * tvGeneralConfirm is typed as PdaTextView, so the layout must use that widget class for the id.
   */
  @NonNull
  public final PdaTextView tvGeneralConfirm;

  @NonNull
  public final TextView tvGeneralProgress;

  /**
   * rootContainer sits between containerTitle and dividerGeneral, mirroring where bind creates it;
   * parameters must stay in bind's order, because arguments of the same type would swap without a
   * compile error.
   */
  public ActivityMergeReturnMultipleScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbFlash, @NonNull ConstraintLayout containerGeneral,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull RelativeLayout rootContainer,
      @NonNull View dividerGeneral, @NonNull EditText etExternalInput,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivManualInput,
      @NonNull ImageView ivTitleBack, @NonNull RecyclerView rvGeneral,
      @NonNull ViewStub stubImportCameraView, @NonNull ViewStub stubImportZxingView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvErrorTip, @NonNull TextView tvFlashTip,
      @NonNull PdaTextView tvGeneralConfirm, @NonNull TextView tvGeneralProgress) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.containerGeneral = containerGeneral;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.rootContainer = rootContainer;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.rvGeneral = rvGeneral;
    this.stubImportCameraView = stubImportCameraView;
    this.stubImportZxingView = stubImportZxingView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvErrorTip = tvErrorTip;
    this.tvFlashTip = tvFlashTip;
    this.tvGeneralConfirm = tvGeneralConfirm;
    this.tvGeneralProgress = tvGeneralProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeReturnMultipleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // returning the root itself for bind.
    View root = inflater.inflate(RtsLayouts.activity_merge_return_multiple_scan, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeReturnMultipleScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported; with cbFlash and tvGeneralProgress both
    // absent, the message names cbFlash.
    missingId: {
      id = ViewIds.cbFlash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIds.containerGeneral;
      ConstraintLayout containerGeneral = rootView.findViewById(id);
      if (containerGeneral == null) {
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

      // The cast happens mid-sequence, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining ids are checked and without the missing-view
      // message.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = ViewIds.dividerGeneral;
      View dividerGeneral = rootView.findViewById(id);
      if (dividerGeneral == null) {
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

      id = ViewIds.rvGeneral;
      RecyclerView rvGeneral = rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      // Both stubs must still be uninflated when bind runs; an inflated ViewStub is gone from the
      // hierarchy, so its lookup returns null and bind throws.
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

      id = ViewIds.tvErrorTip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralConfirm;
      PdaTextView tvGeneralConfirm = rootView.findViewById(id);
      if (tvGeneralConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralProgress;
      TextView tvGeneralProgress = rootView.findViewById(id);
      if (tvGeneralProgress == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, because the earlier cast to
      // rootContainer already succeeded.
      return new ActivityMergeReturnMultipleScanBinding((RelativeLayout) rootView, cbFlash,
          containerGeneral, containerNonPhoneScan, containerPhoneScan, containerTitle,
          rootContainer, dividerGeneral, etExternalInput, ivChangeScanner, ivManualInput,
          ivTitleBack, rvGeneral, stubImportCameraView, stubImportZxingView, tvCenterTitle,
          tvErrorTip, tvFlashTip, tvGeneralConfirm, tvGeneralProgress);
    }
    // The id left by the failed lookup becomes its resource name, e.g. a missing tvErrorTip yields
    // a message ending in id/tvErrorTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
