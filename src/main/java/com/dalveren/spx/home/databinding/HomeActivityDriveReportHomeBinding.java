/*
 * Wraps one inflated drive-report home layout and gives typed references to its views. inflate
 * builds the tree from LayoutIds.home_activity_drive_report_home and hands its root to bind. bind
 * looks up every required child by id and either returns a binding or throws, naming the first id
 * it could not find. The binding keeps a subset of the views it checks, in final fields set once
 * by the constructor. A caller that already holds an inflated tree can call bind directly and skip
 * inflate.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityDriveReportHomeBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot hands back this exact
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPostDrive;

  @NonNull
  public final CardView cardViewPreDrive;

  @NonNull
  public final ConstraintLayout clPostDriveReport;

  @NonNull
  public final ConstraintLayout clPreDriveReport;

  @NonNull
  public final ImageView ivArrowReportHistory;

  @NonNull
  public final RecyclerView rvReportHistory;

  @NonNull
  public final RecyclerView rvWeekdays;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Receives every view that bind found but stores only nine of them, rootView included. The rest,
   * such as commonTitle, the dividers and the text views, must exist for bind to succeed but
   * cannot be reached through the binding afterwards.
   */
  public HomeActivityDriveReportHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPostDrive, @NonNull CardView cardViewPreDrive,
      @NonNull ConstraintLayout clPostDriveReport, @NonNull ConstraintLayout clPreDriveReport,
      @NonNull ConstraintLayout clScrollContainer, @NonNull ScCommonTitle commonTitle,
      @NonNull View dividerUnderReportHistory, @NonNull ImageView ivArrowReportHistory,
      @NonNull RecyclerView rvReportHistory, @NonNull RecyclerView rvWeekdays,
      @NonNull NestedScrollView scrollView, @NonNull View thickDivider,
      @NonNull TextView tvPostDriveReport, @NonNull TextView tvPreDriveReport,
      @NonNull TextView tvReportHistory, @NonNull View viewPost, @NonNull View viewPre) {
    this.rootView = rootView;
    this.cardViewPostDrive = cardViewPostDrive;
    this.cardViewPreDrive = cardViewPreDrive;
    this.clPostDriveReport = clPostDriveReport;
    this.clPreDriveReport = clPreDriveReport;
    this.ivArrowReportHistory = ivArrowReportHistory;
    this.rvReportHistory = rvReportHistory;
    this.rvWeekdays = rvWeekdays;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with attachToRoot false so the inflater can build layout params from it
   * without adding the view. With attachToRoot true, the inflater would return the parent rather
   * than the new root that bind needs.
   */
  @NonNull
  public static HomeActivityDriveReportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.home_activity_drive_report_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants. The order of the checks below
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static HomeActivityDriveReportHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Any break missingId skips the return and lands on the error path, so the throw below is
    // reached only after a failed lookup.
    missingId: {
      id = HomeViewIds.card_view_post_drive;
      // The generic findViewById result is cast to the declared type on assignment, so a view
      // found under this id that is not a CardView fails with ClassCastException instead of a
      // null.
      CardView cardViewPostDrive = rootView.findViewById(id);
      if (cardViewPostDrive == null) {
        break missingId;
      }

      id = HomeViewIds.card_view_pre_drive;
      CardView cardViewPreDrive = rootView.findViewById(id);
      if (cardViewPreDrive == null) {
        break missingId;
      }

      id = HomeViewIds.clPostDriveReport;
      ConstraintLayout clPostDriveReport = rootView.findViewById(id);
      if (clPostDriveReport == null) {
        break missingId;
      }

      id = HomeViewIds.clPreDriveReport;
      ConstraintLayout clPreDriveReport = rootView.findViewById(id);
      if (clPreDriveReport == null) {
        break missingId;
      }

      id = HomeViewIds.cl_scroll_container;
      ConstraintLayout clScrollContainer = rootView.findViewById(id);
      if (clScrollContainer == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.divider_under_report_history;
      View dividerUnderReportHistory = rootView.findViewById(id);
      if (dividerUnderReportHistory == null) {
        break missingId;
      }

      id = HomeViewIds.iv_arrow_report_history;
      ImageView ivArrowReportHistory = rootView.findViewById(id);
      if (ivArrowReportHistory == null) {
        break missingId;
      }

      id = HomeViewIds.rv_report_history;
      RecyclerView rvReportHistory = rootView.findViewById(id);
      if (rvReportHistory == null) {
        break missingId;
      }

      id = HomeViewIds.rv_weekdays;
      RecyclerView rvWeekdays = rootView.findViewById(id);
      if (rvWeekdays == null) {
        break missingId;
      }

      id = HomeViewIds.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = HomeViewIds.thick_divider;
      View thickDivider = rootView.findViewById(id);
      if (thickDivider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_post_drive_report;
      TextView tvPostDriveReport = rootView.findViewById(id);
      if (tvPostDriveReport == null) {
        break missingId;
      }

      id = HomeViewIds.tv_pre_drive_report;
      TextView tvPreDriveReport = rootView.findViewById(id);
      if (tvPreDriveReport == null) {
        break missingId;
      }

      id = HomeViewIds.tv_report_history;
      TextView tvReportHistory = rootView.findViewById(id);
      if (tvReportHistory == null) {
        break missingId;
      }

      id = HomeViewIds.view_post;
      View viewPost = rootView.findViewById(id);
      if (viewPost == null) {
        break missingId;
      }

      id = HomeViewIds.view_pre;
      View viewPre = rootView.findViewById(id);
      if (viewPre == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new HomeActivityDriveReportHomeBinding((ConstraintLayout) rootView, cardViewPostDrive,
          cardViewPreDrive, clPostDriveReport, clPreDriveReport, clScrollContainer, commonTitle,
          dividerUnderReportHistory, ivArrowReportHistory, rvReportHistory, rvWeekdays, scrollView,
          thickDivider, tvPostDriveReport, tvPreDriveReport, tvReportHistory, viewPost, viewPre);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. For
    // example, if only rv_weekdays is absent, id still holds that id when the break runs, so the
    // message names rv_weekdays.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always ends in this exception, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
