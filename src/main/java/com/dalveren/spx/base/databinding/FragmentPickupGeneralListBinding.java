/*
 * Gives typed access to the views of the fragment_pickup_general_list layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up each required child by
 * resource ID in a fixed order, then passes them all, with the root cast to CoordinatorLayout, to
 * the constructor. The constructor keeps part of them as public final fields, and getRoot returns
 * the root. The first ID that findViewById cannot resolve ends the lookups, and bind throws a
 * NullPointerException naming that resource, so bind never returns a binding with a missing view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.NoScrollShopGridView;
import com.dalveren.spx.base.widget.PickupCheckInView;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Every field is final and set once in the constructor, so a binding describes exactly one
 * inflated tree; re-inflating the layout needs a new binding from inflate or bind.
 */
public final class FragmentPickupGeneralListBinding implements ViewBinding {
  /**
   * The same object bind received and cast to CoordinatorLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View bgTagFilter;

  @NonNull
  public final View bgTripsFilter;

  @NonNull
  public final PdaTextView btnHandover;

  @NonNull
  public final PdaTextView btnPositive;

  @NonNull
  public final FloatingActionButton btnScan;

  @NonNull
  public final CheckBox cbTagFilter;

  @NonNull
  public final CheckBox cbTripsFilter;

  @NonNull
  public final PickupCheckInView checkInPopup;

  @NonNull
  public final ConstraintLayout clBtn;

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
   * Bound from the view with ID iv_banner, so searching the layout for the field name will not
   * find it.
   */
  @NonNull
  public final ImageView bannerImage;

  /**
   * Binding for the included layout whose root has ID layout_navigate_tip; that binding class's
   * own bind built it, so the included children are reached through it rather than through this
   * class.
   */
  @NonNull
  public final ButtonContainerSpreadBinding navigateTipBinding;

  /**
   * Bound from the view with ID llHandover.
   */
  @NonNull
  public final LinearLayout handoverLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tagRecyclerView and tripsRecyclerView come from the IDs rvTag and rvTrips, and recyclerView
   * from recycler_view.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final RecyclerView tripsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * confirmTagText and confirmTripsText come from tvConfirmTag and tvConfirmTrips; the reset texts
   * come from tvResetTag and tvResetTrips.
   */
  @NonNull
  public final TextView confirmTagText;

  @NonNull
  public final TextView confirmTripsText;

  @NonNull
  public final TextView handoverOrderText;

  /**
   * Bound from the view with ID tv_offline_mode_tips.
   */
  @NonNull
  public final TextView offlineModeTextView;

  @NonNull
  public final TextView onlineWithOfflineDataTipsText;

  @NonNull
  public final TextView resetTagText;

  @NonNull
  public final TextView resetTripsText;

  /**
   * Bound from the view with ID tvTotalOrder.
   */
  @NonNull
  public final TextView totalOrderText;

  /**
   * Bound from the view with ID viewFilterMask.
   */
  @NonNull
  public final View filterMaskView;

