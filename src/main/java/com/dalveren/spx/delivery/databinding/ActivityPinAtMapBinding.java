/*
 * Binds the pin-at-map screen layout, which contains a title, a RelativeLayout with a close icon,
 * a FrameLayout, a TabLayout over a WrapContentHeightViewPager, two text views and a background
 * view. inflate builds it from LayoutIds.activity_pin_at_map and passes the root to bind. bind
 * checks each child by ID in order and throws with the name of the first missing one. The instance
 * keeps the root as its field.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.widget.WrapContentHeightViewPager;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityPinAtMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ActivityPinAtMapBinding(@NonNull ConstraintLayout root, @NonNull ScCommonTitle commonTitle,
      @NonNull RelativeLayout containerHint, @NonNull FrameLayout containerMap,
      @NonNull ImageView ivCloseHint, @NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvIndex, @NonNull TextView tvPinHint,
      @NonNull WrapContentHeightViewPager viewPager, @NonNull View viewTabBackground) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPinAtMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the caller's attachToParent choice alone decides whether
    // addView runs.
    View root = inflater.inflate(LayoutIds.activity_pin_at_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinAtMapBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the error path can name it after a break.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_hint;
      RelativeLayout containerHint = rootView.findViewById(id);
      if (containerHint == null) {
        break missingId;
      }

      id = ViewIds.container_map;
      FrameLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.iv_close_hint;
      ImageView ivCloseHint = rootView.findViewById(id);
      if (ivCloseHint == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than looked up, so it gets no null check
      // and has no ID to report. A root that is not a ConstraintLayout throws ClassCastException
      // here, before tab_layout and the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_pin_hint;
      TextView tvPinHint = rootView.findViewById(id);
      if (tvPinHint == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      // The generic findViewById result is assigned to WrapContentHeightViewPager, so a view with
      // this ID of another type throws ClassCastException instead of the missing-view error; the
      // same holds for each typed lookup.
      WrapContentHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.view_tab_background;
      // Required only as a plain View, so a view of any type with this ID passes the check.
      View viewTabBackground = rootView.findViewById(id);
      if (viewTabBackground == null) {
        break missingId;
      }

      return new ActivityPinAtMapBinding((ConstraintLayout) rootView, commonTitle, containerHint,
          containerMap, ivCloseHint, rootLayout, tabLayout, tvIndex, tvPinHint, viewPager,
          viewTabBackground);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
