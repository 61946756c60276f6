/*
 * Wraps the date-time item layout: inflate builds it and hands the root to bind, which finds the
 * one text view by ID or throws if it is absent.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class MergePickupReturnItemDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  public MergePickupReturnItemDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePickupReturnItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from the parent without attaching, so the
    // view is added at most once below.
    View root = inflater.inflate(MergeLayouts.merge_pickup_return_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergePickupReturnItemDateBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed, and the code after the block turns it into a
    // resource name for the exception.
    missingId: {
      id = ResourceIds.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new MergePickupReturnItemDateBinding((ConstraintLayout) rootView, tvDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
