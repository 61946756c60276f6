/*
 * Binds a RelativeLayout-rooted layout holding an image and a text view. inflate builds the tree
 * and passes the root to bind. bind finds iv_scan and tv_scan_tip by id and throws with the name
 * of the first one absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutScanTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutScanTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvScanTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_scan_tip, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      // The root layout is the root view itself, taken by cast rather than lookup, so only the two
      // child ids can be reported missing. A root that is not a RelativeLayout throws
      // ClassCastException here, after iv_scan was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootLayout.
      return new LayoutScanTipBinding((RelativeLayout) rootView, ivScan, rootLayout, tvScanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
