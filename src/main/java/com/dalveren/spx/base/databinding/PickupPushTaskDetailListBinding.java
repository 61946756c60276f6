/*
 * Inflates or binds the pickup push task detail list layout, whose root is a LinearLayout, and
 * checks that five child views exist before building the binding. inflate creates the view tree
 * and hands it to bind. bind looks up each child by id and stops at the first absent one with a
 * NullPointerException that names it; otherwise it returns a binding that holds the root.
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

/**
 * A view binding class for the layout {@code pickup_push_task_detail_list}
 */
public final class PickupPushTaskDetailListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public PickupPushTaskDetailListBinding(
      @NonNull LinearLayout root,
      @NonNull View firstEmptyView,
      @NonNull LinearLayout container,
      @NonNull View secondEmptyView,
      @NonNull TextView address,
      @NonNull TextView pupName,
      @NonNull TextView taskNumber) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupPushTaskDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it, and attaching is
    // left to the next step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.pickup_push_task_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupPushTaskDetailListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = ViewIds.first_empty_view;
      View firstEmptyView = rootView.findViewById(id);
      if (firstEmptyView == null) {
        break missingId;
      }
      // The container is the root view itself, cast rather than looked up, so this step cannot
      // break out of the block. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.second_empty_view;
      View secondEmptyView = rootView.findViewById(id);
      if (secondEmptyView == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.tv_pup_name;
      TextView pupName = rootView.findViewById(id);
      if (pupName == null) {
        break missingId;
      }

      id = ViewIds.tv_task_number;
      TextView taskNumber = rootView.findViewById(id);
      if (taskNumber == null) {
        break missingId;
      }

      return new PickupPushTaskDetailListBinding((LinearLayout) rootView, firstEmptyView,
          container, secondEmptyView, address, pupName, taskNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
