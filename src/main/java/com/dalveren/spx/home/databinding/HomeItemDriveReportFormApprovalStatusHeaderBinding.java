/*
 * Builds the binding for the drive-report approval-status header item. It requires a divider and
 * an approval-status remark text view, and it passes the root itself in a second time as a root
 * layout. inflate creates the tree and hands it to bind. bind casts the root before anything else,
 * then looks up the divider and the remark in that order. The first one absent raises an error
 * with its resource name.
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

/** View binding for the {@code home_item_drive_report_form_approval_status_header} layout. */
public final class HomeItemDriveReportFormApprovalStatusHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemDriveReportFormApprovalStatusHeaderBinding(
      @NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final View divider,
      @NonNull final TextView tvApprovalStatusRemark) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportFormApprovalStatusHeaderBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToRoot false gives the view layout params from parent. Attaching is
    // left to addView, which runs only when attachToParent is true and then needs a non-null
    // parent.
    final View root =
        inflater.inflate(
            LayoutIds.home_item_drive_report_form_approval_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormApprovalStatusHeaderBinding bind(
      @NonNull final View rootView) {
    int id;
    missingId:
    {
      // The cast runs first, so a root of another type throws ClassCastException even when both
      // child views exist.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each lookup stores its id before searching, so the error path after the block reports the
      // view that was absent.
      id = HomeViewIds.divider;
      final View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_approval_status_remark;
      final TextView tvApprovalStatusRemark = rootView.findViewById(id);
      if (tvApprovalStatusRemark == null) {
        break missingId;
      }

      // The first two arguments are one and the same view, the cast root.
      return new HomeItemDriveReportFormApprovalStatusHeaderBinding(
          (ConstraintLayout) rootView, rootLayout, divider, tvApprovalStatusRemark);
    }
    // For example, with the remark absent but the divider present, the message names
    // tv_approval_status_remark.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