  /**
   * Takes every view bind resolved, in bind's lookup order, with the root given twice: bind passes
   * the same cast object as both rootView and coordinatorLayout. Parameter order must match the
   * call in bind exactly, because many neighbouring parameters share a type (View, LinearLayout,
   * RecyclerView, TextView) and a swap would still compile while binding the wrong view to a
   * field.
   */
  public FragmentPickupGeneralListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull View bgTagFilter, @NonNull View bgTripsFilter,
      @NonNull PdaTextView btnHandover, @NonNull PdaTextView btnPositive,
      @NonNull FloatingActionButton btnScan, @NonNull CheckBox cbTagFilter,
      @NonNull CheckBox cbTripsFilter, @NonNull PickupCheckInView checkInPopup,
      @NonNull ConstraintLayout clBtn, @NonNull LinearLayout containerFilterHeader,
      @NonNull LinearLayout containerTagFilterBody,
      @NonNull RelativeLayout containerTagFilterHeader,
      @NonNull LinearLayout containerTripsFilterBody,
      @NonNull RelativeLayout containerTripsFilterHeader,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View dividerFilterHeader,
      @NonNull View dividerTripsFilterHeader, @NonNull ImageView bannerImage,
      @NonNull ButtonContainerSpreadBinding navigateTipBinding,
      @NonNull LinearLayout handoverLayout, @NonNull LinearLayout llPickupHint,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView tagRecyclerView,
      @NonNull RecyclerView tripsRecyclerView, @NonNull NoScrollShopGridView shopGridView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView confirmTagText,
      @NonNull TextView confirmTripsText, @NonNull TextView handoverOrderText,
      @NonNull TextView tvOfflineModeTips, @NonNull TextView offlineModeTextView,
      @NonNull TextView onlineWithOfflineDataTipsText, @NonNull TextView resetTagText,
      @NonNull TextView resetTripsText, @NonNull TextView tvSelectedDate,
      @NonNull TextView totalOrderText, @NonNull View filterMaskView) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having rejected any
    // missing view before calling here.
    this.rootView = rootView;
    this.bgTagFilter = bgTagFilter;
    this.bgTripsFilter = bgTripsFilter;
    this.btnHandover = btnHandover;
    this.btnPositive = btnPositive;
    this.btnScan = btnScan;
    this.cbTagFilter = cbTagFilter;
    this.cbTripsFilter = cbTripsFilter;
    this.checkInPopup = checkInPopup;
    this.clBtn = clBtn;
    this.containerFilterHeader = containerFilterHeader;
    this.containerTagFilterBody = containerTagFilterBody;
    this.containerTagFilterHeader = containerTagFilterHeader;
    this.containerTripsFilterBody = containerTripsFilterBody;
    this.containerTripsFilterHeader = containerTripsFilterHeader;
    this.bannerImage = bannerImage;
    this.navigateTipBinding = navigateTipBinding;
    this.handoverLayout = handoverLayout;
    this.recyclerView = recyclerView;
    this.tagRecyclerView = tagRecyclerView;
    this.tripsRecyclerView = tripsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.confirmTagText = confirmTagText;
    this.confirmTripsText = confirmTripsText;
    this.handoverOrderText = handoverOrderText;
    this.offlineModeTextView = offlineModeTextView;
    this.onlineWithOfflineDataTipsText = onlineWithOfflineDataTipsText;
    this.resetTagText = resetTagText;
    this.resetTripsText = resetTripsText;
    this.totalOrderText = totalOrderText;
    this.filterMaskView = filterMaskView;
  }

  /**
   * Meets the ViewBinding contract with the narrower CoordinatorLayout return type, so callers
   * needing the coordinator get it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPickupGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params during
    // inflation while the tree stays detached until the optional addView below.
    View root = inflater.inflate(LayoutIds.fragment_pickup_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on root, not on parent, so the lookups stay inside this layout even when parent
    // already holds other views.
    return bind(root);
  }

  /**
   * Lookups run in the listed order and stop at the first failure. For example, if btn_scan is
   * absent, the five earlier views are found, id is left holding btn_scan, and the exception names
   * that resource. Each typed local narrows findViewById's generic result with a cast, so a view
   * of the wrong class under an ID throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public static FragmentPickupGeneralListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that is reported.
    int id;
    // The labeled block is the single exit for every failure: each break jumps past the return to
    // the throw below, with id already set by the step that failed.
    missingId: {
      id = ViewIds.barrier_bottom;
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = ViewIds.bgTagFilter;
      View bgTagFilter = rootView.findViewById(id);
      if (bgTagFilter == null) {
        break missingId;
      }

      id = ViewIds.bgTripsFilter;
      View bgTripsFilter = rootView.findViewById(id);
      if (bgTripsFilter == null) {
        break missingId;
      }

      id = ViewIds.btn_handover;
      PdaTextView btnHandover = rootView.findViewById(id);
      if (btnHandover == null) {
        break missingId;
      }

      id = ViewIds.btn_positive;
      PdaTextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.btn_scan;
      FloatingActionButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.cbTagFilter;
      CheckBox cbTagFilter = rootView.findViewById(id);
      if (cbTagFilter == null) {
        break missingId;
      }

      id = ViewIds.cbTripsFilter;
      CheckBox cbTripsFilter = rootView.findViewById(id);
      if (cbTripsFilter == null) {
        break missingId;
      }

      id = ViewIds.check_in_popup;
      PickupCheckInView checkInPopup = rootView.findViewById(id);
      if (checkInPopup == null) {
        break missingId;
      }

      id = ViewIds.cl_btn;
      ConstraintLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = ViewIds.containerFilterHeader;
      LinearLayout containerFilterHeader = rootView.findViewById(id);
      if (containerFilterHeader == null) {
        break missingId;
      }

      id = ViewIds.containerTagFilterBody;
      LinearLayout containerTagFilterBody = rootView.findViewById(id);
      if (containerTagFilterBody == null) {
        break missingId;
      }

      id = ViewIds.containerTagFilterHeader;
      RelativeLayout containerTagFilterHeader = rootView.findViewById(id);
      if (containerTagFilterHeader == null) {
        break missingId;
      }

      id = ViewIds.containerTripsFilterBody;
      LinearLayout containerTripsFilterBody = rootView.findViewById(id);
      if (containerTripsFilterBody == null) {
        break missingId;
      }

      id = ViewIds.containerTripsFilterHeader;
      RelativeLayout containerTripsFilterHeader = rootView.findViewById(id);
      if (containerTripsFilterHeader == null) {
        break missingId;
      }

      // The root is cast only after the fourteen earlier lookups; a root that is not a
      // CoordinatorLayout fails here with ClassCastException. No id is assigned because the root
      // needs no lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.dividerFilterHeader;
      View dividerFilterHeader = rootView.findViewById(id);
      if (dividerFilterHeader == null) {
        break missingId;
      }

      id = ViewIds.dividerTripsFilterHeader;
      View dividerTripsFilterHeader = rootView.findViewById(id);
      if (dividerTripsFilterHeader == null) {
        break missingId;
      }

      id = ViewIds.iv_banner;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // Only the include's root is checked here; its own binding is built just after, and while
      // that call runs id still holds layout_navigate_tip.
      id = ViewIds.layout_navigate_tip;
      View layoutNavigateTip = rootView.findViewById(id);
      if (layoutNavigateTip == null) {
        break missingId;
      }
      ButtonContainerSpreadBinding navigateTipBinding = ButtonContainerSpreadBinding
          .bind(layoutNavigateTip);

      id = ViewIds.llHandover;
      LinearLayout handoverLayout = rootView.findViewById(id);
      if (handoverLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_pickup_hint;
      LinearLayout llPickupHint = rootView.findViewById(id);
      if (llPickupHint == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rvTag;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.rvTrips;
      RecyclerView tripsRecyclerView = rootView.findViewById(id);
      if (tripsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.shop_grid_view;
      NoScrollShopGridView shopGridView = rootView.findViewById(id);
      if (shopGridView == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvConfirmTag;
      TextView confirmTagText = rootView.findViewById(id);
      if (confirmTagText == null) {
        break missingId;
      }

      id = ViewIds.tvConfirmTrips;
      TextView confirmTripsText = rootView.findViewById(id);
      if (confirmTripsText == null) {
        break missingId;
      }

      id = ViewIds.tvHandoverOrder;
      TextView handoverOrderText = rootView.findViewById(id);
      if (handoverOrderText == null) {
        break missingId;
      }

      id = ViewIds.tv_offline_mode_tips;
      TextView offlineModeTextView = rootView.findViewById(id);
      if (offlineModeTextView == null) {
        break missingId;
      }

      id = ViewIds.tv_offline_quick_pickup_hint;
      TextView tvOfflineQuickPickupHint = rootView.findViewById(id);
      if (tvOfflineQuickPickupHint == null) {
        break missingId;
      }

      id = ViewIds.tv_online_with_offline_data_tips;
      TextView onlineWithOfflineDataTipsText = rootView.findViewById(id);
      if (onlineWithOfflineDataTipsText == null) {
        break missingId;
      }

      id = ViewIds.tvResetTag;
      TextView resetTagText = rootView.findViewById(id);
      if (resetTagText == null) {
        break missingId;
      }

      id = ViewIds.tvResetTrips;
      TextView resetTripsText = rootView.findViewById(id);
      if (resetTripsText == null) {
        break missingId;
      }

      id = ViewIds.tv_selected_date;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = ViewIds.tvTotalOrder;
      TextView totalOrderText = rootView.findViewById(id);
      if (totalOrderText == null) {
        break missingId;
      }

      id = ViewIds.viewFilterMask;
      View viewFilterMask = rootView.findViewById(id);
      if (viewFilterMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; coordinatorLayout fills both the rootView and
      // the coordinatorLayout slots.
      return new FragmentPickupGeneralListBinding(coordinatorLayout, barrierBottom,
          bgTagFilter, bgTripsFilter, btnHandover, btnPositive, btnScan, cbTagFilter, cbTripsFilter,
          checkInPopup, clBtn, containerFilterHeader, containerTagFilterBody,
          containerTagFilterHeader, containerTripsFilterBody, containerTripsFilterHeader,
          coordinatorLayout, dividerFilterHeader, dividerTripsFilterHeader, bannerImage,
          navigateTipBinding, handoverLayout, llPickupHint, recyclerView, tagRecyclerView,
          tripsRecyclerView, shopGridView, swipeRefreshLayout, confirmTagText, confirmTripsText,
          handoverOrderText, tvOfflineQuickPickupHint, offlineModeTextView,
          onlineWithOfflineDataTipsText, resetTagText, resetTripsText, tvSelectedDate,
          totalOrderText, viewFilterMask);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like "...:id/btn_scan" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller of bind or inflate ever receives a partly bound object when
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
