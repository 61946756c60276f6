/*
 * Binds a horizontal tab layout with a RelativeLayout root that contains a bottom divider, an
 * indicator frame, an indicator view and a tab row. inflate inflates without attaching, adds the
 * root to the parent when requested, and passes it to bind. bind resolves the four children by ID
 * one after another. It constructs the wrapper when all four are present, and the first absent one
 * stops the search and triggers the named exception.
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

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEasyHorizontalTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEasyHorizontalTabBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEasyHorizontalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_easy_horizontal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEasyHorizontalTabBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // bottom_divider and indicator are read as plain View, so any widget type satisfies them.
      // flIndicatorLayout and tab are assigned to typed variables and would fail with
      // ClassCastException if the found view had another type.
      View bottomDivider = rootView.findViewById(ViewIds.bottom_divider);
      if (bottomDivider == null) {
        missingId = ViewIds.bottom_divider;
        break missingId;
      }
      FrameLayout flIndicatorLayout = rootView.findViewById(ViewIds.fl_indicator_layout);
      if (flIndicatorLayout == null) {
        missingId = ViewIds.fl_indicator_layout;
        break missingId;
      }
      View indicator = rootView.findViewById(ViewIds.indicator);
      if (indicator == null) {
        missingId = ViewIds.indicator;
        break missingId;
      }
      LinearLayout tab = rootView.findViewById(ViewIds.tab);
      if (tab == null) {
        missingId = ViewIds.tab;
        break missingId;
      }
      // Here the root cast happens after all children are found, so a missing child is reported
      // before a root of the wrong type.
      return new LayoutEasyHorizontalTabBinding((RelativeLayout) rootView, bottomDivider,
          flIndicatorLayout, indicator, tab);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
