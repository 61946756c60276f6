/*
 * Binds the views of the own-fleet on-hold screen layout to typed fields so callers need no
 * repeated lookups. inflate builds the layout from LayoutIds.activity_own_fleet_onhold, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required child by ID and
 * either constructs the binding or throws an exception naming the first ID it could not find. An
 * instance only holds view references and keeps no other state.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.databinding.LayoutEmptyStatusBinding;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityOwnFleetOnholdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PdaTextView btnConfirm;

  @NonNull
  public final LayoutEmptyStatusBinding errorView;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvHint;

  public ActivityOwnFleetOnholdBinding(@NonNull ConstraintLayout root, @NonNull PdaTextView btnConfirm,
      @NonNull ScCommonTitle commonTitle, @NonNull LayoutEmptyStatusBinding errorView,
      @NonNull NestedScrollView containerScroll, @NonNull RecyclerView rvReason,
      @NonNull TextView tvHint) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.errorView = errorView;
    this.rvReason = rvReason;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOwnFleetOnholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while still letting it use parent
    // to build the root's layout params; attaching happens below only when requested.
    View root = inflater.inflate(LayoutIds.activity_own_fleet_onhold, parent, false);
    // With attachToParent true the caller must supply a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnFleetOnholdBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a check breaks out of the block this still holds the
    // ID of the view that was not found.
    int id;
    // The labeled block is a single exit for every failed lookup: a null result breaks to the
    // error code after the block, and only a full pass reaches the return inside it. Lookups run
    // in order, so if both commonTitle and rvReason are absent the error names commonTitle.
    missingId: {
      id = ViewIds.btnConfirm;
      PdaTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      // Fetched as a plain View because the included layout is wrapped by its own binding class on
      // the next step.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout gets its own binding here, ahead of the remaining lookups, and the
      // errorView field stores that binding rather than the raw view.
      LayoutEmptyStatusBinding binderrorView = LayoutEmptyStatusBinding.bind(errorView);

      id = ViewIds.nestScrollview;
      NestedScrollView containerScroll = rootView.findViewById(id);
      if (containerScroll == null) {
        break missingId;
      }

      id = ViewIds.rvReason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityOwnFleetOnholdBinding((ConstraintLayout) rootView, btnConfirm,
          commonTitle, binderrorView, containerScroll, rvReason, tvHint);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
