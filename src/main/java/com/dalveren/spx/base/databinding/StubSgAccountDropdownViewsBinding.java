/*
 * Wraps stub_sg_account_dropdown_views, a FrameLayout root that must contain nine descendants of
 * the types and ids checked in bind. These are two FrameLayout containers, a SearchTitle, a
 * LinearLayout, a RecyclerView, a SelectTimeView, two TextViews and a plain View. inflate creates
 * the tree and passes it to bind, which looks the ids up in order and stops at the first one
 * missing. The root is passed to the constructor twice, as rootView and as rootLayout, so both
 * refer to the same FrameLayout.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.SelectTimeView;
import com.dalveren.spx.ui.widget.SearchTitle;

public final class StubSgAccountDropdownViewsBinding implements ViewBinding {
  /**
   * The FrameLayout given to the constructor as rootView and returned by getRoot.
   */
  @NonNull public final FrameLayout rootView;

  public StubSgAccountDropdownViewsBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout accountContainer,
      @NonNull SearchTitle accountSearchTitle,
      @NonNull FrameLayout dateContainer,
      @NonNull LinearLayout llBtn,
      @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvAccount,
      @NonNull SelectTimeView selectTimeView,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvReset,
      @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubSgAccountDropdownViewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root gets layout params
    // suited to parent; attachment, if requested, is a separate addView call.
    View root = inflater.inflate(LayoutIds.stub_sg_account_dropdown_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubSgAccountDropdownViewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = ViewIds.date_container;
      FrameLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // Unlike the lookups around it, the root is not searched for but cast directly. This step
      // can only fail with ClassCastException, and only after the four lookups above have
      // succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIds.rv_account;
      RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      id = ViewIds.select_time_view;
      SelectTimeView selectTimeView = rootView.findViewById(id);
      if (selectTimeView == null) {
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

      // view_mask is typed as a plain View, so any view class under this id satisfies the lookup.
      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new StubSgAccountDropdownViewsBinding(
          (FrameLayout) rootView,
          accountContainer,
          accountSearchTitle,
          dateContainer,
          llBtn,
          rootLayout,
          rvAccount,
          selectTimeView,
          tvConfirm,
          tvReset,
          viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
