/*
 * Finds the views of the incentive overview layout by ID and keeps them in final fields, so
 * callers reach them without repeated lookups. A caller either calls inflate, which builds the
 * view tree and passes its root to bind, or calls bind directly on a tree that already exists.
 * bind looks up every required ID in a fixed order and wraps the two card sub-trees in their own
 * binding classes. It stops with a NullPointerException that names the first ID it cannot find.
 * Each field is set once in the constructor and never reassigned.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.incentive.widget.MonthPickerView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Implements ViewBinding so that code working with any binding can get the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityMyIncentiveOverviewBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgDateFilter;

  @NonNull
  public final View bgFunctionFilter;

  /**
   * Holds a nested binding built from the view found at card_overview rather than a view, so the
   * card's own children are reached through the fields of cardOverview.
   */
  @NonNull
  public final LayoutCardIncentiveOverviewBinding cardOverview;

  @NonNull
  public final LayoutCardIncentiveStatBinding cardStat;

  @NonNull
  public final CheckBox cbDateFilter;

  @NonNull
  public final CheckBox cbFunctionFilter;

  @NonNull
  public final MonthPickerView datePicker;

  @NonNull
  public final FrameLayout dropdownDatePickerContainer;

  @NonNull
  public final FrameLayout dropdownFunctionFilterContainer;

  @NonNull
  public final FrameLayout emptyDataView;

  @NonNull
  public final ScCommonTitle pageTitle;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final View viewMask;

  /**
   * The argument order must match the call at the end of bind, because several arguments share the
   * type View and swapping two of them would still compile.
   */
  public ActivityMyIncentiveOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDateFilter, @NonNull View bgDropDown, @NonNull View bgFunctionFilter,
      @NonNull LayoutCardIncentiveOverviewBinding cardOverview,
      @NonNull LayoutCardIncentiveStatBinding cardStat, @NonNull CheckBox cbDateFilter,
      @NonNull CheckBox cbFunctionFilter, @NonNull MonthPickerView datePicker,
      @NonNull View dividerDropDown, @NonNull FrameLayout dropdownDatePickerContainer,
      @NonNull FrameLayout dropdownFunctionFilterContainer, @NonNull FrameLayout emptyDataView,
      @NonNull View filterDivider, @NonNull ScCommonTitle pageTitle,
      @NonNull ScrollView svContent, @NonNull TextView tvDisclaimer, @NonNull View viewMask) {
    this.rootView = rootView;
    this.bgDateFilter = bgDateFilter;
    this.bgFunctionFilter = bgFunctionFilter;
    this.cardOverview = cardOverview;
    this.cardStat = cardStat;
    this.cbDateFilter = cbDateFilter;
    this.cbFunctionFilter = cbFunctionFilter;
    this.datePicker = datePicker;
    this.dropdownDatePickerContainer = dropdownDatePickerContainer;
    this.dropdownFunctionFilterContainer = dropdownFunctionFilterContainer;
    this.emptyDataView = emptyDataView;
    this.pageTitle = pageTitle;
    this.tvDisclaimer = tvDisclaimer;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root instead of looking it up again, so every call returns the same
    // object.
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must not be
   * null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityMyIncentiveOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent to build the root's
    // layout parameters without adding the root, so the add below happens once and only when
    // requested.
    View root = inflater.inflate(LayoutIds.activity_my_incentive_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the returned object refers to the same root that
    // was added to parent.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView and stops at the first one it cannot find; when it
   * succeeds, every argument passed to the constructor is non-null.
   */
  @NonNull
  public static ActivityMyIncentiveOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labelled block skips the constructor call and falls through to the
    // exception below, with id still holding the ID whose lookup failed.
    missingId: {
      // id is reassigned before each lookup so that after a break it names exactly the missing
      // view, for example card_stat when card_overview was found but card_stat was not.
      id = HomeViewIds.bg_date_filter;
      View bgDateFilter = rootView.findViewById(id);
      if (bgDateFilter == null) {
        break missingId;
      }

      id = HomeViewIds.bg_drop_down;
      View bgDropDown = rootView.findViewById(id);
      if (bgDropDown == null) {
        break missingId;
      }

      id = HomeViewIds.bg_function_filter;
      View bgFunctionFilter = rootView.findViewById(id);
      if (bgFunctionFilter == null) {
        break missingId;
      }

      id = HomeViewIds.card_overview;
      View cardOverview = rootView.findViewById(id);
      if (cardOverview == null) {
        break missingId;
      }
      // The nested card binding is created as soon as its container is found, before the remaining
      // lookups run.
      LayoutCardIncentiveOverviewBinding binding_cardOverview = LayoutCardIncentiveOverviewBinding.bind(cardOverview);

      id = HomeViewIds.card_stat;
      View cardStat = rootView.findViewById(id);
      if (cardStat == null) {
        break missingId;
      }
      LayoutCardIncentiveStatBinding binding_cardStat = LayoutCardIncentiveStatBinding.bind(cardStat);

      id = HomeViewIds.cb_date_filter;
      // findViewById returns the declared type through a generic cast, so a view of another class
      // at this ID throws ClassCastException here instead of reaching the null check.
      CheckBox cbDateFilter = rootView.findViewById(id);
      if (cbDateFilter == null) {
        break missingId;
      }

      id = HomeViewIds.cb_function_filter;
      CheckBox cbFunctionFilter = rootView.findViewById(id);
      if (cbFunctionFilter == null) {
        break missingId;
      }

      id = HomeViewIds.date_picker;
      MonthPickerView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = HomeViewIds.divider_drop_down;
      View dividerDropDown = rootView.findViewById(id);
      if (dividerDropDown == null) {
        break missingId;
      }

      id = HomeViewIds.dropdown_date_picker_container;
      FrameLayout dropdownDatePickerContainer = rootView.findViewById(id);
      if (dropdownDatePickerContainer == null) {
        break missingId;
      }

      id = HomeViewIds.dropdown_function_filter_container;
      FrameLayout dropdownFunctionFilterContainer = rootView.findViewById(id);
      if (dropdownFunctionFilterContainer == null) {
        break missingId;
      }

      id = HomeViewIds.empty_data_view;
      FrameLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = HomeViewIds.filter_divider;
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }

      id = HomeViewIds.page_title;
      ScCommonTitle pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = HomeViewIds.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = HomeViewIds.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = HomeViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyIncentiveOverviewBinding((ConstraintLayout) rootView, bgDateFilter,
          bgDropDown, bgFunctionFilter, binding_cardOverview, binding_cardStat, cbDateFilter,
          cbFunctionFilter, datePicker, dividerDropDown, dropdownDatePickerContainer,
          dropdownFunctionFilterContainer, emptyDataView, filterDivider, pageTitle, svContent,
          tvDisclaimer, viewMask);
    }
    // Converts the numeric ID into its resource name, so the message identifies the view in the
    // layout instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
