/*
 * Binds the geocheck empty-history layout, which has no required child views. bind only
 * null-checks and casts the root, and the root doubles as the layout argument. inflate builds the
 * layout and passes it to bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.LayoutIds;

public final class HomeLayoutGeocheckEmptyHistoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeLayoutGeocheckEmptyHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutGeocheckEmptyHistoryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.home_layout_geocheck_empty_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutGeocheckEmptyHistoryViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this guard makes a null root fail here with the
    // message rootView. The cast below would accept null without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    return new HomeLayoutGeocheckEmptyHistoryViewBinding(layout, layout);
  }
}
