/*
 * Binds a layout whose root is itself a CameraScanView, so bind performs no child lookup. It
 * null-checks the view, casts it and passes it both as the root and as the scanner view argument.
 * inflate creates the view without attaching it, adds it to parent only when asked, and then
 * delegates to bind.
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

public final class StubMergeReturnMultipleScanCameraScanViewBinding implements ViewBinding {

  @NonNull public final CameraScanView root;

  public StubMergeReturnMultipleScanCameraScanViewBinding(
      @NonNull CameraScanView root, @NonNull CameraScanView sreenCameraScanView) {
    this.root = root;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return root;
  }

  @NonNull
  public static StubMergeReturnMultipleScanCameraScanViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root =
        inflater.inflate(RtsLayouts.stub_merge_return_multiple_scan_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMergeReturnMultipleScanCameraScanViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException with the message "rootView"
    // before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the scanner view is the root, this cast fails with a ClassCastException if the
    // inflated root is some other view type.
    CameraScanView sreenCameraScanView = (CameraScanView) rootView;

    return new StubMergeReturnMultipleScanCameraScanViewBinding((CameraScanView) rootView,
        sreenCameraScanView);
  }
}
