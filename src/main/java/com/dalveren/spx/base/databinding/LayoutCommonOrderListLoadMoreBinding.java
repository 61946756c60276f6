/*
 * Inflates or wraps the order list load-more footer, requiring three LinearLayout containers (end,
 * fail, loading) under a FrameLayout root. inflate delegates to bind, which checks the containers
 * in that order and throws naming the first missing id; only the root is stored.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutCommonOrderListLoadMoreBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * The three containers are checked by bind but not stored, so reach them through getRoot.
   */
  public LayoutCommonOrderListLoadMoreBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout containerLoadMoreEnd,
      @NonNull LinearLayout containerLoadMoreFail,
      @NonNull LinearLayout containerLoadMoreLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonOrderListLoadMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; addView below attaches it when asked, and needs parent non-null
    // then.
    View root = inflater.inflate(LayoutIds.layout_common_order_list_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonOrderListLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:
    {
      id = ViewIds.container_load_more_end;
      LinearLayout containerLoadMoreEnd = rootView.findViewById(id);
      if (containerLoadMoreEnd == null) {
        break missingId;
      }

      id = ViewIds.container_load_more_fail;
      LinearLayout containerLoadMoreFail = rootView.findViewById(id);
      if (containerLoadMoreFail == null) {
        break missingId;
      }

      id = ViewIds.container_load_more_loading;
      LinearLayout containerLoadMoreLoading = rootView.findViewById(id);
      if (containerLoadMoreLoading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutCommonOrderListLoadMoreBinding(
          (FrameLayout) rootView,
          containerLoadMoreEnd,
          containerLoadMoreFail,
          containerLoadMoreLoading);
    }
    // For example, with container_load_more_fail absent, id holds that id here and
    // container_load_more_loading was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
