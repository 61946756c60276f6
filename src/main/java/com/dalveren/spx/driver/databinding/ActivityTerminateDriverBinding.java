/*
 * Binds the terminate-driver layout: a title bar, a divider, and a RecyclerView inside a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate builds the tree from
 * DriverLayoutRes.activity_terminate_driver and passes it to bind. bind checks four ids in order
 * and throws naming the first missing one. The binding exposes the list and the refresh container,
 * so callers set the adapter and the refresh listener through these fields.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityTerminateDriverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list shown on this screen; the binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container; callers stop its spinner themselves after reloading, since the
   * binding sets no listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityTerminateDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(DriverLayoutRes.activity_terminate_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminateDriverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each absent view breaks out with its id kept. For example, a missing recycler_view is
    // reported after common_title and divider were found, and swipe_refresh_layout is never looked
    // up.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new ActivityTerminateDriverBinding((ConstraintLayout) rootView, commonTitle, divider,
          recyclerView, swipeRefreshLayout);
    }
    // The numeric id is converted to its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
