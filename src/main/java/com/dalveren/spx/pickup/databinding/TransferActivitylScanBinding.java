/*
 * Gives the transfer scan screen typed access to the widgets in its layout so callers do not look
 * views up themselves. Callers either call inflate, which builds the view tree from the layout and
 * passes its root to bind, or call bind on a tree they already hold. bind looks up every required
 * view in a fixed order and throws on the first one it cannot find, so a binding is only created
 * when the whole set exists. After construction the fields are final references into that one view
 * hierarchy, and the binding keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.cameraxscan.core.CameraXScanView;
import com.dalveren.spx.base.widget.FixZxingView;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class TransferActivitylScanBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts whatever root it is given,
   * so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraXScanView cameraXScanView;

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
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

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

  @NonNull
  public final PdaTextView tvGeneralConfirm;

  @NonNull
  public final TextView tvGeneralProgress;

  @NonNull
  public final PdaTextView tvPdaScan;

  @NonNull
  public final FixZxingView zxingView;

  /**
   * Stores the views it is given and checks none of them; bind is the path that makes sure each
   * one is non-null before this runs.
   */
  public TransferActivitylScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraXScanView cameraXScanView, @NonNull CheckBox cbFlash,
      @NonNull ConstraintLayout containerGeneral, @NonNull RelativeLayout containerNonPhoneScan,
      @NonNull RelativeLayout containerPhoneScan, @NonNull ConstraintLayout containerTitle,
      @NonNull RelativeLayout rootLayout, @NonNull View dividerGeneral,
      @NonNull EditText etExternalInput, @NonNull ImageView ivChangeScanner,
      @NonNull ImageView ivManualInput, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvGeneral, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvErrorTip, @NonNull TextView tvFlashTip,
      @NonNull PdaTextView tvGeneralConfirm, @NonNull TextView tvGeneralProgress,
      @NonNull PdaTextView tvPdaScan, @NonNull FixZxingView zxingView) {
    this.rootView = rootView;
    this.cameraXScanView = cameraXScanView;
    this.cbFlash = cbFlash;
    this.containerGeneral = containerGeneral;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.rootLayout = rootLayout;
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
    this.zxingView = zxingView;
  }

  /**
   * Returns the top of the tree the binding was built from, not one of its children, so it is what
   * an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivitylScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, but inflate then returns the layout's
    // own root rather than parent, and bind needs that root.
    View root = inflater.inflate(PickupLayoutRes.transfer_activityl_scan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivitylScanBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and all its
      // descendants; a null result means the id is not in the tree. Example: if the cbFlash lookup
      // returns null, id stays at ViewIdResources.cbFlash and the thrown message names that
      // resource.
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

      id = ViewIdResources.containerGeneral;
      ConstraintLayout containerGeneral = rootView.findViewById(id);
      if (containerGeneral == null) {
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

      // The root is taken as rootLayout by a cast with no lookup; a root of another type fails
      // here with a ClassCastException instead of the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The divider must also be present, so removing it from the layout makes bind throw even
      // though no field refers to it.
      id = ViewIdResources.dividerGeneral;
      View dividerGeneral = rootView.findViewById(id);
      if (dividerGeneral == null) {
        break missingId;
      }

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

      id = ViewIdResources.ivManualInput;
      ImageView ivManualInput = rootView.findViewById(id);
      if (ivManualInput == null) {
        break missingId;
      }

      id = ViewIdResources.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = ViewIdResources.rvGeneral;
      RecyclerView rvGeneral = rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      id = ViewIdResources.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tvErrorTip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIdResources.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIdResources.tvGeneralConfirm;
      PdaTextView tvGeneralConfirm = rootView.findViewById(id);
      if (tvGeneralConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tvGeneralProgress;
      TextView tvGeneralProgress = rootView.findViewById(id);
      if (tvGeneralProgress == null) {
        break missingId;
      }

      id = ViewIdResources.tvPdaScan;
      PdaTextView tvPdaScan = rootView.findViewById(id);
      if (tvPdaScan == null) {
        break missingId;
      }

      id = ViewIdResources.zxingview;
      FixZxingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; this cast of rootView cannot fail because
      // the same cast already succeeded above.
      return new TransferActivitylScanBinding((RelativeLayout) rootView, cameraXScanView, cbFlash,
          containerGeneral, containerNonPhoneScan, containerPhoneScan, containerTitle, rootLayout,
          dividerGeneral, etExternalInput, ivChangeScanner, ivManualInput, ivTitleBack, rvGeneral,
          tvCenterTitle, tvErrorTip, tvFlashTip, tvGeneralConfirm, tvGeneralProgress, tvPdaScan,
          zxingView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
