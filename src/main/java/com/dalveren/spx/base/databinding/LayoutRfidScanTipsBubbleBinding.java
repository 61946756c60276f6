/*
 * Binds a bubble layout whose root is a BubbleLinearLayout. inflate builds the tree and passes its
 * root to bind. bind finds iv_close, ll_msg and tv_msg by id and throws naming the first one
 * missing. Otherwise it wraps the root in a binding.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.userguide.bubble.BubbleLinearLayout;

public final class LayoutRfidScanTipsBubbleBinding implements ViewBinding {
  @NonNull
  public final BubbleLinearLayout rootView;

  public LayoutRfidScanTipsBubbleBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llMsg,
      @NonNull BubbleLinearLayout rfidScanTipsBubble, @NonNull TextView tvMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRfidScanTipsBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the root, as bind
    // expects.
    View root = inflater.inflate(LayoutIds.layout_rfid_scan_tips_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRfidScanTipsBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      // The bubble view is the root itself, so it is taken by cast with no lookup and can never
      // cause the missing-view break; id is left untouched here. If the root is not a
      // BubbleLinearLayout, this throws ClassCastException before tv_msg is checked.
      BubbleLinearLayout rfidScanTipsBubble = (BubbleLinearLayout) rootView;

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after iv_close, ll_msg and tv_msg were all found; the root and the bubble are
      // the same object.
      return new LayoutRfidScanTipsBubbleBinding((BubbleLinearLayout) rootView, ivClose, llMsg,
          rfidScanTipsBubble, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
