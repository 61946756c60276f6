/*
 * Binds the search layout. Six children must be present under the root: a result container, a
 * divider, a SearchTitle header, a result RelativeLayout, a RecyclerView and a result label.
 * inflate creates the tree from LayoutIds.activity_search and defers to bind. bind checks the
 * children in a fixed order and builds the instance only when all six are found. Callers reach the
 * tree through the RelativeLayout root.
 */
package com.dalveren.spx.base.databinding;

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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.SearchTitle;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerResult, @NonNull View divider,
      @NonNull SearchTitle layoutHeader, @NonNull RelativeLayout rlSearchResult,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root; it is attached
    // below only when requested.
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.container_result;
      LinearLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      // A plain View lookup, so the divider's concrete class does not matter.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      // The assignment casts the found view to SearchTitle, so a different class under
      // layout_header throws ClassCastException instead of reaching the null check.
      SearchTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.rl_search_result;
      RelativeLayout rlSearchResult = rootView.findViewById(id);
      if (rlSearchResult == null) {
        break missingId;
      }

      // If both rv_search_result and tv_search_result are absent, only rv_search_result is
      // reported, because the block exits at its first failure.
      id = ViewIds.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.tv_search_result;
      TextView tvSearchResult = rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the root must also be a RelativeLayout
      // or the cast throws.
      return new ActivitySearchBinding((RelativeLayout) rootView, containerResult, divider,
          layoutHeader, rlSearchResult, rvSearchResult, tvSearchResult);
    }
    // id still holds the ID whose lookup returned null, and getResourceName resolves it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
