/*
 * Wraps the parcel-size selection dialog layout. inflate builds the view tree from the layout
 * resource and passes it to bind, which checks that six required child views exist under the root
 * before it creates the binding. bind also accepts a tree inflated elsewhere, as long as its root
 * is a ConstraintLayout. A missing child ends in a NullPointerException that names the resource,
 * and the finished binding exposes the root through getRoot.
 */
package com.dalveren.spx.pickup.databinding;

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

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupDialogSelectParcelSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupDialogSelectParcelSizeBinding(@NonNull ConstraintLayout rootView,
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
  public static PickupDialogSelectParcelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the inflater builds the root's layout params
    // from that parent without adding the root to it. The addView below attaches the root only
    // when asked, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.pickup_dialog_select_parcel_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupDialogSelectParcelSizeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on break it still holds the ID that failed. For example, if
    // btn_confirm is found but iv_close is absent, id equals ViewIdResources.iv_close.
    int id;
    missingId: {
      id = ViewIdResources.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIdResources.view_divider_one;
      View viewDividerOne = rootView.findViewById(id);
      if (viewDividerOne == null) {
        break missingId;
      }

      id = ViewIdResources.view_transparent;
      View viewTransparent = rootView.findViewById(id);
      if (viewTransparent == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, and throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new PickupDialogSelectParcelSizeBinding((ConstraintLayout) rootView, btnConfirm,
          ivClose, recyclerView, tvTitle, viewDividerOne, viewTransparent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
