/*
 * Binds a layout whose root is a FixZxingView without any id lookup. bind throws on null, casts
 * the root and supplies it as both constructor arguments. inflate builds the view with
 * attachToRoot false, adds it to parent only when requested, and returns bind's result.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.rts.RtsLayouts;

public final class StubReturnScanZxingViewBinding implements ViewBinding {

  @NonNull public final FixZxingView root;

  public StubReturnScanZxingViewBinding(@NonNull FixZxingView root,
      @NonNull FixZxingView screenZxingView) {
    this.root = root;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return root;
  }

  @NonNull
  public static StubReturnScanZxingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FixZxingView itself, not parent, so bind receives the
    // view it casts.
    View root = inflater.inflate(RtsLayouts.stub_return_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubReturnScanZxingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root that is not a FixZxingView throws a
    // ClassCastException here.
    FixZxingView screenZxingView = (FixZxingView) rootView;

    return new StubReturnScanZxingViewBinding((FixZxingView) rootView, screenZxingView);
  }
}
