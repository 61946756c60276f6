/*
 * Binds the item_metric layout, a ConstraintLayout holding a metric name text and a result text.
 * inflate creates the tree and passes it to bind. bind requires both texts to be found by ID and
 * throws a NullPointerException naming the first one missing.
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

public final class ItemMetricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemMetricBinding(@NonNull ConstraintLayout root, @NonNull TextView tvMetricName,
      @NonNull TextView tvMetricResult) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = HomeViewIds.tv_metric_name;
      TextView tvMetricName = rootView.findViewById(id);
      if (tvMetricName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_metric_result;
      TextView tvMetricResult = rootView.findViewById(id);
      if (tvMetricResult == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than the missing-ID error.
      return new ItemMetricBinding((ConstraintLayout) rootView, tvMetricName, tvMetricResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
