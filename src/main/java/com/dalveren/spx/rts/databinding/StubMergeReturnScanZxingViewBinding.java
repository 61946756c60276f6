/*
 * Binds a layout whose root view is a FixZxingView, with no children to find. bind checks the view
 * for null, casts it and passes that same object twice to the constructor. inflate creates the
 * view unattached, attaches it to parent only on request, and then binds it.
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

public final class StubMergeReturnScanZxingViewBinding implements ViewBinding {

  @NonNull public final FixZxingView root;

  public StubMergeReturnScanZxingViewBinding(@NonNull FixZxingView root,
      @NonNull FixZxingView sreenZxingView) {
    this.root = root;
  }

  @Override
  @NonNull
  public FixZxingView getRoot() {
    return root;
  }

  @NonNull
  public static StubMergeReturnScanZxingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RtsLayouts.stub_merge_return_scan_zxing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubMergeReturnScanZxingViewBinding bind(@NonNull View rootView) {
    // Passing null fails here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is involved, so a wrong root type shows up only as a ClassCastException from this
    // cast.
    FixZxingView sreenZxingView = (FixZxingView) rootView;

    return new StubMergeReturnScanZxingViewBinding((FixZxingView) rootView, sreenZxingView);
  }
}
