/*
 * Binds the order-statistics layout's views: a common title, a RecyclerView and a
 * SwipeRefreshLayout, under a ConstraintLayout root. inflate creates the view tree from the layout
 * resource and delegates to bind. bind checks each required ID in sequence and builds the binding
 * only if all are present; otherwise it throws with the missing ID's resource name. The fields are
 * final and are set once, so the binding is a fixed set of references to one inflated tree.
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

public final class HomeActivityOrderStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public HomeActivityOrderStatisticsBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeActivityOrderStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent, if any, as a source of layout parameters only, and
    // makes the method return the inflated root itself.
    View root = inflater.inflate(LayoutIds.home_activity_order_statistics, parent, false);
    // Attaching needs a non-null parent; with null, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityOrderStatisticsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the throw after the block reports the one that
    // failed.
    int id;
    // The labeled block gives a single exit to the error path: each null check breaks out, and
    // only full success reaches the return.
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

      // Requires the layout's root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new HomeActivityOrderStatisticsBinding((ConstraintLayout) rootView, commonTitle,
          recyclerView, swipeRefreshLayout);
    }
    // For example, if recycler_view is absent, id still equals that value here, so the message
    // names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
