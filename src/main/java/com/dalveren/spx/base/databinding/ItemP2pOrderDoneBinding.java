/*
 * Binds the item_p2p_order_done layout, a ConstraintLayout with a divider and five text views.
 * bind checks divider, tv_cod_tag, tv_compensation, tv_order_id, tv_status and tv_time in that
 * order inside a labelled block. The first lookup returning null breaks out, and its ID is
 * resolved to a resource name for the NullPointerException. inflate inflates without attaching,
 * adds the view when asked, and returns bind's result, so a layout missing any child fails at
 * inflation time.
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

public final class ItemP2pOrderDoneBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pOrderDoneBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvCodTag, @NonNull TextView tvCompensation, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pOrderDoneBinding bind(@NonNull View rootView) {
    // id keeps the last attempted ID after the block ends, which is how the error path knows which
    // child was missing.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_compensation;
      TextView tvCompensation = rootView.findViewById(id);
      if (tvCompensation == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; a ClassCastException results if the root is
      // not a ConstraintLayout.
      return new ItemP2pOrderDoneBinding((ConstraintLayout) rootView, divider, tvCodTag,
          tvCompensation, tvOrderId, tvStatus, tvTime);
    }
    // Example: with tv_status absent, four lookups succeed, the fifth breaks out, and the message
    // names tv_status's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pOrderDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_p2p_order_done, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
