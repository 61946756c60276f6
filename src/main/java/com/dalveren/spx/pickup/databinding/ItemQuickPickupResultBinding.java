/*
 * Binds a ConstraintLayout-rooted result row that must contain divider and tv_order_id. The
 * binding is built only after both are found; otherwise bind throws with the absent view's
 * resource name.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemQuickPickupResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuickPickupResultBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false; otherwise addView below throws a
    // NullPointerException.
    View root = inflater.inflate(PickupLayoutRes.item_quick_pickup_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupResultBinding bind(@NonNull View rootView) {
    int id;
    // divider is checked first, so if both views are absent the exception names divider, not
    // tv_order_id.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when both children exist.
      return new ItemQuickPickupResultBinding((ConstraintLayout) rootView, divider, tvOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
