/*
 * Builds a typed handle for the inflated group-list layout by looking up every required child view
 * by id, and fails fast when any of them is absent. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and hands the root to bind. bind checks each child in a
 * fixed order and only then calls the constructor. The resulting object exposes just the root
 * RelativeLayout through getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.widget.CustomSwipeRefreshLayout;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

/**
 * Implements ViewBinding so callers can treat it like any other binding and reach the root through
 * getRoot.
 */
public final class ViewstubGroupListBinding implements ViewBinding {
  /**
   * The only state kept: the same view object passed to bind, already cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Receives the root and each looked-up child but stores only the root. The child arguments are
   * annotated non-null, and bind guarantees that by checking each one before this call.
   */
  public ViewstubGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull CusCheckBox cbSearchSelectAll, @NonNull CusCheckBox cbSelectAll,
      @NonNull RelativeLayout rootLayout, @NonNull View emptyView,
      @NonNull EditText etSearchInput, @NonNull FrameLayout flSearchInput,
      @NonNull ImageView ivClearInput, @NonNull ImageView ivCloseChooser,
      @NonNull RelativeLayout llBtnMoveDetail, @NonNull RelativeLayout llBtnMoveSearchDetail,
      @NonNull LinearLayout llLoading,
      @NonNull StickyHeaderLayout moveBatchSearchStickyLayout,
      @NonNull StickyHeaderLayout moveBatchStickyLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMoveResult, @NonNull RelativeLayout rlMoveSearchResult,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull CustomSwipeRefreshLayout searchSwipeRefreshLayout,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvMoveOrders,
      @NonNull TextView tvNext, @NonNull TextView tvSearchNext, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalSearchAmount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view, so the add below happens at most once.
    View root = inflater.inflate(LayoutIds.viewstub_group_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the child lookups, so a layout missing any required view throws here
    // rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, or the casts throw ClassCastException. Every missing
   * child is reported through the NullPointerException thrown after the labeled block.
   */
  @NonNull
  public static ViewstubGroupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found.
    // Only a complete set of views reaches the return inside the block.
    missingId: {
      id = ViewIds.cb_search_select_all;
      CusCheckBox cbSearchSelectAll = rootView.findViewById(id);
      if (cbSearchSelectAll == null) {
        break missingId;
      }

      id = ViewIds.cb_select_all;
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a looked-up child, so it needs no null check and
      // cannot fail by id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.et_search_input;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = ViewIds.fl_search_input;
      FrameLayout flSearchInput = rootView.findViewById(id);
      if (flSearchInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.iv_close_chooser;
      ImageView ivCloseChooser = rootView.findViewById(id);
      if (ivCloseChooser == null) {
        break missingId;
      }

      id = ViewIds.ll_btn_move_detail;
      RelativeLayout llBtnMoveDetail = rootView.findViewById(id);
      if (llBtnMoveDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_btn_move_search_detail;
      RelativeLayout llBtnMoveSearchDetail = rootView.findViewById(id);
      if (llBtnMoveSearchDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = ViewIds.move_batch_search_sticky_layout;
      StickyHeaderLayout moveBatchSearchStickyLayout = rootView.findViewById(id);
      if (moveBatchSearchStickyLayout == null) {
        break missingId;
      }

      id = ViewIds.move_batch_sticky_layout;
      StickyHeaderLayout moveBatchStickyLayout = rootView.findViewById(id);
      if (moveBatchStickyLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_move_result;
      RelativeLayout rlMoveResult = rootView.findViewById(id);
      if (rlMoveResult == null) {
        break missingId;
      }

      id = ViewIds.rl_move_search_result;
      RelativeLayout rlMoveSearchResult = rootView.findViewById(id);
      if (rlMoveSearchResult == null) {
        break missingId;
      }

      id = ViewIds.search_recycler_view;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.search_swipe_refresh_layout;
      CustomSwipeRefreshLayout searchSwipeRefreshLayout = rootView.findViewById(id);
      if (searchSwipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      CustomSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_move_orders;
      TextView tvMoveOrders = rootView.findViewById(id);
      if (tvMoveOrders == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_search_next;
      TextView tvSearchNext = rootView.findViewById(id);
      if (tvSearchNext == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_search_amount;
      TextView tvTotalSearchAmount = rootView.findViewById(id);
      if (tvTotalSearchAmount == null) {
        break missingId;
      }

      // The lookup order above decides which id is reported when several views are absent: the
      // first missing one in that order wins. For example, if both et_search_input and tv_next are
      // missing, the message names et_search_input.
      return new ViewstubGroupListBinding((RelativeLayout) rootView, cbSearchSelectAll, cbSelectAll,
          rootLayout, emptyView, etSearchInput, flSearchInput, ivClearInput, ivCloseChooser,
          llBtnMoveDetail, llBtnMoveSearchDetail, llLoading, moveBatchSearchStickyLayout,
          moveBatchStickyLayout, progressBar, recyclerView, rlMoveResult, rlMoveSearchResult,
          searchRecyclerView, searchSwipeRefreshLayout, swipeRefreshLayout, tvMoveOrders, tvNext,
          tvSearchNext, tvTotalAmount, tvTotalSearchAmount);
    }
    // getResourceName turns the recorded numeric id into its resource name, so the message names
    // the missing view instead of a raw number. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
