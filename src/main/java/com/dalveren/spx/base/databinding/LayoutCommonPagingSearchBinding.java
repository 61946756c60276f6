/*
 * Inflates or wraps the paging search layout: an input row with scan and clear icons, a result
 * header, a swipe-refresh RecyclerView and an empty-state block. inflate creates the view tree
 * detached, optionally adds it to parent, then passes it to bind. bind finds fifteen required
 * children in a fixed order and throws on the first missing one, while the binding itself keeps
 * only the RelativeLayout root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutCommonPagingSearchBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  /**
   * Every checked child is passed in but only rootView is assigned, so the search input, list and
   * refresh layout must be found again through getRoot.
   */
  public LayoutCommonPagingSearchBinding(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerEmpty,
      @NonNull ConstraintLayout containerInput,
      @NonNull ConstraintLayout containerResult,
      @NonNull View dividerInput,
      @NonNull View dividerResultHeader,
      @NonNull EditText etSearchInput,
      @NonNull ImageView ivClearInput,
      @NonNull ImageView ivEmpty,
      @NonNull ImageView ivScan,
      @NonNull RelativeLayout rlResultHeader,
      @NonNull RecyclerView rvSearchResult,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCancel,
      @NonNull TextView tvEmpty,
      @NonNull TextView tvResultHeader) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonPagingSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflation never adds the view; the explicit addView handles
    // attachToParent, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_common_paging_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before findViewById so that a break leaves id naming the absent view; for
   * example, a layout lacking iv_scan passes the eight lookups before it and fails with iv_scan in
   * the message.
   */
  @NonNull
  public static LayoutCommonPagingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:
    {
      id = ViewIds.container_empty;
      LinearLayout containerEmpty = rootView.findViewById(id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = ViewIds.container_input;
      ConstraintLayout containerInput = rootView.findViewById(id);
      if (containerInput == null) {
        break missingId;
      }

      id = ViewIds.container_result;
      ConstraintLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so any view type with these ids satisfies the
      // check.
      id = ViewIds.divider_input;
      View dividerInput = rootView.findViewById(id);
      if (dividerInput == null) {
        break missingId;
      }

      id = ViewIds.divider_result_header;
      View dividerResultHeader = rootView.findViewById(id);
      if (dividerResultHeader == null) {
        break missingId;
      }

      id = ViewIds.et_search_input;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.rl_result_header;
      RelativeLayout rlResultHeader = rootView.findViewById(id);
      if (rlResultHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      // findViewById's generic result is assigned to a concrete type here, so a view with the
      // right id but another class fails with ClassCastException rather than the missing-id
      // exception.
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_result_header;
      TextView tvResultHeader = rootView.findViewById(id);
      if (tvResultHeader == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new LayoutCommonPagingSearchBinding(
          (RelativeLayout) rootView,
          containerEmpty,
          containerInput,
          containerResult,
          dividerInput,
          dividerResultHeader,
          etSearchInput,
          ivClearInput,
          ivEmpty,
          ivScan,
          rlResultHeader,
          rvSearchResult,
          swipeRefreshLayout,
          tvCancel,
          tvEmpty,
          tvResultHeader);
    }
    // getResourceName resolves id through the root's resources, so the message carries the full
    // resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
