/*
 * Binds the fragment_feeder_handover_list layout, whose root is itself a SwipeRefreshLayout.
 * inflate produces the view tree, and bind looks up the scan row, the list and the scan label by
 * ID, stopping at the first one absent. The root is stored twice, as rootView and as swipeRefresh,
 * and both fields refer to the same object.
 */
package com.dalveren.spx.delivery.databinding;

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

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class FragmentFeederHandoverListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvScan;

  public FragmentFeederHandoverListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llScan, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.llScan = llScan;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeederHandoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; the flag below
    // decides whether the root is added to it.
    View root = inflater.inflate(LayoutIds.fragment_feeder_handover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeederHandoverListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // On a break, id holds the ID that failed; the return inside the block is the only other way
    // out.
    missingId: {
      id = ViewIds.ll_scan;
      LinearLayout llScan = rootView.findViewById(id);
      if (llScan == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here because the refresh view is the root itself; the cast throws
      // ClassCastException if the root has another type, before tv_scan is looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = ViewIds.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      return new FragmentFeederHandoverListBinding((SwipeRefreshLayout) rootView, llScan,
          recyclerView, swipeRefresh, tvScan);
    }
    // Resolves the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
