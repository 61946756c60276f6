/*
 * Binds the scan history list layout. inflate creates the layout detached, optionally adds it to
 * parent, and hands the root to bind. bind checks for seven required child views in a fixed order
 * and constructs the binding only when all of them are present. A missing view ends the checks at
 * once and surfaces as an exception naming that view's id. getRoot exposes the LinearLayout root
 * that bind was given.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityQuickPickupScanHistoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityQuickPickupScanHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider,
      @NonNull FixedTabLayout fixedTab, @NonNull LinearLayout llBtn,
      @NonNull TextView tvNegative, @NonNull PdaTextView tvPositive,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupScanHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself rather than parent, which is the view bind
    // casts to LinearLayout.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_scan_history_list, parent,
        false);
    // parent must be non-null whenever attachToParent is true, since the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupScanHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so a break leaves it on the missing view;
    // if divider is absent, id equals ViewIdResources.divider when control leaves the block.
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.divider;
      // divider is looked up as a plain View, so a view of any type carrying this id passes the
      // check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.fixed_tab;
      FixedTabLayout fixedTab = rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIdResources.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ViewIdResources.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = ViewIdResources.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven views were found, and the cast requires the layout root to be
      // a LinearLayout.
      return new ActivityQuickPickupScanHistoryListBinding((LinearLayout) rootView, commonTitle,
          divider, fixedTab, llBtn, tvNegative, tvPositive, viewPager);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
