/*
 * Binds the tabbed pickup task list layout, whose children are a title bar, a fragment container,
 * a tab strip and a pager. inflate creates the tree from the layout resource, optionally attaches
 * it, and delegates to bind. bind confirms each child is present before wrapping the
 * RelativeLayout root. A missing child stops the call with a NullPointerException naming the first
 * absent id in lookup order.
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

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class ActivityPickupTaskListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivityPickupTaskListBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPickupTaskListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after any break it identifies the view whose
    // lookup failed.
    missingId: {
      id = IdRes2.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes2.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = IdRes2.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes2.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached if all four lookups found a view. The cast requires a RelativeLayout root.
      return new ActivityPickupTaskListBinding((RelativeLayout) rootView, commonTitle,
          fragmentContainer, tabLayout, viewPager);
    }
    // Example: with view_pager absent but the other three present, id is IdRes2.view_pager and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPickupTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it is added to parent only by the addView below, and
    // only when requested.
    View root = inflater.inflate(LayoutRes.activity_pickup_task_list, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
