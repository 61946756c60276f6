/*
 * Binds the tab screen built from LayoutIds.delivery_activity_commont_tab and exposes its title,
 * horizontal tab strip and ViewPager as fields. inflate produces the root and passes it to bind.
 * bind resolves the three children in that order and builds the binding only if all are present,
 * otherwise it throws with the first missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.EasyHorizontalTab;

public final class DeliveryActivityCommontTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final EasyHorizontalTab easyTab;

  @NonNull
  public final ViewPager viewPager;

  public DeliveryActivityCommontTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle commonTitle, @NonNull EasyHorizontalTab easyTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.easyTab = easyTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryActivityCommontTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself; with true it would
    // return parent, which bind would then cast to ConstraintLayout and search.
    View root = inflater.inflate(LayoutIds.delivery_activity_commont_tab, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryActivityCommontTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup so a break leaves it on the failed view; a view with the
    // right id but another type fails its cast with ClassCastException.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = (CommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.easy_tab;
      EasyHorizontalTab easyTab = (EasyHorizontalTab) rootView.findViewById(id);
      if (easyTab == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DeliveryActivityCommontTabBinding((ConstraintLayout) rootView, commonTitle,
          easyTab, viewPager);
    }
    // Example: if easy_tab is absent, id still holds ViewIds.easy_tab, view_pager is never looked
    // up, and the message ends with the package:id/easy_tab resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
