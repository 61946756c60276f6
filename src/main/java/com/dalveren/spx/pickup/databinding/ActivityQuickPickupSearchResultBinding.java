/*
 * Binds the search result layout. bind requires six views: a divider, a sliding tab strip, a
 * header row, two text views and a view pager. It checks them in that order and returns a binding
 * over the LinearLayout root only when all are present. inflate creates the layout detached,
 * optionally attaches it to parent, and hands the root to bind, so a layout lacking any required
 * view fails with an exception that names it.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.tab.SlidingTabLayout;

public final class ActivityQuickPickupSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityQuickPickupSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull SlidingTabLayout easyTab,
      @NonNull RelativeLayout layoutHeader, @NonNull TextView tvClear,
      @NonNull TextView tvSearchInfo, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_search_result, parent,
        false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss with id holding that view's id; if only tv_clear is absent,
    // three checks pass and the message names tv_clear.
    missingId: {
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.easy_tab;
      // This layout's tab view must be a SlidingTabLayout; a view of another type under this id
      // throws ClassCastException on assignment.
      SlidingTabLayout easyTab = rootView.findViewById(id);
      if (easyTab == null) {
        break missingId;
      }

      id = ViewIdResources.layout_header;
      // The header here must be a RelativeLayout, so a header of another type under this id fails
      // with ClassCastException.
      RelativeLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = ViewIdResources.tv_search_info;
      TextView tvSearchInfo = rootView.findViewById(id);
      if (tvSearchInfo == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires a LinearLayout root.
      return new ActivityQuickPickupSearchResultBinding((LinearLayout) rootView, divider, easyTab,
          layoutHeader, tvClear, tvSearchInfo, viewPager);
    }
    // getResourceName supplies the readable id name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
