/*
 * Binds the quick-pickup task detail layout: a common title, a divider, a fixed tab strip and a
 * pager inside a LinearLayout root. inflate creates the unattached tree, optionally adds it to the
 * parent, and calls bind. bind looks up the four children in a fixed order and fails fast with a
 * NullPointerException naming the first one it cannot find.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class ActivityQuickPickupTaskDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityQuickPickupTaskDetailBinding(@NonNull LinearLayout root,
      @NonNull CommonTitle commonTitle, @NonNull View divider, @NonNull FixedTabLayout fixedTab,
      @NonNull ViewPager viewPager) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuickPickupTaskDetailBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this labeled block report exactly which
    // view was missing when a break occurs.
    missingId: {
      id = IdRes2.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes2.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = IdRes2.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when every child exists. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityQuickPickupTaskDetailBinding((LinearLayout) rootView, commonTitle, divider,
          fixedTab, viewPager);
    }
    // Example: if divider is absent, common_title is found first, id is IdRes2.divider at the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityQuickPickupTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the view joins parent only through the explicit addView below.
    View root = inflater.inflate(LayoutRes.activity_quick_pickup_task_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
