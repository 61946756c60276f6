/*
 * Binds the pending-tasks screen layout, rooted in a ConstraintLayout, to typed references for its
 * select-all box, title, content list, refresh layout and bottom texts. inflate builds the tree
 * from PickupLayoutRes and calls bind. bind checks ten ids in order and either returns a complete
 * binding or throws naming the first one missing.
 */
package com.dalveren.spx.pickup.databinding;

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
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class PickupActivityNormalPickupPendingTasksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CusCheckBox cbSelectAll;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTotal;

  /**
   * bind passes its arguments in exactly this order. tvNegative, tvNext, tvTotal and tvTotalPrefix
   * are all TextView, so reordering them would compile but attach fields to the wrong views.
   */
  public PickupActivityNormalPickupPendingTasksBinding(@NonNull ConstraintLayout root,
      @NonNull CusCheckBox cbSelectAll, @NonNull ConstraintLayout clOnholdBottom,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout llButtons,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNegative, @NonNull TextView tvNext, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPrefix) {
    this.root = root;
    this.cbSelectAll = cbSelectAll;
    this.commonTitle = commonTitle;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNegative = tvNegative;
    this.tvNext = tvNext;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityNormalPickupPendingTasksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only contributes layout parameters; attaching
    // follows when requested.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_pickup_pending_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalPickupPendingTasksBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // A failed lookup breaks out with id left on the constant that failed, and the code after the
    // block reports it.
    missingId: {
      // This screen looks up ViewIdResources.cbSelectAll and tvNext, constants distinct from the
      // cb_select_all and tv_next used by the pending-orders binding. A view carrying one of these
      // constants is not found by a lookup of the other.
      id = ViewIdResources.cbSelectAll;
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIdResources.cl_onhold_bottom;
      ConstraintLayout clOnholdBottom = rootView.findViewById(id);
      if (clOnholdBottom == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = ViewIdResources.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tvNegative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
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

      // The root is cast to ConstraintLayout only after all ten lookups pass; a root of another
      // type throws ClassCastException here instead of the missing-id error.
      return new PickupActivityNormalPickupPendingTasksBinding((ConstraintLayout) rootView,
          cbSelectAll, clOnholdBottom, commonTitle, llButtons, rvContent, swipeRefreshLayout,
          tvNegative, tvNext, tvTotal, tvTotalPrefix);
    }
    // Converts the failing id to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
