/*
 * Binds a ConstraintLayout-rooted row that must contain a Barrier, a divider and six text views:
 * tv_3pl_tn, the inbound, on-hold and order counts, time and title. inflate hands the new tree to
 * bind, which checks each ID in the order below and returns a binding over the root only when
 * every one resolves.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemQuickPickupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuickPickupItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TextView tv3plTn, @NonNull TextView tvInboundCount,
      @NonNull TextView tvOnholdCount, @NonNull TextView tvOrderCount, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout params. The addView below is the
    // single place the row is attached.
    View root = inflater.inflate(PickupLayoutRes.item_quick_pickup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // holding the ID that was not found. For example, if tv_time is absent, the five lookups
    // before it pass and id equals ViewIdResources.tv_time.
    missingId: {
      id = ViewIdResources.barrier;
      // findViewById also matches the root itself. The Barrier cast throws ClassCastException, not
      // the missing-view error, if the ID belongs to another kind of view.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.tv_3pl_tn;
      TextView tv3plTn = (TextView) rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_inbound_count;
      TextView tvInboundCount = (TextView) rootView.findViewById(id);
      if (tvInboundCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_count;
      TextView tvOnholdCount = (TextView) rootView.findViewById(id);
      if (tvOnholdCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_count;
      TextView tvOrderCount = (TextView) rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQuickPickupItemBinding((ConstraintLayout) rootView, barrier, divider, tv3plTn,
          tvInboundCount, tvOnholdCount, tvOrderCount, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
