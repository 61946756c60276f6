/*
 * Binds a layout whose root is a FixZxingView without searching for any child. bind throws on
 * null, casts the view and passes it as both constructor arguments. inflate inflates the view
 * unattached, adds it to parent only when attachToParent is true, and delegates to bind.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.rts.RtsLayouts;

public final class StubReturnMultipleScanZxingViewBinding implements ViewBinding {

  @NonNull public final FixZxingView root;

  public StubReturnMultipleScanZxingViewBinding(@NonNull FixZxingView root,
      @NonNull FixZxingView screenZxingView) {
    this.root = root;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return root;
  }

  @NonNull
  public static StubReturnMultipleScanZxingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FixZxingView root instead of parent, so the
    // cast in bind sees the right view.
    View root = inflater.inflate(RtsLayouts.stub_return_multiple_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubReturnMultipleScanZxingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    FixZxingView screenZxingView = (FixZxingView) rootView;

    return new StubReturnMultipleScanZxingViewBinding((FixZxingView) rootView, screenZxingView);
  }
}
