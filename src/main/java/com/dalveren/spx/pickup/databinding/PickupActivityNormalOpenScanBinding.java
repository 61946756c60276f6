/*
 * Binds the pickup_activity_normal_open_scan screen. inflate builds the tree from
 * PickupLayoutRes.pickup_activity_normal_open_scan and hands its root to bind. bind resolves the
 * title bar, scan containers, input field, three ViewStubs, text views and footer layouts by id.
 * It binds the layout_content view through LayoutPickupBatchConfirmBinding.bind, so the
 * batch-confirm views are reachable as the nested layoutContent binding. Lookups run in a fixed
 * order, and the first absent view ends bind with a NullPointerException naming its id; otherwise
 * the constructor stores the views in final fields.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PickupActivityNormalOpenScanBinding implements ViewBinding {
  /**
   * The root passed to bind and cast there to RelativeLayout. getRoot returns this instance.
   */
  @NonNull
  public final RelativeLayout rootView;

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
  public final FixedEditText etExternalInput;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * Nested binding over the layout_content subtree. Its own fields are resolved inside that
   * subtree by LayoutPickupBatchConfirmBinding.bind.
   */
  @NonNull
  public final LayoutPickupBatchConfirmBinding layoutContent;

  /**
   * ViewStub references stay useful only until the stub is inflated. Inflating removes the stub
   * from its parent, and a second inflate call on the same stub fails.
   */
  @NonNull
  public final ViewStub stubImportCameraView;

  @NonNull
  public final ViewStub stubImportCameraxView;

  @NonNull
  public final ViewStub stubImportZxingView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFailedInfo;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final TextView tvPhoneScanHint;

  @NonNull
  public final PdaTextView tvPhoneSubmit;

  @NonNull
  public final TextView tvScanProgress;

  @NonNull
  public final LinearLayout layoutBatchInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvScanTip;

  public PickupActivityNormalOpenScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbFlash, @NonNull LinearLayout containerGeneral,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull RelativeLayout containerTopHalf,
      @NonNull View dividerScanProgress, @NonNull View dividerTitle,
      @NonNull FixedEditText etExternalInput, @NonNull ImageView ivChangeScanner,
      @NonNull ImageView ivManualInput, @NonNull ImageView ivTitleBack,
      @NonNull LayoutPickupBatchConfirmBinding layoutContent, @NonNull ViewStub stubImportCameraView,
      @NonNull ViewStub stubImportCameraxView, @NonNull ViewStub stubImportZxingView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvErrorTip, @NonNull TextView tvFailedInfo,
      @NonNull TextView tvFlashTip, @NonNull TextView tvPhoneScanHint,
      @NonNull PdaTextView tvPhoneSubmit, @NonNull TextView tvScanProgress,
      @NonNull LinearLayout layoutBatchInfo,
      @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutConfirm,
      @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvOrderCount,
      @NonNull TextView tvScanCount,
      @NonNull TextView tvScanTip) {
    this.rootView = rootView;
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
    this.stubImportCameraxView = stubImportCameraxView;
    this.stubImportZxingView = stubImportZxingView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvErrorTip = tvErrorTip;
    this.tvFailedInfo = tvFailedInfo;
    this.tvFlashTip = tvFlashTip;
    this.tvPhoneScanHint = tvPhoneScanHint;
    this.tvPhoneSubmit = tvPhoneSubmit;
    this.tvScanProgress = tvScanProgress;
    this.layoutBatchInfo = layoutBatchInfo;
    this.layoutBottom = layoutBottom;
    this.layoutConfirm = layoutConfirm;
    this.layoutRoot = layoutRoot;
    this.tvOrderCount = tvOrderCount;
    this.tvScanCount = tvScanCount;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupActivityNormalOpenScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, while still
    // letting parent supply layout params.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_open_scan, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalOpenScanBinding bind(@NonNull View rootView) {
    // id keeps the last id attempted, so the error path after the labeled block can name the view
    // whose lookup returned null.
    int id;
    missingId: {
      // With several views missing, only the first in this lookup order is reported. If cbFlash
      // and tvScanTip are both absent, the message names cbFlash.
      id = ViewIdResources.cbFlash;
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

      // containerTopHalf is the root itself, cast rather than looked up, so it has no null check.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout containerTopHalf = (RelativeLayout) rootView;

      id = ViewIdResources.dividerScanProgress;
      // Dividers are typed as plain View, so any view type under these ids is accepted.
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
      // The generic findViewById casts to FixedEditText at this assignment. A different widget
      // under this id throws ClassCastException instead of taking the missing-id path.
      FixedEditText etExternalInput = rootView.findViewById(id);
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
      // The nested bind runs before the remaining lookups. A view missing inside layout_content is
      // therefore reported, with the nested id, ahead of any missing stub or later view here. The
      // nested bind also requires layout_content to be a ConstraintLayout.
      LayoutPickupBatchConfirmBinding binding_layoutContent = LayoutPickupBatchConfirmBinding.bind(layoutContent);

      // Stubs are found only while uninflated. Calling bind on a tree where one of these stubs was
      // already inflated fails at its check.
      id = ViewIdResources.stub_import_camera_view;
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIdResources.stub_import_camerax_view;
      ViewStub stubImportCameraxView = rootView.findViewById(id);
      if (stubImportCameraxView == null) {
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

      // findViewById searches the root and all its descendants, including the views inside
      // layout_content. If an id repeats across the two layouts, the first match found is the one
      // bound here.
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

      id = ViewIdResources.tvPhoneScanHint;
      TextView tvPhoneScanHint = rootView.findViewById(id);
      if (tvPhoneScanHint == null) {
        break missingId;
      }

      id = ViewIdResources.tvPhoneSubmit;
      PdaTextView tvPhoneSubmit = rootView.findViewById(id);
      if (tvPhoneSubmit == null) {
        break missingId;
      }

      id = ViewIdResources.tvScanProgress;
      TextView tvScanProgress = rootView.findViewById(id);
      if (tvScanProgress == null) {
        break missingId;
      }

      // The footer layouts and count text views follow the same rule: each must be present and of
      // the declared type.
      id = ViewIdResources.layoutBatchInfo;
      LinearLayout layoutBatchInfo = rootView.findViewById(id);
      if (layoutBatchInfo == null) {
        break missingId;
      }

      id = ViewIdResources.layoutBottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIdResources.layoutConfirm;
      LinearLayout layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.layoutRoot;
      LinearLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = ViewIdResources.tvOrderCount;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = ViewIdResources.tvScanCount;
      TextView tvScanCount = rootView.findViewById(id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = ViewIdResources.tvScanTip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested bind succeeded. The root is cast to
      // RelativeLayout again here for the rootView field.
      return new PickupActivityNormalOpenScanBinding((RelativeLayout) rootView, cbFlash,
          containerGeneral, containerNonPhoneScan, containerPhoneScan, containerTitle,
          containerTopHalf, dividerScanProgress, dividerTitle, etExternalInput, ivChangeScanner,
          ivManualInput, ivTitleBack, binding_layoutContent, stubImportCameraView, stubImportCameraxView,
          stubImportZxingView, tvCenterTitle, tvErrorTip, tvFailedInfo, tvFlashTip, tvPhoneScanHint,
          tvPhoneSubmit, tvScanProgress, layoutBatchInfo, layoutBottom, layoutConfirm, layoutRoot, tvOrderCount, tvScanCount, tvScanTip);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example the full
    // name of tvScanCount when that view is absent. An id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
