/*
 * Wraps the pickup and drop-off order popup layout in a typed view binding. inflate builds the
 * views and passes the root to bind. bind looks up the tip container, the two count TextViews and
 * the two tip TextViews in a fixed order. Any absent view stops the lookups and produces an
 * exception naming that view's ID. getRoot returns the RelativeLayout passed to bind.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PopupPickupDropoffOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PopupPickupDropoffOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOrderTip,
      @NonNull TextView tvDropOffCount, @NonNull TextView tvFirstTip,
      @NonNull TextView tvPickupCount, @NonNull TextView tvSecondTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPickupDropoffOrderBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run from rl_order_tip through tv_second_tip, and each null result breaks
    // here with id left on the failing ID. For example, if tv_first_tip is missing,
    // tv_pickup_count and tv_second_tip are never searched, and the error names tv_first_tip.
    missingId: {
      id = ViewIdResources.rl_order_tip;
      RelativeLayout rlOrderTip = rootView.findViewById(id);
      if (rlOrderTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_drop_off_count;
      TextView tvDropOffCount = rootView.findViewById(id);
      if (tvDropOffCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_first_tip;
      TextView tvFirstTip = rootView.findViewById(id);
      if (tvFirstTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pickup_count;
      TextView tvPickupCount = rootView.findViewById(id);
      if (tvPickupCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_second_tip;
      TextView tvSecondTip = rootView.findViewById(id);
      if (tvSecondTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a RelativeLayout raises
      // ClassCastException even when all five children were found.
      return new PopupPickupDropoffOrderBinding((RelativeLayout) rootView, rlOrderTip,
          tvDropOffCount, tvFirstTip, tvPickupCount, tvSecondTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupPickupDropoffOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params, so bind receives the
    // popup's own root. A true attachToParent then adds that root to parent, which must not be
    // null in that case.
    View root = inflater.inflate(PickupLayoutRes.popup_pickup_dropoff_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
