/*
 * Binds the pickup status-updated layout, whose root is a RelativeLayout. inflate builds the tree
 * from PickupLayoutRes.activity_pickup_status_updated and passes it to bind. bind looks up twelve
 * children in a fixed order, from the title through the result text, and returns a binding only if
 * all are found. The first null lookup ends the search and becomes a NullPointerException carrying
 * that id's resource name. The root is available through getRoot and the public rootView field.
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

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityPickupStatusUpdatedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes views already found by bind. No argument is checked here, so direct callers must pass
   * non-null views themselves.
   */
  public ActivityPickupStatusUpdatedBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull ConstraintLayout containerPickupDetail,
      @NonNull View divider, @NonNull ImageView ivResult, @NonNull TextView tvNegative,
      @NonNull TextView tvOnholdOrders, @NonNull TextView tvOnholdOrdersDesc,
      @NonNull TextView tvPickUpOrders, @NonNull TextView tvPickUpOrdersDesc,
      @NonNull TextView tvPickupTaskId, @NonNull TextView tvPositive, @NonNull TextView tvResult) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupStatusUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new RelativeLayout root, which bind then
    // casts; with true, inflate would return parent instead.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_status_updated, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupStatusUpdatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The view under common_title is typed as the base-package CommonTitle here, not the
      // ScCommonTitle the other pickup bindings use. A view of an unrelated class under this id
      // fails the typed assignment with ClassCastException.
      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container_pickup_detail;
      ConstraintLayout containerPickupDetail = rootView.findViewById(id);
      if (containerPickupDetail == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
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

      id = ViewIdResources.tv_pick_up_orders;
      TextView tvPickUpOrders = rootView.findViewById(id);
      if (tvPickUpOrders == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pick_up_orders_desc;
      TextView tvPickUpOrdersDesc = rootView.findViewById(id);
      if (tvPickUpOrdersDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_task_id;
      TextView tvPickupTaskId = rootView.findViewById(id);
      if (tvPickupTaskId == null) {
        break missingId;
      }

      // tv_positive is a plain TextView here, while the on-hold result binding types the same id
      // as PdaTextView; each binding checks only against its own layout.
      id = ViewIdResources.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIdResources.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast to RelativeLayout means this binding cannot be used on a root of another layout
      // type, even if all twelve children exist.
      return new ActivityPickupStatusUpdatedBinding((RelativeLayout) rootView, commonTitle,
          containerPickupDetail, divider, ivResult, tvNegative, tvOnholdOrders, tvOnholdOrdersDesc,
          tvPickUpOrders, tvPickUpOrdersDesc, tvPickupTaskId, tvPositive, tvResult);
    }
    // For example, with common_title and container_pickup_detail present but divider absent, id
    // holds ViewIdResources.divider here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
