/*
 * Binds the item_p2p_earnings_made_order layout, a RelativeLayout with four text views: tv_amount,
 * tv_order_id, tv_order_sn and tv_time. bind requires each of the four in turn, leaves the
 * labelled block at the first null lookup and reports that ID by resource name. inflate inflates
 * detached, attaches on request, and calls bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemP2pEarningsMadeOrderBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @Override
  @NonNull public final RelativeLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pEarningsMadeOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderId, @NonNull TextView tvOrderSn,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pEarningsMadeOrderBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so the failure path below reports the ID that was just
    // tried.
    int id;
    missingId: {
      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching this return means all four text views were found; the root cast requires the
      // layout's top element to be a RelativeLayout.
      return new ItemP2pEarningsMadeOrderBinding((RelativeLayout) rootView, tvAmount, tvOrderId,
          tvOrderSn, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pEarningsMadeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so it gets layout params without being
    // added; the next step adds it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_p2p_earnings_made_order, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
