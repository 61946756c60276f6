/*
 * Wraps the change-upload-data-type layout in a typed holder. inflate builds the view tree from
 * the layout resource and hands it to bind. bind looks up each required child by id and returns
 * the holder, or throws naming the first id it cannot find. Only the root is kept as a field. The
 * confirm button, the title, the two radio buttons and their group are checked for presence but
 * not exposed.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeUploadDataTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The five child views are accepted but not assigned, so only the root survives construction;
   * the layout must still contain them because bind rejects it otherwise.
   */
  public ActivityChangeUploadDataTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ScCommonTitle commonTitle,
      @NonNull CusRadioButton rbDataTypeWlan, @NonNull CusRadioButton rbDataTypeWlanAndCellular,
      @NonNull RadioGroup rgSelectDataType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUploadDataTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params without adding
    // the view. Attaching happens only in the branch below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_change_upload_data_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUploadDataTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching and breaks out of this block on the first null, so
    // later views are not searched and only the first missing id is reported.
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

      id = HomeViewIds.rb_data_type_wlan;
      CusRadioButton rbDataTypeWlan = rootView.findViewById(id);
      if (rbDataTypeWlan == null) {
        break missingId;
      }

      id = HomeViewIds.rb_data_type_wlan_and_cellular;
      CusRadioButton rbDataTypeWlanAndCellular = rootView.findViewById(id);
      if (rbDataTypeWlanAndCellular == null) {
        break missingId;
      }

      id = HomeViewIds.rg_select_data_type;
      RadioGroup rgSelectDataType = rootView.findViewById(id);
      if (rgSelectDataType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangeUploadDataTypeBinding((LinearLayout) rootView, btnConfirm,
          commonTitle, rbDataTypeWlan, rbDataTypeWlanAndCellular, rgSelectDataType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
