/*
 * Binds the lh_item_lh_task_trip_list_header layout, whose root is a RelativeLayout. bind requires
 * tv_num and then tv_title to be present and throws naming the first one missing; the finished
 * binding exposes only its root view.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemLhTaskTripListHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LhItemLhTaskTripListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemLhTaskTripListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_item_lh_task_trip_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemLhTaskTripListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // tv_num is checked first. If both views are missing, the exception names tv_num. If only
      // tv_title is missing, tv_num's lookup succeeds and tv_title is reported.
      id = ViewIds.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with a
      // ClassCastException once both lookups have passed.
      return new LhItemLhTaskTripListHeaderBinding((RelativeLayout) rootView, numText, titleText);
    }
    // getResourceName converts the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
