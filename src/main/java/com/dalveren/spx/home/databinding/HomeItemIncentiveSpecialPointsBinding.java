/*
 * Checks and wraps the home_item_incentive_special_points layout with its ConstraintLayout root.
 * inflate creates the tree and bind confirms that six children are present: a plain view, an image
 * view, a recycler view and three text views. The binding is returned only when all six are found,
 * and otherwise bind throws with the missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemIncentiveSpecialPointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Expects the views that bind found, in its lookup order; calling bind rather than this
   * constructor is what guarantees they are non-null.
   */
  public HomeItemIncentiveSpecialPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerOne, @NonNull ImageView ivIncentive,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPoints, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemIncentiveSpecialPointsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only for layout params; the view is
    // added afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.home_item_incentive_special_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemIncentiveSpecialPointsBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first missing one ends the lookup with its id.
    int id;
    // Checks run in alphabetical order of the id names, from divider_one to tv_total_tip.
    missingId: {
      id = HomeViewIds.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = HomeViewIds.iv_incentive;
      ImageView ivIncentive = rootView.findViewById(id);
      if (ivIncentive == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = HomeViewIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = HomeViewIds.tv_total_tip;
      TextView tvTotalTip = rootView.findViewById(id);
      if (tvTotalTip == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new HomeItemIncentiveSpecialPointsBinding((ConstraintLayout) rootView, dividerOne,
          ivIncentive, recyclerView, tvPoints, tvTotal, tvTotalTip);
    }
    // For example, if divider_one and iv_incentive are found but recycler_view is not, id still
    // holds recycler_view here, so the message names it and the three text views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
