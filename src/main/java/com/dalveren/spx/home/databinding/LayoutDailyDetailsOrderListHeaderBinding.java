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

public final class LayoutDailyDetailsOrderListHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDailyDetailsOrderListHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDailyDetailsOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the root view; attaching is done
    // by hand with addView when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layout_daily_details_order_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailsOrderListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the code after it. Because id already holds that
    // lookup's ID, the error names the view that could not be found.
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

      return new LayoutDailyDetailsOrderListHeaderBinding((ConstraintLayout) rootView, expandIcon,
          title, unit, value);
    }
    // getResourceName turns the int ID into the package:type/entry form, so the message names a
    // readable resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
