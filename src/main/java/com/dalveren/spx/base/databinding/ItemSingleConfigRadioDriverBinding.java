/*
 * Checks an item_single_config_radio_driver tree for a CusRadioButton, an ImageView and two
 * TextViews, and wraps its ConstraintLayout root. The layoutItemDriverMode argument is not looked
 * up; bind passes the root itself for it. That slot can therefore never be the reported missing
 * view. inflate builds the tree and passes it to bind for all checks.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSingleConfigRadioDriverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSingleConfigRadioDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull ImageView ivDriverMode,
      @NonNull ConstraintLayout layoutItemDriverMode, @NonNull TextView tvDriverMode,
      @NonNull TextView tvDriverTodo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigRadioDriverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the add happens below, and parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.item_single_config_radio_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigRadioDriverBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.ivDriverMode;
      ImageView ivDriverMode = rootView.findViewById(id);
      if (ivDriverMode == null) {
        break missingId;
      }

      // The root serves as this view, so no id is stored and no null check is needed. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutItemDriverMode = (ConstraintLayout) rootView;

      // id is overwritten before each further lookup, so a failure here reports tvDriverMode
      // rather than the earlier ivDriverMode value.
      id = ViewIds.tvDriverMode;
      TextView tvDriverMode = rootView.findViewById(id);
      if (tvDriverMode == null) {
        break missingId;
      }

      id = ViewIds.tvDriverTodo;
      TextView tvDriverTodo = rootView.findViewById(id);
      if (tvDriverTodo == null) {
        break missingId;
      }

      return new ItemSingleConfigRadioDriverBinding((ConstraintLayout) rootView, compoundButton,
          ivDriverMode, layoutItemDriverMode, tvDriverMode, tvDriverTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
