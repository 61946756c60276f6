/*
 * Binds the pending-orders screen, rooted in a ConstraintLayout, to typed references for its list,
 * refresh layout, header and floating filter controls, bottom buttons and mask view. inflate
 * builds the layout from PickupLayoutRes and defers to bind. bind looks up twenty-two ids from
 * ViewIdResources in a fixed order and stops at the first one that is absent. On success the views
 * are passed to the constructor; on failure a NullPointerException names the missing id.
 */
package com.dalveren.spx.pickup.databinding;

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
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class PickupActivityNormalPickupPendingOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox cbHeaderFilter;

  /**
   * The view under cb_select_all must be a CusCheckBox or a subclass of it; any other class makes
   * the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final CusCheckBox cbSelectAll;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout containerFloatingFilter;

  @NonNull
  public final ConstraintLayout containerHeaderFilter;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llEmptyStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOnholdBottom;

  @NonNull
  public final RecyclerView rvFloatingFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlHeaderFilter;

  @NonNull
  public final PdaTextView tvFilterConfirm;

  @NonNull
  public final PdaTextView tvFilterReset;

  @NonNull
  public final PdaTextView tvNext;

  @NonNull
  public final PdaTextView tvOnHold;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewMask;

  /**
   * bind calls this with every argument already null-checked and typed. The argument order must
   * match that call exactly, because many neighbours share a type: a swap of tvNext and tvOnHold,
   * for example, would still compile.
   */
  public PickupActivityNormalPickupPendingOrdersBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox cbHeaderFilter, @NonNull CusCheckBox cbSelectAll,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout containerFloatingFilter,
      @NonNull ConstraintLayout containerHeaderFilter, @NonNull View dividerButton,
      @NonNull ImageView ivStatusEmpty, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llEmptyStatus, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlOnholdBottom, @NonNull RecyclerView rvFloatingFilter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tlHeaderFilter,
      @NonNull PdaTextView tvFilterConfirm, @NonNull PdaTextView tvFilterReset,
      @NonNull PdaTextView tvNext, @NonNull PdaTextView tvOnHold, @NonNull TextView tvStatus,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPrefix, @NonNull View viewMask) {
    this.root = root;
    this.cbHeaderFilter = cbHeaderFilter;
    this.cbSelectAll = cbSelectAll;
    this.commonTitle = commonTitle;
    this.containerFloatingFilter = containerFloatingFilter;
    this.containerHeaderFilter = containerHeaderFilter;
    this.llBtn = llBtn;
    this.llEmptyStatus = llEmptyStatus;
    this.recyclerView = recyclerView;
    this.rlOnholdBottom = rlOnholdBottom;
    this.rvFloatingFilter = rvFloatingFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlHeaderFilter = tlHeaderFilter;
    this.tvFilterConfirm = tvFilterConfirm;
    this.tvFilterReset = tvFilterReset;
    this.tvNext = tvNext;
    this.tvOnHold = tvOnHold;
    this.tvTotal = tvTotal;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityNormalPickupPendingOrdersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only contributes layout parameters.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_pickup_pending_orders, parent, false);
    // Attaching is a separate step so that bind always sees the root of the new layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalPickupPendingOrdersBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // Every break below leaves this block with id holding the constant that failed, so the code
    // after the block can name it.
    missingId: {
      // Lookups run in this order and end at the first absent id. If both cbHeaderFilter and
      // view_mask were missing, only cbHeaderFilter would appear in the error.
      id = ViewIdResources.cbHeaderFilter;
      CheckBox cbHeaderFilter = rootView.findViewById(id);
      if (cbHeaderFilter == null) {
        break missingId;
      }

      // Id constant names do not always match field names: cb_select_all feeds cbSelectAll, while
      // cbHeaderFilter feeds a field of the same name. Renaming a field therefore does not change
      // which id is looked up.
      id = ViewIdResources.cb_select_all;
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.containerFloatingFilter;
      ConstraintLayout containerFloatingFilter = rootView.findViewById(id);
      if (containerFloatingFilter == null) {
        break missingId;
      }

      id = ViewIdResources.containerHeaderFilter;
      ConstraintLayout containerHeaderFilter = rootView.findViewById(id);
      if (containerHeaderFilter == null) {
        break missingId;
      }

      id = ViewIdResources.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIdResources.iv_status_empty;
      ImageView ivStatusEmpty = rootView.findViewById(id);
      if (ivStatusEmpty == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIdResources.ll_empty_status;
      LinearLayout llEmptyStatus = rootView.findViewById(id);
      if (llEmptyStatus == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.rl_onhold_bottom;
      RelativeLayout rlOnholdBottom = rootView.findViewById(id);
      if (rlOnholdBottom == null) {
        break missingId;
      }

      id = ViewIdResources.rvFloatingFilter;
      RecyclerView rvFloatingFilter = rootView.findViewById(id);
      if (rvFloatingFilter == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tlHeaderFilter;
      TabLayout tlHeaderFilter = rootView.findViewById(id);
      if (tlHeaderFilter == null) {
        break missingId;
      }

      id = ViewIdResources.tvFilterConfirm;
      // tvFilterConfirm and tvFilterReset share the PdaTextView type, so swapping their ids would
      // compile and bind without error but connect each field to the other view.
      PdaTextView tvFilterConfirm = rootView.findViewById(id);
      if (tvFilterConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tvFilterReset;
      PdaTextView tvFilterReset = rootView.findViewById(id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = ViewIdResources.tv_next;
      PdaTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIdResources.tv_on_hold;
      PdaTextView tvOnHold = rootView.findViewById(id);
      if (tvOnHold == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_prefix;
      TextView tvTotalPrefix = rootView.findViewById(id);
      if (tvTotalPrefix == null) {
        break missingId;
      }

      id = ViewIdResources.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-two lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-id error.
      return new PickupActivityNormalPickupPendingOrdersBinding((ConstraintLayout) rootView,
          cbHeaderFilter, cbSelectAll, commonTitle, containerFloatingFilter, containerHeaderFilter,
          dividerButton, ivStatusEmpty, llBtn, llEmptyStatus, recyclerView, rlOnholdBottom,
          rvFloatingFilter, swipeRefreshLayout, tlHeaderFilter, tvFilterConfirm, tvFilterReset,
          tvNext, tvOnHold, tvStatus, tvTotal, tvTotalPrefix, viewMask);
    }
    // The failing id becomes its resource name; getResourceName throws Resources.NotFoundException
    // if that id has no name in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so callers never receive one with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
