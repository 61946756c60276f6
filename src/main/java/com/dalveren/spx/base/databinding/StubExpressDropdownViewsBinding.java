/*
 * Binds stub_express_dropdown_views, a FrameLayout root holding account, region and sort-type
 * containers with their RecyclerViews, a SearchTitle, a LinearLayout ll_btn with confirm and reset
 * TextViews, and a view_mask view. inflate builds the tree unattached, adds it to parent when
 * asked, and delegates to bind. bind checks eleven child ids in a fixed order and uses the root
 * itself as llFilter. Only the root is stored and returned by getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.ui.widget.SearchTitle;

public final class StubExpressDropdownViewsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public StubExpressDropdownViewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountContainer, @NonNull SearchTitle accountSearchTitle,
      @NonNull LinearLayout llBtn, @NonNull FrameLayout llFilter,
      @NonNull FrameLayout regionContainer, @NonNull RecyclerView rvAccount,
      @NonNull RecyclerView rvRegion, @NonNull RecyclerView rvSortType,
      @NonNull FrameLayout sortTypeContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubExpressDropdownViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which throws NullPointerException if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(LayoutIds.stub_express_dropdown_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubExpressDropdownViewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run account_container, account_search_title, ll_btn, region_container, rv_account,
    // rv_region, rv_sort_type, sort_type_container, tv_confirm, tv_reset, view_mask, and the first
    // null result breaks out.
    missingId: {
      id = ViewIds.account_container;
      FrameLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = ViewIds.account_search_title;
      SearchTitle accountSearchTitle = rootView.findViewById(id);
      if (accountSearchTitle == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // llFilter is the root itself, so it needs no id check, and id still holds ll_btn until
      // region_container is assigned.
      FrameLayout llFilter = (FrameLayout) rootView;

      id = ViewIds.region_container;
      FrameLayout regionContainer = rootView.findViewById(id);
      if (regionContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_account;
      RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      id = ViewIds.rv_region;
      RecyclerView rvRegion = rootView.findViewById(id);
      if (rvRegion == null) {
        break missingId;
      }

      id = ViewIds.rv_sort_type;
      RecyclerView rvSortType = rootView.findViewById(id);
      if (rvSortType == null) {
        break missingId;
      }

      id = ViewIds.sort_type_container;
      FrameLayout sortTypeContainer = rootView.findViewById(id);
      if (sortTypeContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all eleven looked-up children exist; the root must be a FrameLayout or
      // the cast throws ClassCastException.
      return new StubExpressDropdownViewsBinding((FrameLayout) rootView, accountContainer,
          accountSearchTitle, llBtn, llFilter, regionContainer, rvAccount, rvRegion, rvSortType,
          sortTypeContainer, tvConfirm, tvReset, viewMask);
    }
    // For example, a layout lacking both tv_confirm and tv_reset reports tv_confirm, since its
    // lookup comes earlier and breaks before tv_reset is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
