/*
 * Gives typed access to a filter layout whose root is a FrameLayout, with date and status
 * containers, a status RecyclerView, a SelectTimeView and a mask view. bind looks up five children
 * by id but does not search for rootContainer: it reuses the root itself, so the constructor
 * receives the same FrameLayout twice.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryStubTransferTabFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DeliveryStubTransferTabFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dateContainer, @NonNull FrameLayout rootContainer,
      @NonNull RecyclerView rvStatus, @NonNull SelectTimeView selectTimeView,
      @NonNull FrameLayout statusContainer, @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryStubTransferTabFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.date_container;
      FrameLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      // rootContainer has no id check because it is the cast root. A root that is not a
      // FrameLayout throws ClassCastException here, after date_container is checked but before
      // rv_status and the later ids.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = ViewIds.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      id = ViewIds.select_time_view;
      // SelectTimeView comes from a shared widget package, and the element with id
      // select_time_view must be that class or a subclass or this assignment throws
      // ClassCastException.
      SelectTimeView selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = ViewIds.status_container;
      FrameLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      // viewMask is typed as plain View, so any element type with id view_mask satisfies the
      // check.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // rootContainer fills both the root slot and the rootContainer slot, so both arguments are
      // the same view object.
      return new DeliveryStubTransferTabFilterBinding(rootContainer, dateContainer, rootContainer,
          rvStatus, selectTimeView, statusContainer, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeliveryStubTransferTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view joins parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.delivery_stub_transfer_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
