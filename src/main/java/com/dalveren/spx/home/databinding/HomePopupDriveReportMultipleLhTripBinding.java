/*
 * Binds the multiple-trip popup of the drive report. The popup holds a SearchTitle header, a close
 * icon, a progress bar, a RecyclerView list, a title row and a PdaTextView confirm button. bind
 * looks up eight required views in a fixed order and wraps the ConstraintLayout root only when
 * every one of them is present. Otherwise it throws with the resource name of the first view that
 * is absent. inflate is the normal entry point and routes through bind, but bind also works on a
 * view tree inflated elsewhere.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.SearchTitle;

public final class HomePopupDriveReportMultipleLhTripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomePopupDriveReportMultipleLhTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivClose, @NonNull SearchTitle layoutHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull PdaTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupDriveReportMultipleLhTripBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent contributes only layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.home_popup_drive_report_multiple_lh_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupDriveReportMultipleLhTripBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // Each lookup overwrites id before it runs, so when a lookup returns null and breaks out, id
    // names that view. For example, if progress_bar is missing, the message names progress_bar,
    // and recycler_view, rl_title, tv_confirm and tv_title are never looked up.
    missingId: {
      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = HomeViewIds.layout_header;
      // A view with this ID that is not a SearchTitle throws ClassCastException at this assignment
      // instead of taking the missing-view path. The same holds for tv_confirm and PdaTextView.
      SearchTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = HomeViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HomePopupDriveReportMultipleLhTripBinding((ConstraintLayout) rootView, divider,
          ivClose, layoutHeader, progressBar, recyclerView, rlTitle, tvConfirm, tvTitle);
    }
    // The break guarantees that id holds the failing lookup's ID, and getResourceName converts it
    // to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
