/*
 * Binds the RFID scan screen's layout. inflate builds LayoutRes2.lh_activity_rfid_scan and passes
 * its root to bind. bind looks up ten children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The binding keeps the fragment container, the back icon,
 * the scan-mode radio group and the title text, plus the root ConstraintLayout.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhActivityRfidScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivScanBack;

  @NonNull
  public final RadioGroup rgScanMode;

  @NonNull
  public final TextView tvScanTitle;

  /**
   * Receives eleven views but stores five; clScanTitle, both radio buttons, splitLine1, tvScanType
   * and viewScanType are required by bind and then dropped.
   */
  public LhActivityRfidScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScanTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivScanBack, @NonNull CusRadioButton rbRfidBarcode,
      @NonNull CusRadioButton rbToBarcode, @NonNull RadioGroup rgScanMode,
      @NonNull View splitLine1, @NonNull TextView tvScanTitle, @NonNull TextView tvScanType,
      @NonNull View viewScanType) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivScanBack = ivScanBack;
    this.rgScanMode = rgScanMode;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhActivityRfidScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout's own root, so bind and
    // its ConstraintLayout cast act on the right view; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(LayoutRes2.lh_activity_rfid_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityRfidScanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.cl_scan_title;
      ConstraintLayout clScanTitle = rootView.findViewById(id);
      if (clScanTitle == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_scan_back;
      ImageView ivScanBack = rootView.findViewById(id);
      if (ivScanBack == null) {
        break missingId;
      }

      // Both radio buttons are required and typed as CusRadioButton, so a view with this id of
      // another class throws ClassCastException on assignment, while an absent one breaks out and
      // is reported by name.
      id = ViewIds.rb_rfid_barcode;
      CusRadioButton rbRfidBarcode = rootView.findViewById(id);
      if (rbRfidBarcode == null) {
        break missingId;
      }

      id = ViewIds.rb_to_barcode;
      CusRadioButton rbToBarcode = rootView.findViewById(id);
      if (rbToBarcode == null) {
        break missingId;
      }

      // rgScanMode is looked up only after both buttons, so if the group and a button are both
      // absent, the button id is the one reported.
      id = ViewIds.rg_scan_mode;
      RadioGroup rgScanMode = rootView.findViewById(id);
      if (rgScanMode == null) {
        break missingId;
      }

      id = ViewIds.split_line_1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_title;
      TextView tvScanTitle = rootView.findViewById(id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_type;
      TextView tvScanType = rootView.findViewById(id);
      if (tvScanType == null) {
        break missingId;
      }

      id = ViewIds.view_scan_type;
      View viewScanType = rootView.findViewById(id);
      if (viewScanType == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and is reached only after all
      // ten lookups found a view.
      return new LhActivityRfidScanBinding((ConstraintLayout) rootView, clScanTitle,
          fragmentContainer, ivScanBack, rbRfidBarcode, rbToBarcode, rgScanMode, splitLine1,
          tvScanTitle, tvScanType, viewScanType);
    }
    // id holds the failed lookup, and getResourceName converts it to a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
