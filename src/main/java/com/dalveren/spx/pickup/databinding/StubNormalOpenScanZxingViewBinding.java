/*
 * Wraps a layout consisting of a single FixZxingView. inflate creates it and passes it to bind,
 * which checks for null and casts it. That same view is what getRoot returns afterwards.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.pickup.PickupLayoutRes;

public final class StubNormalOpenScanZxingViewBinding implements ViewBinding {
  @NonNull
  public final FixZxingView rootView;

  public StubNormalOpenScanZxingViewBinding(@NonNull FixZxingView rootView,
      @NonNull FixZxingView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubNormalOpenScanZxingViewBinding bind(@NonNull View rootView) {
    // The root is the binding's only view, so bind checks it here explicitly rather than through
    // child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is of another type than FixZxingView.
    FixZxingView root = (FixZxingView) rootView;

    return new StubNormalOpenScanZxingViewBinding((FixZxingView) rootView, root);
  }

  @NonNull
  public static StubNormalOpenScanZxingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated FixZxingView is returned rather than parent. A
    // true attachToParent adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.stub_normal_open_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
