/*
 * Binds the liveness check layout: a camera preview, a face check image, an indicator text and
 * several status images inside a ConstraintLayout. inflate creates the view tree and passes it to
 * bind. bind casts the root, then requires seven child views to be present in a fixed order before
 * it builds the binding, throwing with the name of the first missing id. The root, held in two
 * fields, and five of the found views are kept as public fields.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;

public final class LayoutLivenessCheckBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind passes the cast root for both; getRoot
   * returns this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView checkFace;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ImageView ivErrorTips;

  @NonNull
  public final ImageView ivTakingProgress;

  /**
   * cameraSize and lcMask are accepted but not stored, so they matter only as views that bind
   * requires to be present.
   */
  public LayoutLivenessCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout cameraSize, @NonNull ImageView checkFace,
      @NonNull TextView indicatorText, @NonNull ImageView ivErrorTips,
      @NonNull ImageView ivTakingProgress, @NonNull ImageView lcMask) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cameraView = cameraView;
    this.checkFace = checkFace;
    this.indicatorText = indicatorText;
    this.ivErrorTips = ivErrorTips;
    this.ivTakingProgress = ivTakingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivenessCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind then casts; the optional
    // attach to parent follows.
    View root = inflater.inflate(DriverLayoutRes.layout_liveness_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivenessCheckBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;
      // The CameraView is found under the cameraContainer id, so the view with that id in the
      // layout has to be a CameraView or the assignment fails.
      id = ViewIds.cameraContainer;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      // camera_size, and lc_mask further down, must exist for bind to succeed even though the
      // binding keeps neither.
      id = ViewIds.camera_size;
      ConstraintLayout cameraSize = rootView.findViewById(id);
      if (cameraSize == null) {
        break missingId;
      }

      id = ViewIds.check_face;
      ImageView checkFace = rootView.findViewById(id);
      if (checkFace == null) {
        break missingId;
      }

      id = ViewIds.indicatorText;
      TextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      id = ViewIds.ivErrorTips;
      ImageView ivErrorTips = rootView.findViewById(id);
      if (ivErrorTips == null) {
        break missingId;
      }

      id = ViewIds.iv_taking_progress;
      ImageView ivTakingProgress = rootView.findViewById(id);
      if (ivTakingProgress == null) {
        break missingId;
      }

      id = ViewIds.lc_mask;
      ImageView lcMask = rootView.findViewById(id);
      if (lcMask == null) {
        break missingId;
      }

      // rootView2 is passed twice, so rootView and rootLayout refer to the same ConstraintLayout.
      return new LayoutLivenessCheckBinding(rootView2, rootView2, cameraView,
          cameraSize, checkFace, indicatorText, ivErrorTips, ivTakingProgress, lcMask);
    }
    // id still holds the last id that was tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
