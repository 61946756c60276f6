/*
 * Binds the item_custom_payment layout, whose root must be a LinearLayout. inflate builds it from
 * LayoutIds.item_custom_payment and hands the root to bind. bind checks five text views by ID
 * before wrapping the root that getRoot returns. A missing view ends bind with a
 * NullPointerException naming it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemCustomPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemCustomPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvAction, @NonNull TextView tvAmount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTransaction) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, not parent. Attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.item_custom_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child. This cast runs before any lookup,
      // so a root of another type fails with ClassCastException before any missing ID is reported.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction;
      TextView tvTransaction = rootView.findViewById(id);
      if (tvTransaction == null) {
        break missingId;
      }

      return new ItemCustomPaymentBinding((LinearLayout) rootView, container, tvAction, tvAmount,
          tvTime, tvTitle, tvTransaction);
    }
    // id holds the last ID tried. For example, a root lacking only tv_time reports that view's
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
