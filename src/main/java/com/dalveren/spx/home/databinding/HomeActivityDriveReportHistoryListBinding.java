/*
 * Binds the layout LayoutIds.home_activity_drive_report_history_list. inflate builds the tree and
 * calls bind, which looks up six views by ID starting with the app bar and ending with the two
 * date text views. bind throws on the first view it cannot find. On success the constructor keeps
 * the root, the recycler view, the swipe refresh layout and both date texts in final fields.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityDriveReportHistoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * tvDateSelected and tvDateSelector are both TextViews with IDs that differ by one word, so a
   * mix-up between them compiles and binds the wrong view.
   */
  @NonNull
  public final TextView tvDateSelected;

  @NonNull
  public final TextView tvDateSelector;

  /**
   * The constructor performs no checks of its own; only bind confirms that each view exists.
   */
  public HomeActivityDriveReportHistoryListBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ScCommonTitle commonTitle,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDateSelected, @NonNull TextView tvDateSelector) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateSelected = tvDateSelected;
    this.tvDateSelector = tvDateSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeActivityDriveReportHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the adding happens once, in the addView call below, while
    // parent still supplies the layout parameters.
    View root = inflater.inflate(LayoutIds.home_activity_drive_report_history_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDriveReportHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar_layout is checked first, so when several views are missing this is the one
      // reported if it is among them.
      id = HomeViewIds.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_date_selected;
      TextView tvDateSelected = rootView.findViewById(id);
      if (tvDateSelected == null) {
        break missingId;
      }

      id = HomeViewIds.tv_date_selector;
      TextView tvDateSelector = rootView.findViewById(id);
      if (tvDateSelector == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because the two TextViews
      // share a type.
      return new HomeActivityDriveReportHistoryListBinding((ConstraintLayout) rootView, appBarLayout,
          commonTitle, recyclerView, swipeRefreshLayout, tvDateSelected, tvDateSelector);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
