/*
 * Gives typed access to the result views of the handover status layout: a state icon, order counts
 * with their descriptions, and two text actions. inflate turns the layout resource into a view
 * tree and passes the root to bind. bind requires twelve child views in a fixed order and throws
 * naming the first missing id. It then builds the binding on that same root, a RelativeLayout. No
 * title widget is looked up for this layout.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityHandoverStatusUpdatedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturnList;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final TextView tvHandoverOrders;

  @NonNull
  public final TextView tvHandoverOrdersDesc;

  @NonNull
  public final TextView tvOnholdOrders;

  @NonNull
  public final TextView tvOnholdOrdersDesc;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvTotalOrdersDesc;

  @NonNull
  public final TextView tvTotalTask;

  /**
   * Assigns the views bind resolved, in its lookup order, without checks. A direct caller must
   * keep all of them from one tree.
   */
  public ActivityHandoverStatusUpdatedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturnList, @NonNull ConstraintLayout containerHandoverDetail,
      @NonNull View divider, @NonNull ImageView ivOrderState, @NonNull TextView tvHandoverOrders,
      @NonNull TextView tvHandoverOrdersDesc, @NonNull TextView tvOnholdOrders,
      @NonNull TextView tvOnholdOrdersDesc, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderState, @NonNull TextView tvTotalOrdersDesc,
      @NonNull TextView tvTotalTask) {
    this.rootView = rootView;
    this.btnReturnList = btnReturnList;
    this.ivOrderState = ivOrderState;
    this.tvHandoverOrders = tvHandoverOrders;
    this.tvHandoverOrdersDesc = tvHandoverOrdersDesc;
    this.tvOnholdOrders = tvOnholdOrders;
    this.tvOnholdOrdersDesc = tvOnholdOrdersDesc;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTotalOrdersDesc = tvTotalOrdersDesc;
    this.tvTotalTask = tvTotalTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received and, when requested, that inflate attached to
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityHandoverStatusUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, and parent still supplies the
    // layout params. Attaching happens separately below.
    View root = inflater.inflate(PickupLayoutRes.activity_handover_status_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverStatusUpdatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps here with id still holding the searched id. The return is the only
    // normal exit.
    missingId: {
      id = ViewIdResources.btn_return_list;
      // btn_return_list is fetched as a TextView, so any TextView subclass with this id passes.
      TextView btnReturnList = rootView.findViewById(id);
      if (btnReturnList == null) {
        break missingId;
      }

      id = ViewIdResources.container_handover_detail;
      ConstraintLayout containerHandoverDetail = rootView.findViewById(id);
      if (containerHandoverDetail == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      // Typed as a plain View, so any class with this id passes the cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_order_state;
      ImageView ivOrderState = rootView.findViewById(id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_orders;
      TextView tvHandoverOrders = rootView.findViewById(id);
      if (tvHandoverOrders == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_orders_desc;
      TextView tvHandoverOrdersDesc = rootView.findViewById(id);
      if (tvHandoverOrdersDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_orders;
      TextView tvOnholdOrders = rootView.findViewById(id);
      if (tvOnholdOrders == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_orders_desc;
      TextView tvOnholdOrdersDesc = rootView.findViewById(id);
      if (tvOnholdOrdersDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_state;
      // tv_order_state must exist for bind to succeed.
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_orders_desc;
      TextView tvTotalOrdersDesc = rootView.findViewById(id);
      if (tvTotalOrdersDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_task;
      TextView tvTotalTask = rootView.findViewById(id);
      if (tvTotalTask == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all twelve lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityHandoverStatusUpdatedBinding((RelativeLayout) rootView, btnReturnList,
          containerHandoverDetail, divider, ivOrderState, tvHandoverOrders, tvHandoverOrdersDesc,
          tvOnholdOrders, tvOnholdOrdersDesc, tvOrderDetail, tvOrderState, tvTotalOrdersDesc,
          tvTotalTask);
    }
    // Example: with btn_return_list through tv_order_state present but tv_total_orders_desc
    // absent, id holds tv_total_orders_desc, and its package:type/entry name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
