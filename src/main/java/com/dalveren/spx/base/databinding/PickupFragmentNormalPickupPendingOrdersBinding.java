/*
 * Binds the pending-orders pickup fragment layout: an order list in a swipe-refresh container,
 * header and floating filter areas with tabs, checkboxes and confirm or reset texts, an
 * empty-state block, a bottom bar and a mask view. inflate creates the tree and hands it to bind.
 * bind looks up nineteen children in a fixed order and throws on the first one missing. The
 * constructor then copies the passed views into public final fields, so callers reach the views
 * through the binding without searching again.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PickupFragmentNormalPickupPendingOrdersBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. Every other field is a descendant
   * found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHeaderFilter;

  /**
   * This field uses the common widget CusCheckBox rather than the platform CheckBox. The view
   * under cb_select_all must therefore be that class, or the cast in bind fails.
   */
  @NonNull
  public final CusCheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout containerFloatingFilter;

  @NonNull
  public final ConstraintLayout containerHeaderFilter;

  @NonNull
  public final LinearLayout llEmptyStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOnholdBottom;

  /**
   * This is a second RecyclerView, found under rvFloatingFilter, separate from recyclerView. The
   * two ids must stay distinct so that each lookup finds its own list.
   */
  @NonNull
  public final RecyclerView rvFloatingFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlHeaderFilter;

  /**
   * tvFilterConfirm, tvFilterReset and tvPositive are all PdaTextView. bind casts them to that
   * type, so the layout must declare that widget for each of those ids.
   */
  @NonNull
  public final PdaTextView tvFilterConfirm;

  @NonNull
  public final PdaTextView tvFilterReset;

  @NonNull
  public final PdaTextView tvPositive;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewMask;

  public PickupFragmentNormalPickupPendingOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbHeaderFilter, @NonNull CusCheckBox cbSelectAll,
      @NonNull ConstraintLayout containerFloatingFilter,
      @NonNull ConstraintLayout containerHeaderFilter, @NonNull View divider,
      @NonNull ImageView ivStatusEmpty, @NonNull LinearLayout llEmptyStatus,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlOnholdBottom,
      @NonNull RecyclerView rvFloatingFilter, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tlHeaderFilter, @NonNull PdaTextView tvFilterConfirm,
      @NonNull PdaTextView tvFilterReset, @NonNull PdaTextView tvPositive,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvTotalPrefix,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.cbHeaderFilter = cbHeaderFilter;
    this.cbSelectAll = cbSelectAll;
    this.containerFloatingFilter = containerFloatingFilter;
    this.containerHeaderFilter = containerHeaderFilter;
    this.llEmptyStatus = llEmptyStatus;
    this.recyclerView = recyclerView;
    this.rlOnholdBottom = rlOnholdBottom;
    this.rvFloatingFilter = rvFloatingFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlHeaderFilter = tlHeaderFilter;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.tvPositive = tvPositive;
    this.tvTotal = tvTotal;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupFragmentNormalPickupPendingOrdersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. addView adds it to parent only on request, after which
    // bind validates the full tree.
    View root = inflater.inflate(LayoutIds.pickup_fragment_normal_pickup_pending_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFragmentNormalPickupPendingOrdersBinding bind(@NonNull View rootView) {
    // id carries the id of the lookup in progress. A break leaves it naming the first missing
    // view, and the remaining lookups do not run.
    int id;
    missingId: {
      // The ViewIds constants mix camelCase and snake_case names. Each must match the id declared
      // in the layout exactly, or that lookup returns null and bind throws.
      id = ViewIds.cbHeaderFilter;
      CheckBox cbHeaderFilter = (CheckBox) rootView.findViewById(id);
      if (cbHeaderFilter == null) {
        break missingId;
      }

      id = ViewIds.cb_select_all;
      CusCheckBox cbSelectAll = (CusCheckBox) rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIds.containerFloatingFilter;
      ConstraintLayout containerFloatingFilter = (ConstraintLayout) rootView.findViewById(id);
      if (containerFloatingFilter == null) {
        break missingId;
      }

      id = ViewIds.containerHeaderFilter;
      ConstraintLayout containerHeaderFilter = (ConstraintLayout) rootView.findViewById(id);
      if (containerHeaderFilter == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_status_empty;
      ImageView ivStatusEmpty = (ImageView) rootView.findViewById(id);
      if (ivStatusEmpty == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_status;
      LinearLayout llEmptyStatus = (LinearLayout) rootView.findViewById(id);
      if (llEmptyStatus == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_onhold_bottom;
      RelativeLayout rlOnholdBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlOnholdBottom == null) {
        break missingId;
      }

      id = ViewIds.rvFloatingFilter;
      RecyclerView rvFloatingFilter = (RecyclerView) rootView.findViewById(id);
      if (rvFloatingFilter == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // TabLayout comes from the Material components library. The view under tlHeaderFilter must
      // be that class for the cast to succeed.
      id = ViewIds.tlHeaderFilter;
      TabLayout tlHeaderFilter = (TabLayout) rootView.findViewById(id);
      if (tlHeaderFilter == null) {
        break missingId;
      }

      id = ViewIds.tvFilterConfirm;
      PdaTextView tvFilterConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvFilterConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvFilterReset;
      PdaTextView tvFilterReset = (PdaTextView) rootView.findViewById(id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_total_prefix;
      TextView tvTotalPrefix = (TextView) rootView.findViewById(id);
      if (tvTotalPrefix == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast here, after all nineteen lookups succeed. A root of another type
      // therefore raises ClassCastException only when every child exists.
      return new PickupFragmentNormalPickupPendingOrdersBinding((ConstraintLayout) rootView, cbHeaderFilter, cbSelectAll, containerFloatingFilter, containerHeaderFilter, divider,
          ivStatusEmpty, llEmptyStatus, recyclerView, rlOnholdBottom, rvFloatingFilter,
          swipeRefreshLayout, tlHeaderFilter, tvFilterConfirm, tvFilterReset, tvPositive, tvStatus,
          tvTotal, tvTotalPrefix, viewMask);
    }
    // getResourceName converts the failed id into package:type/entry form. For example, a missing
    // view_mask gives a message ending in id/view_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
