/*
 * Binds the activity_pickup_unsolved_order layout. inflate builds the view tree and passes it to
 * bind, which looks up eleven required child views by id in a fixed order. The binding is built
 * only when every one of them is found. The binding keeps just the root ConstraintLayout as a
 * field, so callers reach the tree through getRoot().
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
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPickupUnsolvedOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the root and the eleven children found by bind, but assigns only rootView. None of
   * the other arguments is kept in a field.
   */
  public ActivityPickupUnsolvedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox cbSelectAll, @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView recyclerView,
      @NonNull NoScrollShopGridView shopGridView, @NonNull LinearLayout shopItemLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupUnsolvedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from the parent
    // without adding the view. Any attaching happens explicitly below.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_unsolved_order, parent, false);
    // The root is added to parent before bind runs. If a required child is missing, the exception
    // is thrown after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupUnsolvedOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that was not found.
      // For example, if cb_select_all and common_title exist but divider does not, the third check
      // breaks with id equal to divider, and the message names divider.
      id = ViewIdResources.cb_select_all;
      // A view with this id but a different class fails this cast with ClassCastException, not
      // with the missing-view exception below.
      CusCheckBox cbSelectAll = (CusCheckBox) rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.shop_grid_view;
      NoScrollShopGridView shopGridView = (NoScrollShopGridView) rootView.findViewById(id);
      if (shopGridView == null) {
        break missingId;
      }

      id = ViewIdResources.shop_item_layout;
      LinearLayout shopItemLayout = (LinearLayout) rootView.findViewById(id);
      if (shopItemLayout == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = (TextView) rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      TextView tvPositive = (TextView) rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityPickupUnsolvedOrderBinding((ConstraintLayout) rootView, cbSelectAll,
          commonTitle, divider, llBtn, recyclerView, shopGridView, shopItemLayout,
          swipeRefreshLayout, tvNegative, tvPositive, tvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
