/*
 * Binds the COD ticket result screen. inflate expands the layout and passes its root to bind. bind
 * checks six views in sequence: the title, status icon, description, two action texts and ticket
 * status. It then builds the binding around the LinearLayout root. A missing view stops the
 * sequence and raises a NullPointerException carrying that view's resource name.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ActivityCodTicketResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Reached only after all six lookups succeed; getRoot later returns the rootView given here.
   */
  public ActivityCodTicketResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull ImageView ivStatus, @NonNull TextView tvDesc,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTicketStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodTicketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_cod_ticket_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodTicketResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the failure path after the block knows which view was
    // absent.
    missingId: {
      id = ResourceIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ResourceIds.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ResourceIds.tv_ticket_status;
      TextView tvTicketStatus = rootView.findViewById(id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCodTicketResultBinding((LinearLayout) rootView, commonTitle, ivStatus,
          tvDesc, tvNegative, tvPositive, tvTicketStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
