/*
 * Binds activity_p2p_earning_trip_detail, whose root is a ConstraintLayout, after checking that
 * its ScCommonTitle, RecyclerView and SwipeRefreshLayout children exist. inflate creates the tree
 * without attaching it, adds it to parent if asked, and then calls bind; bind can also wrap an
 * existing tree.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityP2pEarningTripDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, which getRoot returns; the three children are checked in bind but
   * are not kept as fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityP2pEarningTripDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pEarningTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_p2p_earning_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pEarningTripDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // Checking stops at the first absent id, so if recycler_view is missing,
      // swipe_refresh_layout is never looked up and the message names recycler_view.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after all three children were found.
      return new ActivityP2pEarningTripDetailBinding((ConstraintLayout) rootView, commonTitle,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
