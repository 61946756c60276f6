/*
 * Binds fragment_base_view, whose root is a CustomSwipeRefreshLayout holding a list, an
 * empty-state layout and scan controls. bind checks five child ids in order and throws at the
 * first missing one. It then reuses the root as the swipe-refresh view. The constructor exposes
 * the root, the empty-state layout, the RecyclerView and the swipe-refresh layout as public
 * fields.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentBaseViewBinding implements ViewBinding {
  @NonNull
  public final CustomSwipeRefreshLayout rootView;

  /**
   * Bound from id ll_empty_status, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout emptyStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind casts the root for this field instead of
   * looking up a child.
   */
  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  public FragmentBaseViewBinding(@NonNull CustomSwipeRefreshLayout rootView,
      @NonNull FrameLayout flSwipeRefreshChild, @NonNull LinearLayout emptyStatusLayout,
      @NonNull RecyclerView recyclerView, @NonNull PdaTextView scanButton,
      @NonNull TextView scanTv, @NonNull CustomSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStatusLayout = emptyStatusLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CustomSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the attachToParent branch
    // below.
    View root = inflater.inflate(LayoutIds.fragment_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the error.
    int id;
    // Each null lookup breaks here to the throw below, with id still set to that view's id. For
    // example, if recycler_view is found but scan_button is not, the error names scan_button.
    missingId: {
      id = ViewIds.fl_swipe_refresh_child;
      FrameLayout flSwipeRefreshChild = rootView.findViewById(id);
      if (flSwipeRefreshChild == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_status;
      // The stored id is the one reported if this lookup fails, so a missing view appears as
      // ll_empty_status in the message.
      LinearLayout emptyStatusLayout = rootView.findViewById(id);
      if (emptyStatusLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scan_button;
      PdaTextView scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = ViewIds.scan_tv;
      TextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      // No id is set for this step because no lookup happens. A root that is not a
      // CustomSwipeRefreshLayout throws ClassCastException instead of the missing-view error.
      CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView;

      return new FragmentBaseViewBinding((CustomSwipeRefreshLayout) rootView, flSwipeRefreshChild,
          emptyStatusLayout, recyclerView, scanButton, scanTv, swipeRefreshLayout);
    }
    // The id from the failed lookup is resolved to its package:type/entry resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
