/*
 * Binds the delivery scan screen's layout to typed view references. inflate builds the tree from
 * LayoutIds.activity_delivery_scan_main and passes it to bind. bind looks up each required child
 * by its ViewIds constant, builds a nested binding for the included scan result list, and hands
 * everything to the constructor. The constructor stores the views under their layout names and
 * again under a second set of names, so several public fields refer to the same object. If any
 * required view is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that resource, so no partial binding is returned.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.widget.popup.FixedEditText;

/**
 * Holds final references into one view tree; every field is set once in the constructor and never
 * reassigned, so a binding always reflects the tree it was built from.
 */
public final class ActivityDeliveryScanMainBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final CheckBox cbFlash;

  @NonNull public final CheckBox checkBox;

  @NonNull public final CheckBox checkBox2;

  /**
   * Stub found by container_group_scan_result; groupScanStub refers to this same object, while
   * groupScanLayout refers to replaceView, a separate view.
   */
  @NonNull public final ViewStub containerGroupScanResult;

  @NonNull public final RelativeLayout containerNonPhoneScan;

  @NonNull public final RelativeLayout containerPhoneScan;

  /**
   * Nested binding produced by FragmentDeliveryScanResultListBinding.bind on the
   * containerScanResult view; scanResultList and includeLayout both refer to this same object.
   */
  @NonNull public final FragmentDeliveryScanResultListBinding containerScanResult;

  @NonNull public final ConstraintLayout containerTitle;

  @NonNull public final FixedEditText etExternalInput;

  @NonNull public final ImageView ivChangeScanner;

  @NonNull public final ImageView ivManualInput;

  @NonNull public final ImageView ivTitleBack;

  @NonNull public final RelativeLayout layoutFlashTip;

  @NonNull public final RelativeLayout llFlashTip;

  @NonNull public final RelativeLayout llFlashTip2;

  @NonNull public final TextView pinHintView;

  @NonNull public final View replaceView;

  @NonNull public final TextView tvCenterTitle;

  @NonNull public final TextView tvCsvFlashTip;

  @NonNull public final TextView tvErrorMessage;

  @NonNull public final TextView tvFlashTip;

  @NonNull public final TextView tvFlashTip2;

  @NonNull public final TextView tvScanHint;

  // The names the scan screen reads; each but scanContentLayout and tvScanMessage is one of the views above.
  @NonNull public final FragmentDeliveryScanResultListBinding scanResultList;
  @NonNull public final FragmentDeliveryScanResultListBinding includeLayout;
  @NonNull public final ImageView ivSuccessHint;
  /**
   * Assigned llFlashTip in the constructor, not rootView or the rootLayout argument, so it points
   * at that child layout.
   */
  @NonNull public final RelativeLayout rootLayoutAlias;
  @NonNull public final ViewStub groupScanStub;
  @NonNull public final View groupScanLayout;
  /**
   * One of the two names backed by its own lookup; bind checks scan_content_layout after every
   * other view.
   */
  @NonNull public final RelativeLayout scanContentLayout;
  @NonNull public final TextView tvScanMessage;
  @NonNull public final RelativeLayout scannerContainer;
  @NonNull public final ImageView changeScannerView;
  @NonNull public final ImageView manualInputView;
  @NonNull public final ImageView backView;
  @NonNull public final TextView scanHintView;
  @NonNull public final TextView qrcodeTipView;
  @NonNull public final RelativeLayout externalScanView;
  @NonNull public final FixedEditText externalScanTipView;
  /**
   * The tip pairs map as follows: camera to checkBox2 and tvFlashTip2, CameraX to cbFlash and
   * tvFlashTip, zxing to checkBox and tvCsvFlashTip.
   */
  @NonNull public final CheckBox cameraTipCheckBox;
  @NonNull public final TextView cameraTipView;
  @NonNull public final CheckBox cameraXTipCheckBox;
  @NonNull public final TextView cameraXTipView;
  @NonNull public final CheckBox zxingTipCheckBox;
  @NonNull public final TextView zxingTipView;

  /**
   * Performs no checks of its own; bind is the path that ensures each argument is non-null and of
   * the declared type.
   */
  public ActivityDeliveryScanMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbFlash, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2,
      @NonNull ViewStub containerGroupScanResult, @NonNull RelativeLayout containerNonPhoneScan,
      @NonNull RelativeLayout containerPhoneScan,
      @NonNull FragmentDeliveryScanResultListBinding containerScanResult,
      @NonNull ConstraintLayout containerTitle, @NonNull FixedEditText etExternalInput,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivManualInput,
      @NonNull ImageView ivSuccessHint, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout layoutFlashTip,
      @NonNull RelativeLayout llFlashTip, @NonNull RelativeLayout llFlashTip2,
      @NonNull TextView pinHintView, @NonNull View replaceView,
      @NonNull ViewStub stubImportCameraView, @NonNull ViewStub stubImportOldCamera1View,
      @NonNull ViewStub stubImportOldCameraxView, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvCsvFlashTip, @NonNull TextView tvErrorMessage, @NonNull TextView tvFlashTip,
      @NonNull TextView tvFlashTip2, @NonNull TextView tvScanHint,
      @NonNull RelativeLayout scanContentLayout, @NonNull TextView tvScanMessage) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.containerGroupScanResult = containerGroupScanResult;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerScanResult = containerScanResult;
    this.containerTitle = containerTitle;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.layoutFlashTip = layoutFlashTip;
    this.llFlashTip = llFlashTip;
    this.llFlashTip2 = llFlashTip2;
    this.pinHintView = pinHintView;
    this.replaceView = replaceView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCsvFlashTip = tvCsvFlashTip;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFlashTip = tvFlashTip;
    this.tvFlashTip2 = tvFlashTip2;
    this.tvScanHint = tvScanHint;
    // From here the second set of names is filled by copying references, so a change made to a
    // view through one name shows through its alias as well.
    this.ivSuccessHint = ivSuccessHint;
    this.scanResultList = containerScanResult;
    this.includeLayout = containerScanResult;
    this.rootLayoutAlias = llFlashTip;
    this.groupScanStub = containerGroupScanResult;
    this.groupScanLayout = replaceView;
    this.scanContentLayout = scanContentLayout;
    this.tvScanMessage = tvScanMessage;
    this.scannerContainer = containerPhoneScan;
    this.changeScannerView = ivChangeScanner;
    this.manualInputView = ivManualInput;
    this.backView = ivTitleBack;
    this.scanHintView = tvScanHint;
    this.qrcodeTipView = pinHintView;
    this.externalScanView = containerNonPhoneScan;
    this.externalScanTipView = etExternalInput;
    this.cameraTipCheckBox = checkBox2;
    this.cameraTipView = tvFlashTip2;
    this.cameraXTipCheckBox = cbFlash;
    this.cameraXTipView = tvFlashTip;
    this.zxingTipCheckBox = checkBox;
    this.zxingTipView = tvCsvFlashTip;
  }

  /**
   * Returns the top of the bound tree, the same object as the rootView field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryScanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent without adding the view; it is added by hand only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.activity_delivery_scan_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so inflate and bind fail the same way on a layout that lacks
    // a required view.
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryScanMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the constant of the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = ViewIds.cb_flash;
      // findViewById checks rootView and its descendants, and the result is cast to the local's
      // type; a view of another class with this id causes a ClassCastException rather than the
      // missing-view error.
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIds.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.checkBox2;
      CheckBox checkBox2 = rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = ViewIds.container_group_scan_result;
      ViewStub containerGroupScanResult = rootView.findViewById(id);
      if (containerGroupScanResult == null) {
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

      id = ViewIds.containerScanResult;
      // Found as a plain View because it is the root of the included layout; the nested bind on
      // the next statement does the typed lookups inside it.
      View containerScanResult = rootView.findViewById(id);
      if (containerScanResult == null) {
        break missingId;
      }
      // Runs only after the null check passes, so it never receives null.
      FragmentDeliveryScanResultListBinding binding_containerScanResult = FragmentDeliveryScanResultListBinding.bind(containerScanResult);

      id = ViewIds.containerTitle;
      ConstraintLayout containerTitle = rootView.findViewById(id);
      if (containerTitle == null) {
        break missingId;
      }

      id = ViewIds.etExternalInput;
      FixedEditText etExternalInput = rootView.findViewById(id);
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

      id = ViewIds.iv_success_hint;
      ImageView ivSuccessHint = rootView.findViewById(id);
      if (ivSuccessHint == null) {
        break missingId;
      }

      id = ViewIds.ivTitleBack;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no id lookup, so it can never be the missing
      // view; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.layout_flash_tip;
      RelativeLayout layoutFlashTip = rootView.findViewById(id);
      if (layoutFlashTip == null) {
        break missingId;
      }

      id = ViewIds.ll_flash_tip;
      RelativeLayout llFlashTip = rootView.findViewById(id);
      if (llFlashTip == null) {
        break missingId;
      }

      id = ViewIds.llFlashTip2;
      RelativeLayout llFlashTip2 = rootView.findViewById(id);
      if (llFlashTip2 == null) {
        break missingId;
      }

      id = ViewIds.pin_hint_view;
      TextView pinHintView = rootView.findViewById(id);
      if (pinHintView == null) {
        break missingId;
      }

      id = ViewIds.replace_view;
      View replaceView = rootView.findViewById(id);
      if (replaceView == null) {
        break missingId;
      }

      // These three stubs and containerGroupScanResult are required like any other view; because
      // an inflated ViewStub removes itself from the tree, bind has to run while they are still in
      // place.
      id = ViewIds.stub_import_camera_view;
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIds.stub_import_old_camera1_view;
      ViewStub stubImportOldCamera1View = rootView.findViewById(id);
      if (stubImportOldCamera1View == null) {
        break missingId;
      }

      id = ViewIds.stub_import_old_camerax_view;
      ViewStub stubImportOldCameraxView = rootView.findViewById(id);
      if (stubImportOldCameraxView == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_csv_flash_tip;
      TextView tvCsvFlashTip = rootView.findViewById(id);
      if (tvCsvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tv_error_message;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_flash_tip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.tvFlashTip2;
      TextView tvFlashTip2 = rootView.findViewById(id);
      if (tvFlashTip2 == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_hint;
      TextView tvScanHint = rootView.findViewById(id);
      if (tvScanHint == null) {
        break missingId;
      }

      // scanContentLayout and tvScanMessage are checked last, so a layout missing either one fails
      // only after all earlier views were found.
      id = ViewIds.scan_content_layout;
      RelativeLayout scanContentLayout = rootView.findViewById(id);
      if (scanContentLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_message;
      TextView tvScanMessage = rootView.findViewById(id);
      if (tvScanMessage == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which is also the constructor's order; neighbours such
      // as the three CheckBoxes or the run of TextViews share a type, so swapping two of them
      // would compile and bind the wrong views.
      return new ActivityDeliveryScanMainBinding((RelativeLayout) rootView, cbFlash, checkBox,
          checkBox2, containerGroupScanResult, containerNonPhoneScan, containerPhoneScan,
          binding_containerScanResult, containerTitle, etExternalInput, ivChangeScanner,
          ivManualInput, ivSuccessHint, ivTitleBack, rootLayout, layoutFlashTip, llFlashTip,
          llFlashTip2, pinHintView, replaceView, stubImportCameraView, stubImportOldCamera1View,
          stubImportOldCameraxView, tvCenterTitle, tvCsvFlashTip, tvErrorMessage, tvFlashTip,
          tvFlashTip2, tvScanHint, scanContentLayout, tvScanMessage);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, so the message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view aborts the whole bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
