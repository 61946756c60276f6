/*
 * Binds the activity_quick_pickup_handover_list layout. inflate creates the tree and hands it to
 * bind, which requires six child views in order and stops with an exception at the first missing
 * one. The root ConstraintLayout and five of the children are kept as fields. ll_btn is looked up
 * and checked but not stored, and the recyclerView field is bound from the rv_result id.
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

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityQuickPickupHandoverListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvOfflineQuickPickupHint;

  @NonNull
  public final PdaTextView tvPositive;

  /**
   * llBtn is accepted from bind's presence check but has no field, so it is not assigned.
   */
  public ActivityQuickPickupHandoverListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull LinearLayout llBtn,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvOfflineQuickPickupHint, @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvOfflineQuickPickupHint = tvOfflineQuickPickupHint;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupHandoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent for layout params; attaching is done explicitly before bind.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_handover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupHandoverListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view. For
      // example, if only swipe_refresh_layout is absent, the message names swipe_refresh_layout.
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = (CommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // The list is looked up by rv_result. A layout that has only a recycler_view id fails here,
      // with rv_result in the message.
      id = ViewIdResources.rv_result;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tv_offline_quick_pickup_hint;
      TextView tvOfflineQuickPickupHint = (TextView) rootView.findViewById(id);
      if (tvOfflineQuickPickupHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      // tv_positive must be a PdaTextView, so a plain TextView with this id fails the cast.
      PdaTextView tvPositive = (PdaTextView) rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityQuickPickupHandoverListBinding((ConstraintLayout) rootView, commonTitle,
          llBtn, recyclerView, swipeRefreshLayout, tvOfflineQuickPickupHint, tvPositive);
    }
    // Reached only through a break. getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
