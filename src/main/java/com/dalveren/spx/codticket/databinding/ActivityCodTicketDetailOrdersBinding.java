/*
 * Binds the detail orders layout, LayoutIds.activity_cod_ticket_detail_orders, whose root must be
 * a RelativeLayout containing views with the ids common_title and recycler_view. inflate builds
 * the tree and delegates to bind, which checks both ids in that order and throws, naming the first
 * one missing.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityCodTicketDetailOrdersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityCodTicketDetailOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodTicketDetailOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_cod_ticket_detail_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodTicketDetailOrdersBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // If common_title is absent, the check stops there, and the message names common_title even
    // when recycler_view is missing as well.
    missingId: {
      id = ResourceIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both views have been found.
      return new ActivityCodTicketDetailOrdersBinding((RelativeLayout) rootView, commonTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
