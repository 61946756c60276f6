/*
 * Builds the binding for the drive-report detail photo item. It requires an image-strip layout and
 * two text views, one for a hint and one for a remark. inflate creates the tree and passes it to
 * bind. bind looks up the three views in order and raises an error naming the first one absent.
 * Only when all three are found does it construct the binding around the root ConstraintLayout.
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

/** View binding for the {@code home_item_drive_report_detail_photo} layout. */
public final class HomeItemDriveReportDetailPhotoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemDriveReportDetailPhotoBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final ShowImagesLayout imagePickerLayout,
      @NonNull final TextView tvHint,
      @NonNull final TextView tvRemark) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportDetailPhotoBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The view is inflated with parent's layout params but left detached. It is added to parent
    // only when attachToParent is true, so parent must be non-null in that case.
    final View root =
        inflater.inflate(LayoutIds.home_item_drive_report_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportDetailPhotoBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves id set to the failing
    // view.
    missingId:
    {
      id = HomeViewIds.image_picker_layout;
      // The generic findViewById casts the result to ShowImagesLayout on assignment, so a view of
      // another type under this id throws ClassCastException.
      final ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_hint;
      final TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remark;
      final TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeItemDriveReportDetailPhotoBinding(
          (ConstraintLayout) rootView, imagePickerLayout, tvHint, tvRemark);
    }
    // If the hint and remark are both absent, the message names the hint, because it is checked
    // first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
