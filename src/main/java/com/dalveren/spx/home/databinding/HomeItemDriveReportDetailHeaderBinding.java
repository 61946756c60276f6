/*
 * Builds the binding for the drive-report detail header item. It requires only a divider and a
 * header title text view. inflate creates the tree and hands it to bind, and bind can also wrap an
 * existing tree. bind checks the divider first, then the title, and stops with the first absent
 * id. getRoot returns the root ConstraintLayout.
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

/** View binding for the {@code home_item_drive_report_detail_header} layout. */
public final class HomeItemDriveReportDetailHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemDriveReportDetailHeaderBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final View divider,
      @NonNull final TextView tvHeaderTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportDetailHeaderBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent only supplies layout params at this point. addView attaches the view when
    // attachToParent is true, which requires a non-null parent.
    final View root =
        inflater.inflate(LayoutIds.home_item_drive_report_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportDetailHeaderBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the view currently being looked up, so a break leaves it naming the one that
    // was not found.
    missingId:
    {
      id = HomeViewIds.divider;
      final View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_header_title;
      final TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeItemDriveReportDetailHeaderBinding(
          (ConstraintLayout) rootView, divider, tvHeaderTitle);
    }
    // For example, if both views are absent, the message names the divider, because it is checked
    // before the header title.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
