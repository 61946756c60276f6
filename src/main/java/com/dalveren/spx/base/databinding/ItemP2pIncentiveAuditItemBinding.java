/*
 * Binds the item_p2p_incentive_audit_item layout, a RelativeLayout with an amount text and a date
 * text. bind looks up tv_amount and then tv_date, leaves the labelled block at the first null and
 * throws with that ID's resource name. inflate inflates detached, optionally attaches, then binds.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemP2pIncentiveAuditItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @Override
  @NonNull public final RelativeLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pIncentiveAuditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvDate) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pIncentiveAuditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to stay a RelativeLayout.
      return new ItemP2pIncentiveAuditItemBinding((RelativeLayout) rootView, tvAmount, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pIncentiveAuditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent;
    // attachment, if wanted, happens in the next step.
    View root = inflater.inflate(LayoutIds.item_p2p_incentive_audit_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
