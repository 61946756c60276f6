/*
 * Binds the order-list screen layout to typed fields: a RelativeLayout root holding a common
 * title, a FixedTabLayout and a ViewPager. inflate creates the tree and passes it to bind, which
 * checks the three ids in order and either returns a complete instance or throws naming the first
 * missing one.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class PickupActivityNormalOrderListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final FixedTabLayout fixedTab;

  @NonNull
  public final ViewPager viewPager;

  public PickupActivityNormalOrderListBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout fixedTab,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.fixedTab = fixedTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityNormalOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalOrderListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing constant, which
    // skips the return.
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-id message.
      return new PickupActivityNormalOrderListBinding((RelativeLayout) rootView, commonTitle,
          fixedTab, viewPager);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
