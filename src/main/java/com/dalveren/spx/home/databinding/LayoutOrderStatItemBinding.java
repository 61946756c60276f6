/*
 * Binds one order statistics item: a ConstraintLayout root holding suffix, title and value
 * TextViews. inflate creates it from LayoutIds.layout_order_stat_item and calls bind, which finds
 * suffix, title and value by id in that order. The first absent view stops binding with a
 * NullPointerException carrying its resource name, as resolved by getResourceName.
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

public final class LayoutOrderStatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutOrderStatItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView suffix,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only provides layout params. attachToParent true
    // then adds it and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_order_stat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // For example, with suffix present but title missing, id equals HomeViewIds.title at the break
    // and value is never looked up.
    missingId: {
      id = HomeViewIds.suffix;
      TextView suffix = (TextView) rootView.findViewById(id);
      if (suffix == null) {
        break missingId;
      }

      id = HomeViewIds.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = HomeViewIds.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new LayoutOrderStatItemBinding((ConstraintLayout) rootView, suffix, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
