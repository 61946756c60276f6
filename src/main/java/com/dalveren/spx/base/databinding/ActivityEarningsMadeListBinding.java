/*
 * Binds the earnings list layout. inflate builds the tree and bind checks that the title, the
 * recycler view and the swipe refresh layout exist before constructing the binding. Only the root
 * LinearLayout is kept, and callers reach it through getRoot. A missing child stops bind with a
 * NullPointerException naming its resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityEarningsMadeListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * bind checks the three child arguments for presence; the only assignment is rootView.
   */
  public ActivityEarningsMadeListBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningsMadeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_earnings_made_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningsMadeListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still holding that lookup's constant.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityEarningsMadeListBinding((LinearLayout) rootView, commonTitle, recyclerView,
          swipeRefreshLayout);
    }
    // Reached only through a break; the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
