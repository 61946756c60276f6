/*
 * Binds the lh_fragment_handover_detail layout to a ViewBinding that keeps the ConstraintLayout
 * root, a RecyclerView and a SwipeRefreshLayout as public final fields. inflate builds the tree
 * and calls bind, which resolves both child ids and throws naming the first one that does not
 * resolve.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhFragmentHandoverDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from bind's lookup of ViewIds.recycler_view, so it is non-null whenever the instance came
   * from bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public LhFragmentHandoverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhFragmentHandoverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params here; the requested attachment happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.lh_fragment_handover_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhFragmentHandoverDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported by resource name.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once recycler_view has resolved; if this lookup fails, id holds
      // ViewIds.swipe_refresh_layout and that name is reported.
      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LhFragmentHandoverDetailBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
