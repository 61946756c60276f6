/*
 * Binds one tab item, a ConstraintLayout root holding a background view and a label TextView.
 * inflate creates it from LayoutIds.layout_horizontal_tab_item and hands it to bind. bind finds
 * bg_tab_item and then tv_tab_item, and fails on the first absent one with a NullPointerException
 * carrying its resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutHorizontalTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHorizontalTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTabItem, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params shape the new item even though attaching is
    // deferred. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_horizontal_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The generic findViewById result is cast on assignment, so a view with the right id but the
    // wrong class throws ClassCastException rather than being reported as missing.
    missingId: {
      id = ViewIds.bg_tab_item;
      View bgTabItem = rootView.findViewById(id);
      if (bgTabItem == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_item;
      TextView tvTabItem = rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      return new LayoutHorizontalTabItemBinding((ConstraintLayout) rootView, bgTabItem, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
