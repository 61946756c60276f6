/*
 * Binds a layout whose root is a FixZxingView, so no id search is made. bind null-checks the root,
 * casts it and uses that one object as both constructor arguments. inflate builds the view
 * unattached, adds it to parent on request, and then calls bind.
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

public final class StubMergeReturnMultipleScanZxingViewBinding implements ViewBinding {

  @NonNull public final FixZxingView root;

  public StubMergeReturnMultipleScanZxingViewBinding(@NonNull FixZxingView root,
      @NonNull FixZxingView sreenZxingView) {
    this.root = root;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return root;
  }

  @NonNull
  public static StubMergeReturnMultipleScanZxingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root =
        inflater.inflate(RtsLayouts.stub_merge_return_multiple_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMergeReturnMultipleScanZxingViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException carrying the message "rootView",
    // before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type. A root that is not a FixZxingView throws a
    // ClassCastException instead of producing a binding.
    FixZxingView sreenZxingView = (FixZxingView) rootView;

    return new StubMergeReturnMultipleScanZxingViewBinding((FixZxingView) rootView, sreenZxingView);
  }
}
