/*
 * Binds fragment_delivery_grouping_list, whose root is a StickyHeaderLayout containing a
 * RecyclerView and a CustomSwipeRefreshLayout. bind looks up those two children by id and takes
 * the sticky-header layout from the root itself. A missing child ends binding with a
 * NullPointerException naming its resource entry. The constructor keeps the root for getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

public final class FragmentDeliveryGroupingListBinding implements ViewBinding {
  @NonNull
  public final StickyHeaderLayout rootView;

  public FragmentDeliveryGroupingListBinding(@NonNull StickyHeaderLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StickyHeaderLayout stickyHeaderLayout,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StickyHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryGroupingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_delivery_grouping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryGroupingListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks to the throw with id still naming that view. Since recycler_view is
    // searched first, a layout missing both children reports recycler_view.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The sticky-header layout is the root itself, cast without a lookup. A root of another type
      // throws ClassCastException, and id is not changed by this step.
      StickyHeaderLayout stickyHeaderLayout = (StickyHeaderLayout) rootView;

      // The swipe-refresh layout is searched for inside the tree rather than being the root. The
      // cast on assignment fails if the matching view is not a CustomSwipeRefreshLayout.
      id = ViewIds.swipe_refresh_layout;
      CustomSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDeliveryGroupingListBinding((StickyHeaderLayout) rootView, recyclerView,
          stickyHeaderLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
