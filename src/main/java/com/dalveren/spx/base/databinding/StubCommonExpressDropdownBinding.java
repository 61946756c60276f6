/*
 * Binds stub_common_express_dropdown, a FrameLayout root holding account and date containers, a
 * RecyclerView rv_account, a SelectTimeView and a view_mask view. inflate inflates unattached,
 * adds the root to parent when asked, and hands it to bind. bind checks five child ids in a fixed
 * order and takes the root itself as llFilter. The returned binding keeps only the root, reachable
 * through getRoot.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.widget.SelectTimeView;

public final class StubCommonExpressDropdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public StubCommonExpressDropdownBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountContainer, @NonNull FrameLayout dateContainer,
      @NonNull FrameLayout llFilter, @NonNull RecyclerView rvAccount,
      @NonNull SelectTimeView selectTimeView, @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCommonExpressDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.stub_common_express_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCommonExpressDropdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order account_container, date_container, rv_account, select_time_view,
    // view_mask, and the first one that returns null ends the block.
    missingId: {
      id = ViewIds.account_container;
      FrameLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = ViewIds.date_container;
      FrameLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      // llFilter is the root view itself, so it needs no id check and leaves id at date_container
      // until rv_account is assigned.
      FrameLayout llFilter = (FrameLayout) rootView;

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

      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Every required child is non-null here; a root that is not a FrameLayout fails the cast
      // with ClassCastException.
      return new StubCommonExpressDropdownBinding((FrameLayout) rootView, accountContainer,
          dateContainer, llFilter, rvAccount, selectTimeView, viewMask);
    }
    // With both rv_account and view_mask absent, id is rv_account, because that lookup comes first
    // and breaks immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
