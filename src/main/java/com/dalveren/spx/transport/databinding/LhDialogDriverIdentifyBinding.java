/*
 * Turns the lh_dialog_driver_identify layout into a ViewBinding whose getRoot returns the top
 * ConstraintLayout. inflate builds the view tree and hands it to bind, while bind alone can wrap a
 * tree inflated elsewhere, so both paths end in the same lookups. bind resolves each required
 * child by id in a fixed order and stops at the first one it cannot find, so an instance is only
 * built for a tree that holds every child.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.CircleImageView;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Holds one final field, the root, set once in the constructor.
 */
public final class LhDialogDriverIdentifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Called by bind with the root and each view it found, so every non-null argument has already
   * been checked when construction goes through bind or inflate.
   */
  public LhDialogDriverIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnStart, @NonNull ConstraintLayout clIdentifySuccess,
      @NonNull ConstraintLayout clUploadInfo, @NonNull ConstraintLayout clUploadPhoto,
      @NonNull ConstraintLayout clUploadVehicleInfo, @NonNull ConstraintLayout clRoot,
      @NonNull View divider, @NonNull ImageView ivCongratulate, @NonNull CircleImageView ivDriver,
      @NonNull ImageView ivUploadPhoto, @NonNull ImageView ivUploadVehicleInfo,
      @NonNull CircleImageView ivVehicle, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull PdaTextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadPhoto,
      @NonNull TextView tvUploadPhotoHint, @NonNull TextView tvVehicle,
      @NonNull TextView tvVehicleHint, @NonNull TextView tvVehicleNumber,
      @NonNull TextView tvVehicleNumberDesc, @NonNull TextView tvVehicleType,
      @NonNull TextView tvVehicleTypeDesc) {
    this.rootView = rootView;
  }

  /**
   * Satisfies ViewBinding and returns the same root instance on every call, typed as
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static LhDialogDriverIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view, so attaching stays under this method's control.
    View root = inflater.inflate(LayoutRes2.lh_dialog_driver_identify, parent, false);
    // Attaching happens before bind, so a missing child still throws after the view has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on the root, which searches the root and its descendants. A view
   * found under an id but of another class fails at its cast with ClassCastException, not the
   * NullPointerException below.
   */
  @NonNull
  public static LhDialogDriverIdentifyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported by resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the first
      // missing one in this sequence wins.
      id = ViewIds.btn_start;
      PdaTextView btnStart = (PdaTextView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = ViewIds.cl_identify_success;
      ConstraintLayout clIdentifySuccess = (ConstraintLayout) rootView.findViewById(id);
      if (clIdentifySuccess == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_info;
      ConstraintLayout clUploadInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clUploadInfo == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_photo;
      ConstraintLayout clUploadPhoto = (ConstraintLayout) rootView.findViewById(id);
      if (clUploadPhoto == null) {
        break missingId;
      }

      id = ViewIds.cl_upload_vehicle_info;
      ConstraintLayout clUploadVehicleInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clUploadVehicleInfo == null) {
        break missingId;
      }

      // clRoot is the root itself, taken by cast rather than by lookup, so it never exits the
      // block and leaves id unchanged. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_congratulate;
      ImageView ivCongratulate = (ImageView) rootView.findViewById(id);
      if (ivCongratulate == null) {
        break missingId;
      }

      id = ViewIds.iv_driver;
      CircleImageView ivDriver = (CircleImageView) rootView.findViewById(id);
      if (ivDriver == null) {
        break missingId;
      }

      id = ViewIds.iv_upload_photo;
      ImageView ivUploadPhoto = (ImageView) rootView.findViewById(id);
      if (ivUploadPhoto == null) {
        break missingId;
      }

      id = ViewIds.iv_upload_vehicle_info;
      ImageView ivUploadVehicleInfo = (ImageView) rootView.findViewById(id);
      if (ivUploadVehicleInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_vehicle;
      CircleImageView ivVehicle = (CircleImageView) rootView.findViewById(id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_photo;
      TextView tvUploadPhoto = (TextView) rootView.findViewById(id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_photo_hint;
      TextView tvUploadPhotoHint = (TextView) rootView.findViewById(id);
      if (tvUploadPhotoHint == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle;
      TextView tvVehicle = (TextView) rootView.findViewById(id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_hint;
      TextView tvVehicleHint = (TextView) rootView.findViewById(id);
      if (tvVehicleHint == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_number;
      TextView tvVehicleNumber = (TextView) rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_number_desc;
      TextView tvVehicleNumberDesc = (TextView) rootView.findViewById(id);
      if (tvVehicleNumberDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_type;
      TextView tvVehicleType = (TextView) rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_type_desc;
      TextView tvVehicleTypeDesc = (TextView) rootView.findViewById(id);
      if (tvVehicleTypeDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the first
      // argument, so rootView and clRoot are the same object.
      return new LhDialogDriverIdentifyBinding((ConstraintLayout) rootView, btnStart,
          clIdentifySuccess, clUploadInfo, clUploadPhoto, clUploadVehicleInfo, clRoot, divider,
          ivCongratulate, ivDriver, ivUploadPhoto, ivUploadVehicleInfo, ivVehicle, mainLayout,
          progressBar, tvConfirm, tvHint, tvTitle, tvUploadPhoto, tvUploadPhotoHint, tvVehicle,
          tvVehicleHint, tvVehicleNumber, tvVehicleNumberDesc, tvVehicleType, tvVehicleTypeDesc);
    }
    // getResourceName turns the int id back into its package:type/entry name. For example, if
    // tv_title were absent, the block exits with id equal to ViewIds.tv_title and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with a missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
