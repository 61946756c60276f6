/*
 * Binds the video-recording screen's layout, keeping the camera preview, record button, back,
 * flash and confirm icons, the confirm and reshoot containers and two status texts in public final
 * fields. inflate builds the tree from its layout resource and sends the root to bind. bind looks
 * up eleven ids in order and throws a NullPointerException naming the first one absent, or else
 * builds the binding around the ConstraintLayout root.
 */
package com.dalveren.spx.base.databinding;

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

import com.dalveren.sc.media.camera.CameraView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.RecordVideoButton;

/**
 * Fields are final and assigned only in the constructor; getRoot exposes the ConstraintLayout
 * root.
 */
public final class ActivityRecordVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the camelCase id btnRecord, while neighbours such as camera_view use snake_case;
   * renaming either form in the layout XML makes bind throw.
   */
  @NonNull
  public final RecordVideoButton recordButton;

  /**
   * Typed as CameraView, so the layout must declare that class for camera_view or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView confirmIcon;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final LinearLayout reshootContainer;

  @NonNull
  public final TextView errorTipText;

  @NonNull
  public final TextView recordText;

  /**
   * Parameters follow bind's lookup order; callers outside bind must pass non-null views in that
   * order, since no check is made here.
   */
  public ActivityRecordVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordVideoButton recordButton, @NonNull CameraView cameraView,
      @NonNull ImageView backIcon, @NonNull ImageView confirmIcon, @NonNull ImageView flashIcon,
      @NonNull ImageView reshootIcon, @NonNull LinearLayout confirmContainer,
      @NonNull LinearLayout reshootContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView errorTipText, @NonNull TextView recordText) {
    this.rootView = rootView;
    this.recordButton = recordButton;
    this.cameraView = cameraView;
    this.backIcon = backIcon;
    this.confirmIcon = confirmIcon;
    this.flashIcon = flashIcon;
    this.confirmContainer = confirmContainer;
    this.reshootContainer = reshootContainer;
    this.errorTipText = errorTipText;
    this.recordText = recordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(LayoutIds.activity_record_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block to the throw, where id still holds the id
    // that was not found.
    missingId: {
      id = ViewIds.btnRecord;
      RecordVideoButton recordButton = (RecordVideoButton) rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = ViewIds.camera_view;
      CameraView cameraView = (CameraView) rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.ivConfirm;
      ImageView confirmIcon = (ImageView) rootView.findViewById(id);
      if (confirmIcon == null) {
        break missingId;
      }

      id = ViewIds.ivFlash;
      ImageView flashIcon = (ImageView) rootView.findViewById(id);
      if (flashIcon == null) {
        break missingId;
      }

      id = ViewIds.ivReshoot;
      ImageView reshootIcon = (ImageView) rootView.findViewById(id);
      if (reshootIcon == null) {
        break missingId;
      }

      id = ViewIds.llConfirm;
      LinearLayout confirmContainer = (LinearLayout) rootView.findViewById(id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = ViewIds.llReshoot;
      LinearLayout reshootContainer = (LinearLayout) rootView.findViewById(id);
      if (reshootContainer == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so progress_bar resolves here even though
      // the privacy-preview layout uses the same id name.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTip;
      TextView errorTipText = (TextView) rootView.findViewById(id);
      if (errorTipText == null) {
        break missingId;
      }

      id = ViewIds.tvRecord;
      TextView recordText = (TextView) rootView.findViewById(id);
      if (recordText == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException unless the layout root is
      // a ConstraintLayout.
      return new ActivityRecordVideoBinding((ConstraintLayout) rootView, recordButton, cameraView,
          backIcon, confirmIcon, flashIcon, reshootIcon, confirmContainer, reshootContainer,
          progressBar, errorTipText, recordText);
    }
    // Resolves the failed id to its package:type/entry name, e.g. one ending in id/tvRecord when
    // the record text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
