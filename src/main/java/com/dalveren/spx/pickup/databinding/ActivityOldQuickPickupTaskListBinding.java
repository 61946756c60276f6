/*
 * Binds the old quick-pickup task list layout, whose children are a scan button, a header title, a
 * list and a pull-to-refresh wrapper. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind verifies the four children in a fixed
 * order and builds the binding around the FrameLayout root, or throws NullPointerException naming
 * the first view it could not find.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class ActivityOldQuickPickupTaskListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ActivityOldQuickPickupTaskListBinding(@NonNull FrameLayout root,
      @NonNull FloatingActionButton btnScan, @NonNull ScCommonTitle layoutHeader,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOldQuickPickupTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the view that was not found.
    missingId: {
      id = IdRes2.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = IdRes2.layout_header;
      ScCommonTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = IdRes2.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes2.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only reached when all four children exist. The root must itself be a FrameLayout, or the
      // cast throws ClassCastException.
      return new ActivityOldQuickPickupTaskListBinding((FrameLayout) rootView, btnScan,
          layoutHeader, recyclerView, swipeRefreshLayout);
    }
    // Example: if recycler_view is absent, btn_scan and layout_header are found, id is
    // IdRes2.recycler_view, and the exception text carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOldQuickPickupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps inflate from attaching the view, while parent, if given,
    // still shapes its layout params.
    View root = inflater.inflate(LayoutRes.activity_old_quick_pickup_task_list, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
