/*
 * Wraps the header layout used for daily order groups. inflate builds the view tree and passes its
 * root to bind. bind looks up an expand icon and three text views under that root in a fixed
 * order. If all are found, it returns a binding whose getRoot hands back the same root; otherwise
 * it throws with the resource name of the first view that is absent.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class LayoutDailyDetailsOrderGroupsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDailyDetailsOrderGroupsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIcon, @NonNull TextView title, @NonNull TextView unit,
      @NonNull TextView value) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyDetailsOrderGroupsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root rather than the parent,
    // which bind needs; the parent still provides layout params, and addView attaches the root
    // afterwards only when asked.
    View root = inflater.inflate(LayoutIds.layout_daily_details_order_groups_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailsOrderGroupsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves id holding the first
    // absent view, checked as expand_icon, title, unit, value.
    missingId: {
      id = HomeViewIds.expand_icon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = HomeViewIds.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = HomeViewIds.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = HomeViewIds.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new LayoutDailyDetailsOrderGroupsHeaderBinding((ConstraintLayout) rootView,
          expandIcon, title, unit, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
