/*
 * Binds the daily-details statistics section of the monthly preview: a ConstraintLayout root with
 * an empty-state image, a no-data LinearLayout, a WrapContentHeightListView of daily details and
 * an empty-state TextView. inflate builds it from
 * LayoutIds.layout_monthly_preview_daily_details_stat and calls bind, which checks the four
 * children by id in declaration order. All four must be present in the tree, the empty-state views
 * included, or bind throws a NullPointerException naming the first one absent.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.biz.incentive.widget.WrapContentHeightListView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutMonthlyPreviewDailyDetailsStatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMonthlyPreviewDailyDetailsStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llNoData,
      @NonNull WrapContentHeightListView lvDailyDetailsList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyPreviewDailyDetailsStatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only informs layout params. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_monthly_preview_daily_details_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyPreviewDailyDetailsStatBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The lookup order is iv_empty, ll_no_data, lv_daily_details_list, tv_empty; for example, a
    // tree lacking both ll_no_data and tv_empty reports ll_no_data.
    missingId: {
      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.ll_no_data;
      LinearLayout llNoData = (LinearLayout) rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = HomeViewIds.lv_daily_details_list;
      // A non-null view of another class under this id fails with a ClassCastException rather than
      // the missing-view error.
      WrapContentHeightListView lvDailyDetailsList = (WrapContentHeightListView) rootView.findViewById(id);
      if (lvDailyDetailsList == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutMonthlyPreviewDailyDetailsStatBinding((ConstraintLayout) rootView, ivEmpty,
          llNoData, lvDailyDetailsList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
