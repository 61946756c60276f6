/*
 * View binding for the item_spp_order_normal layout. inflate builds the view tree and passes it to
 * bind, which looks up three required child views and wraps the root. bind throws a
 * NullPointerException naming the first child id it cannot find, checking divider, then the amount
 * text, then the order id text.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ItemSppOrderNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemSppOrderNormalBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView tvCodAsfAmount, @NonNull TextView tvOrderId) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSppOrderNormalBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds the resource that was not found.
    int id;
    // The first failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error below.
    missingId: {
      id = ResourceIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.tv_cod_asf_amount;
      TextView tvCodAsfAmount = rootView.findViewById(id);
      if (tvCodAsfAmount == null) {
        break missingId;
      }

      id = ResourceIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSppOrderNormalBinding((ConstraintLayout) rootView, divider, tvCodAsfAmount,
          tvOrderId);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSppOrderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params; the optional
    // addView attaches it before bind runs.
    View root = inflater.inflate(LayoutIds.item_spp_order_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
