/*
 * Binds a dialog layout to a binding object that exposes only its root view. inflate builds the
 * tree from LayoutIds.delivery_dialog_select_vehicle_type and hands it to bind, which can also be
 * called on an existing tree. bind still requires all seven child views in a fixed order and
 * throws at the first one missing, so the layout must contain them even though the constructor
 * keeps none of them.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryDialogSelectVehicleTypeBinding implements ViewBinding {
  /**
   * The only stored view; cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * All child views are passed in for the presence check in bind, but only root is kept.
   */
  public DeliveryDialogSelectVehicleTypeBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout llVehicleHint,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull View viewDividerOne, @NonNull View viewTransparent) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DeliveryDialogSelectVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value for bind, and a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.delivery_dialog_select_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDialogSelectVehicleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it names the missing view; if btn_confirm
      // and iv_close are found but ll_vehicle_hint is not, that ID is reported.
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_vehicle_hint;
      LinearLayout llVehicleHint = rootView.findViewById(id);
      if (llVehicleHint == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider_one;
      View viewDividerOne = rootView.findViewById(id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = ViewIds.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      return new DeliveryDialogSelectVehicleTypeBinding((ConstraintLayout) rootView, btnConfirm,
          ivClose, llVehicleHint, recyclerView, tvTitle, viewDividerOne, viewTransparent);
    }
    // Resolves the failing numeric ID to its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
