/*
 * Binds the lh_stub_to_scan_zxing_view layout, whose root is a FixZxingView and the only view
 * bound. inflate builds it from that resource and hands it to bind, which null-checks and casts
 * the root before wrapping it.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.transport.LayoutRes2;

public final class LhStubToScanZxingViewBinding implements ViewBinding {
  @NonNull
  public final FixZxingView rootView;

  public LhStubToScanZxingViewBinding(@NonNull FixZxingView rootView,
      @NonNull FixZxingView zxingView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LhStubToScanZxingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_stub_to_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhStubToScanZxingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The scanner view is the layout root itself, so it is taken by cast rather than by lookup;
    // any other root type throws ClassCastException.
    FixZxingView zxingView = (FixZxingView) rootView;

    return new LhStubToScanZxingViewBinding((FixZxingView) rootView, zxingView);
  }
}
