/*
 * Inflates or wraps the late-reason radio item layout, checks that its radio button and divider
 * exist, and returns a binding that holds only the RelativeLayout root. inflate builds the view
 * and then calls bind, so both entry points run the same check, and the first absent view ends it
 * with a NullPointerException.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhItemSingleRadioLateReasonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LhItemSingleRadioLateReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull View divider) {
    // Only the root is kept; the child views are just checked for presence in bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemSingleRadioLateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it without adding the view; attaching is left to the branch below.
    View root = inflater.inflate(LayoutRes2.lh_item_single_radio_late_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemSingleRadioLateReasonBinding bind(@NonNull View rootView) {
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

      return new LhItemSingleRadioLateReasonBinding((RelativeLayout) rootView, compoundButton,
          divider);
    }
    // id still holds the lookup that broke out, so if the radio button is found but the divider is
    // not, the message names the divider in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
