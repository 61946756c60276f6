package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

/**
 * The public fields are set once in the constructor from views found by bind. They stay valid for
 * as long as this inflated tree is used.
 */
public final class LayoutDailyDetailsOverviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerUnit;

  @NonNull
  public final TextView headerValue;

  /**
   * This is a binding object rather than a raw view, so callers reach the order-stat children
   * through it.
   */
  @NonNull
  public final LayoutOrderStatWithBgBinding orderStatContainer;

  public LayoutDailyDetailsOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView expandIcon, @NonNull LinearLayout headerEnd,
      @NonNull TextView headerTitle, @NonNull TextView headerUnit, @NonNull TextView headerValue,
      @NonNull LayoutOrderStatWithBgBinding orderStatContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerTitle = headerTitle;
    this.headerUnit = headerUnit;
    this.headerValue = headerValue;
    this.orderStatContainer = orderStatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyDetailsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_daily_details_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailsOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order divider, expand_icon, header_end, header_title, header_unit,
      // header_value, order_stat_container. If, for example, both header_unit and header_value are
      // missing, only header_unit is reported.
      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.expand_icon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = HomeViewIds.header_end;
      LinearLayout headerEnd = rootView.findViewById(id);
      if (headerEnd == null) {
        break missingId;
      }

      id = HomeViewIds.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = HomeViewIds.header_unit;
      TextView headerUnit = rootView.findViewById(id);
      if (headerUnit == null) {
        break missingId;
      }

      id = HomeViewIds.header_value;
      TextView headerValue = rootView.findViewById(id);
      if (headerValue == null) {
        break missingId;
      }

      id = HomeViewIds.order_stat_container;
      // This child is fetched as a plain View because it is the root of an included layout, and
      // only its own binding knows its concrete type.
      View orderStatContainer = rootView.findViewById(id);
      if (orderStatContainer == null) {
        break missingId;
      }
      // Any failure inside the nested bind is raised from there and does not reach the missing-ID
      // error below.
      LayoutOrderStatWithBgBinding binding_orderStatContainer = LayoutOrderStatWithBgBinding.bind(orderStatContainer);

      return new LayoutDailyDetailsOverviewItemBinding((ConstraintLayout) rootView, divider,
          expandIcon, headerEnd, headerTitle, headerUnit, headerValue, binding_orderStatContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
