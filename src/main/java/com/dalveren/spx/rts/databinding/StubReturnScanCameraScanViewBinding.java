/*
 * Binds a layout whose root is a CameraScanView and that has no children to look up. bind rejects
 * null, casts the root and passes it as both the root and the scanner view argument. inflate
 * creates the view unattached, optionally adds it to parent, and binds it.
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

public final class StubReturnScanCameraScanViewBinding implements ViewBinding {

  @NonNull public final CameraScanView root;

  public StubReturnScanCameraScanViewBinding(@NonNull CameraScanView root,
      @NonNull CameraScanView screanCameraScanView) {
    this.root = root;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return root;
  }

  @NonNull
  public static StubReturnScanCameraScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CameraScanView root rather than parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(RtsLayouts.stub_return_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubReturnScanCameraScanViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CameraScanView ends here with a ClassCastException.
    CameraScanView screanCameraScanView = (CameraScanView) rootView;

    return new StubReturnScanCameraScanViewBinding((CameraScanView) rootView,
        screanCameraScanView);
  }
}
