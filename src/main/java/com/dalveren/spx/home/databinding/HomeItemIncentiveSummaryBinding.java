/*
 * Checks and wraps the home_item_incentive_summary layout with its ConstraintLayout root. inflate
 * builds the tree and bind confirms that fourteen children exist, among them a Barrier, a
 * CustomHistogramView and a PdaTextView next to plain views and text views. Each lookup result is
 * assigned to a typed local, so a view of the wrong class under an id fails at that assignment
 * rather than later. The caller gets a binding only when every check passes; otherwise bind throws
 * with the name of the first id it could not find.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomHistogramView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class HomeItemIncentiveSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The arguments follow bind's lookup order. bind is the path that guarantees each one was found,
   * so it is the way to obtain an instance.
   */
  public HomeItemIncentiveSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMark, @NonNull View bgMarkChart,
      @NonNull CustomHistogramView chvPoints, @NonNull TextView tvAllowanceMark,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTip, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvBonusMark, @NonNull TextView tvIncentiveMark,
      @NonNull PdaTextView tvSummary, @NonNull TextView tvSummaryTip,
      @NonNull View viewAllowanceMark, @NonNull View viewBonusMark,
      @NonNull View viewIncentiveMark) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemIncentiveSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params and does not attach the view; the
    // addView below does that when attachToParent is true, so a non-null parent is needed in that
    // case.
    View root = inflater.inflate(LayoutIds.home_item_incentive_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemIncentiveSummaryBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // The lookups walk the fourteen ids in alphabetical order of their names, from barrier_mark to
    // view_incentive_mark, and stop at the first miss.
    missingId: {
      id = HomeViewIds.barrier_mark;
      // The Barrier is found like any other view because findViewById searches the whole subtree,
      // including helper views of the ConstraintLayout.
      Barrier barrierMark = rootView.findViewById(id);
      if (barrierMark == null) {
        break missingId;
      }

      id = HomeViewIds.bg_mark_chart;
      View bgMarkChart = rootView.findViewById(id);
      if (bgMarkChart == null) {
        break missingId;
      }

      id = HomeViewIds.chv_points;
      // findViewById is generic, so the result is cast to CustomHistogramView here; if the view
      // under chv_points has another class, a ClassCastException is thrown at this line instead of
      // the missing-view exception.
      CustomHistogramView chvPoints = rootView.findViewById(id);
      if (chvPoints == null) {
        break missingId;
      }

      id = HomeViewIds.tv_allowance_mark;
      TextView tvAllowanceMark = rootView.findViewById(id);
      if (tvAllowanceMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_amount_tip;
      TextView tvAmountTip = rootView.findViewById(id);
      if (tvAmountTip == null) {
        break missingId;
      }

      id = HomeViewIds.tv_amount_unit;
      TextView tvAmountUnit = rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = HomeViewIds.tv_bonus_mark;
      TextView tvBonusMark = rootView.findViewById(id);
      if (tvBonusMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_incentive_mark;
      TextView tvIncentiveMark = rootView.findViewById(id);
      if (tvIncentiveMark == null) {
        break missingId;
      }

      id = HomeViewIds.tv_summary;
      PdaTextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = HomeViewIds.tv_summary_tip;
      TextView tvSummaryTip = rootView.findViewById(id);
      if (tvSummaryTip == null) {
        break missingId;
      }

      id = HomeViewIds.view_allowance_mark;
      View viewAllowanceMark = rootView.findViewById(id);
      if (viewAllowanceMark == null) {
        break missingId;
      }

      id = HomeViewIds.view_bonus_mark;
      View viewBonusMark = rootView.findViewById(id);
      if (viewBonusMark == null) {
        break missingId;
      }

      id = HomeViewIds.view_incentive_mark;
      View viewIncentiveMark = rootView.findViewById(id);
      if (viewIncentiveMark == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomeItemIncentiveSummaryBinding((ConstraintLayout) rootView, barrierMark,
          bgMarkChart, chvPoints, tvAllowanceMark, tvAmount, tvAmountTip, tvAmountUnit, tvBonusMark,
          tvIncentiveMark, tvSummary, tvSummaryTip, viewAllowanceMark, viewBonusMark,
          viewIncentiveMark);
    }
    // For example, if every view through tv_incentive_mark is found but tv_summary is not, id
    // still holds tv_summary, so the message names it and the four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
