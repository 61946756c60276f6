/*
 * Binds the general list layout with a RelativeLayout root. inflate builds the tree, and bind
 * looks up twelve children by id in order. One of those children is an included layout, which gets
 * its own binding from ItemMenuSwitchBinding.bind. The constructor runs only when every lookup
 * succeeds, and getRoot returns the root that was bound.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentP2pGeneralListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentP2pGeneralListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemMenuSwitchBinding allocationSwitch, @NonNull View divider,
      @NonNull LinearLayout llNoOrderControl, @NonNull LinearLayout llTipContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull PdaTextView tvBestRoute, @NonNull TextView tvDiagnostics,
      @NonNull TextView tvHeatMap, @NonNull TextView tvTip, @NonNull View viewShadow,
      @NonNull ViewStub viewStubGuideBestRoute) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the view params from parent without adding it; the
    // explicit add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_p2p_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pGeneralListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.allocation_switch;
      // Found as a plain View because it is handed whole to ItemMenuSwitchBinding.bind, which
      // takes it as the root of the included layout.
      View allocationSwitch = rootView.findViewById(id);
      if (allocationSwitch == null) {
        break missingId;
      }
      // The nested bind runs before divider is looked up, so anything it throws surfaces ahead of
      // this method's own missing-view error for any later id. The constructor receives the nested
      // binding, not the raw view.
      ItemMenuSwitchBinding binding_allocationSwitch = ItemMenuSwitchBinding.bind(allocationSwitch);

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ll_no_order_control;
      LinearLayout llNoOrderControl = rootView.findViewById(id);
      if (llNoOrderControl == null) {
        break missingId;
      }

      id = ViewIds.ll_tip_container;
      LinearLayout llTipContainer = rootView.findViewById(id);
      if (llTipContainer == null) {
        break missingId;
      }

      // recycler_view is checked after four earlier ids. With divider and recycler_view both
      // missing, the exception names divider.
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

      id = ViewIds.tv_best_route;
      // Assigning to PdaTextView casts the lookup result, so a plain TextView under tv_best_route
      // throws ClassCastException here.
      PdaTextView tvBestRoute = rootView.findViewById(id);
      if (tvBestRoute == null) {
        break missingId;
      }

      id = ViewIds.tv_diagnostics;
      TextView tvDiagnostics = rootView.findViewById(id);
      if (tvDiagnostics == null) {
        break missingId;
      }

      id = ViewIds.tv_heat_map;
      TextView tvHeatMap = rootView.findViewById(id);
      if (tvHeatMap == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = ViewIds.view_stub_guide_best_route;
      // Assigning to ViewStub casts the result, so a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      ViewStub viewStubGuideBestRoute = rootView.findViewById(id);
      if (viewStubGuideBestRoute == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout, so a differently typed top element fails
      // here even after all twelve lookups succeeded.
      return new FragmentP2pGeneralListBinding((RelativeLayout) rootView,
          binding_allocationSwitch, divider, llNoOrderControl, llTipContainer, recyclerView,
          swipeRefreshLayout, tvBestRoute, tvDiagnostics, tvHeatMap, tvTip, viewShadow,
          viewStubGuideBestRoute);
    }
    // id holds the last value assigned before the break, which is the view that was not found;
    // getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
