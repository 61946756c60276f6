/*
 * Binds a record list-item layout with a RelativeLayout root. The layout must contain six text
 * views, for amount, station name, status, ticket id, time and type. inflate builds the tree and
 * calls bind. bind checks each id in order, then casts the root and constructs the binding, or
 * throws with the resource name of the first id it could not find. Only the root is stored, so
 * callers reach the text views through getRoot().
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ItemCodTicketRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * All six child parameters are TextViews and none are kept. The argument order in bind still has
   * to line up with this list, since the compiler cannot catch a swap between same-typed
   * parameters.
   */
  public ItemCodTicketRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvStationName, @NonNull TextView tvStatus, @NonNull TextView tvTicketId,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodTicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens just below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_cod_ticket_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodTicketRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // Each check breaks out with id set to the failing lookup. A successful run returns from
    // inside the block and never reaches the error lines.
    missingId: {
      id = ResourceIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // tv_station_name is also required by the checkable order item. Each binding only searches
      // its own subtree, so the two layouts do not interfere.
      id = ResourceIds.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = ResourceIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.tv_ticket_id;
      TextView tvTicketId = rootView.findViewById(id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast runs after all six lookups, so a wrong root type shows up as
      // ClassCastException and not as the missing-view message.
      return new ItemCodTicketRecordBinding((RelativeLayout) rootView, tvAmount, tvStationName,
          tvStatus, tvTicketId, tvTime, tvType);
    }
    // With tv_status and tv_type both absent, the message names tv_status, since lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
