/*
 * Binds the personal ticket row, a ConstraintLayout with three images and four text views. inflate
 * inflates the layout without attaching it, adds it to the parent on request, and passes it to
 * bind. bind looks up all seven children in a fixed order and throws at the first one absent, so a
 * returned binding means all seven exist.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemPersonalTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPersonalTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedDot, @NonNull TextView tvIssueType, @NonNull TextView tvOrderId,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvTicketResult) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_personal_ticket, parent, false);
    // Attaching happens only after inflation; parent must be non-null here when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalTicketBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // Each ID is stored in id before its search, so a break names the first missing child. For
    // example, if iv_red_dot is absent, the four text views after it are not searched and the
    // message names iv_red_dot.
    missingId: {
      id = ViewIds.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_red_dot;
      // The cast throws ClassCastException if the view under this ID is not an ImageView.
      ImageView ivRedDot = (ImageView) rootView.findViewById(id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_type;
      TextView tvIssueType = (TextView) rootView.findViewById(id);
      if (tvIssueType == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_submit_time;
      TextView tvSubmitTime = (TextView) rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_result;
      TextView tvTicketResult = (TextView) rootView.findViewById(id);
      if (tvTicketResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemPersonalTicketBinding((ConstraintLayout) rootView, ivArrow, ivIcon,
          ivRedDot, tvIssueType, tvOrderId, tvSubmitTime, tvTicketResult);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
