/*
 * Binds the transfer order list layout, rooted in a RelativeLayout, to its title, divider, fixed
 * tab strip, fragment container, two text views and a ViewPager. inflate creates the tree
 * unattached, adds it to parent when asked and calls bind. bind looks up the seven IDs in a fixed
 * order and throws with the resource name of the first one missing. Otherwise it passes all seven
 * to the constructor, which stores each as a public final field.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityTransferOrderListBinding implements ViewBinding {

  /**
   * The view passed to bind; bind casts it to RelativeLayout, so another root type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * Typed as plain View, so any view class under the divider ID passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FixedTabLayout fixedTab;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHandoverTitle;

  /**
   * The unchecked assignment in bind requires the view under view_pager to be an androidx
   * ViewPager or subclass.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores references unchecked; bind is the path that guarantees each argument was found.
   */
  public ActivityTransferOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull FixedTabLayout fixedTab, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvHandoverTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.divider = divider;
    this.fixedTab = fixedTab;
    this.fragmentContainer = fragmentContainer;
    this.tvDesc = tvDesc;
    this.tvHandoverTitle = tvHandoverTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(PickupLayoutRes.activity_transfer_order_list, parent, false);
    if (attachToParent) {
      // A null parent here fails, so null is allowed only with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // common_title is checked first; if it and view_pager are both absent, only common_title is
      // reported.
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIdResources.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIdResources.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIdResources.tv_handover_title;
      TextView tvHandoverTitle = rootView.findViewById(id);
      if (tvHandoverTitle == null) {
        break missingId;
      }

      // view_pager is the last lookup, so reaching its success means every required view exists.
      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTransferOrderListBinding((RelativeLayout) rootView, commonTitle, divider,
          fixedTab, fragmentContainer, tvDesc, tvHandoverTitle, viewPager);
    }
    // id still holds the ID that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
