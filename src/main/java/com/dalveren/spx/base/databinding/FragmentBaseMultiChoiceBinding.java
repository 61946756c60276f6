/*
 * Binds the multi-choice fragment layout to a typed object. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up twelve required children by id in a
 * fixed order and stops at the first one that is absent. The constructor is reached only after
 * every lookup succeeds, and getRoot returns the same root view that bind received.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class FragmentBaseMultiChoiceBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout, so this is always that
   * exact root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentBaseMultiChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox cbSelectAll, @NonNull View divider,
      @NonNull ConstraintLayout layoutSelectAll, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvHintTask, @NonNull TextView tvHintTotal, @NonNull TextView tvNegative,
      @NonNull TextView tvOfflineQuickPickupHint, @NonNull TextView tvPositive,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // the parent's type without adding the view. The view is added below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_base_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMultiChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that was
    // not found. For example, if both tv_negative and tv_total are absent, tv_negative is reported
    // because it is checked first.
    missingId: {
      id = ViewIds.cb_select_all;
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_select_all;
      ConstraintLayout layoutSelectAll = rootView.findViewById(id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_hint_task;
      TextView tvHintTask = rootView.findViewById(id);
      if (tvHintTask == null) {
        break missingId;
      }

      id = ViewIds.tv_hint_total;
      TextView tvHintTotal = rootView.findViewById(id);
      if (tvHintTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_offline_quick_pickup_hint;
      TextView tvOfflineQuickPickupHint = rootView.findViewById(id);
      if (tvOfflineQuickPickupHint == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view message.
      return new FragmentBaseMultiChoiceBinding((ConstraintLayout) rootView, cbSelectAll, divider,
          layoutSelectAll, llBtn, recyclerView, swipeRefreshLayout, tvHintTask, tvHintTotal,
          tvNegative, tvOfflineQuickPickupHint, tvPositive, tvTotal);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
