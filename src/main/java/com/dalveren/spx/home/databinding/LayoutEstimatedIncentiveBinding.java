/*
 * Wraps an inflated estimated-incentive layout, whose root is a ConstraintLayout, together with
 * its title, unit and value TextViews. inflate builds the view tree from
 * LayoutIds.layout_estimated_incentive and hands it to bind. bind looks each child up by its
 * HomeViewIds id and fails with a NullPointerException naming the first id not found. The binding
 * only holds references, so it stays valid as long as the inflated views do.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutEstimatedIncentiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public LayoutEstimatedIncentiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimatedIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The view is added below only on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_estimated_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimatedIncentiveBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups run title, unit, value, and the first null breaks out with id still set; for
    // example, a tree lacking unit reports unit's resource name.
    missingId: {
      id = HomeViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = HomeViewIds.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = HomeViewIds.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new LayoutEstimatedIncentiveBinding((ConstraintLayout) rootView, title, unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
