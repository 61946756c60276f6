/*
 * Checks the home screen layout, whose root is a DrawerLayout, for its required views and wraps
 * that root in a typed holder. inflate creates the layout detached, optionally adds it to the
 * parent, and passes the root to bind. bind looks up each view by ID in a fixed order and builds
 * the binding only if none is missing. Otherwise it throws with the missing view's resource name.
 * The DrawerLayout is not looked up by ID: bind reuses the root view itself for it.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.base.widget.FlexibleWidthHorizontalTab;
import com.dalveren.spx.ui.widget.CircleImageView;

/**
 * Exposes the bound DrawerLayout root through getRoot.
 */
public final class ActivityP2pHomeNewBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * drawerLayout and rootView receive the same object from bind.
   */
  public ActivityP2pHomeNewBinding(@NonNull DrawerLayout rootView,
      @NonNull CircleImageView civPortrait, @NonNull DrawerLayout drawerLayout,
      @NonNull FlexibleWidthHorizontalTab easyTab, @NonNull ImageView ivNotification,
      @NonNull ImageView ivPersonalStatus, @NonNull ConstraintLayout layoutHeader,
      @NonNull NavigationView navigationView, @NonNull View splitLine, @NonNull TextView tvDotCount,
      @NonNull View viewRedDot, @NonNull CustomViewPager vpExpress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityP2pHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_p2p_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pHomeNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.civ_portrait;
      CircleImageView civPortrait = rootView.findViewById(id);
      if (civPortrait == null) {
        break missingId;
      }

      // The root itself is cast without any lookup, and id is not updated here. If the root is not
      // a DrawerLayout, a ClassCastException is thrown before the remaining checks, not the
      // missing-view exception below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.easy_tab;
      FlexibleWidthHorizontalTab easyTab = rootView.findViewById(id);
      if (easyTab == null) {
        break missingId;
      }

      id = ViewIds.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = ViewIds.iv_personal_status;
      ImageView ivPersonalStatus = rootView.findViewById(id);
      if (ivPersonalStatus == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      ConstraintLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = ViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.tv_dot_count;
      TextView tvDotCount = rootView.findViewById(id);
      if (tvDotCount == null) {
        break missingId;
      }

      id = ViewIds.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = ViewIds.vp_express;
      CustomViewPager vpExpress = rootView.findViewById(id);
      if (vpExpress == null) {
        break missingId;
      }

      // The first two arguments are the same root view; this second cast cannot fail, because the
      // one above already succeeded.
      return new ActivityP2pHomeNewBinding((DrawerLayout) rootView, civPortrait, drawerLayout,
          easyTab, ivNotification, ivPersonalStatus, layoutHeader, navigationView, splitLine,
          tvDotCount, viewRedDot, vpExpress);
    }
    // Reached only by a break; getResourceName maps the last assigned id to a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
