/*
 * Inflates or binds the captured-image preview layout, rooted at a ConstraintLayout. It exposes
 * the guideline view, the confirm, preview and reshoot images, and the confirm and number labels.
 * bind takes the root as the container first, then looks up seven child views in order. Any one
 * that is absent aborts binding with a NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.capture.CaptureGuideline;

/**
 * A view binding class for the layout {@code picture_picker_activity_preview_image}
 */
public final class PicturePickerActivityPreviewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CaptureGuideline guideline;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivReshoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNumber;

  public PicturePickerActivityPreviewImageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull CaptureGuideline guideline,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivPreview, @NonNull ImageView ivReshoot,
      @NonNull TextView tvConfirm, @NonNull TextView tvNumber, @NonNull TextView tvReshoot) {
    this.root = root;
    this.container = container;
    this.guideline = guideline;
    this.ivConfirm = ivConfirm;
    this.ivPreview = ivPreview;
    this.ivReshoot = ivReshoot;
    this.tvConfirm = tvConfirm;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicturePickerActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment gives the root layout params that fit the
    // parent. With attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutIds.picture_picker_activity_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePickerActivityPreviewImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The container is taken from the root before any lookup and can fail only with a
      // ClassCastException. It is later passed as both the root and the container argument, so the
      // two fields hold the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here id tracks the lookup in progress, so breaking out leaves the failing id for the
      // message after the block.
      id = ViewIds.cl_guideline;
      CaptureGuideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = ViewIds.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = ViewIds.iv_reshoot;
      ImageView ivReshoot = rootView.findViewById(id);
      if (ivReshoot == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // The reshoot label is checked like every other child, so a layout without it fails to bind
      // even though the binding exposes no field for it.
      id = ViewIds.tv_reshoot;
      TextView tvReshoot = rootView.findViewById(id);
      if (tvReshoot == null) {
        break missingId;
      }

      return new PicturePickerActivityPreviewImageBinding(container, container,
          guideline, ivConfirm, ivPreview, ivReshoot, tvConfirm, tvNumber, tvReshoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
