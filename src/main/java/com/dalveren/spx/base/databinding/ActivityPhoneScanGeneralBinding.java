/*
 * Binds the general phone-scan layout, whose root is a RelativeLayout, and gives typed access to
 * the title bar, manual-input button, check box, external input field, scanner-switch and back
 * icons, tip and info texts, the two scan containers and the FixZxingView. inflate inflates the
 * layout detached, adds the root to the parent only when asked, and calls bind. bind checks
 * thirteen children by id in a fixed order and throws a NullPointerException with the resource
 * name of the first absent one. rootContainer is not looked up: bind sets it to the root itself,
 * so in a binding made by bind, rootView and rootContainer are the same view.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FixZxingView;

public final class ActivityPhoneScanGeneralBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnManualInput;

  @NonNull
  public final CheckBox checkBox;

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

  /**
   * In a binding made by bind, this is the root view itself and not a nested child, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final TextView tvScanInfo;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final FixZxingView zxingview;

  /**
   * The order of the parameters matches bind's lookup order, with rootContainer placed where the
   * root would fall alphabetically.
   */
  public ActivityPhoneScanGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnManualInput, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout containerNonPhoneScan, @NonNull RelativeLayout containerPhoneScan,
      @NonNull ConstraintLayout containerTitle, @NonNull EditText etExternalInput,
      @NonNull ImageView ivChangeScanner, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvFlashTip, @NonNull TextView tvScanInfo, @NonNull TextView tvScanTip,
      @NonNull FixZxingView zxingview) {
    this.rootView = rootView;
    this.btnManualInput = btnManualInput;
    this.checkBox = checkBox;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerTitle = containerTitle;
    this.etExternalInput = etExternalInput;
    this.ivChangeScanner = ivChangeScanner;
    this.ivTitleBack = ivTitleBack;
    this.rootContainer = rootContainer;
    this.tvCenterTitle = tvCenterTitle;
    this.tvFlashTip = tvFlashTip;
    this.tvScanInfo = tvScanInfo;
    this.tvScanTip = tvScanTip;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneScanGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_phone_scan_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneScanGeneralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so the block exits with the id of the failing view; for
    // example, if ivTitleBack is missing, id is ViewIds.ivTitleBack and the lookups after it never
    // run.
    missingId: {
      id = ViewIds.btn_manual_input;
      Button btnManualInput = rootView.findViewById(id);
      if (btnManualInput == null) {
        break missingId;
      }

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

      // The root itself serves here instead of a lookup, so there is no null check and id keeps
      // its previous value. This cast and the one in the return both throw ClassCastException if
      // the root is of another type.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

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

      id = ViewIds.tv_scan_info;
      TextView tvScanInfo = rootView.findViewById(id);
      if (tvScanInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = ViewIds.zxingview;
      // A view of another type under this id throws ClassCastException from the generic cast
      // instead of reaching the null check.
      FixZxingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The first and the tenth arguments are the same root object.
      return new ActivityPhoneScanGeneralBinding((RelativeLayout) rootView, btnManualInput,
          checkBox, containerNonPhoneScan, containerPhoneScan, containerTitle, etExternalInput,
          ivChangeScanner, ivTitleBack, rootContainer, tvCenterTitle, tvFlashTip, tvScanInfo,
          tvScanTip, zxingview);
    }
    // Resolves the id left by the failed lookup into a resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
