/*
 * Binds the activity_print_awb_history layout, whose root is a LinearLayout. inflate creates the
 * tree and hands it to bind, which requires layout_header, recycler_view, swipe_refresh_layout and
 * view_title_divider, in that order. Only the root is stored, so the tree is reached through
 * getRoot().
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPrintAwbHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four children are accepted from bind's presence check but are not assigned to fields.
   */
  public ActivityPrintAwbHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle layoutHeader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View viewTitleDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintAwbHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplied only for layout params. Attaching, when asked for,
    // is done explicitly before bind.
    View root = inflater.inflate(PickupLayoutRes.activity_print_awb_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintAwbHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that the break leaves the failing id in place. If
      // only view_title_divider is absent, the first three lookups pass and the message names
      // view_title_divider.
      id = ViewIdResources.layout_header;
      ScCommonTitle layoutHeader = (ScCommonTitle) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPrintAwbHistoryBinding((LinearLayout) rootView, layoutHeader, recyclerView,
          swipeRefreshLayout, viewTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
