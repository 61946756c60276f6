/*
 * Binds a layout whose root is a CameraScanView, so bind makes no findViewById call. It throws on
 * a null view, casts it and hands the one object over as both the root and the scanner view
 * argument. inflate builds the view unattached, adds it to parent when asked, and passes it to
 * bind.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.rts.RtsLayouts;

public final class StubReturnMultipleScanCameraScanViewBinding implements ViewBinding {

  @NonNull public final CameraScanView root;

  public StubReturnMultipleScanCameraScanViewBinding(@NonNull CameraScanView root,
      @NonNull CameraScanView screanCameraScanView) {
    this.root = root;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return root;
  }

  @NonNull
  public static StubReturnMultipleScanCameraScanViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CameraScanView itself rather than parent, which
    // is what the cast in bind expects.
    View root = inflater.inflate(RtsLayouts.stub_return_multiple_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubReturnMultipleScanCameraScanViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated root is not a CameraScanView.
    CameraScanView screanCameraScanView = (CameraScanView) rootView;

    return new StubReturnMultipleScanCameraScanViewBinding((CameraScanView) rootView,
        screanCameraScanView);
  }
}
