/*
 * Binds the mass-return scan layout to typed view references. inflate builds
 * RtsLayouts.activity_mass_return_scan without attaching it, adds it to parent on request, and
 * passes the root to bind. bind resolves twenty child ids in one fixed sequence inside a labeled
 * block; the first null lookup jumps to an error built from that id's resource name. When every
 * lookup succeeds, bind constructs the binding with the root cast to ConstraintLayout. The result
 * holds sixteen child views as final public fields.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityMassReturnScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  /**
   * The declared types matter: containerNonPhoneScan is a RelativeLayout while containerPhoneScan
   * is a ConstraintLayout, and if the layout's view class differs, the generic findViewById
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final ConstraintLayout containerPhoneScan;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * recyclerview and rvGeneral are resolved from separate ids, so each list can carry its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvGeneral;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * tvFinishScanning and tvGeneralConfirm are PdaTextView, so the layout must declare that widget
   * class for those ids.
   */
  @NonNull
  public final PdaTextView tvFinishScanning;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final PdaTextView tvGeneralConfirm;

  @NonNull
  public final TextView tvGeneralScannedCount;

  @NonNull
  public final TextView tvScannedCount;

  /**
   * Arguments arrive in bind's lookup order after the root; a new view has to be inserted at the
   * matching position in both places, or arguments of the same type could silently swap.
   */
  public ActivityMassReturnScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFlash, @NonNull ConstraintLayout clScannedOrderList,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull ConstraintLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull View dividerGeneral,
      @NonNull EditText etExternalInput, @NonNull View horizontalDivider,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivManualInput,
      @NonNull ImageView ivTitleBack, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView rvGeneral, @NonNull ViewStub stubImportCameraView,
      @NonNull TextView tvCenterTitle, @NonNull PdaTextView tvFinishScanning,
      @NonNull TextView tvFlashTip, @NonNull PdaTextView tvGeneralConfirm,
      @NonNull TextView tvGeneralScannedCount, @NonNull TextView tvScannedCount) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.recyclerview = recyclerview;
    this.rvGeneral = rvGeneral;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFinishScanning = tvFinishScanning;
    this.tvFlashTip = tvFlashTip;
    this.tvGeneralConfirm = tvGeneralConfirm;
    this.tvGeneralScannedCount = tvGeneralScannedCount;
    this.tvScannedCount = tvScannedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassReturnScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the call
    // still returns this layout's root for bind.
    View root = inflater.inflate(RtsLayouts.activity_mass_return_scan, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassReturnScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because the checks run top to bottom, a layout missing both cbFlash and tv_scanned_count
    // reports cbFlash.
    missingId: {
      id = ViewIds.cbFlash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIds.cl_scanned_order_list;
      ConstraintLayout clScannedOrderList = rootView.findViewById(id);
      if (clScannedOrderList == null) {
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

      // dividerGeneral and horizontal_divider are typed as plain View, so any widget class with
      // those ids satisfies the lookup; they are still required.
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

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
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

      id = ViewIds.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds.rvGeneral;
      RecyclerView rvGeneral = rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      // A ViewStub is removed from the hierarchy once inflated, so bind must run while
      // stub_import_camera_view is still uninflated, or this lookup returns null and bind throws.
      id = ViewIds.stub_import_camera_view;
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      // The ids mix naming styles (tv_finish_scanning vs tvFlashTip), so each constant has to
      // match the layout's id spelling exactly.
      id = ViewIds.tv_finish_scanning;
      PdaTextView tvFinishScanning = rootView.findViewById(id);
      if (tvFinishScanning == null) {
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

      id = ViewIds.tvGeneralScannedCount;
      TextView tvGeneralScannedCount = rootView.findViewById(id);
      if (tvGeneralScannedCount == null) {
        break missingId;
      }

      id = ViewIds.tv_scanned_count;
      TextView tvScannedCount = rootView.findViewById(id);
      if (tvScannedCount == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twenty children were found.
      return new ActivityMassReturnScanBinding((ConstraintLayout) rootView, cbFlash,
          clScannedOrderList, containerNonPhoneScan, containerPhoneScan, containerTitle,
          dividerGeneral, etExternalInput, horizontalDivider, ivChangeScanner, ivManualInput,
          ivTitleBack, recyclerview, rvGeneral, stubImportCameraView, tvCenterTitle,
          tvFinishScanning, tvFlashTip, tvGeneralConfirm, tvGeneralScannedCount, tvScannedCount);
    }
    // The id carried out of the block is turned into its resource name, e.g. a missing tvFlashTip
    // gives a message ending in id/tvFlashTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
