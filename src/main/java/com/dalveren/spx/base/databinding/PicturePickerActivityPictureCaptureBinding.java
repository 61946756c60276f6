/*
 * Inflates or binds the camera capture screen layout, rooted at a ConstraintLayout. It exposes the
 * capture, gallery, switch, close and flash buttons, the guideline view, the error tip and the
 * camera preview as final fields. inflate builds the view tree from the layout resource and
 * delegates to bind. bind looks up the eight child views in a fixed order and throws a
 * NullPointerException naming the first missing id. The constructor stores every argument, so a
 * binding can also be built directly from views already in hand.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.capture.CaptureGuideline;

/**
 * A view binding class for the layout {@code picture_picker_activity_picture_capture}
 */
public final class PicturePickerActivityPictureCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CaptureGuideline guideline;

  @NonNull
  public final ImageButton ibGallery;

  @NonNull
  public final ImageButton ibSwitch;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageButton ivFlash;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final PreviewView viewFinder;

  public PicturePickerActivityPictureCaptureBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton cameraCaptureButton, @NonNull ConstraintLayout container,
      @NonNull CaptureGuideline guideline, @NonNull ImageButton ibGallery,
      @NonNull ImageButton ibSwitch, @NonNull ImageButton ivClose, @NonNull ImageButton ivFlash,
      @NonNull TextView tvErrorTip, @NonNull PreviewView viewFinder) {
    this.root = root;
    this.cameraCaptureButton = cameraCaptureButton;
    this.container = container;
    this.guideline = guideline;
    this.ibGallery = ibGallery;
    this.ibSwitch = ibSwitch;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.tvErrorTip = tvErrorTip;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicturePickerActivityPictureCaptureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.picture_picker_activity_picture_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePickerActivityPictureCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each break leaves id holding the id just searched, so the message after the block names that
    // view. The return statement is reached only when all eight lookups succeed.
    missingId: {
      id = ViewIds.camera_capture_button;
      // findViewById is generic, so a view found under this id but of another class fails here
      // with a ClassCastException, not with a missing-view error.
      ImageButton cameraCaptureButton = rootView.findViewById(id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      // container is rootView itself, so the container and root fields refer to the same view. No
      // lookup happens here, and the cast throws ClassCastException if the root is another layout
      // type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.cl_guideline;
      CaptureGuideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.ib_gallery;
      ImageButton ibGallery = rootView.findViewById(id);
      if (ibGallery == null) {
        break missingId;
      }

      id = ViewIds.ib_switch;
      ImageButton ibSwitch = rootView.findViewById(id);
      if (ibSwitch == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_flash;
      ImageButton ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.view_finder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      return new PicturePickerActivityPictureCaptureBinding((ConstraintLayout) rootView,
          cameraCaptureButton, container, guideline, ibGallery, ibSwitch, ivClose, ivFlash,
          tvErrorTip, viewFinder);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // flash button is reported by its iv_flash entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
