/*
 * Binds the item_delivery_sku layout. inflate builds it from LayoutIds.item_delivery_sku and bind
 * requires a TextView under tv_sku_name before wrapping the ConstraintLayout root that getRoot
 * returns. If that view is absent, bind throws a NullPointerException naming it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemDeliverySkuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDeliverySkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_delivery_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverySkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so any break reports tv_sku_name. A root of the wrong type fails
      // at the cast below instead.
      id = ViewIds.tv_sku_name;
      TextView tvSkuName = rootView.findViewById(id);
      if (tvSkuName == null) {
        break missingId;
      }

      return new ItemDeliverySkuBinding((ConstraintLayout) rootView, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
