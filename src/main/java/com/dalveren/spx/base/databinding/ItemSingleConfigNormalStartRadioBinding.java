/*
 * Confirms that an item_single_config_normal_start_radio tree contains a CusRadioButton and wraps
 * its RelativeLayout root. inflate builds the tree and hands it straight to bind, which does the
 * single lookup and throws when it fails. A returned binding therefore always came from a tree
 * that holds that button.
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

public final class ItemSingleConfigNormalStartRadioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSingleConfigNormalStartRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull CusRadioButton compoundButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleConfigNormalStartRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps parent's layout params while bind
    // runs on the bare root.
    View root = inflater.inflate(LayoutIds.item_single_config_normal_start_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleConfigNormalStartRadioBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure names the first missing view.
    int id;
    // With only one lookup, a break can only mean the compound_button id was missing, so the
    // message names that id.
    missingId: {
      id = ViewIds.compound_button;
      CusRadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      return new ItemSingleConfigNormalStartRadioBinding((RelativeLayout) rootView,
          compoundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
