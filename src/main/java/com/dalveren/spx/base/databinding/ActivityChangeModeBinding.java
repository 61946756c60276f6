/*
 * Binds the mode-selection layout, rooted at a ConstraintLayout, which offers line-haul, pickup
 * and quick-pickup radio buttons in a RadioGroup under a common title. inflate builds the views
 * without letting the inflater attach them and passes them to bind. bind finds the title, the
 * three buttons and the group in that order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it returns a holder whose getRoot gives back the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ActivityChangeModeBinding(@NonNull ConstraintLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull CusRadioButton rbSetLineHaul,
      @NonNull CusRadioButton rbSetPickup, @NonNull CusRadioButton rbSetQuickPickup,
      @NonNull RadioGroup rgSelectMode) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view stays the ConstraintLayout root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_change_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeModeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Example: if both rb_set_pickup and rg_select_mode are missing, the checks stop at
      // rb_set_pickup, and that is the id reported.
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.rb_set_line_haul;
      CusRadioButton rbSetLineHaul = rootView.findViewById(id);
      if (rbSetLineHaul == null) {
        break missingId;
      }

      id = ViewIds.rb_set_pickup;
      CusRadioButton rbSetPickup = rootView.findViewById(id);
      if (rbSetPickup == null) {
        break missingId;
      }

      id = ViewIds.rb_set_quick_pickup;
      CusRadioButton rbSetQuickPickup = rootView.findViewById(id);
      if (rbSetQuickPickup == null) {
        break missingId;
      }

      id = ViewIds.rg_select_mode;
      RadioGroup rgSelectMode = rootView.findViewById(id);
      if (rgSelectMode == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // the lookups have passed.
      return new ActivityChangeModeBinding((ConstraintLayout) rootView, commonTitle,
          rbSetLineHaul, rbSetPickup, rbSetQuickPickup, rgSelectMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
