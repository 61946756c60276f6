/*
 * Binds the manual scan input layout, whose root is a FrameLayout. inflate builds the tree, and
 * bind confirms that nine required children exist before a binding is created. The lookups run in
 * a fixed order and stop at the first missing view, whose resource name goes into the thrown
 * exception. getRoot returns the root view given to bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class FragmentNewScanManualInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentNewScanManualInputBinding(@NonNull FrameLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull EditText etInput,
      @NonNull ImageView ivClearInput, @NonNull RelativeLayout layoutBottomInput,
      @NonNull RelativeLayout layoutEdit, @NonNull RelativeLayout layoutInputRegion,
      @NonNull TextView textInoutCheckHint, @NonNull TextView tvConfirm, @NonNull View viewMask) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewScanManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent supplies only layout params; the explicit addView below runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_new_scan_manual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewScanManualInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // common_title is checked first and view_mask last. If et_input and view_mask are both
    // missing, the message names et_input.
    missingId: {
      id = ViewIds.common_title;
      // findViewById's generic result is cast at this assignment, so a view with this id that is
      // not an ScCommonTitle throws ClassCastException instead of being reported as missing.
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_input;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom_input;
      RelativeLayout layoutBottomInput = rootView.findViewById(id);
      if (layoutBottomInput == null) {
        break missingId;
      }

      id = ViewIds.layout_edit;
      RelativeLayout layoutEdit = rootView.findViewById(id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = ViewIds.layout_input_region;
      RelativeLayout layoutInputRegion = rootView.findViewById(id);
      if (layoutInputRegion == null) {
        break missingId;
      }

      id = ViewIds.text_inout_check_hint;
      TextView textInoutCheckHint = rootView.findViewById(id);
      if (textInoutCheckHint == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      // viewMask is typed as plain View, so any view class carrying this id passes the check.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The root is cast unchecked to FrameLayout; a layout with a different top element fails
      // here after all children were found.
      return new FragmentNewScanManualInputBinding((FrameLayout) rootView, commonTitle, etInput,
          ivClearInput, layoutBottomInput, layoutEdit, layoutInputRegion, textInoutCheckHint,
          tvConfirm, viewMask);
    }
    // Only a break reaches this point, so id is the view that was not found, and the message shows
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
