/*
 * Binds the incentives month-detail layout's views to typed final fields, so callers skip repeated
 * ID lookups. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up eight children by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. The constructor sets every field once, so an instance
 * holds only these view references, and getRoot returns the top-level ConstraintLayout.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityIncentivesMonthDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceBelowDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthAmount;

  /**
   * Receives views that bind has already checked for null; the constructor does no checks of its
   * own, so a direct caller must pass real views.
   */
  public HomeActivityIncentivesMonthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgMonth, @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceBelowDivider,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthAmount) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.spaceBelowDivider = spaceBelowDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMonth = tvMonth;
    this.tvMonthAmount = tvMonthAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityIncentivesMonthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // root. Attaching separately below means the returned view is always the layout's own root,
    // not the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(LayoutIds.home_activity_incentives_month_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityIncentivesMonthDetailBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so the message after the block names the exact view that
    // was absent.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the return at its end
    // runs only when all eight lookups succeed.
    missingId: {
      id = HomeViewIds.bg_month;
      View bgMonth = rootView.findViewById(id);
      if (bgMonth == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.space_below_divider;
      Space spaceBelowDivider = rootView.findViewById(id);
      if (spaceBelowDivider == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = HomeViewIds.tv_month_amount;
      TextView tvMonthAmount = rootView.findViewById(id);
      if (tvMonthAmount == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new HomeActivityIncentivesMonthDetailBinding((ConstraintLayout) rootView, bgMonth,
          commonTitle, divider, recyclerView, spaceBelowDivider, swipeRefreshLayout, tvMonth,
          tvMonthAmount);
    }
    // Resources.getResourceName turns the numeric ID into its full name, for example one ending in
    // id/tv_month when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
