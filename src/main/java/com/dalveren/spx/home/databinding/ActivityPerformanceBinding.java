/*
 * Wraps the inflated performance layout in a holder that exposes its views as typed final fields,
 * so callers do not look them up by id. inflate builds the tree from
 * LayoutIds.activity_performance and passes its root to bind. bind looks up 24 HomeViewIds under
 * that root, in a fixed order, and hands every result to the constructor. The constructor keeps 17
 * of those views plus the root. If any lookup finds nothing, bind throws a NullPointerException
 * naming that resource, so it never returns an instance with a null field.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * The fields are final and fixed when bind runs, so a newly inflated tree needs a new binding
 * instance.
 */
public final class ActivityPerformanceBinding implements ViewBinding {
  /**
   * The layout root: bind casts the view it was given to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKeyMetric;

  @NonNull
  public final ConstraintLayout containerGradeInfo;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPerformance;

  @NonNull
  public final ConstraintLayout llMetric;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final RecyclerView rvMetric;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMetricName;

  @NonNull
  public final TextView tvMetricResult;

  @NonNull
  public final TextView tvMetricTag;

  @NonNull
  public final TextView tvMetricTitle;

  @NonNull
  public final TextView tvMetricValue;

  @NonNull
  public final TextView tvPerformanceMsg;

  @NonNull
  public final TextView tvPerformancePeriod;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Parameters come in the same order as bind's lookups, which is alphabetical by id name. The
   * common title, the four dividers, the margin space and the key-metric label are required by
   * bind, but no field keeps them.
   */
  public ActivityPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKeyMetric, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerGradeInfo, @NonNull View dashDivider,
      @NonNull View dateDivider, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivPerformance,
      @NonNull ConstraintLayout llMetric, @NonNull ConstraintLayout mainLayout,
      @NonNull Space marginSpace, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull RecyclerView rvMetric, @NonNull TextView tvEmpty, @NonNull TextView tvKeyMetric,
      @NonNull TextView tvMetricName, @NonNull TextView tvMetricResult,
      @NonNull TextView tvMetricTag, @NonNull TextView tvMetricTitle,
      @NonNull TextView tvMetricValue, @NonNull TextView tvPerformanceMsg,
      @NonNull TextView tvPerformancePeriod, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.clKeyMetric = clKeyMetric;
    this.containerGradeInfo = containerGradeInfo;
    this.ivEmpty = ivEmpty;
    this.ivPerformance = ivPerformance;
    this.llMetric = llMetric;
    this.mainLayout = mainLayout;
    this.rlEmptyLayout = rlEmptyLayout;
    this.rvMetric = rvMetric;
    this.tvEmpty = tvEmpty;
    this.tvMetricName = tvMetricName;
    this.tvMetricResult = tvMetricResult;
    this.tvMetricTag = tvMetricTag;
    this.tvMetricTitle = tvMetricTitle;
    this.tvMetricValue = tvMetricValue;
    this.tvPerformanceMsg = tvPerformanceMsg;
    this.tvPerformancePeriod = tvPerformancePeriod;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than parent.
    // When parent is non-null it still supplies layout params for that root.
    View root = inflater.inflate(LayoutIds.activity_performance, parent, false);
    // The view is attached by hand here. With attachToParent true, parent must be non-null or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as bind's exception, and by then root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Each step assigns id before searching, so an early exit leaves id holding exactly the id
    // that failed. The only normal exit is the return at the end of the block.
    missingId: {
      id = HomeViewIds.cl_key_metric;
      // findViewById matches the root itself or its descendants and returns the first hit, so a
      // duplicated id resolves to whichever view is found first.
      ConstraintLayout clKeyMetric = rootView.findViewById(id);
      if (clKeyMetric == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.containerGradeInfo;
      ConstraintLayout containerGradeInfo = rootView.findViewById(id);
      if (containerGradeInfo == null) {
        break missingId;
      }

      id = HomeViewIds.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = HomeViewIds.date_divider;
      View dateDivider = rootView.findViewById(id);
      if (dateDivider == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.iv_performance;
      ImageView ivPerformance = rootView.findViewById(id);
      if (ivPerformance == null) {
        break missingId;
      }

      id = HomeViewIds.ll_metric;
      ConstraintLayout llMetric = rootView.findViewById(id);
      if (llMetric == null) {
        break missingId;
      }

      id = HomeViewIds.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = HomeViewIds.margin_space;
      Space marginSpace = rootView.findViewById(id);
      if (marginSpace == null) {
        break missingId;
      }

      id = HomeViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = HomeViewIds.rv_metric;
      RecyclerView rvMetric = rootView.findViewById(id);
      if (rvMetric == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.tv_key_metric;
      TextView tvKeyMetric = rootView.findViewById(id);
      if (tvKeyMetric == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_name;
      TextView tvMetricName = rootView.findViewById(id);
      if (tvMetricName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_result;
      TextView tvMetricResult = rootView.findViewById(id);
      if (tvMetricResult == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_tag;
      TextView tvMetricTag = rootView.findViewById(id);
      if (tvMetricTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_title;
      TextView tvMetricTitle = rootView.findViewById(id);
      if (tvMetricTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_value;
      TextView tvMetricValue = rootView.findViewById(id);
      if (tvMetricValue == null) {
        break missingId;
      }

      id = HomeViewIds.tv_performance_msg;
      TextView tvPerformanceMsg = rootView.findViewById(id);
      if (tvPerformanceMsg == null) {
        break missingId;
      }

      id = HomeViewIds.tv_performance_period;
      TextView tvPerformancePeriod = rootView.findViewById(id);
      if (tvPerformancePeriod == null) {
        break missingId;
      }

      id = HomeViewIds.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The arguments must match
      // the constructor's order exactly, because many share a type and a swap would still compile.
      return new ActivityPerformanceBinding((ConstraintLayout) rootView, clKeyMetric, commonTitle,
          containerGradeInfo, dashDivider, dateDivider, divider, divider2, ivEmpty, ivPerformance,
          llMetric, mainLayout, marginSpace, rlEmptyLayout, rvMetric, tvEmpty, tvKeyMetric,
          tvMetricName, tvMetricResult, tvMetricTag, tvMetricTitle, tvMetricValue, tvPerformanceMsg,
          tvPerformancePeriod, tvUpdateTime);
    }
    // Turns the numeric id into its full resource name for the message. An id these resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_update_time is absent, the first 23 lookups pass and the message
    // ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
