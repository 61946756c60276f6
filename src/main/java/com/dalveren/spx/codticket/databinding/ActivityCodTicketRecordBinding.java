/*
 * Binds the COD ticket record list screen, whose LinearLayout root contains three filter check
 * boxes, a title, a swipe-to-refresh container and a list. inflate expands the layout and
 * delegates to bind, which resolves seven views in sequence and builds the binding. The first
 * missing view aborts with a NullPointerException naming its resource. The check boxes, title,
 * list and refresh layout are kept as public final fields for the activity to wire up.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityCodTicketRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDateFilter;

  @NonNull
  public final CheckBox cbTicketChannel;

  @NonNull
  public final CheckBox cbTicketStatus;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Every argument is non-null when bind calls this, since each one was checked; the fields are
   * final, so a binding always refers to the views of a single inflation.
   */
  public ActivityCodTicketRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDateFilter, @NonNull CheckBox cbTicketChannel,
      @NonNull CheckBox cbTicketStatus, @NonNull ScCommonTitle commonTitle,
      @NonNull LinearLayout llDbn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cbDateFilter = cbDateFilter;
    this.cbTicketChannel = cbTicketChannel;
    this.cbTicketStatus = cbTicketStatus;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodTicketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so the returned view is the layout root, not the parent;
    // attaching follows separately.
    View root = inflater.inflate(LayoutIds.activity_cod_ticket_record, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodTicketRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves id holding the missing view's ID, which the error path after
    // the block reports.
    missingId: {
      id = ResourceIds.cb_date_filter;
      CheckBox cbDateFilter = rootView.findViewById(id);
      if (cbDateFilter == null) {
        break missingId;
      }

      id = ResourceIds.cb_ticket_channel;
      CheckBox cbTicketChannel = rootView.findViewById(id);
      if (cbTicketChannel == null) {
        break missingId;
      }

      id = ResourceIds.cb_ticket_status;
      CheckBox cbTicketStatus = rootView.findViewById(id);
      if (cbTicketStatus == null) {
        break missingId;
      }

      id = ResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.ll_dbn;
      LinearLayout llDbn = rootView.findViewById(id);
      if (llDbn == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityCodTicketRecordBinding((LinearLayout) rootView, cbDateFilter,
          cbTicketChannel, cbTicketStatus, commonTitle, llDbn, recyclerView, swipeRefreshLayout);
    }
    // Only the first failing lookup is reported: if both cb_ticket_status and recycler_view were
    // absent, the message names cb_ticket_status because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
