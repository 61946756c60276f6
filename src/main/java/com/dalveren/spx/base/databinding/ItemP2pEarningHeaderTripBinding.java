/*
 * Binds the item_p2p_earning_header_trip layout, a ConstraintLayout carrying a divider, nine text
 * views and three further plain views. Four of the text views each have a matching hint view. bind
 * looks up all thirteen children in a fixed order inside a labelled block and breaks out at the
 * first null, so no later child is looked up once one is missing. The ID still held in id then
 * becomes a resource name in the exception message. inflate builds the layout detached, adds it to
 * the parent only when asked, and validates it through bind.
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

public final class ItemP2pEarningHeaderTripBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pEarningHeaderTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvCompleteTimeHint, @NonNull TextView tvDate,
      @NonNull TextView tvOrderQuantity, @NonNull TextView tvOrderQuantityHint,
      @NonNull TextView tvTripEarning, @NonNull TextView tvTripEarningHint,
      @NonNull TextView tvTripId, @NonNull TextView tvTripIdHint, @NonNull View viewHeaderBg,
      @NonNull View viewListHeaderBg, @NonNull View viewSign) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pEarningHeaderTripBinding bind(@NonNull View rootView) {
    // id carries the most recent lookup's ID out of the block; with thirteen lookups in sequence,
    // it identifies exactly which one failed.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      // Each hint text is a separate required child; removing a hint from the layout makes bind
      // throw even if its value view remains.
      id = ViewIds.tv_complete_time_hint;
      TextView tvCompleteTimeHint = rootView.findViewById(id);
      if (tvCompleteTimeHint == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_order_quantity;
      TextView tvOrderQuantity = rootView.findViewById(id);
      if (tvOrderQuantity == null) {
        break missingId;
      }

      id = ViewIds.tv_order_quantity_hint;
      TextView tvOrderQuantityHint = rootView.findViewById(id);
      if (tvOrderQuantityHint == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_earning;
      TextView tvTripEarning = rootView.findViewById(id);
      if (tvTripEarning == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_earning_hint;
      TextView tvTripEarningHint = rootView.findViewById(id);
      if (tvTripEarningHint == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_id;
      TextView tvTripId = rootView.findViewById(id);
      if (tvTripId == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_id_hint;
      TextView tvTripIdHint = rootView.findViewById(id);
      if (tvTripIdHint == null) {
        break missingId;
      }

      id = ViewIds.view_header_bg;
      View viewHeaderBg = rootView.findViewById(id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      // The two background views have separate IDs and both are required, so the layout must keep
      // view_header_bg and view_list_header_bg as distinct views.
      id = ViewIds.view_list_header_bg;
      View viewListHeaderBg = rootView.findViewById(id);
      if (viewListHeaderBg == null) {
        break missingId;
      }

      id = ViewIds.view_sign;
      View viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      // The binding is built only after all thirteen lookups succeeded; the root cast throws
      // ClassCastException if the layout root stops being a ConstraintLayout.
      return new ItemP2pEarningHeaderTripBinding((ConstraintLayout) rootView, divider,
          tvCompleteTime, tvCompleteTimeHint, tvDate, tvOrderQuantity, tvOrderQuantityHint,
          tvTripEarning, tvTripEarningHint, tvTripId, tvTripIdHint, viewHeaderBg, viewListHeaderBg,
          viewSign);
    }
    // Example: if tv_trip_id_hint is missing, nine lookups succeed, the tenth breaks out, and the
    // message names tv_trip_id_hint's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pEarningHeaderTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_p2p_earning_header_trip, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
