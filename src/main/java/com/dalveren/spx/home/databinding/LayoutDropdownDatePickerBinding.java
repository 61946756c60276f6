package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.picker.WheelView;

public final class LayoutDropdownDatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDropdownDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull LinearLayout datePickerContainer,
      @NonNull TextView labelSelected, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvSelected, @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is passed as false, the inflater returns this layout's root, and
    // attaching is done separately.
    View root = inflater.inflate(LayoutIds.layout_dropdown_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The containers are checked first, then label_selected, tv_confirm, tv_reset, tv_selected,
      // wv_month and wv_year. So, for example, if the year wheel is the only missing view, every
      // other lookup succeeds and wv_year is reported.
      id = HomeViewIds.btn_container;
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = HomeViewIds.date_picker_container;
      LinearLayout datePickerContainer = rootView.findViewById(id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = HomeViewIds.label_selected;
      TextView labelSelected = rootView.findViewById(id);
      if (labelSelected == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = HomeViewIds.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = HomeViewIds.wv_month;
      // findViewById is generic, so the result is typed as the custom WheelView here; if a view
      // with this ID exists but is of a different class, the assignment fails with
      // ClassCastException.
      WheelView wvMonth = rootView.findViewById(id);
      if (wvMonth == null) {
        break missingId;
      }

      id = HomeViewIds.wv_year;
      WheelView wvYear = rootView.findViewById(id);
      if (wvYear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutDropdownDatePickerBinding((ConstraintLayout) rootView, btnContainer,
          datePickerContainer, labelSelected, tvConfirm, tvReset, tvSelected, wvMonth, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
