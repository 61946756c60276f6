/*
 * Checks and wraps the home_item_incentive_metrics layout, whose root is a RelativeLayout. inflate
 * creates the tree from that layout and passes it to bind. bind confirms that thirteen children
 * are present: one check box, five linear layouts, two recycler views and five text views. The
 * resulting object exposes the root through getRoot. bind either returns a binding built from the
 * full set of found views or throws, naming the first id it could not find.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemIncentiveMetricsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The parameters follow the same order in which bind looks the views up. Going through bind is
   * what guarantees that none of the arguments is null.
   */
  public HomeItemIncentiveMetricsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAmount,
      @NonNull LinearLayout containerMetrics, @NonNull LinearLayout containerOtherMetric,
      @NonNull LinearLayout containerPreMetric, @NonNull LinearLayout llOtherMetricNoData,
      @NonNull LinearLayout llPreMetricNoData, @NonNull RecyclerView rvOtherMetric,
      @NonNull RecyclerView rvPreMetric, @NonNull TextView tvIncentiveType,
      @NonNull TextView tvOtherMetricDesc, @NonNull TextView tvOtherMetricTitle,
      @NonNull TextView tvPreMetricDesc, @NonNull TextView tvPreMetricTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemIncentiveMetricsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can produce matching layout params; attaching
    // is left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.home_item_incentive_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemIncentiveMetricsBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // The ids are checked in alphabetical order of their names, from cb_amount to
    // tv_pre_metric_title, and a failure stops the scan at once.
    missingId: {
      id = HomeViewIds.cb_amount;
      CheckBox cbAmount = rootView.findViewById(id);
      if (cbAmount == null) {
        break missingId;
      }

      id = HomeViewIds.container_metrics;
      LinearLayout containerMetrics = rootView.findViewById(id);
      if (containerMetrics == null) {
        break missingId;
      }

      id = HomeViewIds.container_other_metric;
      LinearLayout containerOtherMetric = rootView.findViewById(id);
      if (containerOtherMetric == null) {
        break missingId;
      }

      id = HomeViewIds.container_pre_metric;
      LinearLayout containerPreMetric = rootView.findViewById(id);
      if (containerPreMetric == null) {
        break missingId;
      }

      id = HomeViewIds.ll_other_metric_no_data;
      LinearLayout llOtherMetricNoData = rootView.findViewById(id);
      if (llOtherMetricNoData == null) {
        break missingId;
      }

      id = HomeViewIds.ll_pre_metric_no_data;
      LinearLayout llPreMetricNoData = rootView.findViewById(id);
      if (llPreMetricNoData == null) {
        break missingId;
      }

      id = HomeViewIds.rv_other_metric;
      RecyclerView rvOtherMetric = rootView.findViewById(id);
      if (rvOtherMetric == null) {
        break missingId;
      }

      id = HomeViewIds.rv_pre_metric;
      RecyclerView rvPreMetric = rootView.findViewById(id);
      if (rvPreMetric == null) {
        break missingId;
      }

      id = HomeViewIds.tv_incentive_type;
      TextView tvIncentiveType = rootView.findViewById(id);
      if (tvIncentiveType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_other_metric_desc;
      TextView tvOtherMetricDesc = rootView.findViewById(id);
      if (tvOtherMetricDesc == null) {
        break missingId;
      }

      id = HomeViewIds.tv_other_metric_title;
      TextView tvOtherMetricTitle = rootView.findViewById(id);
      if (tvOtherMetricTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_pre_metric_desc;
      TextView tvPreMetricDesc = rootView.findViewById(id);
      if (tvPreMetricDesc == null) {
        break missingId;
      }

      id = HomeViewIds.tv_pre_metric_title;
      TextView tvPreMetricTitle = rootView.findViewById(id);
      if (tvPreMetricTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded to get here; the cast throws ClassCastException if the root
      // view is not a RelativeLayout.
      return new HomeItemIncentiveMetricsBinding((RelativeLayout) rootView, cbAmount,
          containerMetrics, containerOtherMetric, containerPreMetric, llOtherMetricNoData,
          llPreMetricNoData, rvOtherMetric, rvPreMetric, tvIncentiveType, tvOtherMetricDesc,
          tvOtherMetricTitle, tvPreMetricDesc, tvPreMetricTitle);
    }
    // id holds the id that triggered the break. For example, if every view up to
    // ll_pre_metric_no_data is found but rv_other_metric is not, the message names
    // rv_other_metric, and rv_pre_metric and the five text views are never looked up.
    // getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
