/*
 * Binds the item_pickup_order_checkable layout. bind looks up the custom checkbox and the divider
 * under the RelativeLayout root and returns a holder for that root when both exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing view.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemPickupOrderCheckableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPickupOrderCheckableBinding(@NonNull RelativeLayout rootView,
      @NonNull CusCheckBox compoundButton, @NonNull View divider, @NonNull RelativeLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupOrderCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PickupLayoutRes.item_pickup_order_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupOrderCheckableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIdResources.compound_button;
      // findViewById also matches the root itself, so this works whether the ID is on the root or
      // a descendant; a view of another type with this ID throws ClassCastException at the
      // assignment.
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a wrong root type is reported only once both IDs
      // were found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemPickupOrderCheckableBinding((RelativeLayout) rootView, compoundButton, divider,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
