/*
 * Binds the grouping-order header layout, whose top view is a LinearLayout holding two check boxes
 * and two text views. inflate builds the tree and hands it to bind. bind checks each required
 * child by ID and throws with that ID's resource name if one is absent. The holder exposes the
 * root through rootView and getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class ActivityGroupingOrderHeaderBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  public ActivityGroupingOrderHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox compoundButtonHeader,
      @NonNull CheckBox disableCompoundButtonHeader,
      @NonNull LinearLayout llRoot,
      @NonNull TextView tvCheckedGroupName,
      @NonNull TextView tvOrderCount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupingOrderHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root =
        inflater.inflate(
            LayoutIds.activity_grouping_order_header, parent, false);
    // A null parent is accepted only when attachToParent is false; otherwise the addView call on
    // it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupingOrderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. After a break it therefore holds the ID of the first child, in
    // this fixed order, that was not found.
    missingId:
    {
      id = ViewIds.compound_button_header;
      CheckBox compoundButtonHeader = rootView.findViewById(id);
      if (compoundButtonHeader == null) {
        break missingId;
      }

      id = ViewIds.disable_compound_button_header;
      CheckBox disableCompoundButtonHeader = rootView.findViewById(id);
      if (disableCompoundButtonHeader == null) {
        break missingId;
      }

      // llRoot is the root itself and gets no ID check. Its only possible failure is a
      // ClassCastException when the inflated top view is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = ViewIds.tv_checked_group_name;
      TextView tvCheckedGroupName = rootView.findViewById(id);
      if (tvCheckedGroupName == null) {
        break missingId;
      }

      id = ViewIds.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // The root is cast a second time here. rootView and llRoot therefore end up as the same
      // object.
      return new ActivityGroupingOrderHeaderBinding((LinearLayout) rootView,
          compoundButtonHeader, disableCompoundButtonHeader, llRoot, tvCheckedGroupName,
          tvOrderCount);
    }
    // Reached only by a break. The message carries the resource name, so a missing order-count
    // view is reported with a name ending in id/tv_order_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
