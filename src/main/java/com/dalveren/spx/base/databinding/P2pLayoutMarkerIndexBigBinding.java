/*
 * Binds the p2p_layout_marker_index_big layout. inflate builds the tree and hands it to bind. bind
 * casts the root to ConstraintLayout, then requires iv_done, tv_index, vertical_line, view_bg,
 * view_dot, view_dot_bg and view_index_dot under it, throwing an exception that names the first
 * one missing. The binding exposes the root through rootView and getRoot.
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

public final class P2pLayoutMarkerIndexBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pLayoutMarkerIndexBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarker, @NonNull ImageView ivDone, @NonNull TextView tvIndex,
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
  public static P2pLayoutMarkerIndexBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflate differs from the small marker binding's only in the layout resource; both
    // layouts must define the same seven IDs for bind to succeed.
    View root = inflater.inflate(LayoutIds.p2p_layout_marker_index_big, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pLayoutMarkerIndexBigBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // clMarker is the root itself. The cast runs first, so a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup.
      ConstraintLayout clMarker = (ConstraintLayout) rootView;

      // Lookups run in a fixed order. For example, if both view_bg and view_dot are missing, the
      // message names view_bg.
      id = ViewIds.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = ViewIds.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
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

      // The last required view; reaching the constructor means all seven IDs were found.
      id = ViewIds.view_index_dot;
      View viewIndexDot = rootView.findViewById(id);
      if (viewIndexDot == null) {
        break missingId;
      }

      return new P2pLayoutMarkerIndexBigBinding((ConstraintLayout) rootView, clMarker, ivDone,
          tvIndex, verticalLine, viewBg, viewDot, viewDotBg, viewIndexDot);
    }
    // id holds the first missing ID, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
