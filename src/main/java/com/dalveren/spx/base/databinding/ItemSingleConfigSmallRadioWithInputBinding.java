/*
 * Checks an item_single_config_small_radio_with_input tree for four children: a RadioButton, a
 * CustomNumEditText, a divider and a TextView. If all are present, it wraps the ConstraintLayout
 * root. Here compound_button is read as a plain RadioButton, where the other bindings in this
 * package expect a CusRadioButton. inflate builds the tree and leaves every lookup to bind, which
 * throws on the first child that is missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.CustomNumEditText;

public final class ItemSingleConfigSmallRadioWithInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSingleConfigSmallRadioWithInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton compoundButton,
      @NonNull CustomNumEditText customReasonNumEditText, @NonNull View divider,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigSmallRadioWithInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout params without adding the view, and
    // addView below does that if requested.
    View root = inflater.inflate(LayoutIds.item_single_config_small_radio_with_input, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigSmallRadioWithInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    missingId: {
      id = ViewIds.compound_button;
      // findViewById's generic result is cast to RadioButton in this assignment. A view of an
      // unrelated type under this id throws ClassCastException before the null check is reached.
      RadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // The CustomNumEditText lookup comes before divider and tv_remark, so if several children
      // are absent the message names custom_reason_num_edit_text.
      id = ViewIds.custom_reason_num_edit_text;
      CustomNumEditText customReasonNumEditText = rootView.findViewById(id);
      if (customReasonNumEditText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ItemSingleConfigSmallRadioWithInputBinding((ConstraintLayout) rootView,
          compoundButton, customReasonNumEditText, divider, tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
