/*
 * Binds the parcel weight and dimension layout to a typed object. inflate builds the view tree
 * from the layout resource, may add it to a parent, then passes the root to bind. bind can also be
 * called on its own with a root built elsewhere. bind looks up seventeen child views by id in a
 * fixed order and throws at the first one findViewById cannot find, naming that id, so a binding
 * is returned only when every lookup has succeeded.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutParcelWeightDimensionBinding implements ViewBinding {
  /**
   * Root of the bound tree: bind stores the view it was given, cast to ConstraintLayout, and
   * getRoot returns that same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * In this file bind is the only caller, and it passes each child only after that child's lookup
   * returned non-null.
   */
  public LayoutParcelWeightDimensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerDimen, @NonNull LinearLayout containerParcelSize,
      @NonNull EditText etHeight, @NonNull TextView etHeightUnit, @NonNull EditText etLength,
      @NonNull TextView etLengthUnit, @NonNull EditText etWeight, @NonNull EditText etWidth,
      @NonNull TextView etWidthUnit, @NonNull ImageView ivSelectParcelSize,
      @NonNull Switch switchDimen, @NonNull TabLayout tabParcelSize, @NonNull TextView tvDimenHint,
      @NonNull TextView tvDimenLabel, @NonNull TextView tvWeightInfo,
      @NonNull TextView tvWeightLabel, @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParcelWeightDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view. Inflating with true would return the parent rather than the new root, and bind must
    // receive the root.
    View root = inflater.inflate(LayoutIds.layout_parcel_weight_dimension, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParcelWeightDimensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that failed. If both
      // et_height and tv_weight_unit are absent, the block stops at et_height and only that id is
      // reported.
      id = ViewIds.container_dimen;
      ConstraintLayout containerDimen = rootView.findViewById(id);
      if (containerDimen == null) {
        break missingId;
      }

      id = ViewIds.container_parcel_size;
      LinearLayout containerParcelSize = rootView.findViewById(id);
      if (containerParcelSize == null) {
        break missingId;
      }

      id = ViewIds.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = ViewIds.et_height_unit;
      TextView etHeightUnit = rootView.findViewById(id);
      if (etHeightUnit == null) {
        break missingId;
      }

      id = ViewIds.et_length;
      EditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = ViewIds.et_length_unit;
      TextView etLengthUnit = rootView.findViewById(id);
      if (etLengthUnit == null) {
        break missingId;
      }

      id = ViewIds.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = ViewIds.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = ViewIds.et_width_unit;
      TextView etWidthUnit = rootView.findViewById(id);
      if (etWidthUnit == null) {
        break missingId;
      }

      id = ViewIds.iv_select_parcel_size;
      ImageView ivSelectParcelSize = rootView.findViewById(id);
      if (ivSelectParcelSize == null) {
        break missingId;
      }

      id = ViewIds.switch_dimen;
      Switch switchDimen = rootView.findViewById(id);
      if (switchDimen == null) {
        break missingId;
      }

      id = ViewIds.tab_parcel_size;
      TabLayout tabParcelSize = rootView.findViewById(id);
      if (tabParcelSize == null) {
        break missingId;
      }

      id = ViewIds.tv_dimen_hint;
      TextView tvDimenHint = rootView.findViewById(id);
      if (tvDimenHint == null) {
        break missingId;
      }

      id = ViewIds.tv_dimen_label;
      TextView tvDimenLabel = rootView.findViewById(id);
      if (tvDimenLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_weight_info;
      TextView tvWeightInfo = rootView.findViewById(id);
      if (tvWeightInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_weight_label;
      TextView tvWeightLabel = rootView.findViewById(id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_weight_unit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // This cast runs only after all seventeen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message.
      return new LayoutParcelWeightDimensionBinding((ConstraintLayout) rootView, containerDimen,
          containerParcelSize, etHeight, etHeightUnit, etLength, etLengthUnit, etWeight, etWidth,
          etWidthUnit, ivSelectParcelSize, switchDimen, tabParcelSize, tvDimenHint, tvDimenLabel,
          tvWeightInfo, tvWeightLabel, tvWeightUnit);
    }
    // Reached only through a break. getResourceName gives the id's full package:type/entry name
    // for the message, and throws Resources.NotFoundException instead if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
