/*
 * Verifies that an item_single_config_normal_radio_start tree contains a CusRadioButton and a
 * divider View, then wraps its RelativeLayout root. inflate creates the tree and leaves all
 * checking to bind. So both paths fail the same way on a layout that lacks either child.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemSingleConfigNormalRadioStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSingleConfigNormalRadioStartBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull View divider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigNormalRadioStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when attachToParent is true, so the view is added only after
    // inflation and parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.item_single_config_normal_radio_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigNormalRadioStartBinding bind(@NonNull View rootView) {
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

      // The cast assumes a RelativeLayout root, and any other root type throws ClassCastException
      // even though both lookups passed.
      return new ItemSingleConfigNormalRadioStartBinding((RelativeLayout) rootView, compoundButton,
          divider);
    }
    // The message is built from the resource name of whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
