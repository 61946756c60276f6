/*
 * Binds the monthly bonus targets layout, a ConstraintLayout root containing a
 * WrapContentHeightListView of targets and a reminder TextView. inflate creates the tree from
 * LayoutIds.layout_monthly_bonus_targets and delegates to bind, which resolves bonus_target_list
 * and then tv_reminder by id. A missing child stops binding with a NullPointerException that
 * carries its resource name.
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

import com.dalveren.spx.home.biz.incentive.widget.WrapContentHeightListView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutMonthlyBonusTargetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMonthlyBonusTargetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentHeightListView bonusTargetList, @NonNull TextView tvReminder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyBonusTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only contributes layout params. It is added
    // explicitly when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_monthly_bonus_targets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyBonusTargetsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = HomeViewIds.bonus_target_list;
      // The view under bonus_target_list must be a WrapContentHeightListView, or the cast throws
      // ClassCastException before the null check is reached.
      WrapContentHeightListView bonusTargetList = (WrapContentHeightListView) rootView.findViewById(id);
      if (bonusTargetList == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reminder;
      TextView tvReminder = (TextView) rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      return new LayoutMonthlyBonusTargetsBinding((ConstraintLayout) rootView, bonusTargetList,
          tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
