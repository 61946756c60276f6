/*
 * Binds the job search layout under a RelativeLayout root, which must hold a LinearLayout, a
 * SearchTitle, a second RelativeLayout, a RecyclerView and a TextView under fixed IDs. inflate
 * creates the tree from LayoutIds.activity_freelancer_job_search and passes it to bind. bind looks
 * the five IDs up in order and throws naming the first that is absent. Otherwise it returns a
 * binding that stores only the root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.SearchTitle;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ActivityFreelancerJobSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  // Only the root view is kept; the child views are checked in bind().
  public ActivityFreelancerJobSearchBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout containerResult, @NonNull SearchTitle layoutHeader,
      @NonNull RelativeLayout rlSearchResult, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvSearchResult) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFreelancerJobSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the returned view is the layout
    // root, with params generated for parent; attaching happens separately below.
    View root = inflater.inflate(LayoutIds.activity_freelancer_job_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreelancerJobSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and its ID is reported.
    int id;
    missingId: {
      id = HomeViewIds.container_result;
      LinearLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      id = HomeViewIds.layout_header;
      // The view under layout_header must be a SearchTitle; any other class throws
      // ClassCastException on this assignment instead of reaching the null check.
      SearchTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = HomeViewIds.rl_search_result;
      RelativeLayout rlSearchResult = rootView.findViewById(id);
      if (rlSearchResult == null) {
        break missingId;
      }

      id = HomeViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = HomeViewIds.tv_search_result;
      TextView tvSearchResult = rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Both rootView and rlSearchResult are RelativeLayouts, but only rootView is cast, and it
      // must be the layout root.
      return new ActivityFreelancerJobSearchBinding((RelativeLayout) rootView, containerResult,
          layoutHeader, rlSearchResult, rvSearchResult, tvSearchResult);
    }
    // Example: if container_result and layout_header exist but rl_search_result does not, id holds
    // HomeViewIds.rl_search_result and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
