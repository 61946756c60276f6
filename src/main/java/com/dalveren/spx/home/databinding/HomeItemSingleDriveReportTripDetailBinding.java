/*
 * Binds the trip-detail row of the single drive report. inflate creates the row and passes it to
 * bind. bind looks up six required views in order: a CusRadioButton, a divider and four trip text
 * fields. It then either wraps the ConstraintLayout root or throws, naming the first view that is
 * absent. bind can also be called on a row view that was inflated elsewhere.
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

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemSingleDriveReportTripDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeItemSingleDriveReportTripDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull View divider,
      @NonNull TextView tvTripAssignedDate, @NonNull TextView tvTripDetail,
      @NonNull TextView tvTripNumber, @NonNull TextView tvTripTypeTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSingleDriveReportTripDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. When attachToParent
    // is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.home_item_single_drive_report_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSingleDriveReportTripDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // The checks run in declaration order. If both tv_trip_detail and tv_trip_number are absent,
    // id stops at tv_trip_detail and only that view is reported. findViewById searches the whole
    // subtree, so each view may be nested at any depth.
    missingId: {
      id = HomeViewIds.compound_button;
      // The generic result of findViewById is cast to the declared type. A view with this ID but
      // of another type throws ClassCastException here instead of taking the missing-view path.
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_trip_assigned_date;
      TextView tvTripAssignedDate = rootView.findViewById(id);
      if (tvTripAssignedDate == null) {
        break missingId;
      }

      id = HomeViewIds.tv_trip_detail;
      TextView tvTripDetail = rootView.findViewById(id);
      if (tvTripDetail == null) {
        break missingId;
      }

      id = HomeViewIds.tv_trip_number;
      TextView tvTripNumber = rootView.findViewById(id);
      if (tvTripNumber == null) {
        break missingId;
      }

      id = HomeViewIds.tv_trip_type_tag;
      TextView tvTripTypeTag = rootView.findViewById(id);
      if (tvTripTypeTag == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomeItemSingleDriveReportTripDetailBinding((ConstraintLayout) rootView,
          compoundButton, divider, tvTripAssignedDate, tvTripDetail, tvTripNumber, tvTripTypeTag);
    }
    // id holds the ID of whichever lookup broke out, and getResourceName turns it into a name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
