/*
 * Binds the item_p2p_earning_daily layout, whose root is a ConstraintLayout holding a date text, a
 * summary text and a plain view. bind walks tv_date, tv_summary and view_sign in that order and
 * breaks out of the labelled block at the first lookup that finds nothing. The ID left in id is
 * then resolved to a resource name for the error. inflate inflates without attaching, optionally
 * adds the view itself, then calls bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemP2pEarningDailyBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @Override
  @NonNull public final ConstraintLayout getRoot() {
    return this.rootView;
  }

  public ItemP2pEarningDailyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvSummary, @NonNull View viewSign) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemP2pEarningDailyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = ViewIds.view_sign;
      // view_sign is looked up as a plain View, so a widget of any type with that ID satisfies the
      // check.
      View viewSign = rootView.findViewById(id);
      if (viewSign == null) {
        break missingId;
      }

      return new ItemP2pEarningDailyBinding((ConstraintLayout) rootView, tvDate, tvSummary,
          viewSign);
    }
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved, in which
    // case that exception surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemP2pEarningDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_p2p_earning_daily, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
