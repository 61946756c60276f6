/*
 * Collects the views of the fragment_merge_pickup_return_task_list layout, with a ConstraintLayout
 * root, into final fields. inflate inflates the layout, optionally attaches it, and delegates to
 * bind, which is also usable on an already inflated root. bind runs 24 id lookups in a fixed
 * sequence and stops at the first null, so a returned instance never has a missing view. One
 * lookup, layout_navigate_tip, is not stored as a view but wrapped in a nested
 * ButtonContainerSpreadBinding. Two divider lookups act only as presence checks.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.databinding.ButtonContainerSpreadBinding;
import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentMergePickupReturnTaskListBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout. Every other view field was found by
   * findViewById on it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgTagFilter;

  @NonNull
  public final View bgTripsFilter;

  @NonNull
  public final PdaTextView btnChangeReturnStatus;

  @NonNull
  public final PdaTextView btnPickup;

  @NonNull
  public final CheckBox cbTagFilter;

  @NonNull
  public final CheckBox cbTripsFilter;

  @NonNull
  public final LinearLayout containerFilterHeader;

  @NonNull
  public final LinearLayout containerTagFilterBody;

  @NonNull
  public final RelativeLayout containerTagFilterHeader;

  @NonNull
  public final LinearLayout containerTripsFilterBody;

  @NonNull
  public final RelativeLayout containerTripsFilterHeader;

  /**
   * Holds the nested binding built from the included view, not the view itself. The included root
   * is reached through that binding's own getRoot.
   */
  @NonNull
  public final ButtonContainerSpreadBinding layoutNavigateTip;

  @NonNull
  public final LinearLayout llMergeBottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvConfirmTag;

  @NonNull
  public final TextView tvConfirmTrips;

  @NonNull
  public final TextView tvResetTag;

  @NonNull
  public final TextView tvResetTrips;

  @NonNull
  public final View viewFilterMask;

  // The two dividers are required to exist but are not kept.
  public FragmentMergePickupReturnTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTagFilter, @NonNull View bgTripsFilter,
      @NonNull PdaTextView btnChangeReturnStatus, @NonNull PdaTextView btnPickup,
      @NonNull CheckBox cbTagFilter, @NonNull CheckBox cbTripsFilter,
      @NonNull LinearLayout containerFilterHeader, @NonNull LinearLayout containerTagFilterBody,
      @NonNull RelativeLayout containerTagFilterHeader,
      @NonNull LinearLayout containerTripsFilterBody,
      @NonNull RelativeLayout containerTripsFilterHeader, @NonNull View dividerFilterHeader,
      @NonNull View dividerTripsFilterHeader, @NonNull ButtonContainerSpreadBinding layoutNavigateTip,
      @NonNull LinearLayout llMergeBottomSheet, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvTag, @NonNull RecyclerView rvTrips,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvConfirmTag,
      @NonNull TextView tvConfirmTrips, @NonNull TextView tvResetTag,
      @NonNull TextView tvResetTrips, @NonNull View viewFilterMask) {
    this.rootView = rootView;
    this.bgTagFilter = bgTagFilter;
    this.bgTripsFilter = bgTripsFilter;
    this.btnChangeReturnStatus = btnChangeReturnStatus;
    this.btnPickup = btnPickup;
    this.cbTagFilter = cbTagFilter;
    this.cbTripsFilter = cbTripsFilter;
    this.containerFilterHeader = containerFilterHeader;
    this.containerTagFilterBody = containerTagFilterBody;
    this.containerTagFilterHeader = containerTagFilterHeader;
    this.containerTripsFilterBody = containerTripsFilterBody;
    this.containerTripsFilterHeader = containerTripsFilterHeader;
    this.layoutNavigateTip = layoutNavigateTip;
    this.llMergeBottomSheet = llMergeBottomSheet;
    this.recyclerView = recyclerView;
    this.rvTag = rvTag;
    this.rvTrips = rvTrips;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvConfirmTag = tvConfirmTag;
    this.tvConfirmTrips = tvConfirmTrips;
    this.tvResetTag = tvResetTag;
    this.tvResetTrips = tvResetTrips;
    this.viewFilterMask = viewFilterMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergePickupReturnTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the inflated layout's root, not parent, while still
    // letting parent supply layout params.
    View root = inflater.inflate(MergeLayouts.fragment_merge_pickup_return_task_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergePickupReturnTaskListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // When several views are missing, only the first in this sequence is named, starting with
      // bgTagFilter.
      id = ResourceIds.bgTagFilter;
      View bgTagFilter = rootView.findViewById(id);
      if (bgTagFilter == null) {
        break missingId;
      }

      id = ResourceIds.bgTripsFilter;
      View bgTripsFilter = rootView.findViewById(id);
      if (bgTripsFilter == null) {
        break missingId;
      }

      id = ResourceIds.btn_change_return_status;
      // findViewById is generic, so a view under this id that is not a PdaTextView makes the
      // assignment throw ClassCastException instead of breaking out of the block.
      PdaTextView btnChangeReturnStatus = rootView.findViewById(id);
      if (btnChangeReturnStatus == null) {
        break missingId;
      }

      id = ResourceIds.btn_pickup;
      PdaTextView btnPickup = rootView.findViewById(id);
      if (btnPickup == null) {
        break missingId;
      }

      id = ResourceIds.cbTagFilter;
      CheckBox cbTagFilter = rootView.findViewById(id);
      if (cbTagFilter == null) {
        break missingId;
      }

      id = ResourceIds.cbTripsFilter;
      CheckBox cbTripsFilter = rootView.findViewById(id);
      if (cbTripsFilter == null) {
        break missingId;
      }

      id = ResourceIds.containerFilterHeader;
      LinearLayout containerFilterHeader = rootView.findViewById(id);
      if (containerFilterHeader == null) {
        break missingId;
      }

      id = ResourceIds.containerTagFilterBody;
      LinearLayout containerTagFilterBody = rootView.findViewById(id);
      if (containerTagFilterBody == null) {
        break missingId;
      }

      id = ResourceIds.containerTagFilterHeader;
      RelativeLayout containerTagFilterHeader = rootView.findViewById(id);
      if (containerTagFilterHeader == null) {
        break missingId;
      }

      id = ResourceIds.containerTripsFilterBody;
      LinearLayout containerTripsFilterBody = rootView.findViewById(id);
      if (containerTripsFilterBody == null) {
        break missingId;
      }

      id = ResourceIds.containerTripsFilterHeader;
      RelativeLayout containerTripsFilterHeader = rootView.findViewById(id);
      if (containerTripsFilterHeader == null) {
        break missingId;
      }

      // The two divider lookups still gate success. A layout lacking either one fails bind, even
      // though neither view ends up in a field.
      id = ResourceIds.dividerFilterHeader;
      View dividerFilterHeader = rootView.findViewById(id);
      if (dividerFilterHeader == null) {
        break missingId;
      }

      id = ResourceIds.dividerTripsFilterHeader;
      View dividerTripsFilterHeader = rootView.findViewById(id);
      if (dividerTripsFilterHeader == null) {
        break missingId;
      }

      id = ResourceIds.layout_navigate_tip;
      // Typed as plain View because only its presence is checked here before it is handed to the
      // nested binding.
      View layoutNavigateTip = rootView.findViewById(id);
      if (layoutNavigateTip == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the remaining lookups. Whatever
      // it does with its own children happens before llMergeBottomSheet and the later ids are
      // checked.
      ButtonContainerSpreadBinding binding_layoutNavigateTip = ButtonContainerSpreadBinding.bind(layoutNavigateTip);

      id = ResourceIds.ll_merge_bottom_sheet;
      LinearLayout llMergeBottomSheet = rootView.findViewById(id);
      if (llMergeBottomSheet == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase. Each ResourceIds constant must match the layout's id
      // exactly, or the lookup returns null and bind throws.
      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rvTag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = ResourceIds.rvTrips;
      RecyclerView rvTrips = rootView.findViewById(id);
      if (rvTrips == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirmTag;
      TextView tvConfirmTag = rootView.findViewById(id);
      if (tvConfirmTag == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirmTrips;
      TextView tvConfirmTrips = rootView.findViewById(id);
      if (tvConfirmTrips == null) {
        break missingId;
      }

      id = ResourceIds.tvResetTag;
      TextView tvResetTag = rootView.findViewById(id);
      if (tvResetTag == null) {
        break missingId;
      }

      id = ResourceIds.tvResetTrips;
      TextView tvResetTrips = rootView.findViewById(id);
      if (tvResetTrips == null) {
        break missingId;
      }

      id = ResourceIds.viewFilterMask;
      View viewFilterMask = rootView.findViewById(id);
      if (viewFilterMask == null) {
        break missingId;
      }

      // The nested binding goes into the layoutNavigateTip slot, and the two divider views fill
      // the slots the constructor discards. Arguments are positional, so adding a view means
      // updating both this call and the constructor in the same order.
      return new FragmentMergePickupReturnTaskListBinding((ConstraintLayout) rootView, bgTagFilter,
          bgTripsFilter, btnChangeReturnStatus, btnPickup, cbTagFilter, cbTripsFilter,
          containerFilterHeader, containerTagFilterBody, containerTagFilterHeader,
          containerTripsFilterBody, containerTripsFilterHeader, dividerFilterHeader,
          dividerTripsFilterHeader, binding_layoutNavigateTip, llMergeBottomSheet, recyclerView, rvTag, rvTrips,
          swipeRefreshLayout, tvConfirmTag, tvConfirmTrips, tvResetTag, tvResetTrips, viewFilterMask);
    }
    // The message carries the full package:type/entry name of the first absent id, for example one
    // ending in id/rvTrips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
