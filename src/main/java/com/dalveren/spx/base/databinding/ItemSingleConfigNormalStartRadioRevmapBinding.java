/*
 * Checks an item_single_config_normal_start_radio_revmap tree for a CusRadioButton, an EditText
 * and a TextView, and wraps its ConstraintLayout root once all three are found. inflate is a thin
 * front for bind: it builds the tree and attaches it if asked. It then succeeds or fails exactly
 * as bind does on that root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSingleConfigNormalStartRadioRevmapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSingleConfigNormalStartRadioRevmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull EditText etAddRemark,
      @NonNull TextView tvRemarkCount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigNormalStartRadioRevmapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches, and parent, when given, only shapes the layout
    // params.
    View root = inflater.inflate(LayoutIds.item_single_config_normal_start_radio_revmap, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigNormalStartRadioRevmapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    // No divider is looked up for this layout, unlike the footer layouts with RelativeLayout
    // roots.
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.et_add_remark;
      EditText etAddRemark = rootView.findViewById(id);
      if (etAddRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and a root of another type throws ClassCastException
      // after the lookups succeed.
      return new ItemSingleConfigNormalStartRadioRevmapBinding((ConstraintLayout) rootView,
          compoundButton, etAddRemark, tvRemarkCount);
    }
    // id still holds whichever of the three ids failed, since each one is stored before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
