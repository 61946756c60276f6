/*
 * Binds a ConstraintLayout record row whose children are looked up by bind and exposed as public
 * fields. inflate creates the row against the parent, attaches it only on request, and passes it
 * to bind. bind searches eight ids in a fixed order, throws a NullPointerException naming the
 * first one missing, and otherwise hands the found views to the constructor, which stores them for
 * callers. getRoot returns the ConstraintLayout.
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

public final class ItemFeeTicketRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This and the fields below are assigned once in the constructor and are final; when the binding
   * comes from bind each holds a view found under the matching id in this row.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; the checks happen
   * in bind.
   */
  public ItemFeeTicketRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull ImageView ivCopy, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull TextView tvTicketId, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.ivCopy = ivCopy;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeTicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to addView below, so the parent here only supplies layout params;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.item_fee_ticket_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeTicketRecordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view just searched, which is what
      // the message after the block reports.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // divider and divider2 are separate ids and both must exist; either one missing stops the
      // search.
      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_copy;
      // findViewById casts to the declared type at assignment, so a view under iv_copy that is not
      // an ImageView throws ClassCastException here.
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_ticket_id;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All eight children were found; the root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ItemFeeTicketRecordBinding((ConstraintLayout) rootView, divider, divider2, ivCopy,
          tvAmount, tvStatus, tvTicketId, tvTime, tvType);
    }
    // Example: if everything up to tv_ticket_id exists but tv_time is missing, id is
    // ViewIds.tv_time at the break, tv_type is never searched, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
