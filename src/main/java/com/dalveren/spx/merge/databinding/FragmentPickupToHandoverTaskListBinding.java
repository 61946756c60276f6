/*
 * Gathers the views of the fragment_pickup_to_handover_task_list layout, whose root is a
 * ConstraintLayout, into final fields. inflate inflates the layout, optionally attaches it to
 * parent, then delegates to bind. bind can also be used alone on an existing root. bind performs
 * 12 id lookups in order and throws on the first absent view, so no field of a returned instance
 * is null. One looked-up view, tv_total, is only checked for presence and is passed to the
 * constructor without being stored.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentPickupToHandoverTaskListBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusCheckBox cbSelectAllTask;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final LinearLayout llHandover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToHandoverBottom;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvHandover;

  @NonNull
  public final TextView tvHandoverOrder;

  @NonNull
  public final PdaTextView tvHandoverToStation;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvTotalTaskQuantity;

  // The tv_total view is required to exist but is not kept.
  public FragmentPickupToHandoverTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox cbSelectAllTask, @NonNull ConstraintLayout clBtn,
      @NonNull LinearLayout llHandover, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlToHandoverBottom, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView tvHandover, @NonNull TextView tvHandoverOrder,
      @NonNull PdaTextView tvHandoverToStation, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvTotalTaskQuantity) {
    // tvTotal arrives between tvHandoverToStation and tvTotalOrder. Several adjacent parameters
    // are TextViews, so a reordering here would still compile and silently swap fields unless
    // bind's call is changed to match.
    this.rootView = rootView;
    this.cbSelectAllTask = cbSelectAllTask;
    this.clBtn = clBtn;
    this.llHandover = llHandover;
    this.recyclerView = recyclerView;
    this.rlToHandoverBottom = rlToHandoverBottom;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHandover = tvHandover;
    this.tvHandoverOrder = tvHandoverOrder;
    this.tvHandoverToStation = tvHandoverToStation;
    this.tvTotalOrder = tvTotalOrder;
    this.tvTotalTaskQuantity = tvTotalTaskQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupToHandoverTaskListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind requires, and
    // still uses parent for layout params.
    View root = inflater.inflate(MergeLayouts.fragment_pickup_to_handover_task_list, parent, false);
    // parent must be non-null if attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupToHandoverTaskListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // With several views missing, only the first in this order, starting at cb_select_all_task,
      // appears in the exception.
      id = ResourceIds.cb_select_all_task;
      CusCheckBox cbSelectAllTask = rootView.findViewById(id);
      if (cbSelectAllTask == null) {
        break missingId;
      }

      id = ResourceIds.cl_btn;
      ConstraintLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = ResourceIds.llHandover;
      LinearLayout llHandover = rootView.findViewById(id);
      if (llHandover == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rl_to_handover_bottom;
      RelativeLayout rlToHandoverBottom = rootView.findViewById(id);
      if (rlToHandoverBottom == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_handover;
      // The generic findViewById result is assigned as PdaTextView, so a view of another class
      // under tv_handover throws ClassCastException here rather than reaching the missing-id path.
      PdaTextView tvHandover = rootView.findViewById(id);
      if (tvHandover == null) {
        break missingId;
      }

      id = ResourceIds.tvHandoverOrder;
      TextView tvHandoverOrder = rootView.findViewById(id);
      if (tvHandoverOrder == null) {
        break missingId;
      }

      id = ResourceIds.tv_handover_to_station;
      PdaTextView tvHandoverToStation = rootView.findViewById(id);
      if (tvHandoverToStation == null) {
        break missingId;
      }

      // tv_total must be present for bind to succeed, even though the instance keeps no reference
      // to it.
      id = ResourceIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ResourceIds.tvTotalOrder;
      TextView tvTotalOrder = rootView.findViewById(id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = ResourceIds.tv_total_task_quantity;
      TextView tvTotalTaskQuantity = rootView.findViewById(id);
      if (tvTotalTaskQuantity == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed. A root that is not a ConstraintLayout still
      // fails this cast.
      return new FragmentPickupToHandoverTaskListBinding((ConstraintLayout) rootView,
          cbSelectAllTask, clBtn, llHandover, recyclerView, rlToHandoverBottom, swipeRefreshLayout,
          tvHandover, tvHandoverOrder, tvHandoverToStation, tvTotal, tvTotalOrder,
          tvTotalTaskQuantity);
    }
    // The message names the first absent id in package:type/entry form, for example one ending in
    // id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
