/*
 * Binds the route-order tab layout, made of an index text, a title text and an index dot view.
 * inflate creates the tree and passes it to bind. bind requires all three children and casts the
 * root to ConstraintLayout.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class P2pTabRouteOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor stores the root and nothing else is checked, so the caller must pass views
   * that were already found.
   */
  public P2pTabRouteOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvTitle, @NonNull View viewIndexDot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pTabRouteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached, and addView attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.p2p_tab_route_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pTabRouteOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the labeled block report the first
      // missing view. The later lookups are skipped.
      id = ViewIds.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_index_dot;
      View viewIndexDot = rootView.findViewById(id);
      if (viewIndexDot == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root of another type
      // therefore fails with ClassCastException only when every child is present.
      return new P2pTabRouteOrderBinding((ConstraintLayout) rootView, tvIndex, tvTitle,
          viewIndexDot);
    }
    // For example, a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
