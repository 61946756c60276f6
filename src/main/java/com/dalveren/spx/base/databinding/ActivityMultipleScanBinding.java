/*
 * Binds the multiple-scan screen to typed references. Its RelativeLayout root holds a title bar,
 * phone and non-phone scan containers, an external input field, a result list and a FixZxingView.
 * inflate builds the tree and hands the root to bind. bind checks eighteen required children in a
 * fixed order, then either constructs the binding or throws naming the first missing id. The root
 * itself is cast rather than looked up and is passed as both rootView and root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityMultipleScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * root is both the first and the tenth argument, sitting alphabetically between ivTitleBack and
   * rvGeneral. bind passes the same RelativeLayout in both places, and thirteen of the other
   * parameters are TextView-typed or views of one repeated type, so order must match bind exactly.
   */
  public ActivityMultipleScanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull View dividerGeneral,
      @NonNull EditText etExternalInput, @NonNull ImageView ivChangeScanner,
      @NonNull ImageView ivTitleBack, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvGeneral, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvFlashTip, @NonNull PdaTextView tvGeneralConfirm,
      @NonNull TextView tvGeneralProgress, @NonNull TextView tvInputCode,
      @NonNull TextView tvScanHint, @NonNull TextView tvScanInfo, @NonNull TextView tvSubmit,
      @NonNull FixZxingView zxingview) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Whether the root is attached is decided on the next
    // line.
    View root = inflater.inflate(LayoutIds.activity_multiple_scan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw after the root may already be in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, so the first missing id in that order is the one reported.
    // Example: with check_box present and both containerPhoneScan and zxingview absent, the break
    // at containerPhoneScan fires and only that id is named.
    missingId: {
      id = ViewIds.check_box;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.containerNonPhoneScan;
      RelativeLayout containerNonPhoneScan = (RelativeLayout) rootView.findViewById(id);
      if (containerNonPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerPhoneScan;
      RelativeLayout containerPhoneScan = (RelativeLayout) rootView.findViewById(id);
      if (containerPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerTitle;
      ConstraintLayout containerTitle = (ConstraintLayout) rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      // dividerGeneral is taken as a plain View, so any widget class under this id passes. Only
      // its absence fails.
      id = ViewIds.dividerGeneral;
      View dividerGeneral = rootView.findViewById(id);
      if (dividerGeneral == null) {
        break missingId;
      }

      id = ViewIds.etExternalInput;
      EditText etExternalInput = (EditText) rootView.findViewById(id);
      if (etExternalInput == null) {
        break missingId;
      }

      id = ViewIds.ivChangeScanner;
      ImageView ivChangeScanner = (ImageView) rootView.findViewById(id);
      if (ivChangeScanner == null) {
        break missingId;
      }

      id = ViewIds.ivTitleBack;
      ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // root is the cast rootView, not a lookup, so it cannot be null and needs no check. Because
      // the cast sits in field order, a root of the wrong type throws ClassCastException only
      // after the first eight ids have been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIds.rvGeneral;
      RecyclerView rvGeneral = (RecyclerView) rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = (TextView) rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_flash_tip;
      TextView tvFlashTip = (TextView) rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralConfirm;
      PdaTextView tvGeneralConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvGeneralConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralProgress;
      TextView tvGeneralProgress = (TextView) rootView.findViewById(id);
      if (tvGeneralProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_input_code;
      TextView tvInputCode = (TextView) rootView.findViewById(id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_hint;
      TextView tvScanHint = (TextView) rootView.findViewById(id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_info;
      TextView tvScanInfo = (TextView) rootView.findViewById(id);
      if (tvScanInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.zxingview;
      // The view under zxingview must be a FixZxingView or a subclass, or the cast throws before
      // the null check.
      FixZxingView zxingview = (FixZxingView) rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The same root goes in as rootView and as root, matching the constructor's two
      // RelativeLayout root parameters.
      return new ActivityMultipleScanBinding(root, checkBox,
          containerNonPhoneScan, containerPhoneScan, containerTitle, dividerGeneral,
          etExternalInput, ivChangeScanner, ivTitleBack, root, rvGeneral, tvCenterTitle,
          tvFlashTip, tvGeneralConfirm, tvGeneralProgress, tvInputCode, tvScanHint, tvScanInfo,
          tvSubmit, zxingview);
    }
    // Reached only via a break. The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
