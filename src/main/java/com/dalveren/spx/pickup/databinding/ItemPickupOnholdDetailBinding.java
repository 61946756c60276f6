/*
 * Binds the item_pickup_onhold_detail layout, whose RelativeLayout root is also the on-hold row
 * container. bind checks, in order, that the count and reason text views are present. If either is
 * absent it throws with the first missing ID; otherwise it builds the holder around the root.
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

public final class ItemPickupOnholdDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPickupOnholdDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemOnhold, @NonNull TextView onholdCount,
      @NonNull TextView onholdReasonDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupOnholdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the optional attach below needs a non-null
    // parent.
    View root = inflater.inflate(PickupLayoutRes.item_pickup_onhold_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupOnholdDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlItemOnhold = (RelativeLayout) rootView;

      id = ViewIdResources.tv_onhold_count;
      TextView onholdCount = rootView.findViewById(id);
      if (onholdCount == null) {
        break missingId;
      }

      id = ViewIdResources.tv_onhold_reason_desc;
      TextView onholdReasonDesc = rootView.findViewById(id);
      if (onholdReasonDesc == null) {
        break missingId;
      }

      return new ItemPickupOnholdDetailBinding((RelativeLayout) rootView, rlItemOnhold, onholdCount,
          onholdReasonDesc);
    }
    // getResourceName turns the recorded ID into its package, type and entry name, so the error
    // message points to the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
