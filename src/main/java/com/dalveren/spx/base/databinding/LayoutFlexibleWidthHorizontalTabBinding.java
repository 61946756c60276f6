/*
 * Binds a tab strip layout whose RelativeLayout root holds a bottom divider, a FrameLayout for the
 * indicator, the indicator view and a LinearLayout of tabs. inflate builds it from
 * LayoutIds.layout_flexible_width_horizontal_tab and passes it to bind. bind requires all four
 * children and names the first missing one in a NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutFlexibleWidthHorizontalTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutFlexibleWidthHorizontalTabBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull FrameLayout flIndicatorLayout,
      @NonNull View indicator, @NonNull LinearLayout tab) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlexibleWidthHorizontalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_flexible_width_horizontal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlexibleWidthHorizontalTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order bottom_divider, fl_indicator_layout, indicator, tab. If both
    // indicator and tab are missing, only indicator is reported, because the block is left at the
    // first failure.
    missingId: {
      id = ViewIds.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.fl_indicator_layout;
      FrameLayout flIndicatorLayout = rootView.findViewById(id);
      if (flIndicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.tab;
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new LayoutFlexibleWidthHorizontalTabBinding((RelativeLayout) rootView, bottomDivider,
          flIndicatorLayout, indicator, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
