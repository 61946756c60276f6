/*
 * Binds the task order list layout, a RelativeLayout holding a title, a tab strip, a fragment
 * container and a ViewPager. inflate builds it from
 * PickupLayoutRes.activity_pickup_task_order_list and defers to bind. bind finds the four children
 * in order and fails with a NullPointerException naming the first missing id. All four children
 * are kept in public final fields set once in the constructor, so callers use them directly after
 * bind returns.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityPickupTaskOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Filled from ViewIdResources.fixed_tab, so a layout must use that id, not one matching the
   * field name, for this tab strip.
   */
  @NonNull
  public final FixedTabLayout tabLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are assigned straight from the arguments. bind guarantees they are non-null, but a
   * direct caller must ensure that itself.
   */
  public ActivityPickupTaskOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout tabLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.tabLayout = tabLayout;
    this.fragmentContainer = fragmentContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupTaskOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the root itself, which bind needs in order to
    // cast it.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_task_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupTaskOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Both fragment_container and view_pager must be present; a layout lacking either fails
      // bind.
      id = ViewIdResources.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPickupTaskOrderListBinding((RelativeLayout) rootView, commonTitle,
          tabLayout, fragmentContainer, viewPager);
    }
    // For example, a layout lacking view_pager passes three lookups and breaks with id equal to
    // ViewIdResources.view_pager, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
