/*
 * Binds the new recipient order row: a ConstraintLayout root with text views for an amount and an
 * order id. inflate inflates the layout and calls bind. bind finds tv_amount and then tv_order_id,
 * and throws a NullPointerException naming the first one that is absent.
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

public final class ItemMultipleNewRecipientOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMultipleNewRecipientOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleNewRecipientOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives a detached root; attachment happens below
    // on request.
    View root = inflater.inflate(LayoutIds.item_multiple_new_recipient_order, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleNewRecipientOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If tv_amount is present but tv_order_id is not, id ends as ViewIds.tv_order_id and that name
    // appears in the exception.
    missingId: {
      id = ViewIds.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMultipleNewRecipientOrderBinding((ConstraintLayout) rootView, tvAmount,
          tvOrderId);
    }
    // getResourceName supplies the entry name of whichever id the block stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
