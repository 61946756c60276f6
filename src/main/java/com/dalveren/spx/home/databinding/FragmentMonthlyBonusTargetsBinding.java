/*
 * Binds the monthly bonus targets layout, exposing its ConstraintLayout root and a
 * WrapContentHeightListView. bind requires bonus_target_list and tv_reminder under the root, in
 * that order. If either is absent, it throws NullPointerException with that id's resource name,
 * and otherwise it builds the binding.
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
import com.dalveren.spx.home.biz.incentive.widget.WrapContentHeightListView;

public final class FragmentMonthlyBonusTargetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WrapContentHeightListView bonusTargetList;

  /**
   * Called only from bind after both lookups succeed, and it stores the root and the list.
   */
  public FragmentMonthlyBonusTargetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentHeightListView bonusTargetList, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.bonusTargetList = bonusTargetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyBonusTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_monthly_bonus_targets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyBonusTargetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break skips the return with id left at the failed lookup. A missing tv_reminder is
    // reported by name even though bonus_target_list was found.
    missingId: {
      id = HomeViewIds.bonus_target_list;
      WrapContentHeightListView bonusTargetList = rootView.findViewById(id);
      if (bonusTargetList == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reminder;
      TextView tvReminder = rootView.findViewById(id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast means the layout's root must be a ConstraintLayout, or ClassCastException is
      // thrown instead of a binding.
      return new FragmentMonthlyBonusTargetsBinding((ConstraintLayout) rootView, bonusTargetList,
          tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
