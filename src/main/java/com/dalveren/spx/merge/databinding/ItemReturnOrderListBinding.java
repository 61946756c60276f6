/*
 * Confirms that the return order list item layout MergeLayouts.item_return_order_list contains
 * tv_return_order_number and exposes the LinearLayout root; bind throws a NullPointerException
 * with that view's resource name when it is absent.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ItemReturnOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemReturnOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReturnOrderNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.item_return_order_list, parent, false);
    // attachToParent true requires a non-null parent; inflation above is unattached, so this is
    // the only place the root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.tv_return_order_number;
      TextView tvReturnOrderNumber = rootView.findViewById(id);
      if (tvReturnOrderNumber == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup, so a root of another type throws
      // ClassCastException only once the text view was found.
      return new ItemReturnOrderListBinding((LinearLayout) rootView, tvReturnOrderNumber);
    }
    // Only tv_return_order_number can be named here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
