/*
 * Binds the lh_mid_journey_map_marker layout, whose ConstraintLayout root also serves as the
 * marker info container. inflate creates the view from that resource and passes it to bind. bind
 * checks five child IDs in order and throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding, whose getRoot returns the root.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhMidJourneyMapMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhMidJourneyMapMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarkerInfo, @NonNull TextView tvCheckPointName,
      @NonNull View verticalLine, @NonNull View viewBg, @NonNull View viewDot,
      @NonNull View viewDotBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhMidJourneyMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout, not the parent, is returned; attaching
    // to the parent is done by hand afterwards.
    View root = inflater.inflate(LayoutRes2.lh_mid_journey_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhMidJourneyMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the marker info view, so it needs no lookup; the cast throws
      // ClassCastException if the layout's root is of another type.
      ConstraintLayout clMarkerInfo = (ConstraintLayout) rootView;

      // Each lookup first stores its ID, so a break leaves id naming the view that was absent.
      id = ViewIds.tv_check_point_name;
      TextView tvCheckPointName = rootView.findViewById(id);
      if (tvCheckPointName == null) {
        break missingId;
      }

      id = ViewIds.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = ViewIds.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = ViewIds.view_dot_bg;
      View viewDotBg = rootView.findViewById(id);
      if (viewDotBg == null) {
        break missingId;
      }

      return new LhMidJourneyMapMarkerBinding((ConstraintLayout) rootView, clMarkerInfo,
          tvCheckPointName, verticalLine, viewBg, viewDot, viewDotBg);
    }
    // Only reached via break; the resource name of the last assigned ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
