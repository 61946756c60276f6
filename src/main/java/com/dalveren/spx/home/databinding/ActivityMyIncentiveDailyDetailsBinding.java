/*
 * Binds the daily incentive details layout, which holds a title, tabs, a view pager, an empty-data
 * container and an embedded stat card. inflate builds the views and defers to bind. bind resolves
 * each id in order, and the card is wrapped in its own LayoutCardIncentiveStatBinding rather than
 * kept as a raw view. If any lookup fails, bind stops and throws naming the missing id, so callers
 * receive either a full binding or none.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityMyIncentiveDailyDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle pageTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * A nested binding for the included card layout, so the card's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCardIncentiveStatBinding cardStat;

  /**
   * Required by bind, so a layout must contain this container even when data is present.
   */
  @NonNull
  public final FrameLayout emptyDataView;

  /**
   * Parameter order follows the lookups in bind, not the order of the fields above.
   */
  public ActivityMyIncentiveDailyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCardIncentiveStatBinding cardStat, @NonNull CoordinatorLayout contentContainer,
      @NonNull FrameLayout emptyDataView, @NonNull ScCommonTitle pageTitle,
      @NonNull TabLayout tab, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.tab = tab;
    this.viewPager = viewPager;
    this.cardStat = cardStat;
    this.emptyDataView = emptyDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncentiveDailyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_my_incentive_daily_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncentiveDailyDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // Found as a plain View because it is only handed to the nested bind below.
      id = HomeViewIds.card_stat;
      View cardStat = rootView.findViewById(id);
      if (cardStat == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a failure inside it
      // propagates before content_container and later ids are looked at.
      LayoutCardIncentiveStatBinding binding_cardStat = LayoutCardIncentiveStatBinding.bind(cardStat);

      id = HomeViewIds.content_container;
      // Required in the layout and cast to CoordinatorLayout; a view of another class under this
      // id throws ClassCastException.
      CoordinatorLayout contentContainer = (CoordinatorLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = HomeViewIds.empty_data_view;
      FrameLayout emptyDataView = (FrameLayout) rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = HomeViewIds.page_title;
      ScCommonTitle pageTitle = (ScCommonTitle) rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tab;
      TabLayout tab = (TabLayout) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = HomeViewIds.view_pager;
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup, including the nested card
      // binding, has succeeded.
      return new ActivityMyIncentiveDailyDetailsBinding((ConstraintLayout) rootView,
          binding_cardStat, contentContainer, emptyDataView, pageTitle, tab, viewPager);
    }
    // id still holds the first failing lookup, so the message names that view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
