/*
 * Binds the fragment_pup_on_hold_multi_choice layout, whose root is a ConstraintLayout. inflate
 * creates the tree without attaching it, adds it to parent only on request, and passes the root to
 * bind. bind resolves ten required child views by ID in a fixed order. The first ID with no
 * matching view stops the lookups, and bind throws a NullPointerException carrying that resource's
 * name; otherwise the views go to the constructor, which keeps the root for getRoot.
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
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentPupOnHoldMultiChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Views arrive in the order bind looks them up. tvPositive is a PdaTextView while tvNegative and
   * tvTotal are plain TextViews, so moving tvPositive would not compile, but swapping tvNegative
   * and tvTotal would. Only the root is assigned.
   */
  public FragmentPupOnHoldMultiChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox cbSelectAll, @NonNull View divider, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView, @NonNull NoScrollShopGridView shopGridView,
      @NonNull LinearLayout shopItemLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNegative, @NonNull PdaTextView tvPositive, @NonNull TextView tvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPupOnHoldMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without attaching
    // the tree; the attach happens just below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_pup_on_hold_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPupOnHoldMultiChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that is reported.
    int id;
    // Each step sets id before its lookup so that a break leaves the failing ID in place. For
    // example, if shop_item_layout is missing, the first five lookups succeed, the sixth breaks,
    // and the exception names shop_item_layout.
    missingId: {
      id = ViewIds.cb_select_all;
      // The CusCheckBox local narrows the generic findViewById result, so a view of another class
      // under cb_select_all throws ClassCastException at this assignment.
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = ViewIds.shop_grid_view;
      NoScrollShopGridView shopGridView = rootView.findViewById(id);
      if (shopGridView == null) {
        break missingId;
      }

      id = ViewIds.shop_item_layout;
      LinearLayout shopItemLayout = rootView.findViewById(id);
      if (shopItemLayout == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentPupOnHoldMultiChoiceBinding((ConstraintLayout) rootView, cbSelectAll,
          divider, llBtn, recyclerView, shopGridView, shopItemLayout, swipeRefreshLayout, tvNegative,
          tvPositive, tvTotal);
    }
    // Reached only through a break; the resource name makes the message identify the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
