/*
 * Binds the multiple-search popup of the drive report. The popup has a SearchTitle header, a close
 * icon, a NestedScrollView, a progress bar, a title row, two RecyclerViews for selected or
 * searched results and hub suggestions, a suggestion label, a PdaTextView confirm button and a
 * title. bind checks eleven required views in a fixed order and wraps the ConstraintLayout root
 * only when all of them are found. Otherwise it throws, naming the first view that is absent.
 * inflate builds the layout from LayoutIds and routes it through bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.SearchTitle;

public final class HomePopupDriveReportMultipleSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomePopupDriveReportMultipleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivClose, @NonNull SearchTitle layoutHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvSelectedOrSearchedResult,
      @NonNull RecyclerView rvSuggestionHub, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvSuggestionHub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupDriveReportMultipleSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params for the root. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.home_popup_drive_report_multiple_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupDriveReportMultipleSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // The eleven lookups stop at the first null. For example, if rv_suggestion_hub is absent, id
    // is left at rv_suggestion_hub, and tv_confirm, tv_suggestion_hub and tv_title are never
    // searched for. Because the order is fixed, only one missing view is ever reported per call,
    // even when several are absent.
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
      // The generic findViewById result is cast to SearchTitle on assignment. A view with this ID
      // of another type throws ClassCastException rather than reaching the missing-view message.
      SearchTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = HomeViewIds.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = HomeViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeViewIds.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = HomeViewIds.rv_selected_or_searched_result;
      RecyclerView rvSelectedOrSearchedResult = rootView.findViewById(id);
      if (rvSelectedOrSearchedResult == null) {
        break missingId;
      }

      id = HomeViewIds.rv_suggestion_hub;
      RecyclerView rvSuggestionHub = rootView.findViewById(id);
      if (rvSuggestionHub == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      // Likewise, tv_confirm must be a PdaTextView or one of its subclasses, or this assignment
      // throws ClassCastException.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_suggestion_hub;
      TextView tvSuggestionHub = rootView.findViewById(id);
      if (tvSuggestionHub == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new HomePopupDriveReportMultipleSearchBinding((ConstraintLayout) rootView, divider,
          ivClose, layoutHeader, nestedScrollView, progressBar, rlTitle, rvSelectedOrSearchedResult,
          rvSuggestionHub, tvConfirm, tvSuggestionHub, tvTitle);
    }
    // id always holds the ID whose lookup broke out of the block, and getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
