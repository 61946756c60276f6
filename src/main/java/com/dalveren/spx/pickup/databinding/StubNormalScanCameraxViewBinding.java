/*
 * Wraps a layout whose single root is a CameraXScanView. inflate builds it, optionally attaches it
 * to parent, and passes it to bind. bind rejects null and casts to the scanner type that getRoot
 * returns.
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

public final class StubNormalScanCameraxViewBinding implements ViewBinding {
  @NonNull
  public final CameraXScanView rootView;

  public StubNormalScanCameraxViewBinding(@NonNull CameraXScanView rootView,
      @NonNull CameraXScanView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraXScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubNormalScanCameraxViewBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a CameraXScanView.
    CameraXScanView root = (CameraXScanView) rootView;

    return new StubNormalScanCameraxViewBinding((CameraXScanView) rootView, root);
  }

  @NonNull
  public static StubNormalScanCameraxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated scanner view is what gets returned and bound. A true
    // attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(PickupLayoutRes.stub_normal_scan_camerax_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
