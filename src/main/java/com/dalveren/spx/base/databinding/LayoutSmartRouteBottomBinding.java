/*
 * Gives typed access to the smart route bottom layout, a RelativeLayout that must hold a
 * RecyclerView with the recycler_view id. inflate creates the tree detached and passes it to bind,
 * which either builds the holder or throws NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutSmartRouteBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutSmartRouteBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRouteBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_smart_route_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRouteBottomBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      // findViewById also matches the root itself, so a root carrying this id would satisfy the
      // check.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a wrong root type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutSmartRouteBottomBinding((RelativeLayout) rootView, recyclerView);
    }
    // getResourceName renders the id as a package:type/entry string for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
