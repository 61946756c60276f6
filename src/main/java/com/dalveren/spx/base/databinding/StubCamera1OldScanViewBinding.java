/*
 * Binds stub_camera1_old_scan_view, whose root is itself a FixZxingView with no children to look
 * up, so inflate optionally attaches the inflated root and bind wraps it, using the same object as
 * both root and scanView.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.widget.FixZxingView;

public final class StubCamera1OldScanViewBinding implements ViewBinding {
  @NonNull
  public final FixZxingView rootView;

  public StubCamera1OldScanViewBinding(@NonNull FixZxingView rootView,
      @NonNull FixZxingView scanView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCamera1OldScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, since addView is called on
    // parent otherwise.
    View root = inflater.inflate(LayoutIds.stub_camera1_old_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCamera1OldScanViewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message rootView despite the NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is anything other than a FixZxingView.
    FixZxingView scanView = (FixZxingView) rootView;

    return new StubCamera1OldScanViewBinding((FixZxingView) rootView, scanView);
  }
}
