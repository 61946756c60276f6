/*
 * Binds the photo upload row: a content container, a limited input view, an image thumbnail
 * layout, and text labels for error, required mark, photo count, sequence and title. inflate
 * builds the tree without attaching it and forwards it to bind. bind looks up the eight required
 * children by id in a fixed order and leaves a labeled block at the first absent one, so that id's
 * resource name goes into a NullPointerException. On success the binding wraps the root
 * ConstraintLayout, which getRoot returns.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.widget.DriveReportFormLimitedInputView;

public final class HomeItemDriveReportFormUploadPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportFormUploadPhotoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull DriveReportFormLimitedInputView drReportFormLimitedInputView,
      @NonNull ShowImagesLayout imagePickerLayout, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvMustAnswer, @NonNull TextView tvPhotoCount, @NonNull TextView tvSequence,
      @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the row rather than parent, while a non-null parent is still
    // used for layout params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_form_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormUploadPhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the id of the child that was missing;
    // because content_container is checked first, a layout lacking every child reports
    // content_container.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // lookup; the same object is passed as root and as constraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = HomeViewIds.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.drive_report_form_limited_input_view;
      DriveReportFormLimitedInputView drReportFormLimitedInputView = rootView.findViewById(id);
      if (drReportFormLimitedInputView == null) {
        break missingId;
      }

      id = HomeViewIds.image_picker_layout;
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = HomeViewIds.tv_must_answer;
      TextView tvMustAnswer = rootView.findViewById(id);
      if (tvMustAnswer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemDriveReportFormUploadPhotoBinding(constraintLayout, constraintLayout,
          contentContainer, drReportFormLimitedInputView, imagePickerLayout, tvErrorMsg,
          tvMustAnswer, tvPhotoCount, tvSequence, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
