/*
 * Binds the incentives layout, whose root is a ConstraintLayout, to typed references. inflate
 * builds it from LayoutIds.home_activity_incentives and calls bind, which checks twenty-five child
 * views in a fixed order and throws at the first one absent. Seventeen are kept for callers: two
 * CheckBoxes, two background views, two FrameLayouts, three RecyclerViews, the RadioGroup, the
 * SwipeRefreshLayout, the title, two CircleImageViews, two TextViews and a mask view. The two
 * CusRadioButtons, the three dividers, two more backgrounds and one TextView only have to exist.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.CircleImageView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Unlike the three FAQ and help center bindings, the root here is a ConstraintLayout, so getRoot
 * returns that type and bind casts to it.
 */
public final class HomeActivityIncentivesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgDriverFunction;

  @NonNull
  public final View bgIncentivePeriod;

  @NonNull
  public final CheckBox cbIncentiveFunction;

  @NonNull
  public final CheckBox cbIncentivePeriod;

  @NonNull
  public final CircleImageView civEnd;

  @NonNull
  public final CircleImageView civStart;

  /**
   * Typed as ScCommonTitle even though the FAQ bindings look up the same common_title id as
   * CommonTitle. Each binding's cast is checked only against the layout it binds.
   */
  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final FrameLayout driverFunctionFilterContainer;

  @NonNull
  public final FrameLayout periodFilterContainer;

  @NonNull
  public final RadioGroup rgIncentivePoint;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvDriverFunction;

  @NonNull
  public final RecyclerView rvPeriod;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvSingleIncentiveMode;

  /**
   * Held as a plain View, so a widget of any type under view_mask passes the lookup.
   */
  @NonNull
  public final View viewMask;

  /**
   * Takes all twenty-five checked views in bind's order. bgDropDown, bgIncentivePoint, divider1,
   * dividerDropDown, dividerIncentivePoint, rbIncentive, rbPoint and tvLastUpdateTip are not
   * stored, so callers reach the two radio buttons only through rgIncentivePoint.
   */
  public HomeActivityIncentivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDriverFunction, @NonNull View bgDropDown, @NonNull View bgIncentivePeriod,
      @NonNull View bgIncentivePoint, @NonNull CheckBox cbIncentiveFunction,
      @NonNull CheckBox cbIncentivePeriod, @NonNull CircleImageView civEnd,
      @NonNull CircleImageView civStart, @NonNull ScCommonTitle commonTitle, @NonNull View divider1,
      @NonNull View dividerDropDown, @NonNull View dividerIncentivePoint,
      @NonNull FrameLayout driverFunctionFilterContainer,
      @NonNull FrameLayout periodFilterContainer, @NonNull CusRadioButton rbIncentive,
      @NonNull CusRadioButton rbPoint, @NonNull RadioGroup rgIncentivePoint,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvDriverFunction,
      @NonNull RecyclerView rvPeriod, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvLastUpdateTime, @NonNull TextView tvLastUpdateTip,
      @NonNull TextView tvSingleIncentiveMode, @NonNull View viewMask) {
    this.rootView = rootView;
    this.bgDriverFunction = bgDriverFunction;
    this.bgIncentivePeriod = bgIncentivePeriod;
    this.cbIncentiveFunction = cbIncentiveFunction;
    this.cbIncentivePeriod = cbIncentivePeriod;
    this.civEnd = civEnd;
    this.civStart = civStart;
    this.commonTitle = commonTitle;
    this.driverFunctionFilterContainer = driverFunctionFilterContainer;
    this.periodFilterContainer = periodFilterContainer;
    this.rgIncentivePoint = rgIncentivePoint;
    this.rvContent = rvContent;
    this.rvDriverFunction = rvDriverFunction;
    this.rvPeriod = rvPeriod;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvSingleIncentiveMode = tvSingleIncentiveMode;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately and
    // needs a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.home_activity_incentives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityIncentivesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it names the first view absent in
    // this order, from bg_driver_function through view_mask.
    missingId: {
      id = HomeViewIds.bg_driver_function;
      View bgDriverFunction = rootView.findViewById(id);
      if (bgDriverFunction == null) {
        break missingId;
      }

      id = HomeViewIds.bg_drop_down;
      View bgDropDown = rootView.findViewById(id);
      if (bgDropDown == null) {
        break missingId;
      }

      id = HomeViewIds.bg_incentive_period;
      View bgIncentivePeriod = rootView.findViewById(id);
      if (bgIncentivePeriod == null) {
        break missingId;
      }

      id = HomeViewIds.bg_incentive_point;
      View bgIncentivePoint = rootView.findViewById(id);
      if (bgIncentivePoint == null) {
        break missingId;
      }

      id = HomeViewIds.cb_incentive_function;
      CheckBox cbIncentiveFunction = rootView.findViewById(id);
      if (cbIncentiveFunction == null) {
        break missingId;
      }

      id = HomeViewIds.cb_incentive_period;
      CheckBox cbIncentivePeriod = rootView.findViewById(id);
      if (cbIncentivePeriod == null) {
        break missingId;
      }

      id = HomeViewIds.civ_end;
      CircleImageView civEnd = rootView.findViewById(id);
      if (civEnd == null) {
        break missingId;
      }

      id = HomeViewIds.civ_start;
      CircleImageView civStart = rootView.findViewById(id);
      if (civStart == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = HomeViewIds.divider_drop_down;
      View dividerDropDown = rootView.findViewById(id);
      if (dividerDropDown == null) {
        break missingId;
      }

      id = HomeViewIds.divider_incentive_point;
      View dividerIncentivePoint = rootView.findViewById(id);
      if (dividerIncentivePoint == null) {
        break missingId;
      }

      id = HomeViewIds.driver_function_filter_container;
      FrameLayout driverFunctionFilterContainer = rootView.findViewById(id);
      if (driverFunctionFilterContainer == null) {
        break missingId;
      }

      id = HomeViewIds.period_filter_container;
      FrameLayout periodFilterContainer = rootView.findViewById(id);
      if (periodFilterContainer == null) {
        break missingId;
      }

      // Both radio buttons must be present and be CusRadioButton instances. If the widget under
      // the id is of another type, the assignment throws ClassCastException rather than the
      // missing-view error.
      id = HomeViewIds.rb_incentive;
      CusRadioButton rbIncentive = rootView.findViewById(id);
      if (rbIncentive == null) {
        break missingId;
      }

      id = HomeViewIds.rb_point;
      CusRadioButton rbPoint = rootView.findViewById(id);
      if (rbPoint == null) {
        break missingId;
      }

      id = HomeViewIds.rg_incentive_point;
      RadioGroup rgIncentivePoint = rootView.findViewById(id);
      if (rgIncentivePoint == null) {
        break missingId;
      }

      id = HomeViewIds.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = HomeViewIds.rv_driver_function;
      RecyclerView rvDriverFunction = rootView.findViewById(id);
      if (rvDriverFunction == null) {
        break missingId;
      }

      id = HomeViewIds.rv_period;
      RecyclerView rvPeriod = rootView.findViewById(id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = HomeViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_last_update_time;
      TextView tvLastUpdateTime = rootView.findViewById(id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_last_update_tip;
      TextView tvLastUpdateTip = rootView.findViewById(id);
      if (tvLastUpdateTip == null) {
        break missingId;
      }

      id = HomeViewIds.tvSingleIncentiveMode;
      TextView tvSingleIncentiveMode = rootView.findViewById(id);
      if (tvSingleIncentiveMode == null) {
        break missingId;
      }

      id = HomeViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all twenty-five children are found. The ConstraintLayout cast is the
      // last check and throws ClassCastException for a root of any other type.
      return new HomeActivityIncentivesBinding((ConstraintLayout) rootView, bgDriverFunction,
          bgDropDown, bgIncentivePeriod, bgIncentivePoint, cbIncentiveFunction, cbIncentivePeriod,
          civEnd, civStart, commonTitle, divider1, dividerDropDown, dividerIncentivePoint,
          driverFunctionFilterContainer, periodFilterContainer, rbIncentive, rbPoint,
          rgIncentivePoint, rvContent, rvDriverFunction, rvPeriod, swipeRefreshLayout,
          tvLastUpdateTime, tvLastUpdateTip, tvSingleIncentiveMode, viewMask);
    }
    // id holds the failed lookup even for views that are never stored. For example, an absent
    // tv_last_update_tip leaves id at HomeViewIds.tv_last_update_tip, and that resource's name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
