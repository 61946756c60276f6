/*
 * Binds the multi-scan layout to typed fields. inflate builds the view tree from
 * LayoutIds.multi_scan_main and passes it to bind. bind looks up each required child by ID in a
 * fixed order, then either builds the binding or throws an exception naming the first ID it could
 * not find. The constructor stores the views it is given under two sets of public final names, so
 * most views can be reached through two fields that hold the same object. Nothing is looked up
 * again after construction: callers read the fields directly, and getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * Holds only final view references tied to the one tree it was built from, so a newly inflated
 * tree needs its own instance from inflate or bind.
 */
public final class MultiScanMainBinding implements ViewBinding {
  /**
   * The same view that bind casts to rlBg, so the layout's root element must be a RelativeLayout
   * for binding to succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxBottomSheet;

  @NonNull
  public final ConstraintLayout clWithoutBottomSheet;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final ConstraintLayout containerPhoneScan;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutBottomSheet;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final TextView pinHintView;

  @NonNull
  public final RecyclerView rvGeneral;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final PdaTextView tvFinishScanBottomSheet;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final TextView tvFlashTipBottomSheet;

  @NonNull
  public final PdaTextView tvGeneralConfirm;

  @NonNull
  public final TextView tvGeneralProgress;

  @NonNull
  public final TextView tvScanHint;

  @NonNull
  public final TextView tvScannedCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also exposed as scannerView; both fields refer to one FixZxingView object.
   */
  @NonNull
  public final FixZxingView zxingView;

  // The names the multiple scan screen reads; each but tvTransferCount is one of the views above.
  @NonNull
  public final CheckBox scanCheckBox;
  /**
   * The same TextView object as tvFlashTip, so text or visibility set through either name changes
   * the one view on screen.
   */
  @NonNull
  public final TextView scanTipView;
  @NonNull
  public final CheckBox transferScanCheckBox;
  @NonNull
  public final TextView transferScanTipView;
  @NonNull
  public final ConstraintLayout normalScanPanel;
  /**
   * The same CoordinatorLayout as coordinatorLayoutBottomSheet; bottomSheet below is the
   * LinearLayout inside the coordinator, not the coordinator itself.
   */
  @NonNull
  public final CoordinatorLayout transferListPanel;
  @NonNull
  public final LinearLayout bottomSheet;
  @NonNull
  public final PdaTextView btnTransferConfirm;
  @NonNull
  public final ImageView transferEmptyView;
  /**
   * It is the last view bind looks up, so a layout without tv_transfer_count fails only after
   * every other ID has been found.
   */
  @NonNull
  public final TextView tvTransferCount;
  @NonNull
  public final FixZxingView scannerView;
  @NonNull
  public final TextView tvMultipleScanHint;
  @NonNull
  public final ConstraintLayout phoneScanContainer;
  @NonNull
  public final RelativeLayout externalScanContainer;
  @NonNull
  public final EditText externalScanView;
  @NonNull
  public final RecyclerView rvScannedOrders;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final PdaTextView btnFinish;
  /**
   * Typed TextView because it is the tv_submit view, while btnFinish is the PdaTextView
   * tvGeneralConfirm; the two finish fields are separate views.
   */
  @NonNull
  public final TextView btnExternalFinish;
  @NonNull
  public final ConstraintLayout titleBar;
  /**
   * The names cross over: tvExternalProgress is tvScannedCount, while tvScanCount is
   * tvGeneralProgress. Match views by the constructor assignments, not by the words in the names.
   */
  @NonNull
  public final TextView tvExternalProgress;
  @NonNull
  public final TextView tvScanCount;

