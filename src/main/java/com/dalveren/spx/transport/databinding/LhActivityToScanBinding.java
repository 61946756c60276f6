/*
 * Binds the views of the lh_activity_to_scan layout to typed final fields so callers can reach
 * them without repeated lookups. inflate builds the tree and hands its root to bind, and bind can
 * also be called directly on a root that already exists. bind looks up each required id in a fixed
 * order and stops at the first absent one by throwing, so a binding that is returned has every
 * field set. getRoot returns the RelativeLayout that the whole tree hangs from.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhActivityToScanBinding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ConstraintLayout containerGeneral;

  @NonNull
  public final RelativeLayout containerNonPhoneScan;

  @NonNull
  public final RelativeLayout containerPhoneScan;

  /**
   * This field holds the same object as rootView, because bind takes it from the root itself
   * rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final EditText etExternalInput;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivChangeScanner;

  @NonNull
  public final ImageView ivManualInput;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final View splitLine;

  /**
   * These are ViewStub placeholders. Once a stub is inflated it removes itself from the hierarchy,
   * so both stub fields keep pointing at the detached stub and not at the view that replaced it.
   */
  @NonNull
  public final ViewStub stubImportCameraView;

  @NonNull
  public final ViewStub stubImportZxingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvFlashTip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes one argument per view that bind checks, in the order bind passes them. containerTitle is
   * accepted but no field keeps it. Nothing is checked for null here, so a direct caller must
   * supply every view.
   */
  public LhActivityToScanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFlash,
      @NonNull ConstraintLayout containerGeneral, @NonNull RelativeLayout containerNonPhoneScan,
      @NonNull RelativeLayout containerPhoneScan, @NonNull ConstraintLayout containerTitle,
      @NonNull RelativeLayout containerRoot, @NonNull EditText etExternalInput,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivChangeScanner,
      @NonNull ImageView ivManualInput, @NonNull ImageView ivTitleBack, @NonNull View splitLine,
      @NonNull ViewStub stubImportCameraView, @NonNull ViewStub stubImportZxingView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCenterTitle, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvFlashTip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.containerGeneral = containerGeneral;
    this.containerNonPhoneScan = containerNonPhoneScan;
    this.containerPhoneScan = containerPhoneScan;
    this.containerRoot = containerRoot;
    this.etExternalInput = etExternalInput;
    this.fragmentContainer = fragmentContainer;
    this.ivChangeScanner = ivChangeScanner;
    this.ivManualInput = ivManualInput;
    this.ivTitleBack = ivTitleBack;
    this.splitLine = splitLine;
    this.stubImportCameraView = stubImportCameraView;
    this.stubImportZxingView = stubImportZxingView;
    this.tabLayout = tabLayout;
    this.tvCenterTitle = tvCenterTitle;
    this.tvConfirm = tvConfirm;
    this.tvFlashTip = tvFlashTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that parent only supplies layout params, then adds the
   * root to parent itself when asked. For that reason attachToParent true needs a non-null parent.
   * Binding happens after the add, so a missing view throws when the root is already in parent.
   */
  @NonNull
  public static LhActivityToScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_activity_to_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids inside the labelled block missingId. Each lookup first stores its id in id, so
   * when a check breaks out, id names exactly the view that was absent. Only a pass through every
   * check reaches the return inside the block.
   */
  @NonNull
  public static LhActivityToScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cbFlash;
      // findViewById is generic, so this assignment casts the result. A view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIds.containerGeneral;
      ConstraintLayout containerGeneral = rootView.findViewById(id);
      if (containerGeneral == null) {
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

      // There is no lookup here, because the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException before the later ids are checked.
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      id = ViewIds.etExternalInput;
      EditText etExternalInput = rootView.findViewById(id);
      if (etExternalInput == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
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

      id = ViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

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

      id = ViewIds.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Swapping two of the same type, such as the
      // RelativeLayout containers, would still compile but would bind the wrong views.
      return new LhActivityToScanBinding((RelativeLayout) rootView, cbFlash, containerGeneral,
          containerNonPhoneScan, containerPhoneScan, containerTitle, containerRoot, etExternalInput,
          fragmentContainer, ivChangeScanner, ivManualInput, ivTitleBack, splitLine,
          stubImportCameraView, stubImportZxingView, tabLayout, tvCenterTitle, tvConfirm,
          tvFlashTip, viewPager);
    }
    // This line is reached only through a break. For example, if etExternalInput were absent, id
    // would hold ViewIds.etExternalInput, and the message would end with that entry's full
    // resource name in package:type/entry form. The ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
