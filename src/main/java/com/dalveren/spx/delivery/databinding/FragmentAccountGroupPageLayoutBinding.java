/*
 * Binds fragment_account_group_page_layout, whose only bound view is its root FrameLayout. The
 * root also serves as the container, so bind needs no id lookups. inflate feeds bind, and the
 * constructor keeps the root for getRoot.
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

public final class FragmentAccountGroupPageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentAccountGroupPageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountGroupPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_account_group_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountGroupPageLayoutBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException whose message is just "rootView" for a null argument. No
    // resource name is available here, since no id lookup takes place.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, cast to FrameLayout; a root of any other type throws
    // ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new FragmentAccountGroupPageLayoutBinding((FrameLayout) rootView, flContainer);
  }
}
