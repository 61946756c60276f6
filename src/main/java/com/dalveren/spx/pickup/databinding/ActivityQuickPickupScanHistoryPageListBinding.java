/*
 * Binds the scan history page list layout and exposes its tab strip and view pager as fields.
 * Before building the binding, bind confirms that the title, divider, tab and pager views all
 * exist. inflate creates the layout without attaching it, optionally adds it to parent, and then
 * delegates to bind. Any missing view becomes an exception that names its id.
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

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityQuickPickupScanHistoryPageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FixedTabLayout fixedTab;

  @NonNull
  public final ViewPager viewPager;

  public ActivityQuickPickupScanHistoryPageListBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull FixedTabLayout fixedTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fixedTab = fixedTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupScanHistoryPageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root, which bind needs for its
    // LinearLayout cast.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_scan_history_page_list,
        parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupScanHistoryPageListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in order and stop at the first miss; if only view_pager is absent, the first
    // three lookups pass and the error names view_pager.
    missingId: {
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

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new ActivityQuickPickupScanHistoryPageListBinding((LinearLayout) rootView, commonTitle,
          divider, fixedTab, viewPager);
    }
    // Resources.getResourceName converts the stored id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
