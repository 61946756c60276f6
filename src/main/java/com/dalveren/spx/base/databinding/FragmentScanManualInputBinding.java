/*
 * Binds the fragment_scan_manual_input layout, whose root is a RelativeLayout. inflate builds the
 * tree and bind looks up ten required views in a fixed order, from the title and input field
 * through the cancel and confirm buttons. bind stops at the first absent ID and throws a
 * NullPointerException that names it. When all are present, the constructor receives them and
 * keeps the root, which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.popup.FixedEditText;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class FragmentScanManualInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Parameters follow bind's lookup order; of them, only rootView is assigned to a field.
   */
  public FragmentScanManualInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull FixedEditText etInput,
      @NonNull LinearLayout footer, @NonNull ImageView ivClearInput, @NonNull ImageView ivCodeBg,
      @NonNull RelativeLayout layoutEdit, @NonNull TextView textInoutCheckHint,
      @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvMultipleScanInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_scan_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanManualInputBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that is reported.
    int id;
    // All ten lookups share this block; a break at any of them skips the return and reaches the
    // throw with id still set to the missing view's ID. For example, a missing et_input stops
    // after common_title and reports et_input.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.et_input;
      // FixedEditText is the required class under et_input; a different view class there throws
      // ClassCastException at this assignment rather than the missing-view exception.
      FixedEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.iv_code_bg;
      ImageView ivCodeBg = rootView.findViewById(id);
      if (ivCodeBg == null) {
        break missingId;
      }

      id = ViewIds.layout_edit;
      RelativeLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = ViewIds.text_inout_check_hint;
      TextView textInoutCheckHint = rootView.findViewById(id);
      if (textInoutCheckHint == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_multiple_scan_info;
      TextView tvMultipleScanInfo = rootView.findViewById(id);
      if (tvMultipleScanInfo == null) {
        break missingId;
      }

      // The root cast follows the ten lookups, so a root that is not a RelativeLayout fails here
      // with ClassCastException even when every child exists.
      return new FragmentScanManualInputBinding((RelativeLayout) rootView, commonTitle, etInput,
          footer, ivClearInput, ivCodeBg, layoutEdit, textInoutCheckHint, tvCancel, tvConfirm,
          tvMultipleScanInfo);
    }
    // The readable resource name lets the message point straight at the layout entry that lacks
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
