/*
 * Binds the scan-and-weigh screen layout to typed view references so callers can use its views
 * without repeated lookups. inflate builds the layout from PickupLayoutRes, can add it to a
 * parent, and hands the new tree to bind; bind can also be called on a tree inflated elsewhere.
 * bind resolves each id from ViewIdResources in a fixed order and wraps the layout_content subtree
 * in its own LayoutPickupBatchConfirmBinding. It then either returns a populated instance or
 * throws naming the first id it could not find. Each field is final and is set once by the
 * constructor.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupActivityNormalOpenScanWeighBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final LinearLayout containerGeneral;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final RelativeLayout containerPhoneScan;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final View dividerScanProgress;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * Holds a nested binding rather than a View; the children of the included subtree are reached
   * through it.
   */
  @NonNull
  public final LayoutPickupBatchConfirmBinding layoutContent;

  /**
   * The three stubs are stored as ViewStub objects. A ViewStub replaces itself in its parent when
   * inflated, so these fields keep pointing at the stub and not at the view it produced.
   */
  @NonNull
  public final ViewStub stubImportCameraView;

  @NonNull
  public final ViewStub stubImportCameraXView;

  @NonNull
  public final ViewStub stubImportZxingView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvFailedInfo;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout weighLayout;

  public PickupActivityNormalOpenScanWeighBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox cbFlash, @NonNull LinearLayout containerGeneral,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull RelativeLayout rootView,
      @NonNull View dividerScanProgress, @NonNull View dividerTitle,
      @NonNull EditText etExternalInput, @NonNull ImageView ivChangeScanner,
      @NonNull ImageView ivManualInput, @NonNull ImageView ivTitleBack,
      @NonNull LayoutPickupBatchConfirmBinding layoutContent,
      @NonNull ViewStub stubImportCameraView, @NonNull ViewStub stubImportCameraXView,
      @NonNull ViewStub stubImportZxingView, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvErrorTip, @NonNull TextView tvFailedInfo, @NonNull TextView tvFlashTip,
      @NonNull TextView tvScanProgress,
      @NonNull LinearLayout bottomPanel,
      @NonNull LinearLayout weighLayout) {
    this.root = root;
    this.cbFlash = cbFlash;
    this.containerGeneral = containerGeneral;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.dividerScanProgress = dividerScanProgress;
    this.dividerTitle = dividerTitle;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.layoutContent = layoutContent;
    this.stubImportCameraView = stubImportCameraView;
    this.stubImportCameraXView = stubImportCameraXView;
    this.stubImportZxingView = stubImportZxingView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFailedInfo = tvFailedInfo;
    this.tvFlashTip = tvFlashTip;
    this.bottomPanel = bottomPanel;
    this.weighLayout = weighLayout;
  }

  /**
   * Returns the top-level RelativeLayout that bind received, which is the whole inflated screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityNormalOpenScanWeighBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so a given parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_open_scan_weigh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a layout missing any required id fails here
    // rather than at the view's first use.
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalOpenScanWeighBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // The labeled block is a single exit for failures: each break jumps past the return to the
    // error code after the block, while success returns from inside it.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
      // Checks stop at the first null, so if cbFlash and weighLayout were both absent, only
      // cbFlash would be reported.
      id = ViewIdResources.cbFlash;
      // findViewById is generic and searches the root and its descendants. If a view exists under
      // this id but is not a CheckBox, the assignment throws ClassCastException instead of
      // reaching the missing-id message; the same holds for each typed lookup below.
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIdResources.containerGeneral;
      LinearLayout containerGeneral = rootView.findViewById(id);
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

      // Casts the root itself; a layout whose root is not a RelativeLayout throws
      // ClassCastException here, after the first five lookups have already passed.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = ViewIdResources.dividerScanProgress;
      View dividerScanProgress = rootView.findViewById(id);
      if (dividerScanProgress == null) {
        break missingId;
      }

      id = ViewIdResources.dividerTitle;
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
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

      id = ViewIdResources.layout_content;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      // Passes the include's subtree to LayoutPickupBatchConfirmBinding.bind, so the children
      // inside layout_content are found by that class, not by the checks in this method.
      LayoutPickupBatchConfirmBinding binding_layoutContent = LayoutPickupBatchConfirmBinding.bind(layoutContent);

      id = ViewIdResources.stub_import_camera_view;
      // Looking these up as ViewStub means bind expects a tree in which none of the three camera
      // stubs has been inflated yet.
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIdResources.stub_import_camerax_view;
      ViewStub stubImportCameraXView = rootView.findViewById(id);
      if (stubImportCameraXView == null) {
        break missingId;
      }

      id = ViewIdResources.stub_import_zxing_view;
      ViewStub stubImportZxingView = rootView.findViewById(id);
      if (stubImportZxingView == null) {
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

      id = ViewIdResources.tv_failed_info;
      TextView tvFailedInfo = rootView.findViewById(id);
      if (tvFailedInfo == null) {
        break missingId;
      }

      id = ViewIdResources.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIdResources.tvScanProgress;
      TextView tvScanProgress = rootView.findViewById(id);
      if (tvScanProgress == null) {
        break missingId;
      }

      id = ViewIdResources.bottomPanel;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ViewIdResources.weighLayout;
      LinearLayout weighLayout = rootView.findViewById(id);
      if (weighLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The first argument and rootView1 are the
      // same object, cast to RelativeLayout.
      return new PickupActivityNormalOpenScanWeighBinding((RelativeLayout) rootView, cbFlash,
          containerGeneral, containerNonPhoneScan, containerPhoneScan, containerTitle, rootView1,
          dividerScanProgress, dividerTitle, etExternalInput, ivChangeScanner, ivManualInput,
          ivTitleBack, binding_layoutContent, stubImportCameraView, stubImportCameraXView,
          stubImportZxingView, tvCenterTitle, tvErrorTip, tvFailedInfo, tvFlashTip,
          tvScanProgress, bottomPanel, weighLayout);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the view's id name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly built binding is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
