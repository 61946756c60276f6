/*
 * Builds the binding for the drive-report detail text item, which requires three text views for a
 * hint, a remark and a value. inflate creates the tree and passes it to bind, or callers call bind
 * on a tree they already hold. The views are checked in a fixed order, and the first one absent
 * raises an error with its resource name. Otherwise bind wraps the root ConstraintLayout in a new
 * binding.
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

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/** View binding for the {@code home_item_drive_report_detail_text} layout. */
public final class HomeItemDriveReportDetailTextBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemDriveReportDetailTextBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final TextView tvHint,
      @NonNull final TextView tvRemark,
      @NonNull final TextView tvValue) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportDetailTextBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false yields matching layout params without attaching. The
    // addView below needs a non-null parent whenever attachToParent is true.
    final View root =
        inflater.inflate(LayoutIds.home_item_drive_report_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportDetailTextBinding bind(@NonNull final View rootView) {
    int id;
    // A break here skips the constructor. id is set before every lookup, so it names the view that
    // was not found.
    missingId:
    {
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

      // tv_value is checked last. If it is absent along with tv_hint, the error reports tv_hint.
      id = HomeViewIds.tv_value;
      final TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeItemDriveReportDetailTextBinding(
          (ConstraintLayout) rootView, tvHint, tvRemark, tvValue);
    }
    // The message carries the full package:type/entry resource name of the failing id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
