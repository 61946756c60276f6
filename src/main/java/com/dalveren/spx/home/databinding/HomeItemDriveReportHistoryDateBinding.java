/*
 * Binds the history date row, whose only required child is the tv_date text. inflate creates the
 * row unattached and passes it to bind. bind throws a NullPointerException naming the resource
 * when tv_date is absent, and otherwise wraps the root ConstraintLayout.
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

public final class HomeItemDriveReportHistoryDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HomeItemDriveReportHistoryDateBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDate) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeItemDriveReportHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself, since attachment is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.home_item_drive_report_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDriveReportHistoryDateBinding bind(@NonNull View rootView) {
    int id = HomeViewIds.tv_date;
    TextView tvDate = rootView.findViewById(id);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after tv_date was found, so a missing child is reported before a
    // wrong root type.
    return new HomeItemDriveReportHistoryDateBinding((ConstraintLayout) rootView, tvDate);
  }
}
