/*
 * Binds stub_camera_scan_view, a layout made of a single CameraScanView root, so bind has no ids
 * to check and simply wraps the root, which doubles as scanView, after inflate has optionally
 * attached it to parent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sca.camerascanner.core.CameraScanView;
import com.dalveren.spx.base.LayoutIds;

public final class StubCameraScanViewBinding implements ViewBinding {
  @NonNull
  public final CameraScanView rootView;

  public StubCameraScanViewBinding(@NonNull CameraScanView rootView,
      @NonNull CameraScanView scanView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CameraScanView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCameraScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIds.stub_camera_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCameraScanViewBinding bind(@NonNull View rootView) {
    // A null rootView fails right away with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not a CameraScanView, this cast throws ClassCastException.
    CameraScanView scanView = (CameraScanView) rootView;

    return new StubCameraScanViewBinding((CameraScanView) rootView, scanView);
  }
}
