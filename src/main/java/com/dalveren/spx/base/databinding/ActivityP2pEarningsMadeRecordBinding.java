/*
 * Binds activity_p2p_earnings_made_record, a RelativeLayout root whose thirteen required children
 * include a CoordinatorLayout, a CollapsingToolbarLayout, a FixedTabLayout and a CustomViewPager
 * alongside several TextViews. inflate builds the tree without attaching it, adds it to parent on
 * request, and hands it to bind. bind looks up each child by id, in alphabetical order of id name,
 * and throws on the first absent one, so any returned binding came from a tree holding all
 * thirteen. Only the root is stored and returned by getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomViewPager;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.tab.FixedTabLayout;

public final class ActivityP2pEarningsMadeRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Accepts all thirteen children that bind resolved but assigns only rootView.
   */
  public ActivityP2pEarningsMadeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ConstraintLayout clContent,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ScCommonTitle commonTitle,
      @NonNull CoordinatorLayout coordinator, @NonNull View divider,
      @NonNull FixedTabLayout fixedTab, @NonNull TextView tvAmountUnit,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTip, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pEarningsMadeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root; if attachToParent is
    // true, a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_p2p_earnings_made_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pEarningsMadeRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.card_view;
      // card_view is typed as a FrameLayout here, so the layout's element for that id must be a
      // FrameLayout or a subclass, or this cast throws ClassCastException.
      FrameLayout cardView = (FrameLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      // CollapsingToolbarLayout comes from the Material Components library, so that library must
      // be on the classpath for this class to load.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // divider needs no cast, so only its absence can stop binding at this step.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fixed_tab;
      FixedTabLayout fixedTab = (FixedTabLayout) rootView.findViewById(id);
      if (fixedTab == null) {
        break missingId;
      }

      id = ViewIds.tv_amount_unit;
      TextView tvAmountUnit = (TextView) rootView.findViewById(id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_total_amount is checked before tv_total_amount_tip because lookups follow id-name
      // order, so if both are absent the message names tv_total_amount.
      id = ViewIds.tv_total_amount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_amount_tip;
      TextView tvTotalAmountTip = (TextView) rootView.findViewById(id);
      if (tvTotalAmountTip == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      // CustomViewPager is the last lookup; once it is found, the block returns and the throw
      // below is not reached for this call.
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityP2pEarningsMadeRecordBinding((RelativeLayout) rootView, cardView,
          clContent, collapsingToolbar, commonTitle, coordinator, divider, fixedTab, tvAmountUnit,
          tvStatus, tvTime, tvTotalAmount, tvTotalAmountTip, viewPager);
    }
    // getResourceName maps the int id left by the failed lookup to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
