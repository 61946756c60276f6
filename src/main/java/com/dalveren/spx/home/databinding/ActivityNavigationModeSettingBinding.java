/*
 * Binds the navigation-mode settings layout, checking that it contains a confirm button, a common
 * title, a radio group and two radio buttons, and exposes the layout root. inflate builds the tree
 * and passes its root to bind. bind looks up the five IDs in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityNavigationModeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityNavigationModeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ScCommonTitle commonTitle,
      @NonNull RadioButton radioGoogle, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioWaze) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null; the root is added to it before binding.
   */
  @NonNull
  public static ActivityNavigationModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_navigation_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all five IDs resolve under rootView; the first miss stops the lookups.
   */
  @NonNull
  public static ActivityNavigationModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the ID that failed, and control goes straight
    // to the exception below.
    missingId: {
      id = HomeViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.radio_google;
      // The typed lookup casts to RadioButton, so a view of another class at this ID throws
      // ClassCastException rather than returning null.
      RadioButton radioGoogle = rootView.findViewById(id);
      if (radioGoogle == null) {
        break missingId;
      }

      id = HomeViewIds.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = HomeViewIds.radio_waze;
      RadioButton radioWaze = rootView.findViewById(id);
      if (radioWaze == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNavigationModeSettingBinding((LinearLayout) rootView, btnConfirm,
          commonTitle, radioGoogle, radioGroup, radioWaze);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
