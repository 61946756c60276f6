/*
 * Binds the plate-number selection row. inflate builds the row and passes it to bind. bind
 * requires a RadioButton with the compound_button ID somewhere under the root, then wraps the root
 * as a RelativeLayout. getRoot returns that root.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeItemSelectPlateNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public HomeItemSelectPlateNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton compoundButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSelectPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. The adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.home_item_select_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSelectPlateNumberBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // There is only one lookup. If compound_button is absent, the break leaves id set to that ID
    // for the message below.
    missingId: {
      id = HomeViewIds.compound_button;
      RadioButton compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new HomeItemSelectPlateNumberBinding((RelativeLayout) rootView, compoundButton);
    }
    // Reached only when compound_button was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
