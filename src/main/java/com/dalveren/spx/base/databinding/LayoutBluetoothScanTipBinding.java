/*
 * Binds layout_bluetooth_scan_tip, whose root is a LinearLayout with no children required by id.
 * inflate builds and optionally attaches it to parent, and bind only checks for null and casts the
 * root, so binding fails only on a null or differently typed root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;

public final class LayoutBluetoothScanTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public LayoutBluetoothScanTipBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBluetoothScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself, which bind casts; attaching is
    // a separate step that runs only when attachToParent is set.
    View root = inflater.inflate(LayoutIds.layout_bluetooth_scan_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBluetoothScanTipBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be wrapped silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new LayoutBluetoothScanTipBinding((LinearLayout) rootView);
  }
}
