/*
 * Binds stub_camerax_old_scan_view, whose whole tree is one CameraXScanView, so bind performs no
 * id lookups and wraps that root, which serves as both root and scanView, after inflate has
 * optionally attached it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.spx.base.LayoutIds;

public final class StubCameraxOldScanViewBinding implements ViewBinding {
  @NonNull
  public final CameraXScanView rootView;

  public StubCameraxOldScanViewBinding(@NonNull CameraXScanView rootView,
      @NonNull CameraXScanView scanView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraXScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCameraxOldScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.stub_camerax_old_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCameraxOldScanViewBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when given null, ahead of the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CameraXScanView, otherwise this cast throws ClassCastException.
    CameraXScanView scanView = (CameraXScanView) rootView;

    return new StubCameraxOldScanViewBinding((CameraXScanView) rootView, scanView);
  }
}
