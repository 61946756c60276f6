/*
 * Binds the marker route brief layout to a checked root ConstraintLayout. inflate builds the tree
 * from LayoutIds.p2p_layout_marker_route_brief and passes it to bind. bind looks up seven required
 * children by id and throws if any is absent, so a binding exists only for a complete tree.
 * getRoot returns the root stored at construction.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class P2pLayoutMarkerRouteBriefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind calls this with the same root as both rootView and rootLayout, after every child has been
   * found.
   */
  public P2pLayoutMarkerRouteBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvIndex, @NonNull TextView tvRole,
      @NonNull View verticalLine, @NonNull View viewBg, @NonNull View viewDot,
      @NonNull View viewDotBg, @NonNull View viewIndexDot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pLayoutMarkerRouteBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build layout params. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.p2p_layout_marker_route_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pLayoutMarkerRouteBriefBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException before any lookup runs if the root is not a
    // ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_role;
      TextView tvRole = (TextView) rootView.findViewById(id);
      if (tvRole == null) {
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

      id = ViewIds.view_index_dot;
      View viewIndexDot = rootView.findViewById(id);
      if (viewIndexDot == null) {
        break missingId;
      }

      return new P2pLayoutMarkerRouteBriefBinding(rootLayout, rootLayout, tvIndex, tvRole,
          verticalLine, viewBg, viewDot, viewDotBg, viewIndexDot);
    }
    // This line is reached only through a break, so id holds the first child missing in lookup
    // order, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
