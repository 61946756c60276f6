/*
 * Binds the print_awb task layout, whose root is a LinearLayout. inflate builds it from
 * PickupLayoutRes.activity_pickup_task_print_awb and passes it to bind. bind requires a tab strip,
 * a header and a ViewPager, looked up in that order. The first id not found stops the search and
 * becomes a NullPointerException carrying its resource name.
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

public final class ActivityPickupTaskPrintAwbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Argument order follows bind's lookup order: tab strip, then header, then pager.
   */
  public ActivityPickupTaskPrintAwbBinding(@NonNull LinearLayout rootView,
      @NonNull FixedTabLayout tabLayout, @NonNull ScCommonTitle layoutHeader,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupTaskPrintAwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the LinearLayout root; attaching follows only when asked
    // for and needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_task_print_awb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupTaskPrintAwbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIdResources.fixed_tab;
      FixedTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The header is an ScCommonTitle under layout_header, not common_title as in the other
      // pickup bindings here, so a layout that only has common_title fails at this lookup.
      id = ViewIdResources.layout_header;
      ScCommonTitle layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even with all
      // three children present.
      return new ActivityPickupTaskPrintAwbBinding((LinearLayout) rootView, tabLayout, layoutHeader,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
