/*
 * Wraps a single-choice radio row rooted in a RelativeLayout that must contain a radio button and
 * a divider. inflate creates the tree from the layout, and bind checks both ids, in that order,
 * before building the binding.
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

public final class ItemSingleConfigNormalRadioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSingleConfigNormalRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton, @NonNull View divider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigNormalRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row itself for bind, and parent, which must be non-null if
    // attachToParent is true, receives it below.
    View root = inflater.inflate(LayoutIds.item_single_config_normal_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigNormalRadioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A missing view breaks to the throw after this block; with both views found, the method
    // returns from inside it.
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

      // The cast requires the tree's root to be a RelativeLayout.
      return new ItemSingleConfigNormalRadioBinding((RelativeLayout) rootView, compoundButton,
          divider);
    }
    // Example: if divider is missing, id still holds ViewIds.divider, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
