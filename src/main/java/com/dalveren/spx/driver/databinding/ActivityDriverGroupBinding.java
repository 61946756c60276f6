/*
 * Binds the driver group layout: a title bar, a fixed tab strip and a ViewPager under a
 * ConstraintLayout root. inflate builds the tree from DriverLayoutRes.activity_driver_group and
 * passes it to bind. bind finds the three children in order and throws with the first missing id.
 * Callers typically pair fixedTab with viewPager to switch pages, using the fields this binding
 * exposes.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityDriverGroupBinding implements ViewBinding {
  /**
   * bind casts the root to this type only after all three children are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final FixedTabLayout fixedTab;

  /**
   * The pager whose pages the tab strip selects; this binding sets no adapter, so callers must
   * supply one.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityDriverGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedTabLayout fixedTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.fixedTab = fixedTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that attachment is governed by the attachToParent flag
    // alone; parent must be non-null when that flag is true.
    View root = inflater.inflate(DriverLayoutRes.activity_driver_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks out with id set to that lookup's id. For example, a layout missing
    // view_pager fails after commonTitle and fixedTab were found, and the message names
    // view_pager.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.fixed_tab;
      FixedTabLayout fixedTab = (FixedTabLayout) rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDriverGroupBinding((ConstraintLayout) rootView, commonTitle, fixedTab,
          viewPager);
    }
    // getResourceName maps the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
