/*
 * Wraps a tab item whose root must be a RelativeLayout. inflate builds it from item_check_in_tab
 * and hands it to bind. bind requires a bottom_line view and a tab_title text view before it
 * constructs the binding that getRoot exposes.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class ItemCheckInTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemCheckInTabBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching happens on the next lines,
    // and only when requested, so a null parent is valid only with attachToParent false.
    View root = inflater.inflate(LayoutIds.item_check_in_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // bottom_line is looked up as a plain View, so any view type with that id passes. tab_title
    // must be a TextView, or the assignment fails with ClassCastException.
    missingId: {
      id = HomeViewIds.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = HomeViewIds.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another type is
      // reported as ClassCastException here rather than as a missing id.
      return new ItemCheckInTabBinding((RelativeLayout) rootView, bottomLine, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
