/*
 * Wraps the express empty-state layout: a LinearLayout root holding a PdaTextView scan button, a
 * status image and a scan text. inflate builds it from LayoutIds.layout_empty_view_express and
 * hands the result to bind. bind looks up the children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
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
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutEmptyViewExpressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyViewExpressBinding(@NonNull LinearLayout rootView,
      @NonNull PdaTextView btnScan, @NonNull ImageView ivStatusEmpty,
      @NonNull LinearLayout rootContent, @NonNull TextView tvScan) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_view_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewExpressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked case: if btn_scan and iv_status_empty are found but tv_scan is not, id still holds
    // ViewIds.tv_scan when the break happens, so the message names tv_scan. Only the first missing
    // child is ever reported.
    missingId: {
      id = ViewIds.btn_scan;
      PdaTextView btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.iv_status_empty;
      ImageView ivStatusEmpty = rootView.findViewById(id);
      if (ivStatusEmpty == null) {
        break missingId;
      }

      // rootContent is the root cast rather than found by id, so a root that is not a LinearLayout
      // fails with ClassCastException at this step.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = ViewIds.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      return new LayoutEmptyViewExpressBinding((LinearLayout) rootView, btnScan, ivStatusEmpty,
          rootContent, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
