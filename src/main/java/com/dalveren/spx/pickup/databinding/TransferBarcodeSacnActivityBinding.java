/*
 * Binds the transfer barcode scan screen's layout to typed fields, following the same
 * inflate-then-bind path as the other scan bindings. inflate builds the tree from its layout and
 * hands the root to bind, and bind can also be called on a tree created elsewhere. bind checks
 * each required id in turn and stops at the first absent view, throwing with that view's resource
 * name. Some views are required by bind but not kept as fields, so the layout must contain more
 * views than the class exposes.
 */
package com.dalveren.spx.pickup.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class TransferBarcodeSacnActivityBinding implements ViewBinding {
  /**
   * bind casts the root it receives, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraXScanView cameraXScanView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final RelativeLayout containerPhoneScan;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final PdaTextView tvPdaScan;

  @NonNull
  public final FixZxingView zxingView;

  /**
   * Assigns the fields without checks; only bind verifies that every argument is non-null.
   */
  public TransferBarcodeSacnActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraXScanView cameraXScanView, @NonNull CheckBox cbFlash,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull RelativeLayout rootLayout,
      @NonNull EditText etExternalInput, @NonNull ImageView ivChangeScanner, @NonNull ImageView ivScan,
      @NonNull ImageView ivTitleBack, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvFlashTip, @NonNull PdaTextView tvPdaScan,
      @NonNull TextView tvScanTip, @NonNull TextView tvTips, @NonNull FixZxingView zxingView) {
    this.rootView = rootView;
    this.cameraXScanView = cameraXScanView;
    this.cbFlash = cbFlash;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivTitleBack = ivTitleBack;
    this.rlEmptyLayout = rlEmptyLayout;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFlashTip = tvFlashTip;
    this.tvPdaScan = tvPdaScan;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBarcodeSacnActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives back the layout's own root, which bind needs; attaching is
    // done separately just below.
    View root = inflater.inflate(PickupLayoutRes.transfer_barcode_sacn_activity, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBarcodeSacnActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the block can report which view was
    // missing.
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Lookups run in a fixed order and the first null ends the block. Example: with cbFlash
      // present but containerNonPhoneScan missing, id is left at
      // ViewIdResources.containerNonPhoneScan and that name appears in the exception.
      id = ViewIdResources.cameraXScanView;
      CameraXScanView cameraXScanView = rootView.findViewById(id);
      if (cameraXScanView == null) {
        break missingId;
      }

      id = ViewIdResources.cbFlash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIdResources.containerNonPhoneScan;
      RelativeLayout containerNonPhoneScan = rootView.findViewById(id);
      if (containerNonPhoneScan == null) {
        break missingId;
      }

      id = ViewIdResources.containerPhoneScan;
      RelativeLayout containerPhoneScan = rootView.findViewById(id);
      if (containerPhoneScan == null) {
        break missingId;
      }

      id = ViewIdResources.containerTitle;
      ConstraintLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      // Obtained by casting the root without a lookup; a non-RelativeLayout root fails here with a
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIdResources.etExternalInput;
      EditText etExternalInput = rootView.findViewById(id);
      if (etExternalInput == null) {
        break missingId;
      }

      id = ViewIdResources.ivChangeScanner;
      ImageView ivChangeScanner = rootView.findViewById(id);
      if (ivChangeScanner == null) {
        break missingId;
      }

      // This view, and tvScanTip and tvTips further down, must exist in the layout for bind to
      // succeed.
      id = ViewIdResources.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIdResources.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = ViewIdResources.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIdResources.tvPdaScan;
      PdaTextView tvPdaScan = rootView.findViewById(id);
      if (tvPdaScan == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Last check in the sequence, so it is reported only when every earlier view was found.
      id = ViewIdResources.zxingview;
      FixZxingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // All lookups succeeded here, and the root cast already passed above, so construction cannot
      // fail at this point.
      return new TransferBarcodeSacnActivityBinding((RelativeLayout) rootView, cameraXScanView,
          cbFlash, containerNonPhoneScan, containerPhoneScan, containerTitle, rootLayout,
          etExternalInput, ivChangeScanner, ivScan, ivTitleBack, rlEmptyLayout, tvCenterTitle,
          tvFlashTip, tvPdaScan, tvScanTip, tvTips, zxingView);
    }
    // getResourceName converts the numeric id into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partial binding, so a caller never receives an object with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
