/*
 * Binds the transfer-result layout to typed view references. inflate builds the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up fourteen child ids
 * under that root in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find. The resulting
 * object holds the RelativeLayout root and six child views for callers to read; the other
 * looked-up views are passed to the constructor but are not kept in fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityTransferResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object given to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturnList;

  @NonNull
  public final Group onHoldGroup;

  @NonNull
  public final TextView tvHandoverCount;

  @NonNull
  public final TextView tvOnholdCount;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvReceiverInfo;

  /**
   * Stores the root and six of the children. The other eight view arguments are required but are
   * not assigned to fields, so the binding gives no direct access to them.
   */
  public ActivityTransferResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturnList, @NonNull ConstraintLayout containerHandoverDetail,
      @NonNull View divider, @NonNull View divider1, @NonNull ImageView ivOrderState,
      @NonNull Group onHoldGroup, @NonNull TextView tvHandoverCount,
      @NonNull TextView tvHandoverOrdersDesc, @NonNull TextView tvOnholdCount,
      @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderState, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverInfo, @NonNull TextView tvTotalOrdersDesc) {
    this.rootView = rootView;
    this.btnReturnList = btnReturnList;
    this.onHoldGroup = onHoldGroup;
    this.tvHandoverCount = tvHandoverCount;
    this.tvOnholdCount = tvOnholdCount;
    this.tvOrderDetail = tvOrderDetail;
    this.tvReceiverInfo = tvReceiverInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the layout's own root rather than parent, so
    // bind receives the RelativeLayout; parent still supplies the layout params.
    View root = inflater.inflate(PickupLayoutRes.activity_transfer_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferResultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block has only one normal exit, the return at its end. Every break skips that
    // return and falls through to the throw, with id still holding the lookup that failed.
    missingId: {
      id = ViewIdResources.btn_return_list;
      // findViewById searches rootView and all of its descendants, so a view with this id at any
      // depth satisfies the lookup.
      TextView btnReturnList = rootView.findViewById(id);
      if (btnReturnList == null) {
        break missingId;
      }

      id = ViewIdResources.container_handover_detail;
      ConstraintLayout containerHandoverDetail = rootView.findViewById(id);
      if (containerHandoverDetail == null) {
        break missingId;
      }

      // Because lookups run in this order, if both divider and tv_receiver are absent only divider
      // is reported; tv_receiver shows up only after divider is restored.
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIdResources.iv_order_state;
      ImageView ivOrderState = rootView.findViewById(id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = ViewIdResources.on_hold_group;
      Group onHoldGroup = rootView.findViewById(id);
      if (onHoldGroup == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_count;
      TextView tvHandoverCount = rootView.findViewById(id);
      if (tvHandoverCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_orders_desc;
      TextView tvHandoverOrdersDesc = rootView.findViewById(id);
      if (tvHandoverOrdersDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_count;
      TextView tvOnholdCount = rootView.findViewById(id);
      if (tvOnholdCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = ViewIdResources.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = ViewIdResources.tv_receiver_info;
      TextView tvReceiverInfo = rootView.findViewById(id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_orders_desc;
      TextView tvTotalOrdersDesc = rootView.findViewById(id);
      if (tvTotalOrdersDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, for
      // instance a root taken from another layout.
      return new ActivityTransferResultBinding((RelativeLayout) rootView, btnReturnList,
          containerHandoverDetail, divider, divider1, ivOrderState, onHoldGroup, tvHandoverCount,
          tvHandoverOrdersDesc, tvOnholdCount, tvOrderDetail, tvOrderState, tvReceiver,
          tvReceiverInfo, tvTotalOrdersDesc);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // local variable missingId does not clash with the block label, because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
