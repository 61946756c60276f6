/*
 * Binds the vehicle information screen's layout to typed references. inflate builds the tree from
 * LayoutRes2.lh_activity_vehicle_information and passes its root to bind. bind finds seven child
 * views by id and throws an exception naming the first one that is missing. Only the root, the
 * vehicle number field, the list and the confirm button are stored as fields; the other views are
 * checked for presence and passed to the constructor only.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityVehicleInformationBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etVehicleNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PdaTextView tvConfirm;

  /**
   * rootView1 is the same object as rootView, because bind derives both arguments from the one
   * root view.
   */
  public LhActivityVehicleInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVehicleNumber, @NonNull ScCommonTitle commonTitle,
      @NonNull EditText etVehicleNumber, @NonNull ImageView ivClearInput,
      @NonNull ConstraintLayout rootView1, @NonNull RecyclerView recyclerView,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.etVehicleNumber = etVehicleNumber;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is given to inflate with attach set to false, so layout params come from it, and
   * the root is added only when attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static LhActivityVehicleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_activity_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityVehicleInformationBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, skipping the return and reaching the
    // throw with id still set to the failed lookup.
    missingId: {
      id = ViewIds.clVehicleNumber;
      ConstraintLayout clVehicleNumber = rootView.findViewById(id);
      if (clVehicleNumber == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.etVehicleNumber;
      EditText etVehicleNumber = rootView.findViewById(id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = ViewIds.ivClearInput;
      ImageView ivClearInput = rootView.findViewById(id);
      if (ivClearInput == null) {
        break missingId;
      }

      // The root fills this argument without a lookup, so no id is set and no null check applies;
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_vehicle_number;
      TextView tvVehicleNumber = rootView.findViewById(id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new LhActivityVehicleInformationBinding((ConstraintLayout) rootView, clVehicleNumber,
          commonTitle, etVehicleNumber, ivClearInput, rootView1, recyclerView, tvConfirm,
          tvVehicleNumber);
    }
    // Converts the id of the missing view into its resource name so the exception message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
