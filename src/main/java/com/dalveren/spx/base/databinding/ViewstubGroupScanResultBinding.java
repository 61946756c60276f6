/*
 * Wraps viewstub_group_scan_result, a RelativeLayout root that must contain eight descendants
 * under the ids checked in bind. These are a plain View, a FrameLayout, an ImageView, two
 * LinearLayouts, a RelativeLayout, a TextView and a PdaTextView. inflate builds the tree and hands
 * it to bind. bind resolves the ids in order and throws at the first missing one, naming that id's
 * resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ViewstubGroupScanResultBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same RelativeLayout that bind received.
   */
  @NonNull public final RelativeLayout rootView;

  public ViewstubGroupScanResultBinding(
      @NonNull RelativeLayout rootView,
      @NonNull View divider,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivSpOrderTips,
      @NonNull LinearLayout layoutGroupScanHint,
      @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvGroupScanHint,
      @NonNull PdaTextView tvPositive) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubGroupScanResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent without attaching, so parent shapes the root's layout
    // params; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewstub_group_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubGroupScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.divider;
      // divider is typed as View, so any view class with this id passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_sp_order_tips;
      ImageView ivSpOrderTips = rootView.findViewById(id);
      if (ivSpOrderTips == null) {
        break missingId;
      }

      id = ViewIds.layout_group_scan_hint;
      LinearLayout layoutGroupScanHint = rootView.findViewById(id);
      if (layoutGroupScanHint == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_group_scan_hint;
      TextView tvGroupScanHint = rootView.findViewById(id);
      if (tvGroupScanHint == null) {
        break missingId;
      }

      id = ViewIds.tv_positive;
      PdaTextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root is cast only here, after all eight ids resolve, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view exception.
      return new ViewstubGroupScanResultBinding(
          (RelativeLayout) rootView,
          divider,
          fragmentContainer,
          ivSpOrderTips,
          layoutGroupScanHint,
          llBtn,
          rlContainer,
          tvGroupScanHint,
          tvPositive);
    }
    // With divider and fragment_container found but iv_sp_order_tips absent, the break at the
    // third check leaves id as iv_sp_order_tips, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
