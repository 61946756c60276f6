/*
 * Wraps the views of the fragment_ended_task_list layout in final fields so callers can reach them
 * without their own lookups. inflate inflates that layout, optionally attaches it, and hands the
 * root to bind; bind can also be called directly on a root that already exists. bind looks up each
 * required child by id in a fixed order and throws on the first one absent, so every instance it
 * returns has all fields set. The root must be a LinearLayout, because bind casts it.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class FragmentEndedTaskListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewStub viewStubDbv;

  @NonNull
  public final ViewStub viewStubFilter;

  // The fragment container is required to exist but is not kept.
  public FragmentEndedTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull ViewStub viewStubDbv,
      @NonNull ViewStub viewStubFilter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewStubDbv = viewStubDbv;
    this.viewStubFilter = viewStubFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndedTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent.
    // The call then returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(MergeLayouts.fragment_ended_task_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndedTaskListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      CustomSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.view_stub_dbv;
      ViewStub viewStubDbv = rootView.findViewById(id);
      if (viewStubDbv == null) {
        break missingId;
      }

      id = ResourceIds.view_stub_filter;
      ViewStub viewStubFilter = rootView.findViewById(id);
      if (viewStubFilter == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, even when all five
      // children were found.
      return new FragmentEndedTaskListBinding((LinearLayout) rootView, fragment, recyclerView,
          swipeRefreshLayout, viewStubDbv, viewStubFilter);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
