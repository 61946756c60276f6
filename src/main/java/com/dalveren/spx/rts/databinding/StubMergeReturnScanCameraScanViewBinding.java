/*
 * Binds a layout whose single view, the root, is a CameraScanView. bind does no child lookup: it
 * rejects null, casts the root and passes it as both the root and the scanner view argument.
 * inflate produces the view with attachToRoot false, adds it to parent only when attachToParent is
 * set, and returns bind's result.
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

public final class StubMergeReturnScanCameraScanViewBinding implements ViewBinding {

  @NonNull public final CameraScanView root;

  public StubMergeReturnScanCameraScanViewBinding(@NonNull CameraScanView root,
      @NonNull CameraScanView sreenCameraScanView) {
    this.root = root;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return root;
  }

  @NonNull
  public static StubMergeReturnScanCameraScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RtsLayouts.stub_merge_return_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMergeReturnScanCameraScanViewBinding bind(@NonNull View rootView) {
    // Null input stops here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taking the root as the scanner view means this cast throws a ClassCastException if the
    // layout root is any type other than CameraScanView.
    CameraScanView sreenCameraScanView = (CameraScanView) rootView;

    return new StubMergeReturnScanCameraScanViewBinding((CameraScanView) rootView,
        sreenCameraScanView);
  }
}
