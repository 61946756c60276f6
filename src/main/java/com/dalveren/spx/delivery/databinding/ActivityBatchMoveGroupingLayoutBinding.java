/*
 * Binds the batch-move grouping layout, which has a single list with a select-all checkbox, a
 * search input, a clear icon, a next button, a finish button and a total-amount text. inflate
 * builds the tree and calls bind. bind checks twelve ids in order and throws, naming the first one
 * absent. The binding keeps only the RelativeLayout root, so callers reach children through that
 * root.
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
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.StickyHeaderLayout;

public final class ActivityBatchMoveGroupingLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Twelve child references arrive and none is stored. getRoot is the only way in, and callers
   * must look children up again from it.
   */
  public ActivityBatchMoveGroupingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CusCheckBox cbSelectAll, @NonNull FrameLayout commonTitle,
      @NonNull View dividerLine, @NonNull EditText etSearchInput,
      @NonNull FrameLayout flSearchInput, @NonNull ImageView ivClearInput,
      @NonNull RelativeLayout llBtnMoveDetail,
      @NonNull StickyHeaderLayout moveBatchStickyLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBatchMoveFinish,
      @NonNull TextView tvNext, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchMoveGroupingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; nothing is attached yet.
    View root = inflater.inflate(LayoutIds.activity_batch_move_grouping_layout, parent, false);
    // A true flag with a null parent throws NullPointerException when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchMoveGroupingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All twelve children are checked even though none is stored. A layout lacking any of them,
    // such as move_batch_sticky_layout, fails at bind rather than later, when a caller looks that
    // view up.
    missingId: {
      id = ViewIds.cb_select_all;
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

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

      id = ViewIds.move_batch_sticky_layout;
      StickyHeaderLayout moveBatchStickyLayout = rootView.findViewById(id);
      if (moveBatchStickyLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = ViewIds.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException after all
      // lookups have passed.
      return new ActivityBatchMoveGroupingLayoutBinding((RelativeLayout) rootView, cbSelectAll,
          commonTitle, dividerLine, etSearchInput, flSearchInput, ivClearInput, llBtnMoveDetail,
          moveBatchStickyLayout, recyclerView, tvBatchMoveFinish, tvNext, tvTotalAmount);
    }
    // Only the first missing id is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
