/*
 * Binds the skip-PIN choice screen. inflate builds the layout detached, attaches it to parent when
 * asked, and calls bind. bind requires the common title, two radio buttons and their RadioGroup,
 * and throws on the first one absent. The binding stores only the root view.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeSkipPinBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  public ActivityChangeSkipPinBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull CusRadioButton rbSetPin,
      @NonNull CusRadioButton rbSetSkipPin, @NonNull RadioGroup rgSelectPinChoice) {
    // Callers that need rbSetPin or rbSetSkipPin must look them up again from getRoot, since only
    // the root is assigned here.
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeSkipPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the view as inflating with true
    // would, but this still returns the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_change_skip_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSkipPinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.rb_set_pin;
      CusRadioButton rbSetPin = rootView.findViewById(id);
      if (rbSetPin == null) {
        break missingId;
      }

      id = HomeViewIds.rb_set_skip_pin;
      CusRadioButton rbSetSkipPin = rootView.findViewById(id);
      if (rbSetSkipPin == null) {
        break missingId;
      }

      id = HomeViewIds.rg_select_pin_choice;
      RadioGroup rgSelectPinChoice = rootView.findViewById(id);
      if (rgSelectPinChoice == null) {
        break missingId;
      }

      return new ActivityChangeSkipPinBinding((LinearLayout) rootView, commonTitle, rbSetPin,
          rbSetSkipPin, rgSelectPinChoice);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
