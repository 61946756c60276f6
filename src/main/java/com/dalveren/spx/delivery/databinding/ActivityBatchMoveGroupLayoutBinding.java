/*
 * Binds the batch-move layout, which holds two parallel sets of views: a plain set and a set whose
 * ids carry a search prefix. Each set has a select-all checkbox, a list, a swipe-refresh
 * container, a result panel, a next button and a total-amount text. Beside them are a shared
 * search input, a clear icon, a header title and a finish button. inflate builds the tree and
 * passes it to bind. bind looks up twenty-three ids in a fixed order, and the constructor stores
 * sixteen children plus the RelativeLayout root. Callers must update the plain and search sets on
 * their own, because no method links them.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

public final class ActivityBatchMoveGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from cb_search_select_all, a separate id from cbSelectAll's cb_select_all. Checking one
   * box does nothing to the other unless caller code ties them.
   */
  @NonNull
  public final CusCheckBox cbSearchSelectAll;

  @NonNull
  public final CusCheckBox cbSelectAll;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ScCommonTitle headerTitle;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMoveResult;

  @NonNull
  public final RelativeLayout rlMoveSearchResult;

  /**
   * The search-set counterpart of recyclerView, bound from search_recycler_view. Adapters and
   * scroll state for the two lists are independent.
   */
  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Wraps the search list as swipeRefreshLayout wraps the plain one; each refresh indicator must
   * be started and stopped on its own.
   */
  @NonNull
  public final CustomSwipeRefreshLayout searchSwipeRefreshLayout;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatchMoveFinish;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSearchNext;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalSearchAmount;

  /**
   * Twenty-four arguments arrive. The seven not stored are commonTitle, dividerLine,
   * flSearchInput, the two ll_btn views and the two sticky-header layouts. They are reachable only
   * via the view tree, yet bind still demands them.
   */
  public ActivityBatchMoveGroupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CusCheckBox cbSearchSelectAll, @NonNull CusCheckBox cbSelectAll,
      @NonNull FrameLayout commonTitle, @NonNull View dividerLine,
      @NonNull EditText etSearchInput, @NonNull FrameLayout flSearchInput,
      @NonNull ScCommonTitle headerTitle, @NonNull ImageView ivClearInput,
      @NonNull RelativeLayout llBtnMoveDetail, @NonNull RelativeLayout llBtnMoveSearchDetail,
      @NonNull StickyHeaderLayout moveBatchSearchStickyLayout,
      @NonNull StickyHeaderLayout moveBatchStickyLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlMoveResult,
      @NonNull RelativeLayout rlMoveSearchResult, @NonNull RecyclerView searchRecyclerView,
      @NonNull CustomSwipeRefreshLayout searchSwipeRefreshLayout,
      @NonNull CustomSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBatchMoveFinish, @NonNull TextView tvNext, @NonNull TextView tvSearchNext,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalSearchAmount) {
    this.rootView = rootView;
    this.cbSearchSelectAll = cbSearchSelectAll;
    this.cbSelectAll = cbSelectAll;
    this.etSearchInput = etSearchInput;
    this.headerTitle = headerTitle;
    this.ivClearInput = ivClearInput;
    this.recyclerView = recyclerView;
    this.rlMoveResult = rlMoveResult;
    this.rlMoveSearchResult = rlMoveSearchResult;
    this.searchRecyclerView = searchRecyclerView;
    this.searchSwipeRefreshLayout = searchSwipeRefreshLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatchMoveFinish = tvBatchMoveFinish;
    this.tvNext = tvNext;
    this.tvSearchNext = tvSearchNext;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalSearchAmount = tvTotalSearchAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchMoveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; adding to it is a separate, optional step.
    View root = inflater.inflate(LayoutIds.activity_batch_move_group_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchMoveGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so a layout missing several ids reports only the earliest
    // one in this order. For example, if both tv_next and tv_total_amount are absent, the error
    // names tv_next.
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

      // Here common_title must be a FrameLayout, because findViewById's result is cast to the
      // declared local type. A layout giving that id to another view class throws
      // ClassCastException on this line instead of breaking to the missing-id error. The
      // ScCommonTitle comes from header_title.
      id = ViewIds.common_title;
      FrameLayout commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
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

      // header_title supplies the ScCommonTitle that callers reach as headerTitle.
      id = ViewIds.header_title;
      ScCommonTitle headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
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

      // If two descendants share recycler_view, findViewById returns the first one its depth-first
      // search reaches, which may sit inside either sticky layout.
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

      id = ViewIds.tv_batch_move_finish;
      TextView tvBatchMoveFinish = rootView.findViewById(id);
      if (tvBatchMoveFinish == null) {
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

      // tvTotalAmount and tvTotalSearchAmount are separate views, so a count shown in one is not
      // mirrored in the other.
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

      // Reached only after all twenty-three lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityBatchMoveGroupLayoutBinding((RelativeLayout) rootView, cbSearchSelectAll,
          cbSelectAll, commonTitle, dividerLine, etSearchInput, flSearchInput, headerTitle,
          ivClearInput, llBtnMoveDetail, llBtnMoveSearchDetail, moveBatchSearchStickyLayout,
          moveBatchStickyLayout, recyclerView, rlMoveResult, rlMoveSearchResult, searchRecyclerView,
          searchSwipeRefreshLayout, swipeRefreshLayout, tvBatchMoveFinish, tvNext, tvSearchNext,
          tvTotalAmount, tvTotalSearchAmount);
    }
    // The message carries the full resource name, for example the package, type and entry of the
    // first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
