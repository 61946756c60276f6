/*
 * Binds the fragment_pickup_list_order layout. inflate creates the tree, and bind checks in order
 * that six required child views exist before wrapping the root, cast to ConstraintLayout, in a
 * binding. A missing view ends the checks at its ID, and bind throws a NullPointerException naming
 * that resource. getRoot hands back the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentPickupListOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the root and the six views bind found, in lookup order; only the root is assigned to
   * a field, and getRoot returns it.
   */
  public FragmentPickupListOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView btnHandover, @NonNull PdaTextView btnPositive,
      @NonNull ConstraintLayout clBtn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_pickup_list_order, parent, false);
    // Adding the root here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupListOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that is reported.
    int id;
    // Any break skips the return and lands on the throw, with id naming the view that was not
    // found.
    missingId: {
      id = ViewIds.btn_handover;
      PdaTextView btnHandover = rootView.findViewById(id);
      if (btnHandover == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      PdaTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.cl_btn;
      ConstraintLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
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

      id = ViewIds.tv_selected_date;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentPickupListOrderBinding((ConstraintLayout) rootView, btnHandover,
          btnPositive, clBtn, recyclerView, swipeRefreshLayout, tvSelectedDate);
    }
    // For example, a layout lacking cl_btn stops after the two button lookups, and the message
    // names the cl_btn resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
