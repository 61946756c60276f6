/*
 * Wraps the overview title row of the order statistics item. inflate builds the view tree and
 * hands it to bind. bind checks that the hint icon, the overview text and the time label all exist
 * under the root before it wraps that root. Callers may also call bind directly on a view that was
 * inflated elsewhere. getRoot returns the ConstraintLayout root that was given to the constructor.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemOrderStatisticsTitleOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeItemOrderStatisticsTitleOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOverviewHint, @NonNull TextView tvOverview,
      @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemOrderStatisticsTitleOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets parent supply only the layout params for the
    // root, and attaching happens separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.home_item_order_statistics_title_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemOrderStatisticsTitleOverviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of the block with id still
    // holding that view's ID. For example, if iv_overview_hint is found but tv_overview is not,
    // the message names tv_overview and tv_time_label is never looked up.
    missingId: {
      id = HomeViewIds.iv_overview_hint;
      ImageView ivOverviewHint = rootView.findViewById(id);
      if (ivOverviewHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_overview;
      TextView tvOverview = rootView.findViewById(id);
      if (tvOverview == null) {
        break missingId;
      }

      id = HomeViewIds.tv_time_label;
      TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three views are found.
      return new HomeItemOrderStatisticsTitleOverviewBinding((ConstraintLayout) rootView,
          ivOverviewHint, tvOverview, tvTimeLabel);
    }
    // This line is reached only through a break, so id always holds the missing view's ID, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
