/*
 * Binds the license photo upload screen's layout to typed, final fields so the screen's code can
 * reach its views without repeated lookups. inflate creates the layout from
 * LayoutRes2.activity_upload_license_photo and passes its root to bind. bind finds each required
 * view by its ViewIds entry and hands them all to the constructor. If any required view is absent,
 * bind throws a NullPointerException naming that id, so a layout edit that drops or renames one of
 * these views fails as soon as the layout is bound.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.otaliastudios.cameraview.CameraView;
import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

/**
 * Holds non-null references to the layout root and fourteen of its child views; instances are
 * normally obtained through inflate or bind rather than the constructor.
 */
public final class ActivityUploadLicensePhotoBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; bind casts whatever root it receives to this type,
   * so a layout whose root is another class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ConstraintLayout clControlPanelCapture;

  @NonNull
  public final ConstraintLayout clControlPanelEdit;

  @NonNull
  public final ConstraintLayout clVerifying;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibConfirm;

  @NonNull
  public final ImageButton ibFlash;

  @NonNull
  public final ImageButton ibGallery;

  @NonNull
  public final ImageButton ibReshoot;

  @NonNull
  public final ImageButton ibSwitch;

  @NonNull
  public final ImageView ivGuideline;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id name;
   * bind calls this only after every lookup has returned a non-null view.
   */
  public ActivityUploadLicensePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView camera, @NonNull ImageButton cameraCaptureButton,
      @NonNull ConstraintLayout clControlPanelCapture, @NonNull ConstraintLayout clControlPanelEdit,
      @NonNull ConstraintLayout clVerifying, @NonNull ImageButton ibClose,
      @NonNull ImageButton ibConfirm, @NonNull ImageButton ibFlash, @NonNull ImageButton ibGallery,
      @NonNull ImageButton ibReshoot, @NonNull ImageButton ibSwitch, @NonNull ImageView ivGuideline,
      @NonNull ImageView ivPhoto, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView tvConfirm, @NonNull TextView tvInstructionFirst,
      @NonNull TextView tvInstructionSecond, @NonNull TextView tvReshoot,
      @NonNull TextView tvSequenceNumberFirst, @NonNull TextView tvSequenceNumberSecond,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifying) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraCaptureButton = cameraCaptureButton;
    this.clControlPanelCapture = clControlPanelCapture;
    this.clControlPanelEdit = clControlPanelEdit;
    this.clVerifying = clVerifying;
    this.ibClose = ibClose;
    this.ibConfirm = ibConfirm;
    this.ibFlash = ibFlash;
    this.ibGallery = ibGallery;
    this.ibReshoot = ibReshoot;
    this.ibSwitch = ibSwitch;
    this.ivGuideline = ivGuideline;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Lets code that knows only the ViewBinding interface get the view to show, for example to
    // pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityUploadLicensePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent only supplies
    // layout params for the root; the attach itself happens on the next lines.
    View root = inflater.inflate(LayoutRes2.activity_upload_license_photo, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and that contains all 22 required ids;
   * findViewById searches the root and all its descendants, so how deeply each view is nested does
   * not matter.
   */
  @NonNull
  public static ActivityUploadLicensePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so when a break leaves the block it still holds
    // the id whose lookup failed, which the code after the block turns into a readable name.
    missingId: {
      // Lookups run in a fixed alphabetical order of id names, and only the first missing view in
      // that order is reported, even if several are absent.
      id = ViewIds.camera;
      // Each cast assumes the layout declares the id with a compatible class; a mismatch throws
      // ClassCastException here instead of the missing-view error.
      CameraView camera = (CameraView) rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = ViewIds.camera_capture_button;
      ImageButton cameraCaptureButton = (ImageButton) rootView.findViewById(id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = ViewIds.cl_control_panel_capture;
      ConstraintLayout clControlPanelCapture = (ConstraintLayout) rootView.findViewById(id);
      if (clControlPanelCapture == null) {
        break missingId;
      }

      id = ViewIds.cl_control_panel_edit;
      ConstraintLayout clControlPanelEdit = (ConstraintLayout) rootView.findViewById(id);
      if (clControlPanelEdit == null) {
        break missingId;
      }

      id = ViewIds.cl_verifying;
      ConstraintLayout clVerifying = (ConstraintLayout) rootView.findViewById(id);
      if (clVerifying == null) {
        break missingId;
      }

      id = ViewIds.ib_close;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = ViewIds.ib_confirm;
      ImageButton ibConfirm = (ImageButton) rootView.findViewById(id);
      if (ibConfirm == null) {
        break missingId;
      }

      id = ViewIds.ib_flash;
      ImageButton ibFlash = (ImageButton) rootView.findViewById(id);
      if (ibFlash == null) {
        break missingId;
      }

      id = ViewIds.ib_gallery;
      ImageButton ibGallery = (ImageButton) rootView.findViewById(id);
      if (ibGallery == null) {
        break missingId;
      }

      id = ViewIds.ib_reshoot;
      ImageButton ibReshoot = (ImageButton) rootView.findViewById(id);
      if (ibReshoot == null) {
        break missingId;
      }

      id = ViewIds.ib_switch;
      ImageButton ibSwitch = (ImageButton) rootView.findViewById(id);
      if (ibSwitch == null) {
        break missingId;
      }

      id = ViewIds.iv_guideline;
      ImageView ivGuideline = (ImageView) rootView.findViewById(id);
      if (ivGuideline == null) {
        break missingId;
      }

      id = ViewIds.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction_first;
      TextView tvInstructionFirst = (TextView) rootView.findViewById(id);
      if (tvInstructionFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_instruction_second;
      TextView tvInstructionSecond = (TextView) rootView.findViewById(id);
      if (tvInstructionSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_reshoot;
      TextView tvReshoot = (TextView) rootView.findViewById(id);
      if (tvReshoot == null) {
        break missingId;
      }

      id = ViewIds.tv_sequence_number_first;
      TextView tvSequenceNumberFirst = (TextView) rootView.findViewById(id);
      if (tvSequenceNumberFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_sequence_number_second;
      TextView tvSequenceNumberSecond = (TextView) rootView.findViewById(id);
      if (tvSequenceNumberSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_verifying;
      TextView tvVerifying = (TextView) rootView.findViewById(id);
      if (tvVerifying == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; this is the only return path of bind.
      return new ActivityUploadLicensePhotoBinding((ConstraintLayout) rootView, camera,
          cameraCaptureButton, clControlPanelCapture, clControlPanelEdit, clVerifying, ibClose,
          ibConfirm, ibFlash, ibGallery, ibReshoot, ibSwitch, ivGuideline, ivPhoto,
          progressIndicator, tvConfirm, tvInstructionFirst, tvInstructionSecond, tvReshoot,
          tvSequenceNumberFirst, tvSequenceNumberSecond, tvTitle, tvVerifying);
    }
    // Turns the failed numeric id into its resource name in package:type/entry form; for example,
    // a layout lacking camera_capture_button passes the camera check, breaks on the second lookup,
    // and the message ends in id/camera_capture_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name is what callers of inflate and bind see for any
    // missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
