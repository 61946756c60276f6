/*
 * Inflates the pending pickup tasks layout and checks that eight required child views are present
 * before producing a binding. inflate creates the tree unattached, optionally adds it to the
 * parent, and delegates to bind. bind verifies the children in a fixed order and throws on the
 * first one missing. Of everything checked, the binding keeps only the ConstraintLayout root,
 * which getRoot returns.
 */
package com.dalveren.spx.pickup.databinding;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPickupPendingTasksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is assigned here. The other eight arguments are views that bind has already
   * confirmed to exist.
   */
  public ActivityPickupPendingTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox cbSelectAll, @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull FloatingActionButton fabScan, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvPositive,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupPendingTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToParent false means the parent is used only for layout params. The
    // explicit addView below is the sole place attachment happens.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_pending_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupPendingTasksBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a lookup
    // came back null. At that point id names the view that was missing.
    missingId: {
      id = ViewIdResources.cb_select_all;
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      // divider is typed as a plain View, so any view class under that id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.fab_scan;
      // The assignment casts to FloatingActionButton. A view of another class under fab_scan
      // throws ClassCastException rather than the missing-view error.
      FloatingActionButton fabScan = rootView.findViewById(id);
      if (fabScan == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class or
      // this line throws.
      return new ActivityPickupPendingTasksBinding((ConstraintLayout) rootView, cbSelectAll,
          commonTitle, divider, fabScan, recyclerView, swipeRefreshLayout, tvPositive, tvTotal);
    }
    // For example, if only tv_total is missing, all seven earlier lookups pass, id holds tv_total,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
