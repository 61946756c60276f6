/*
 * Wraps a layout whose root is itself a CameraScanView, so the binding has no child lookups.
 * inflate creates the view and passes it to bind, which checks for null and casts the view to the
 * scanner type. getRoot then returns that scanner view.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.pickup.PickupLayoutRes;

public final class StubNormalOpenScanCameraScanViewBinding implements ViewBinding {
  @NonNull
  public final CameraScanView rootView;

  public StubNormalOpenScanCameraScanViewBinding(@NonNull CameraScanView rootView,
      @NonNull CameraScanView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubNormalOpenScanCameraScanViewBinding bind(@NonNull View rootView) {
    // bind makes this null check itself, because there is no findViewById call that would
    // otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a CameraScanView.
    CameraScanView root = (CameraScanView) rootView;

    return new StubNormalOpenScanCameraScanViewBinding((CameraScanView) rootView, root);
  }

  @NonNull
  public static StubNormalOpenScanCameraScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the CameraScanView root itself, not parent. Attaching
    // is done here instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.stub_normal_open_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
