/*
 * Binds the upload-data-type dialog, a LinearLayout root with two RelativeLayout rows whose ids
 * mention WLAN and WLAN with cellular, matching text views, a title and a confirm text. inflate
 * produces the tree without attaching it and delegates to bind. bind needs all six child ids
 * present and checks them in a fixed order. Success returns a binding that holds the cast root.
 * The first absent id stops the search and is reported by name in a thrown exception.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogSetUploadDataTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSetUploadDataTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDataTypeWlan, @NonNull RelativeLayout rlDataTypeWlanAndCellular,
      @NonNull TextView tvConfirm, @NonNull TextView tvDataTypeWlan,
      @NonNull TextView tvDataTypeWlanAndCellular, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetUploadDataTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_set_upload_data_type, parent, false);
    // Adding the view here rather than inside inflate keeps root pointing at the dialog layout,
    // which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetUploadDataTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The two row containers are checked before any text view. If rl_data_type_wlan_and_cellular
      // is absent, id is left on that value and tv_confirm is never searched.
      id = ViewIds.rl_data_type_wlan;
      RelativeLayout rlDataTypeWlan = (RelativeLayout) rootView.findViewById(id);
      if (rlDataTypeWlan == null) {
        break missingId;
      }

      id = ViewIds.rl_data_type_wlan_and_cellular;
      RelativeLayout rlDataTypeWlanAndCellular = (RelativeLayout) rootView.findViewById(id);
      if (rlDataTypeWlanAndCellular == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // In this layout tv_confirm is bound as a plain TextView, so any TextView subclass with this
      // id passes the cast.
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_data_type_wlan;
      TextView tvDataTypeWlan = (TextView) rootView.findViewById(id);
      if (tvDataTypeWlan == null) {
        break missingId;
      }

      id = ViewIds.tv_data_type_wlan_and_cellular;
      TextView tvDataTypeWlanAndCellular = (TextView) rootView.findViewById(id);
      if (tvDataTypeWlanAndCellular == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the LinearLayout root is cast at this point. A root of another class throws
      // ClassCastException after all six children were found.
      return new DialogSetUploadDataTypeBinding((LinearLayout) rootView, rlDataTypeWlan,
          rlDataTypeWlanAndCellular, tvConfirm, tvDataTypeWlan, tvDataTypeWlanAndCellular, tvTitle);
    }
    // The id left by the last assignment before the break is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
