/*
 * Binds the lh_dialog_select_vehicle_type layout to a ViewBinding rooted at a ConstraintLayout.
 * inflate creates the tree with layout params from parent and passes it to bind. bind verifies a
 * confirm button, a close icon, a list, a title and two plain views by id before constructing the
 * binding, and throws naming the first one missing.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

/**
 * Holds only the root as a field; it is assigned once in the constructor and returned by getRoot.
 */
public final class LhDialogSelectVehicleTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhDialogSelectVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull View viewDividerOne, @NonNull View viewTransparent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhDialogSelectVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind runs on the same tree either
    // way; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.lh_dialog_select_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogSelectVehicleTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported by resource name.
    int id;
    // Lookups run in the order written, so btn_confirm is reported first if it and later views are
    // all missing. A found view of the wrong class fails at its cast with ClassCastException.
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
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

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails at this point instead of at the null checks.
      return new LhDialogSelectVehicleTypeBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          recyclerView, tvTitle, viewDividerOne, viewTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
