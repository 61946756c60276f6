/*
 * Binds the check-list activity layout to typed view fields. inflate builds the layout, adds it to
 * the parent when asked, and passes the root to bind. bind looks up each required view by id in a
 * fixed order and either constructs the binding or throws, naming the first id that was not found.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveren.sc.common.widget.CusLinearLayout;
import com.dalveren.sc.common.widget.CusTextView;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class LhActivityCheckListBinding implements ViewBinding {
  @NonNull
  public final CusLinearLayout rootView;

  @NonNull
  public final View bgSortType;

  @NonNull
  public final CheckBox cbSortType;

  @NonNull
  public final ConstraintLayout containerSort;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView rvSortType;

  @NonNull
  public final FixedTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public LhActivityCheckListBinding(@NonNull CusLinearLayout rootView, @NonNull View bgSortType,
      @NonNull CheckBox cbSortType, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerSort, @NonNull View maskView,
      @NonNull RecyclerView rvSortType, @NonNull FixedTabLayout tabLayout,
      @NonNull CusTextView tips, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgSortType = bgSortType;
    this.cbSortType = cbSortType;
    this.containerSort = containerSort;
    this.maskView = maskView;
    this.rvSortType = rvSortType;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind, and the manual addView
    // attaches it instead. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.lh_activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityCheckListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the required view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = ViewIds.bg_sort_type;
      View bgSortType = rootView.findViewById(id);
      if (bgSortType == null) {
        break missingId;
      }

      id = ViewIds.cb_sort_type;
      CheckBox cbSortType = rootView.findViewById(id);
      if (cbSortType == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_sort;
      ConstraintLayout containerSort = rootView.findViewById(id);
      if (containerSort == null) {
        break missingId;
      }

      id = ViewIds.maskView;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds.rvSortType;
      RecyclerView rvSortType = rootView.findViewById(id);
      if (rvSortType == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      FixedTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tips;
      CusTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CusLinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new LhActivityCheckListBinding((CusLinearLayout) rootView, bgSortType, cbSortType,
          commonTitle, containerSort, maskView, rvSortType, tabLayout, tips, viewPager);
    }
    // getResourceName turns the missing id into a readable resource name for the message. The
    // caller gets a NullPointerException, never a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
