/*
 * Gives typed access to the assign-receiver layout: a search input with a clear icon, a
 * recent-search block, a divider and two RecyclerViews. inflate creates the tree and hands it to
 * bind. bind checks ten child ids in a set order and either builds the binding or throws, naming
 * the first absent id. The constructor keeps eight references, including the ConstraintLayout
 * root.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityAssignReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final RelativeLayout rlRecentSearch;

  @NonNull
  public final RecyclerView rvReceiverRecentSelect;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Three of the arguments, clSearch, ivRightIcon and tvRecentSelect, are not stored; bind still
   * requires them, so removing any of them from the layout makes binding fail.
   */
  public ActivityAssignReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ScCommonTitle commonTitle,
      @NonNull View divider, @NonNull EditText etSearchInput,
      @NonNull ImageView ivClearInput, @NonNull ImageView ivRightIcon,
      @NonNull RelativeLayout rlRecentSearch,
      @NonNull RecyclerView rvReceiverRecentSelect, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvRecentSelect) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.divider = divider;
    this.etSearchInput = etSearchInput;
    this.ivClearInput = ivClearInput;
    this.rlRecentSearch = rlRecentSearch;
    this.rvReceiverRecentSelect = rvReceiverRecentSelect;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the view is not yet part
    // of it.
    View root = inflater.inflate(LayoutIds.activity_assign_receiver, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById searches rootView and its descendants. A null result breaks out with id
    // still set to that lookup, so the error names exactly the view that was absent.
    missingId: {
      id = ViewIds.clSearch;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_search_input;
      EditText etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = ViewIds.rlRecentSearch;
      RelativeLayout rlRecentSearch = rootView.findViewById(id);
      if (rlRecentSearch == null) {
        break missingId;
      }

      id = ViewIds.rvReceiverRecentSelect;
      RecyclerView rvReceiverRecentSelect = rootView.findViewById(id);
      if (rvReceiverRecentSelect == null) {
        break missingId;
      }

      id = ViewIds.rvSearchResult;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.tvRecentSelect;
      TextView tvRecentSelect = rootView.findViewById(id);
      if (tvRecentSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when all ten children
      // were found.
      return new ActivityAssignReceiverBinding((ConstraintLayout) rootView, clSearch, commonTitle,
          divider, etSearchInput, ivClearInput, ivRightIcon, rlRecentSearch,
          rvReceiverRecentSelect, rvSearchResult, tvRecentSelect);
    }
    // The id is resolved to its resource name only on failure, so successful binds do no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
