/*
 * Builds the binding for the drive-report adjust-amount header item. It requires a divider and an
 * approval-status remark text view, and it also passes the root itself in as a root layout.
 * inflate creates the tree and passes it to bind. bind casts the root first and then checks the
 * two children in order, failing on the first absent one. getRoot returns the root
 * ConstraintLayout.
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

/** View binding for the {@code home_item_drive_report_form_ajust_amount_header} layout. */
public final class HomeItemDriveReportFormAjustAmountHeaderBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout root;

  public HomeItemDriveReportFormAjustAmountHeaderBinding(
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
  public static HomeItemDriveReportFormAjustAmountHeaderBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent is used only for layout params during inflation. addView attaches the view afterwards
    // when attachToParent is true, so parent must then be non-null.
    final View root =
        inflater.inflate(LayoutIds.home_item_drive_report_form_ajust_amount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportFormAjustAmountHeaderBinding bind(
      @NonNull final View rootView) {
    int id;
    missingId:
    {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view can be reported.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is assigned before each search, so a break leaves it naming the view that was not
      // found.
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

      // root and rootLayout receive the same object, the cast root view.
      return new HomeItemDriveReportFormAjustAmountHeaderBinding(
          (ConstraintLayout) rootView, rootLayout, divider, tvApprovalStatusRemark);
    }
    // If both children are absent, the message names the divider, because it is checked first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
