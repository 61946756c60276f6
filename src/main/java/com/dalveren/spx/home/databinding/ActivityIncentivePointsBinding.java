/*
 * Connects the incentive points layout to a binding object whose only exposed view is the root
 * RelativeLayout returned by getRoot, so callers reach child views through that root. inflate
 * creates the view tree and defers to bind. bind checks nineteen child ids in a fixed order and
 * throws on the first one that is absent. The binding is therefore built only for a layout that
 * contains every one of those views with the expected types.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/**
 * Instances come from inflate or bind; getRoot is the single accessor to the bound hierarchy.
 */
public final class ActivityIncentivePointsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Parameters follow the same order as the lookups in bind, which passes them straight through.
   */
  public ActivityIncentivePointsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSelectType, @NonNull View dashDivider,
      @NonNull View dividerOne, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivHistory, @NonNull ImageView ivPerformance,
      @NonNull RelativeLayout layoutHeader, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull View splitLine, @NonNull TextView tvData, @NonNull TextView tvEmpty,
      @NonNull TextView tvIncentiveType, @NonNull TextView tvPoints, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncentivePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below.
    View root = inflater.inflate(LayoutIds.activity_incentive_points, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentivePointsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each break leaves id naming the view that was not found, and the code after the block reads
    // it to build the error.
    missingId: {
      id = HomeViewIds.cl_select_type;
      // findViewById also matches rootView itself if it carries this id. A match of a different
      // class throws ClassCastException at the cast.
      ConstraintLayout clSelectType = (ConstraintLayout) rootView.findViewById(id);
      if (clSelectType == null) {
        break missingId;
      }

      id = HomeViewIds.dash_divider;
      // Plain View lookups need no cast, so dash_divider only has to exist and any view class
      // satisfies it; the same holds for divider_one and split_line.
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = HomeViewIds.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = HomeViewIds.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.iv_history;
      ImageView ivHistory = (ImageView) rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = HomeViewIds.iv_performance;
      ImageView ivPerformance = (ImageView) rootView.findViewById(id);
      if (ivPerformance == null) {
        break missingId;
      }

      id = HomeViewIds.layout_header;
      RelativeLayout layoutHeader = (RelativeLayout) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = HomeViewIds.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // The list and the empty-state layout below are both required, so a layout variant that
      // drops either one cannot be bound.
      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = HomeViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = HomeViewIds.tv_data;
      TextView tvData = (TextView) rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = HomeViewIds.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.tv_incentive_type;
      TextView tvIncentiveType = (TextView) rootView.findViewById(id);
      if (tvIncentiveType == null) {
        break missingId;
      }

      id = HomeViewIds.tv_points;
      TextView tvPoints = (TextView) rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = HomeViewIds.tv_total_tip;
      TextView tvTotalTip = (TextView) rootView.findViewById(id);
      if (tvTotalTip == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all nineteen children were found, so a wrong
      // root type surfaces last.
      return new ActivityIncentivePointsBinding((RelativeLayout) rootView, clSelectType,
          dashDivider, dividerOne, ivBack, ivEmpty, ivHistory, ivPerformance, layoutHeader,
          mainLayout, recyclerView, rlEmptyLayout, splitLine, tvData, tvEmpty, tvIncentiveType,
          tvPoints, tvTitle, tvTotal, tvTotalTip);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, naming only the first absent id in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
