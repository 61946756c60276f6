/*
 * Binds a scanning screen whose RelativeLayout root holds a camera scanner view, a flash checkbox,
 * scanner and manual-input icons, an external text input, a title bar, a result list, and several
 * progress, tip and confirm texts. inflate creates the tree from the layout resource and delegates
 * to bind. bind resolves nineteen children by ID in a fixed order and stops at the first one that
 * is absent. When all are present, the resolved views go to the constructor, which stores them in
 * public final fields so that callers can reach each widget directly. A missing child becomes a
 * NullPointerException that carries its resource name.
 */
package com.dalveren.spx.delivery.databinding;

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

import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DeliveryGroupingLockerScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Checked first in bind. If several children are missing, the error names this one before any
   * other.
   */
  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ConstraintLayout containerGeneral;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final RelativeLayout containerPhoneScan;

  @NonNull
  public final ConstraintLayout containerTitle;

  /**
   * Holds the same RelativeLayout instance as root, because bind casts the inflated root once for
   * each of the two parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RecyclerView rvGeneral;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFlashTip;

  /**
   * PdaTextView is a custom widget type. findViewById casts to the declared type, so a view of
   * another class under this ID throws a ClassCastException rather than returning null.
   */
  @NonNull
  public final PdaTextView tvGeneralConfirm;

  @NonNull
  public final TextView tvGeneralProgress;

  @NonNull
  public final PdaTextView tvPdaScan;

  @NonNull
  public final TextView tvScanExtraInfo;

  /**
   * Filled from the zxingview constructor argument, which bind finds under ViewIds.zxingview. The
   * field name differs from it only in letter case.
   */
  @NonNull
  public final FixZxingView zxingView;

  public DeliveryGroupingLockerScanBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox cbFlash, @NonNull ConstraintLayout containerGeneral,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslBottomButton, @NonNull View dividerGeneral,
      @NonNull EditText etExternalInput, @NonNull ImageView ivChangeScanner,
      @NonNull ImageView ivManualInput, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvGeneral, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvErrorTip, @NonNull TextView tvFlashTip,
      @NonNull PdaTextView tvGeneralConfirm, @NonNull TextView tvGeneralProgress,
      @NonNull PdaTextView tvPdaScan, @NonNull TextView tvScanExtraInfo,
      @NonNull FixZxingView zxingview) {
    this.root = root;
    this.cbFlash = cbFlash;
    this.containerGeneral = containerGeneral;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.rootView = rootView;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.rvGeneral = rvGeneral;
    this.tvCenterTitle = tvCenterTitle;
    this.tvErrorTip = tvErrorTip;
    this.tvFlashTip = tvFlashTip;
    this.tvGeneralConfirm = tvGeneralConfirm;
    this.tvGeneralProgress = tvGeneralProgress;
    this.tvPdaScan = tvPdaScan;
    this.tvScanExtraInfo = tvScanExtraInfo;
    this.zxingView = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryGroupingLockerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With false, the returned view is the inflated
    // root, so bind receives the RelativeLayout and not the parent.
    View root = inflater.inflate(LayoutIds.delivery_grouping_locker_scan, parent, false);
    // A null parent combined with attachToParent set to true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGroupingLockerScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Checks run top to bottom and stop at the first null. For example, if both containerTitle and
    // zxingview are missing, only containerTitle is reported, because the break happens before
    // zxingview is ever looked up.
    missingId: {
      id = ViewIds.cbFlash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIds.containerGeneral;
      ConstraintLayout containerGeneral = rootView.findViewById(id);
      if (containerGeneral == null) {
        break missingId;
      }

      id = ViewIds.containerNonPhoneScan;
      RelativeLayout containerNonPhoneScan = rootView.findViewById(id);
      if (containerNonPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerPhoneScan;
      RelativeLayout containerPhoneScan = rootView.findViewById(id);
      if (containerPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerTitle;
      ConstraintLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      // Not a lookup: the root view itself is reused. A root that is not a RelativeLayout throws a
      // ClassCastException here, before csl_bottom_button is checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = ViewIds.csl_bottom_button;
      ConstraintLayout cslBottomButton = rootView.findViewById(id);
      if (cslBottomButton == null) {
        break missingId;
      }

      id = ViewIds.dividerGeneral;
      View dividerGeneral = rootView.findViewById(id);
      if (dividerGeneral == null) {
        break missingId;
      }

      id = ViewIds.etExternalInput;
      EditText etExternalInput = rootView.findViewById(id);
      if (etExternalInput == null) {
        break missingId;
      }

      id = ViewIds.ivChangeScanner;
      ImageView ivChangeScanner = rootView.findViewById(id);
      if (ivChangeScanner == null) {
        break missingId;
      }

      id = ViewIds.ivManualInput;
      ImageView ivManualInput = rootView.findViewById(id);
      if (ivManualInput == null) {
        break missingId;
      }

      id = ViewIds.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = ViewIds.rvGeneral;
      RecyclerView rvGeneral = rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralConfirm;
      PdaTextView tvGeneralConfirm = rootView.findViewById(id);
      if (tvGeneralConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvGeneralProgress;
      TextView tvGeneralProgress = rootView.findViewById(id);
      if (tvGeneralProgress == null) {
        break missingId;
      }

      id = ViewIds.tvPdaScan;
      PdaTextView tvPdaScan = rootView.findViewById(id);
      if (tvPdaScan == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_extra_info;
      TextView tvScanExtraInfo = rootView.findViewById(id);
      if (tvScanExtraInfo == null) {
        break missingId;
      }

      id = ViewIds.zxingview;
      FixZxingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The root is cast again here for the root field and is passed alongside rootView1, so the
      // two fields refer to the same object.
      return new DeliveryGroupingLockerScanBinding((RelativeLayout) rootView, cbFlash,
          containerGeneral, containerNonPhoneScan, containerPhoneScan, containerTitle, rootView1,
          cslBottomButton, dividerGeneral, etExternalInput, ivChangeScanner, ivManualInput,
          ivTitleBack, rvGeneral, tvCenterTitle, tvErrorTip, tvFlashTip, tvGeneralConfirm,
          tvGeneralProgress, tvPdaScan, tvScanExtraInfo, zxingview);
    }
    // id is left at the last ID that was tried, which after a break is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
