/*
 * Binds the simple horizontal tab layout, a RelativeLayout root that must contain a LinearLayout
 * with id tab. inflate builds it from LayoutIds.layout_horizontal_tab and always checks it through
 * bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutHorizontalTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutHorizontalTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout tab) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without attaching; attaching happens next only when
    // asked, and then parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.layout_horizontal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.tab;
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Because the cast comes after the lookup, a missing tab is reported first; a root of
      // another type then fails here with ClassCastException.
      return new LayoutHorizontalTabBinding((RelativeLayout) rootView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
