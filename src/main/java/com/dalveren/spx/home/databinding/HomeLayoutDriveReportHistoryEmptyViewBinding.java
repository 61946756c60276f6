/*
 * Binds the empty-state view of the drive report history. The root RelativeLayout serves as both
 * rootView and the layout argument, so bind only has to find the tv_empty_view text under it.
 * inflate builds the layout and routes it through bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeLayoutDriveReportHistoryEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public HomeLayoutDriveReportHistoryEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutDriveReportHistoryEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only lends layout params. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.home_layout_drive_report_history_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutDriveReportHistoryEmptyViewBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup. A root that is not a RelativeLayout therefore fails with
    // ClassCastException before the missing-view check is reached.
    RelativeLayout layout = (RelativeLayout) rootView;
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    missingId: {
      id = HomeViewIds.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The same root object is passed twice, because the root is itself the layout view.
      return new HomeLayoutDriveReportHistoryEmptyViewBinding(layout, layout, tvEmptyView);
    }
    // Reached only when tv_empty_view is absent, since that is the only ID ever assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
