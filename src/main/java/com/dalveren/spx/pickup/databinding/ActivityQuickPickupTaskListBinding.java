/*
 * Binds the quick pickup task list layout, rooted in a FrameLayout, to its tab strip, header title
 * and view pager. inflate builds the tree without attaching it, adds it to parent when asked, and
 * calls bind. bind looks up the three views by ID in order and throws with the first missing one's
 * resource name.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class ActivityQuickPickupTaskListBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so another root type fails
   * there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SlidingTabLayout easyTab;

  @NonNull
  public final ScCommonTitle layoutHeader;

  @NonNull
  public final CustomViewPager vpPickUp;

  public ActivityQuickPickupTaskListBinding(@NonNull FrameLayout rootView,
      @NonNull SlidingTabLayout easyTab, @NonNull ScCommonTitle layoutHeader,
      @NonNull CustomViewPager vpPickUp) {
    this.rootView = rootView;
    this.easyTab = easyTab;
    this.layoutHeader = layoutHeader;
    this.vpPickUp = vpPickUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_task_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupTaskListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // easy_tab is checked first, so if it and vp_pick_up are both absent the error names
      // easy_tab.
      id = ViewIdResources.easy_tab;
      SlidingTabLayout easyTab = rootView.findViewById(id);
      if (easyTab == null) {
        break missingId;
      }

      id = ViewIdResources.layout_header;
      ScCommonTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.vp_pick_up;
      // The assignment requires the view under vp_pick_up to be a CustomViewPager; any other class
      // throws ClassCastException here.
      CustomViewPager vpPickUp = rootView.findViewById(id);
      if (vpPickUp == null) {
        break missingId;
      }

      // Only reached after all three lookups return non-null views.
      return new ActivityQuickPickupTaskListBinding((FrameLayout) rootView, easyTab, layoutHeader,
          vpPickUp);
    }
    // id still holds the ID whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