  public MultiScanMainBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull CheckBox checkBoxBottomSheet, @NonNull ConstraintLayout clWithoutBottomSheet,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull ConstraintLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle,
      @NonNull CoordinatorLayout coordinatorLayoutBottomSheet, @NonNull View dividerGeneral,
      @NonNull View dividerTitle, @NonNull View dividerTitleTop, @NonNull EditText etExternalInput,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivEmptyList,
      @NonNull ImageView ivManualInput, @NonNull ImageView ivTitleBack, @NonNull RelativeLayout rlBg,
      @NonNull LinearLayout llBottomSheet, @NonNull TextView pinHintView,
      @NonNull RecyclerView rvGeneral, @NonNull RecyclerView rvTransferList,
      @NonNull TextView tvCenterTitle, @NonNull PdaTextView tvFinishScanBottomSheet,
      @NonNull TextView tvFlashTip, @NonNull TextView tvFlashTipBottomSheet,
      @NonNull PdaTextView tvGeneralConfirm, @NonNull TextView tvGeneralProgress,
      @NonNull TextView tvScanHint, @NonNull TextView tvScannedCount, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull FixZxingView zxingView,
      @NonNull TextView tvTransferCount) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxBottomSheet = checkBoxBottomSheet;
    this.clWithoutBottomSheet = clWithoutBottomSheet;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.coordinatorLayoutBottomSheet = coordinatorLayoutBottomSheet;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivEmptyList = ivEmptyList;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.llBottomSheet = llBottomSheet;
    this.pinHintView = pinHintView;
    this.rvGeneral = rvGeneral;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFinishScanBottomSheet = tvFinishScanBottomSheet;
    this.tvFlashTip = tvFlashTip;
    this.tvFlashTipBottomSheet = tvFlashTipBottomSheet;
    this.tvGeneralConfirm = tvGeneralConfirm;
    this.tvGeneralProgress = tvGeneralProgress;
    this.tvScanHint = tvScanHint;
    this.tvScannedCount = tvScannedCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.zxingView = zxingView;
    // The second names are set from the same parameters as the first, so each pair of fields
    // refers to one object. Changing the parameter that feeds one name of a pair ends that
    // sharing.
    this.scanCheckBox = checkBox;
    this.scanTipView = tvFlashTip;
    this.transferScanCheckBox = checkBoxBottomSheet;
    this.transferScanTipView = tvFlashTipBottomSheet;
    this.normalScanPanel = clWithoutBottomSheet;
    this.transferListPanel = coordinatorLayoutBottomSheet;
    this.bottomSheet = llBottomSheet;
    this.btnTransferConfirm = tvFinishScanBottomSheet;
    this.transferEmptyView = ivEmptyList;
    // Taken from its own parameter rather than from one of the views above.
    this.tvTransferCount = tvTransferCount;
    this.scannerView = zxingView;
    this.tvMultipleScanHint = tvScanHint;
    this.phoneScanContainer = containerPhoneScan;
    this.externalScanContainer = containerNonPhoneScan;
    this.externalScanView = etExternalInput;
    this.rvScannedOrders = rvGeneral;
    this.ivBack = ivTitleBack;
    this.btnFinish = tvGeneralConfirm;
    this.btnExternalFinish = tvSubmit;
    this.titleBar = containerTitle;
    this.tvExternalProgress = tvScannedCount;
    this.tvScanCount = tvGeneralProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given at construction; for a binding made by inflate or bind, that is the
    // tree's top view.
    return rootView;
  }

  @NonNull
  public static MultiScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(LayoutIds.multi_scan_main, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required ID, so a layout change that drops a view
    // fails here rather than later at the field.
    return bind(root);
  }

  /**
   * rootView must be the top of a multi_scan_main tree and a RelativeLayout; otherwise a lookup
   * breaks out and throws, or a cast throws ClassCastException.
   */
  @NonNull
  public static MultiScanMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which ID the error names. For example, if both check_box and tv_title
      // are missing, check_box is reported because it is checked first.
      id = ViewIds.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.check_box_bottom_sheet;
      CheckBox checkBoxBottomSheet = rootView.findViewById(id);
      if (checkBoxBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.cl_without_bottom_sheet;
      ConstraintLayout clWithoutBottomSheet = rootView.findViewById(id);
      if (clWithoutBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.containerNonPhoneScan;
      RelativeLayout containerNonPhoneScan = rootView.findViewById(id);
      if (containerNonPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerPhoneScan;
      ConstraintLayout containerPhoneScan = rootView.findViewById(id);
      if (containerPhoneScan == null) {
        break missingId;
      }

      id = ViewIds.containerTitle;
      ConstraintLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      id = ViewIds.coordinator_layout_bottom_sheet;
      CoordinatorLayout coordinatorLayoutBottomSheet = rootView.findViewById(id);
      if (coordinatorLayoutBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.dividerGeneral;
      View dividerGeneral = rootView.findViewById(id);
      if (dividerGeneral == null) {
        break missingId;
      }

      id = ViewIds.divider_title;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = ViewIds.divider_title_top;
      View dividerTitleTop = rootView.findViewById(id);
      if (dividerTitleTop == null) {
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

      id = ViewIds.iv_empty_list;
      ImageView ivEmptyList = rootView.findViewById(id);
      if (ivEmptyList == null) {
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

      // rlBg is the root view itself, cast instead of looked up, so it can never trigger the
      // missing-ID break. A root of another type throws ClassCastException here, partway through
      // the lookups.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = ViewIds.ll_bottom_sheet;
      LinearLayout llBottomSheet = rootView.findViewById(id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.pin_hint_view;
      TextView pinHintView = rootView.findViewById(id);
      if (pinHintView == null) {
        break missingId;
      }

      id = ViewIds.rvGeneral;
      RecyclerView rvGeneral = rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_list;
      RecyclerView rvTransferList = rootView.findViewById(id);
      if (rvTransferList == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_finish_scan_bottom_sheet;
      PdaTextView tvFinishScanBottomSheet = rootView.findViewById(id);
      if (tvFinishScanBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.tv_flash_tip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tv_flash_tip_bottom_sheet;
      TextView tvFlashTipBottomSheet = rootView.findViewById(id);
      if (tvFlashTipBottomSheet == null) {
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

      id = ViewIds.tv_scan_hint;
      TextView tvScanHint = rootView.findViewById(id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = ViewIds.tv_scanned_count;
      TextView tvScannedCount = rootView.findViewById(id);
      if (tvScannedCount == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.zxingview;
      FixZxingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_count;
      TextView tvTransferCount = rootView.findViewById(id);
      if (tvTransferCount == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the first
      // parameter.
      return new MultiScanMainBinding((RelativeLayout) rootView, checkBox, checkBoxBottomSheet,
          clWithoutBottomSheet, containerNonPhoneScan, containerPhoneScan, containerTitle,
          coordinatorLayoutBottomSheet, dividerGeneral, dividerTitle, dividerTitleTop,
          etExternalInput, ivChangeScanner, ivEmptyList, ivManualInput, ivTitleBack, rlBg,
          llBottomSheet, pinHintView, rvGeneral, rvTransferList, tvCenterTitle,
          tvFinishScanBottomSheet, tvFlashTip, tvFlashTipBottomSheet, tvGeneralConfirm,
          tvGeneralProgress, tvScanHint, tvScannedCount, tvSubmit, tvTitle, zxingView, tvTransferCount);
    }
    // Reached only through a break, with id holding the first missing ID; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
