/*
 * Binds the print-order row. inflate builds it and bind requires the divider, the third-party
 * tracking-number text, the order-id text and the print text before wrapping the root
 * RelativeLayout that getRoot returns.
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

public final class ItemPrintOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemPrintOrderBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tv3plTn, @NonNull TextView tvOrderId, @NonNull TextView tvPrint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation yields the row itself rather than the parent, so bind searches inside
    // the row.
    View root = inflater.inflate(PickupLayoutRes.item_print_order, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintOrderBinding bind(@NonNull View rootView) {
    // The four lookups run in this order and stop at the first miss.
    int id = ViewIdResources.divider;
    View divider = rootView.findViewById(id);
    if (divider != null) {
      id = ViewIdResources.tv_3pl_tn;
      TextView tv3plTn = (TextView) rootView.findViewById(id);
      if (tv3plTn != null) {
        id = ViewIdResources.tv_order_id;
        TextView tvOrderId = (TextView) rootView.findViewById(id);
        if (tvOrderId != null) {
          id = ViewIdResources.tv_print;
          TextView tvPrint = (TextView) rootView.findViewById(id);
          if (tvPrint != null) {
            // The root is cast to RelativeLayout only after all four children are found, so a
            // wrong root type appears only for an otherwise complete layout.
            return new ItemPrintOrderBinding((RelativeLayout) rootView, divider, tv3plTn, tvOrderId, tvPrint);
          }
        }
      }
    }
    // The message names the ID in id at the failed lookup. If tv_3pl_tn is missing, it names
    // tv_3pl_tn and the order-id and print views are not checked.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
