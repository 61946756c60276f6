/*
 * Binds one monthly bonus target item: a ConstraintLayout root with a divider, a check mark, a
 * progress bar, a progress indicator and four TextViews. inflate builds the tree from
 * LayoutIds.layout_monthly_bonus_target_item and calls bind, which checks eight children by their
 * HomeViewIds ids in a fixed order before constructing the binding. The first child not found ends
 * bind with a NullPointerException naming that id. A child of an unexpected class ends it with a
 * ClassCastException from its cast.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutMonthlyBonusTargetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMonthlyBonusTargetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivCheckMark, @NonNull ProgressBar progressBar,
      @NonNull TextView targetName, @NonNull View targetProgressIndicator,
      @NonNull TextView tvProgress, @NonNull TextView tvTargetProgress, @NonNull TextView tvTips) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyBonusTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though parent, when given, still shapes the
    // root's layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_monthly_bonus_target_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyBonusTargetItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The checks run divider, iv_check_mark, progress_bar, target_name, target_progress_indicator,
    // tv_progress, tv_target_progress, tv_tips. If several are absent, only the earliest in that
    // order is reported.
    missingId: {
      id = HomeViewIds.divider;
      // divider and the progress indicator are taken as plain View, so any view class with those
      // ids passes; the others must match their cast type.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.iv_check_mark;
      ImageView ivCheckMark = (ImageView) rootView.findViewById(id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = HomeViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeViewIds.target_name;
      TextView targetName = (TextView) rootView.findViewById(id);
      if (targetName == null) {
        break missingId;
      }

      id = HomeViewIds.target_progress_indicator;
      View targetProgressIndicator = rootView.findViewById(id);
      if (targetProgressIndicator == null) {
        break missingId;
      }

      id = HomeViewIds.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = HomeViewIds.tv_target_progress;
      TextView tvTargetProgress = (TextView) rootView.findViewById(id);
      if (tvTargetProgress == null) {
        break missingId;
      }

      id = HomeViewIds.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutMonthlyBonusTargetItemBinding((ConstraintLayout) rootView, divider,
          ivCheckMark, progressBar, targetName, targetProgressIndicator, tvProgress,
          tvTargetProgress, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
