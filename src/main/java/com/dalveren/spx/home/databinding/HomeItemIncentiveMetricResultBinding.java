/*
 * Gives typed access to the views of the home_item_incentive_metric_result layout. inflate builds
 * the view tree and hands it to bind, which looks up six child views by id and wraps them with the
 * root in one object whose fields are final. bind either returns a binding whose fields are all
 * non-null or throws, so no partly filled binding is ever handed out.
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

/**
 * Once constructed, every field stays fixed, so a holder can keep one instance per inflated row
 * and read the views without further lookups.
 */
public final class HomeItemIncentiveMetricResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final TextView tvConditionTip;

  @NonNull
  public final TextView tvConditionValue;

  @NonNull
  public final TextView tvDriverFunction;

  @NonNull
  public final TextView tvMetricName;

  @NonNull
  public final TextView tvMetricValue;

  public HomeItemIncentiveMetricResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashDivider, @NonNull TextView tvConditionTip,
      @NonNull TextView tvConditionValue, @NonNull TextView tvDriverFunction,
      @NonNull TextView tvMetricName, @NonNull TextView tvMetricValue) {
    this.rootView = rootView;
    this.dashDivider = dashDivider;
    this.tvConditionTip = tvConditionTip;
    this.tvConditionValue = tvConditionValue;
    this.tvDriverFunction = tvDriverFunction;
    this.tvMetricName = tvMetricName;
    this.tvMetricValue = tvMetricValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemIncentiveMetricResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent without adding the view, so those params are already set when the optional addView
    // below runs.
    View root = inflater.inflate(LayoutIds.home_item_incentive_metric_result, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, so a true attachToParent requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemIncentiveMetricResultBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // Lookups follow the id names in alphabetical order, which decides which id is reported when
    // several are missing.
    missingId: {
      id = HomeViewIds.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_condition_tip;
      TextView tvConditionTip = rootView.findViewById(id);
      if (tvConditionTip == null) {
        break missingId;
      }

      id = HomeViewIds.tv_condition_value;
      TextView tvConditionValue = rootView.findViewById(id);
      if (tvConditionValue == null) {
        break missingId;
      }

      id = HomeViewIds.tv_driver_function;
      TextView tvDriverFunction = rootView.findViewById(id);
      if (tvDriverFunction == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_name;
      TextView tvMetricName = rootView.findViewById(id);
      if (tvMetricName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_value;
      TextView tvMetricValue = rootView.findViewById(id);
      if (tvMetricValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HomeItemIncentiveMetricResultBinding((ConstraintLayout) rootView, dashDivider,
          tvConditionTip, tvConditionValue, tvDriverFunction, tvMetricName, tvMetricValue);
    }
    // Reached only through a break, so id still holds the id of the view just found missing; for
    // example, if dash_divider is found but tv_condition_tip is not, the message names
    // tv_condition_tip and the four later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
