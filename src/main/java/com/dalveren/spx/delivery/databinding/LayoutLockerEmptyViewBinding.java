/*
 * Binds the layout_locker_empty_view layout, whose root is a RelativeLayout, by inflating it and
 * checking two child views by ID. The root is used twice: once as the binding root and once as
 * rootLayout, because that name refers to the root itself rather than to a child found by lookup.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class LayoutLockerEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutLockerEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvScanTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_locker_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockerEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    missingId: {
      id = ViewIds.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      // rootLayout is the cast root rather than a findViewById result, so it needs no null check
      // and leaves id pointing at iv_scan.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      return new LayoutLockerEmptyViewBinding((RelativeLayout) rootView, ivScan, rootLayout,
          tvScanTip);
    }
    // Only a missing iv_scan or tv_scan_tip can reach here, since those are the only lookups that
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
