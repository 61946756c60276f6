/*
 * Binds the weekly service-fee preview layout to typed fields: a date filter checkbox, a week
 * picker, two card sub-bindings, an empty-data container, the page title, a disclaimer and a mask
 * view. inflate always hands the new tree to bind, and bind can also be called on a tree built
 * elsewhere. Lookups run in a fixed order, and the first absent ID ends binding with a
 * NullPointerException that names it. Each field is assigned once in the constructor.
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
import com.dalveren.spx.home.biz.incentive.widget.NatureWeekPickerView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityMyServiceFeeWeeklyPreViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgDateFilter;

  /**
   * A binding for the card sub-tree, built in bind from the view with ID card_overview, not the
   * container view itself.
   */
  @NonNull
  public final LayoutCardIncentiveOverviewBinding cardOverview;

  @NonNull
  public final LayoutCardIncentiveStatBinding cardStat;

  @NonNull
  public final CheckBox cbDateFilter;

  @NonNull
  public final FrameLayout dropdownWeekPickerContainer;

  @NonNull
  public final FrameLayout emptyDataView;

  @NonNull
  public final ScCommonTitle pageTitle;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final View viewMask;

  /**
   * Looked up last in bind, so if this view and an earlier one are both absent, the error message
   * names the earlier one.
   */
  @NonNull
  public final NatureWeekPickerView weekPicker;

  /**
   * Parameters follow the order of the call in bind; several share the type View, so a mismatched
   * order would compile but put the wrong views in the fields.
   */
  public ActivityMyServiceFeeWeeklyPreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDateFilter, @NonNull View bgDropDown,
      @NonNull LayoutCardIncentiveOverviewBinding cardOverview,
      @NonNull LayoutCardIncentiveStatBinding cardStat, @NonNull CheckBox cbDateFilter,
      @NonNull View dividerDropDown, @NonNull FrameLayout dropdownWeekPickerContainer,
      @NonNull FrameLayout emptyDataView, @NonNull ScCommonTitle pageTitle,
      @NonNull ScrollView svContent, @NonNull TextView tvDisclaimer, @NonNull View viewMask,
      @NonNull NatureWeekPickerView weekPicker) {
    this.rootView = rootView;
    this.bgDateFilter = bgDateFilter;
    this.cardOverview = cardOverview;
    this.cardStat = cardStat;
    this.cbDateFilter = cbDateFilter;
    this.dropdownWeekPickerContainer = dropdownWeekPickerContainer;
    this.emptyDataView = emptyDataView;
    this.pageTitle = pageTitle;
    this.tvDisclaimer = tvDisclaimer;
    this.viewMask = viewMask;
    this.weekPicker = weekPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMyServiceFeeWeeklyPreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand means the root is added at
    // most once, and still gets layout parameters from parent when one is given.
    View root = inflater.inflate(LayoutIds.activity_my_service_fee_weekly_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants; the first null result breaks out, and only
   * a full pass reaches the constructor.
   */
  @NonNull
  public static ActivityMyServiceFeeWeeklyPreViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id set to the ID that failed, which the
    // code after the block reports.
    missingId: {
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

      id = HomeViewIds.card_overview;
      View cardOverview = rootView.findViewById(id);
      if (cardOverview == null) {
        break missingId;
      }
      // Delegates to the card's binding class, so that layout's own required IDs are resolved
      // against the card container.
      LayoutCardIncentiveOverviewBinding binding_cardOverview = LayoutCardIncentiveOverviewBinding.bind(cardOverview);

      id = HomeViewIds.card_stat;
      View cardStat = rootView.findViewById(id);
      if (cardStat == null) {
        break missingId;
      }
      LayoutCardIncentiveStatBinding binding_cardStat = LayoutCardIncentiveStatBinding.bind(cardStat);

      id = HomeViewIds.cb_date_filter;
      CheckBox cbDateFilter = rootView.findViewById(id);
      if (cbDateFilter == null) {
        break missingId;
      }

      id = HomeViewIds.divider_drop_down;
      View dividerDropDown = rootView.findViewById(id);
      if (dividerDropDown == null) {
        break missingId;
      }

      id = HomeViewIds.dropdown_week_picker_container;
      FrameLayout dropdownWeekPickerContainer = rootView.findViewById(id);
      if (dropdownWeekPickerContainer == null) {
        break missingId;
      }

      id = HomeViewIds.empty_data_view;
      FrameLayout emptyDataView = rootView.findViewById(id);
      if (emptyDataView == null) {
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

      id = HomeViewIds.week_picker;
      // The result is cast to NatureWeekPickerView; a different view class with this ID throws
      // ClassCastException instead of reaching the null check.
      NatureWeekPickerView weekPicker = rootView.findViewById(id);
      if (weekPicker == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, which getRoot and the rootView
      // field both depend on.
      return new ActivityMyServiceFeeWeeklyPreViewBinding((ConstraintLayout) rootView, bgDateFilter,
          bgDropDown, binding_cardOverview, binding_cardStat, cbDateFilter, dividerDropDown,
          dropdownWeekPickerContainer, emptyDataView, pageTitle, svContent, tvDisclaimer, viewMask,
          weekPicker);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
