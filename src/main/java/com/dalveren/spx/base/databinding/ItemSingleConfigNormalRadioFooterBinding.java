/*
 * Checks that an inflated item_single_config_normal_radio_footer tree holds four required children
 * (a CusRadioButton, a divider View, an EditText and a TextView) and wraps its RelativeLayout
 * root. inflate only builds the tree and leaves every check to bind. bind can also be called on
 * its own for a view that was inflated elsewhere.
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

public final class ItemSingleConfigNormalRadioFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSingleConfigNormalRadioFooterBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSingleConfigNormalRadioFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent,
    // and the view is added by hand below.
    View root = inflater.inflate(LayoutIds.item_single_config_normal_radio_footer, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigNormalRadioFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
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

      return new ItemSingleConfigNormalRadioFooterBinding((RelativeLayout) rootView,
          compoundButton, divider, etAddRemark, tvRemarkCount);
    }
    // Control reaches here only through a break, so id is the lookup that came back null. For
    // example, if the radio button is found but the divider is not, the message carries the
    // divider's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
