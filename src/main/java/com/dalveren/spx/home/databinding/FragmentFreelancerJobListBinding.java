/*
 * Binds the fragment's job list layout: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout and a TextView under fixed IDs. inflate creates it from
 * LayoutIds.fragment_freelancer_job_list and calls bind. bind checks the three IDs in order, then
 * returns a binding that keeps only the root, or throws naming the first missing ID.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class FragmentFreelancerJobListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  // Only the root view is kept; the child views are checked in bind().
  public FragmentFreelancerJobListBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvPendingTip) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFreelancerJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root, which
    // bind casts to LinearLayout; with true, inflate would return parent instead.
    View root = inflater.inflate(LayoutIds.fragment_freelancer_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreelancerJobListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    missingId: {
      id = HomeViewIds.recycler_view;
      // The lookup starts at the root, so the RecyclerView is found even if it is nested inside
      // the SwipeRefreshLayout, since findViewById searches all descendants.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_pending_tip;
      TextView tvPendingTip = rootView.findViewById(id);
      if (tvPendingTip == null) {
        break missingId;
      }

      return new FragmentFreelancerJobListBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout, tvPendingTip);
    }
    // Example: if recycler_view and swipe_refresh_layout exist but tv_pending_tip does not, id
    // holds HomeViewIds.tv_pending_tip and the NullPointerException message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
