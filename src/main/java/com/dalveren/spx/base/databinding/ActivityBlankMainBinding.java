/*
 * Binds the blank main screen, whose root is a DrawerLayout holding a fragment container, an
 * expandable header and a NavigationView. inflate creates the tree, attaches it to the parent only
 * on request, and returns what bind builds. bind checks the three child ids in order and throws a
 * NullPointerException with the resource name of the first one missing. The drawer itself is never
 * looked up, so it can never be reported missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.CustomExpandableTitle;

public final class ActivityBlankMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  public ActivityBlankMainBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull CustomExpandableTitle layoutHeader,
      @NonNull NavigationView navigationView) {
    this.root = root;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, since it would then return the parent and the
    // DrawerLayout cast in bind would fail.
    View root = inflater.inflate(LayoutIds.activity_blank_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The drawer is the root itself, so it is cast rather than found by id; a root of any other
      // type throws ClassCastException here, before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      CustomExpandableTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityBlankMainBinding((DrawerLayout) rootView, drawerLayout, fragmentContainer,
          layoutHeader, navigationView);
    }
    // Only a break reaches this line, so id is one of the three child ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
