/*
 * Binds the quick-pickup task list layout: inflate builds the view tree from
 * LayoutRes2.framgent_quick_pickup_task_list, and bind checks that the handover button, scan
 * button, RecyclerView and SwipeRefreshLayout are all present under the root. Each lookup runs in
 * a fixed order, and the first missing view stops the chain. Callers get the binding back and use
 * getRoot() as the ConstraintLayout to show.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.ui.widget.PdaTextView;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class FramgentQuickPickupTaskListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public FramgentQuickPickupTaskListBinding(@NonNull ConstraintLayout root,
      @NonNull PdaTextView btnHandover, @NonNull FloatingActionButton btnScan,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FramgentQuickPickupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit that
    // parent without adding the view yet. Attaching, if asked for, is then done by hand on the
    // next lines.
    View root = inflater.inflate(LayoutRes2.framgent_quick_pickup_task_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentQuickPickupTaskListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup stores its id before calling findViewById, and a failed check breaks out of
    // this labeled block to the error path below. For example, if btn_handover and btn_scan are
    // found but recycler_view is not, the break happens with id equal to IdRes2.recycler_view.
    missingId: {
      id = IdRes2.btn_handover;
      PdaTextView btnHandover = rootView.findViewById(id);
      if (btnHandover == null) {
        break missingId;
      }

      id = IdRes2.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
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

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all four lookups have passed.
      return new FramgentQuickPickupTaskListBinding((ConstraintLayout) rootView, btnHandover,
          btnScan, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the name in package:type/entry form, so the message names the exact
    // view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
