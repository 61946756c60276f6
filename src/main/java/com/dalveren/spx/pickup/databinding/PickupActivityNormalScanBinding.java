/*
 * Binds the root and the twenty-three required children of one screen's layout to typed, final
 * fields, among them three ViewStub placeholders. inflate creates the tree from the layout
 * resource and passes its root to bind. bind runs the id lookups in a fixed order and builds the
 * binding only when every one finds a view. The first missing id ends the call with a
 * NullPointerException that carries that id's resource name. The root view is exposed twice, as
 * root and as rootLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class PickupActivityNormalScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox flashCheckBox;

  @NonNull
  public final ConstraintLayout generalContainer;

  @NonNull
  public final RelativeLayout nonPhoneScanContainer;

  @NonNull
  public final ConstraintLayout phoneScanContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Refers to the same object as root. bind fills both from rootView, so any change made through
   * one is visible through the other.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View generalDivider;

  @NonNull
  public final FixedEditText externalInput;

  @NonNull
  public final ImageView changeScannerIcon;

  @NonNull
  public final ImageView manualInputIcon;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final RecyclerView generalRecyclerView;

  /**
   * This field and the next two hold stub objects. A ViewStub is taken out of the hierarchy once
   * it is inflated, so these final fields keep pointing at the stubs, not at the views that
   * replace them.
   */
  @NonNull
  public final ViewStub cameraViewStub;

  @NonNull
  public final ViewStub cameraXViewStub;

  @NonNull
  public final ViewStub zxingViewStub;

  @NonNull
  public final TextView centerTitleText;

  @NonNull
  public final TextView errorTipText;

  @NonNull
  public final TextView flashTipText;

  @NonNull
  public final PdaTextView generalConfirmText;

  @NonNull
  public final TextView generalProgressText;

  @NonNull
  public final TextView generalTaskDetailText;

  @NonNull
  public final PdaTextView pdaScanText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout extraActionLayout;

  public PickupActivityNormalScanBinding(@NonNull RelativeLayout root, @NonNull CheckBox flashCheckBox,
      @NonNull ConstraintLayout generalContainer, @NonNull RelativeLayout nonPhoneScanContainer,
      @NonNull ConstraintLayout phoneScanContainer, @NonNull ConstraintLayout titleContainer,
      @NonNull RelativeLayout rootLayout, @NonNull View generalDivider,
      @NonNull FixedEditText externalInput, @NonNull ImageView changeScannerIcon,
      @NonNull ImageView manualInputIcon, @NonNull ImageView titleBackIcon,
      @NonNull RecyclerView generalRecyclerView, @NonNull ViewStub cameraViewStub,
      @NonNull ViewStub cameraXViewStub, @NonNull ViewStub zxingViewStub,
      @NonNull TextView centerTitleText, @NonNull TextView errorTipText,
      @NonNull TextView flashTipText, @NonNull PdaTextView generalConfirmText,
      @NonNull TextView generalProgressText, @NonNull TextView generalTaskDetailText,
      @NonNull PdaTextView pdaScanText, @NonNull TextView tipsText,
      @NonNull LinearLayout extraActionLayout) {
    this.root = root;
    this.flashCheckBox = flashCheckBox;
    this.generalContainer = generalContainer;
    this.nonPhoneScanContainer = nonPhoneScanContainer;
    this.phoneScanContainer = phoneScanContainer;
    this.titleContainer = titleContainer;
    this.rootLayout = rootLayout;
    this.generalDivider = generalDivider;
    this.externalInput = externalInput;
    this.changeScannerIcon = changeScannerIcon;
    this.manualInputIcon = manualInputIcon;
    this.titleBackIcon = titleBackIcon;
    this.generalRecyclerView = generalRecyclerView;
    this.cameraViewStub = cameraViewStub;
    this.cameraXViewStub = cameraXViewStub;
    this.zxingViewStub = zxingViewStub;
    this.centerTitleText = centerTitleText;
    this.errorTipText = errorTipText;
    this.flashTipText = flashTipText;
    this.generalConfirmText = generalConfirmText;
    this.generalProgressText = generalProgressText;
    this.generalTaskDetailText = generalTaskDetailText;
    this.pdaScanText = pdaScanText;
    this.tipsText = tipsText;
    this.extraActionLayout = extraActionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityNormalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the layout params for that
    // parent while still returning the layout's own root for bind.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_scan, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it. The new
    // view goes after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalScanBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Each break jumps past the return to the exception. The block can end normally only by
    // returning a binding. The order of the checks decides which id gets reported. For example, if
    // cbFlash and tv_tips are both absent, only cbFlash is named, and tv_tips is reported only
    // after cbFlash is present.
    missingId: {
      id = ViewIdResources.cbFlash;
      // findViewById is generic, so this assignment casts whatever view it finds. A view with this
      // id but of another class throws ClassCastException here instead of the missing-view
      // exception.
      CheckBox flashCheckBox = rootView.findViewById(id);
      if (flashCheckBox == null) {
        break missingId;
      }

      id = ViewIdResources.containerGeneral;
      ConstraintLayout generalContainer = rootView.findViewById(id);
      if (generalContainer == null) {
        break missingId;
      }

      id = ViewIdResources.containerNonPhoneScan;
      RelativeLayout nonPhoneScanContainer = rootView.findViewById(id);
      if (nonPhoneScanContainer == null) {
        break missingId;
      }

      id = ViewIdResources.containerPhoneScan;
      ConstraintLayout phoneScanContainer = rootView.findViewById(id);
      if (phoneScanContainer == null) {
        break missingId;
      }

      id = ViewIdResources.containerTitle;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // rootLayout needs no lookup or null check because it is rootView itself. The cast throws
      // ClassCastException if the inflated root is not a RelativeLayout, and that happens before
      // any of the later lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIdResources.dividerGeneral;
      View generalDivider = rootView.findViewById(id);
      if (generalDivider == null) {
        break missingId;
      }

      id = ViewIdResources.etExternalInput;
      FixedEditText externalInput = rootView.findViewById(id);
      if (externalInput == null) {
        break missingId;
      }

      id = ViewIdResources.ivChangeScanner;
      ImageView changeScannerIcon = rootView.findViewById(id);
      if (changeScannerIcon == null) {
        break missingId;
      }

      id = ViewIdResources.ivManualInput;
      ImageView manualInputIcon = rootView.findViewById(id);
      if (manualInputIcon == null) {
        break missingId;
      }

      id = ViewIdResources.ivTitleBack;
      ImageView titleBackIcon = rootView.findViewById(id);
      if (titleBackIcon == null) {
        break missingId;
      }

      id = ViewIdResources.rvGeneral;
      RecyclerView generalRecyclerView = rootView.findViewById(id);
      if (generalRecyclerView == null) {
        break missingId;
      }

      // These three stub lookups succeed only while the stubs are still uninflated. Running bind
      // on a tree where a stub has already been inflated makes that lookup return null, and the
      // call fails with that stub's id.
      id = ViewIdResources.stub_import_camera_view;
      ViewStub cameraViewStub = rootView.findViewById(id);
      if (cameraViewStub == null) {
        break missingId;
      }

      id = ViewIdResources.stub_import_camerax_view;
      ViewStub cameraXViewStub = rootView.findViewById(id);
      if (cameraXViewStub == null) {
        break missingId;
      }

      id = ViewIdResources.stub_import_zxing_view;
      ViewStub zxingViewStub = rootView.findViewById(id);
      if (zxingViewStub == null) {
        break missingId;
      }

      id = ViewIdResources.tvCenterTitle;
      TextView centerTitleText = rootView.findViewById(id);
      if (centerTitleText == null) {
        break missingId;
      }

      id = ViewIdResources.tvErrorTip;
      TextView errorTipText = rootView.findViewById(id);
      if (errorTipText == null) {
        break missingId;
      }

      id = ViewIdResources.tvFlashTip;
      TextView flashTipText = rootView.findViewById(id);
      if (flashTipText == null) {
        break missingId;
      }

      id = ViewIdResources.tvGeneralConfirm;
      PdaTextView generalConfirmText = rootView.findViewById(id);
      if (generalConfirmText == null) {
        break missingId;
      }

      id = ViewIdResources.tvGeneralProgress;
      TextView generalProgressText = rootView.findViewById(id);
      if (generalProgressText == null) {
        break missingId;
      }

      id = ViewIdResources.tvGeneralTaskDetail;
      TextView generalTaskDetailText = rootView.findViewById(id);
      if (generalTaskDetailText == null) {
        break missingId;
      }

      id = ViewIdResources.tvPdaScan;
      PdaTextView pdaScanText = rootView.findViewById(id);
      if (pdaScanText == null) {
        break missingId;
      }

      id = ViewIdResources.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = ViewIdResources.extraActionLayout;
      LinearLayout extraActionLayout = rootView.findViewById(id);
      if (extraActionLayout == null) {
        break missingId;
      }

      // The same rootView is passed as root and, already cast, as rootLayout. This cast repeats
      // the one made for rootLayout, so by this point it cannot fail.
      return new PickupActivityNormalScanBinding((RelativeLayout) rootView, flashCheckBox,
          generalContainer, nonPhoneScanContainer, phoneScanContainer, titleContainer,
          rootLayout, generalDivider, externalInput, changeScannerIcon, manualInputIcon,
          titleBackIcon, generalRecyclerView, cameraViewStub, cameraXViewStub, zxingViewStub,
          centerTitleText, errorTipText, flashTipText, generalConfirmText, generalProgressText,
          generalTaskDetailText, pdaScanText, tipsText, extraActionLayout);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. If the
    // id is not a valid resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
