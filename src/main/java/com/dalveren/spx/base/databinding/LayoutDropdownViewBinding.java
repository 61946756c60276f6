/*
 * Binds the dropdown layout that holds two RecyclerViews under a RelativeLayout root. inflate
 * builds the tree unattached, adds it to the parent when asked, and then delegates to bind. bind
 * looks up both lists by ID in a fixed order and returns a wrapper whose getRoot gives back the
 * root. A missing list ends the lookup with an exception carrying that list's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutDropdownViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutDropdownViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvFirst, @NonNull RecyclerView rvSecond) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownViewBinding bind(@NonNull View rootView) {
    // Casting first means a wrongly typed root is reported as ClassCastException before either
    // list is searched for.
    RelativeLayout root = (RelativeLayout) rootView;
    int missingId;
    // The labeled block lets any failed lookup jump straight to the shared error path after it.
    // Reaching the return means both lists were found. If both are absent, only rv_first is
    // reported, because it is checked first.
    missingId: {
      RecyclerView rvFirst = rootView.findViewById(ViewIds.rv_first);
      if (rvFirst == null) {
        missingId = ViewIds.rv_first;
        break missingId;
      }
      RecyclerView rvSecond = rootView.findViewById(ViewIds.rv_second);
      if (rvSecond == null) {
        missingId = ViewIds.rv_second;
        break missingId;
      }
      return new LayoutDropdownViewBinding(root, root, rvFirst, rvSecond);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
