/*
 * Binds the item_p2p_earning_order_item layout, a ConstraintLayout with a divider, a spacer and
 * four text views. bind checks divider, space, tv_date, tv_order_sn, tv_order_tag and tv_spx_tn in
 * that order and breaks out of the labelled block at the first one not found. The remaining ID is
 * resolved to its resource name and thrown as a NullPointerException. inflate inflates without
 * attaching, optionally adds the view, then calls bind.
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

public final class ItemP2pEarningOrderItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pEarningOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View space, @NonNull TextView tvDate, @NonNull TextView tvOrderSn,
      @NonNull TextView tvOrderTag, @NonNull TextView tvSpxTn) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pEarningOrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a view of another type under this
      // ID fails here with ClassCastException rather than at the null check.
      id = ViewIds.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = ViewIds.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = ViewIds.tv_spx_tn;
      TextView tvSpxTn = rootView.findViewById(id);
      if (tvSpxTn == null) {
        break missingId;
      }

      // All six children exist at this point, so the binding is built only from a fully validated
      // layout.
      return new ItemP2pEarningOrderItemBinding((ConstraintLayout) rootView, divider, space, tvDate,
          tvOrderSn, tvOrderTag, tvSpxTn);
    }
    // Because lookups stop at the first null, each call reports only one missing ID, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pEarningOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_p2p_earning_order_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
