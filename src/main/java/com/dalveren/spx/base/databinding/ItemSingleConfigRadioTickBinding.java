/*
 * Makes sure an item_single_config_radio_tick tree includes a CusRadioButton under the
 * compound_button id and wraps its RelativeLayout root. bind does the single lookup and the cast.
 * inflate only creates the tree, attaches it by hand if requested, and returns whatever bind
 * produces.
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

public final class ItemSingleConfigRadioTickBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSingleConfigRadioTickBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigRadioTickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is put off: inflation uses parent only for layout params, and addView below does
    // the attaching.
    View root = inflater.inflate(LayoutIds.item_single_config_radio_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigRadioTickBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the NullPointerException below.
      return new ItemSingleConfigRadioTickBinding((RelativeLayout) rootView, compoundButton);
    }
    // getResourceName resolves compound_button to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
