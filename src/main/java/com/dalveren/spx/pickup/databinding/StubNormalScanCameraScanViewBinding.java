/*
 * Wraps a layout whose root is a CameraScanView and which has no child views to look up. inflate
 * creates the view and hands it to bind. bind checks for null and casts the view, and getRoot
 * returns that scanner.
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

public final class StubNormalScanCameraScanViewBinding implements ViewBinding {
  @NonNull
  public final CameraScanView rootView;

  public StubNormalScanCameraScanViewBinding(@NonNull CameraScanView rootView,
      @NonNull CameraScanView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubNormalScanCameraScanViewBinding bind(@NonNull View rootView) {
    // With no findViewById calls in this method, a null root would otherwise go unnoticed until
    // the cast below, so it is checked here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a CameraScanView.
    CameraScanView root = (CameraScanView) rootView;

    return new StubNormalScanCameraScanViewBinding((CameraScanView) rootView, root);
  }

  @NonNull
  public static StubNormalScanCameraScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so bind receives the scanner view itself. When
    // attachToParent is true, addView on parent requires it to be non-null.
    View root = inflater.inflate(PickupLayoutRes.stub_normal_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
