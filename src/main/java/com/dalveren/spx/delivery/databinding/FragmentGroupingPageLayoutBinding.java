/*
 * Wraps the fragment_grouping_page_layout tree, whose FrameLayout root is the only view it binds,
 * so bind does no ID lookups.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;

public final class FragmentGroupingPageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentGroupingPageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupingPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_grouping_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupingPageLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this explicit check is what keeps a null root
    // out of the binding; the annotation alone does not stop it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout; root and
    // rootView are the same object.
    FrameLayout root = (FrameLayout) rootView;

    return new FragmentGroupingPageLayoutBinding((FrameLayout) rootView, root);
  }
}
