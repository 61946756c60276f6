/*
 * Binds the fragment_locker_order_list layout: a ConstraintLayout root holding a
 * SwipeRefreshLayout and a RecyclerView, looked up under swipe_refresh_layout and rv_order_list.
 * inflate builds the tree and hands it to bind. bind throws on the first of the two IDs that is
 * absent and otherwise returns a binding that holds the root and both views.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class FragmentLockerOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentLockerOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.orderList = orderList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockerOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_locker_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockerOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id set to the failing ID; the list is looked up first, so if
    // both views are absent rv_order_list is the one named.
    missingId: {
      id = ViewIds.rv_order_list;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      // Here the refresh view is a child found by ID inside the ConstraintLayout root, not the
      // root itself.
      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLockerOrderListBinding((ConstraintLayout) rootView, orderList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
