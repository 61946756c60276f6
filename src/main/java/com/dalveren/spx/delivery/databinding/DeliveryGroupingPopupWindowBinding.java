/*
 * Binds a LinearLayout holding three text views, for delete, move-in and rename, and keeps only
 * the root. inflate builds the tree from the layout resource, optionally adds it to a parent, and
 * calls bind. bind confirms the three children in order before constructing the binding. The first
 * one it cannot find is reported as a NullPointerException that carries its resource name.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryGroupingPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DeliveryGroupingPopupWindowBinding(@NonNull LinearLayout root, @NonNull TextView tvDelete,
      @NonNull TextView tvMoveOrderIn, @NonNull TextView tvRename) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryGroupingPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the inflated LinearLayout itself; the parent only shapes its
    // layout params.
    View root = inflater.inflate(LayoutIds.delivery_grouping_popup_window, parent, false);
    // Calling this with attachToParent set to true and a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryGroupingPopupWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The order tv_delete, tv_move_order_in, tv_rename decides which ID is reported when more than
    // one is missing. For example, if tv_delete and tv_rename are both absent, tv_delete is
    // reported.
    missingId: {
      id = ViewIds.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_move_order_in;
      TextView tvMoveOrderIn = rootView.findViewById(id);
      if (tvMoveOrderIn == null) {
        break missingId;
      }

      id = ViewIds.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws a ClassCastException otherwise.
      return new DeliveryGroupingPopupWindowBinding((LinearLayout) rootView, tvDelete, tvMoveOrderIn,
          tvRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
