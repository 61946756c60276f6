/*
 * Binds the temporary-driver order-statistics layout to typed final fields: title, list and
 * pull-to-refresh container under a ConstraintLayout root. inflate loads the layout resource,
 * optionally attaches it to a parent and passes it to bind. bind finds the three children by ID in
 * a fixed order and returns a binding only when all exist; otherwise it throws, naming the missing
 * ID. Its bind logic matches the plain order-statistics binding and differs only in the layout it
 * inflates.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class HomeActivityTempDriverOrderStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public HomeActivityTempDriverOrderStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityTempDriverOrderStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this call from adding root to the parent; the parent only lends
    // layout parameters, and the attach step is done explicitly below.
    View root = inflater.inflate(LayoutIds.home_activity_temp_driver_order_statistics, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityTempDriverOrderStatisticsBinding bind(@NonNull View rootView) {
    // Records the lookup in progress, so a failed lookup leaves the right ID for the error
    // message.
    int id;
    // Each null check leaves this labeled block early; falling through its end is impossible
    // because the block ends in a return.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      return new HomeActivityTempDriverOrderStatisticsBinding((ConstraintLayout) rootView,
          commonTitle, recyclerView, swipeRefreshLayout);
    }
    // getResourceName gives a readable name for the ID; if the ID itself is unknown to the
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
