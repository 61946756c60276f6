/*
 * Guards the item_single_config_normal_start_radio_footer layout. bind looks up a CusRadioButton,
 * a divider, an EditText and a TextView in that order, and wraps the RelativeLayout root only when
 * all four are present. inflate creates the tree, adds it to parent if asked, then relies on bind
 * for every check. A caller therefore gets either a fully checked binding or an exception.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSingleConfigNormalStartRadioFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSingleConfigNormalStartRadioFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull View divider,
      @NonNull EditText etAddRemark, @NonNull TextView tvRemarkCount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigNormalStartRadioFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent is used only for layout params, and attaching is left to the addView
    // call below.
    View root = inflater.inflate(LayoutIds.item_single_config_normal_start_radio_footer, parent,
        false);
    // parent may be null only when attachToParent is false, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigNormalStartRadioFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    // The lookup order decides which id is reported: if both the EditText and the TextView are
    // absent, the message names et_add_remark.
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      return new ItemSingleConfigNormalStartRadioFooterBinding((RelativeLayout) rootView,
          compoundButton, divider, etAddRemark, tvRemarkCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
