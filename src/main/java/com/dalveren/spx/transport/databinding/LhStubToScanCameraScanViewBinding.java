/*
 * Binds the lh_stub_to_scan_camera_scan_view layout, whose only bound view is a CameraScanView at
 * its root. inflate builds it from that resource and passes it to bind, which casts the root and
 * wraps it. getRoot returns that same view.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.transport.LayoutRes2;

public final class LhStubToScanCameraScanViewBinding implements ViewBinding {
  @NonNull
  public final CameraScanView rootView;

  public LhStubToScanCameraScanViewBinding(@NonNull CameraScanView rootView,
      @NonNull CameraScanView cameraScanView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static LhStubToScanCameraScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_stub_to_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhStubToScanCameraScanViewBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so the only checks are this explicit null test and the cast
    // below, which throws ClassCastException if the root is not a CameraScanView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CameraScanView cameraScanView = (CameraScanView) rootView;

    return new LhStubToScanCameraScanViewBinding((CameraScanView) rootView, cameraScanView);
  }
}
