/*
 * Binds the pickup notification detail row, a ConstraintLayout with three Barriers and six text
 * views. inflate creates the tree from the layout resource and hands it to bind. bind looks up all
 * nine children by ID and throws at the first one absent. Only the root is stored, and getRoot
 * returns it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPickupNotificationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPickupNotificationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierSeller, @NonNull Barrier barrierTask,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTag,
      @NonNull TextView tvPickupTaskId, @NonNull TextView tvSellerName,
      @NonNull TextView tvSellerNameTag, @NonNull TextView tvTaskIdTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pickup_notification_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupNotificationDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // Lookups go from the three barriers through the six text views. id is set before each search,
    // so a break leaves it on the first missing child; if barrier_task is absent, for example, no
    // text view is searched.
    missingId: {
      id = ViewIds.barrier;
      // Barriers are required like any other child, so a layout without one fails here. A view of
      // another type under this ID throws ClassCastException.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.barrier_seller;
      Barrier barrierSeller = (Barrier) rootView.findViewById(id);
      if (barrierSeller == null) {
        break missingId;
      }

      id = ViewIds.barrier_task;
      Barrier barrierTask = (Barrier) rootView.findViewById(id);
      if (barrierTask == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      // From here on, the six lookups are text views, each cast to TextView.
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_address_tag;
      TextView tvAddressTag = (TextView) rootView.findViewById(id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = ViewIds.tv_pickup_task_id;
      TextView tvPickupTaskId = (TextView) rootView.findViewById(id);
      if (tvPickupTaskId == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_name;
      TextView tvSellerName = (TextView) rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_name_tag;
      TextView tvSellerNameTag = (TextView) rootView.findViewById(id);
      if (tvSellerNameTag == null) {
        break missingId;
      }

      id = ViewIds.tv_task_id_tag;
      TextView tvTaskIdTag = (TextView) rootView.findViewById(id);
      if (tvTaskIdTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPickupNotificationDetailBinding((ConstraintLayout) rootView, barrier,
          barrierSeller, barrierTask, tvAddress, tvAddressTag, tvPickupTaskId, tvSellerName,
          tvSellerNameTag, tvTaskIdTag);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
