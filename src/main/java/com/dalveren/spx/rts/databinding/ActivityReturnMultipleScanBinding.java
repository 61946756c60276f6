/*
 * Binds the multiple-scan return screen layout to typed view references. inflate() inflates the
 * layout and hands its root to bind(), which fetches each required view by ID in a fixed order and
 * passes them to the constructor for storage in final fields. The fetched views include a
 * checkbox, scanner containers, a title bar, a text input, a list, two ViewStubs and several text
 * views. A single id variable shared across a labeled block records the current lookup, so the
 * first absent view is named in the NullPointerException thrown after the block. The root must be
 * a RelativeLayout, which bind() enforces by a cast partway through the lookups.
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

public final class ActivityReturnMultipleScanBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final RelativeLayout containerNonPhoneScan;

  @NonNull public final RelativeLayout containerPhoneScan;

  @NonNull public final ConstraintLayout containerTitle;

  @NonNull public final EditText etExternalInput;

  @NonNull public final ImageView ivChangeScanner;

  @NonNull public final ImageView ivTitleBack;

  @NonNull public final RecyclerView rvGeneral;

  /**
   * Holds the stub as it was at bind time; inflating a ViewStub removes it from the hierarchy and
   * puts the inflated view in its place, so this reference never leads to the inflated view.
   */
  @NonNull public final ViewStub stubImportCameraView;

  @NonNull public final ViewStub stubImportZxingView;

  @NonNull public final TextView tvCenterTitle;

  @NonNull public final TextView tvFlashTip;

  @NonNull public final PdaTextView tvGeneralConfirm;

  @NonNull public final TextView tvGeneralProgress;

  @NonNull public final TextView tvInputCode;

  @NonNull public final TextView tvScanHint;

  @NonNull public final TextView tvScanInfo;

  @NonNull public final TextView tvSubmit;

  /**
   * Assigns arguments to their matching fields without checks; bind() is what guarantees that none
   * of them is null.
   */
  public ActivityReturnMultipleScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull RelativeLayout containerNonPhoneScan,
      @NonNull RelativeLayout containerPhoneScan, @NonNull ConstraintLayout containerTitle,
      @NonNull View dividerGeneral, @NonNull EditText etExternalInput,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvGeneral,
      @NonNull ViewStub stubImportCameraView, @NonNull ViewStub stubImportZxingView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvFlashTip,
      @NonNull PdaTextView tvGeneralConfirm, @NonNull TextView tvGeneralProgress,
      @NonNull TextView tvInputCode, @NonNull TextView tvScanHint, @NonNull TextView tvScanInfo,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivTitleBack = ivTitleBack;
    this.rvGeneral = rvGeneral;
    this.stubImportCameraView = stubImportCameraView;
    this.stubImportZxingView = stubImportZxingView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFlashTip = tvFlashTip;
    this.tvGeneralConfirm = tvGeneralConfirm;
    this.tvGeneralProgress = tvGeneralProgress;
    this.tvInputCode = tvInputCode;
    this.tvScanHint = tvScanHint;
    this.tvScanInfo = tvScanInfo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached so bind() receives the layout's own root rather than parent,
   * while parent still provides layout parameters.
   */
  @NonNull
  public static ActivityReturnMultipleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(RtsLayouts.activity_return_multiple_scan, parent, false);
    // addView on a null parent throws, so attachToParent may only be true when a parent is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failed lookup leaves the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReturnMultipleScanBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id, searches rootView and its descendants, and breaks on null; a break
    // skips the return, so when several views are absent only the first one in this order is
    // reported.
    missingId: {
      id = ViewIds.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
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

      // Looked up as a plain View, so a widget of any type with this ID passes; the check only
      // requires that the view exists.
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

      id = ViewIds.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // The root is cast here, between the ivTitleBack and rvGeneral lookups, so a root that is
      // not a RelativeLayout throws ClassCastException at this point, after the first eight
      // lookups have succeeded, instead of the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.rvGeneral;
      RecyclerView rvGeneral = rootView.findViewById(id);
      if (rvGeneral == null) {
        break missingId;
      }

      // A ViewStub can be found only before it is inflated, since inflating removes it from the
      // tree; binding a root whose camera stub was already inflated therefore ends here with the
      // missing-view exception.
      id = ViewIds.stub_import_camera_view;
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIds.stub_import_zxing_view;
      ViewStub stubImportZxingView = rootView.findViewById(id);
      if (stubImportZxingView == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_flash_tip;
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

      id = ViewIds.tv_input_code;
      TextView tvInputCode = rootView.findViewById(id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_hint;
      TextView tvScanHint = rootView.findViewById(id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_info;
      TextView tvScanInfo = rootView.findViewById(id);
      if (tvScanInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast a second time here, so the first argument and rootLayout refer to the
      // same view.
      return new ActivityReturnMultipleScanBinding((RelativeLayout) rootView, checkBox,
          containerNonPhoneScan, containerPhoneScan, containerTitle, dividerGeneral,
          etExternalInput, ivChangeScanner, ivTitleBack, rootLayout, rvGeneral, stubImportCameraView,
          stubImportZxingView, tvCenterTitle, tvFlashTip, tvGeneralConfirm, tvGeneralProgress,
          tvInputCode, tvScanHint, tvScanInfo, tvSubmit);
    }
    // tv_submit is the last of nineteen lookups, so for example a layout missing only that view
    // runs all eighteen earlier lookups before id, still set to ViewIds.tv_submit, is resolved
    // here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
