/*
 * Wraps a layout made of one FixZxingView. inflate creates the view and passes it to bind, which
 * checks for null and casts it. getRoot returns that same view.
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

public final class StubNormalScanZxingViewBinding implements ViewBinding {
  @NonNull
  public final FixZxingView rootView;

  public StubNormalScanZxingViewBinding(@NonNull FixZxingView rootView,
      @NonNull FixZxingView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubNormalScanZxingViewBinding bind(@NonNull View rootView) {
    // The root is the only view in this binding, so bind checks it for null directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FixZxingView.
    FixZxingView root = (FixZxingView) rootView;

    return new StubNormalScanZxingViewBinding((FixZxingView) rootView, root);
  }

  @NonNull
  public static StubNormalScanZxingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, so bind gets the FixZxingView itself. A true
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(PickupLayoutRes.stub_normal_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
