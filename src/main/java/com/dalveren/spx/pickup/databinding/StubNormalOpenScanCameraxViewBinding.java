/*
 * Wraps a layout whose single root view is a CameraXScanView. inflate creates that view,
 * optionally adds it to parent, and passes it to bind. bind rejects null and casts to the scanner
 * type, so getRoot returns the scanner directly.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.spx.pickup.PickupLayoutRes;

public final class StubNormalOpenScanCameraxViewBinding implements ViewBinding {
  @NonNull
  public final CameraXScanView rootView;

  public StubNormalOpenScanCameraxViewBinding(@NonNull CameraXScanView rootView,
      @NonNull CameraXScanView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraXScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubNormalOpenScanCameraxViewBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the view passed in is not a CameraXScanView.
    CameraXScanView root = (CameraXScanView) rootView;

    return new StubNormalOpenScanCameraxViewBinding((CameraXScanView) rootView, root);
  }

  @NonNull
  public static StubNormalOpenScanCameraxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching means parent supplies only layout params, and bind receives
    // the scanner view itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(PickupLayoutRes.stub_normal_open_scan_camerax_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
