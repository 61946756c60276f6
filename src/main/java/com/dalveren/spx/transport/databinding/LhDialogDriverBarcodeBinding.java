/*
 * Binds the driver barcode dialog layout. inflate builds the tree from
 * LayoutRes2.lh_dialog_driver_barcode. bind requires a content container, the barcode image, a
 * split line and four text views for close, driver id, driver name and handover. A missing view
 * makes bind throw an exception naming it; on success the binding keeps only the root.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

public final class LhDialogDriverBarcodeBinding implements ViewBinding{
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootView1 receives the same object as rootView; only rootView is stored, and the child views
   * are accepted and dropped.
   */
  public LhDialogDriverBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivBarcode,
      @NonNull ConstraintLayout rootView1, @NonNull View splitLine, @NonNull TextView tvClose,
      @NonNull TextView tvDriverId, @NonNull TextView tvDriverName, @NonNull TextView tvHandOver) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhDialogDriverBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then attaches only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.lh_dialog_driver_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogDriverBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labelled block to the throw, skipping the return
    // at its end.
    missingId: {
      id = ViewIds.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no id is checked; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = ViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_id;
      TextView tvDriverId = rootView.findViewById(id);
      if (tvDriverId == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = ViewIds.tv_hand_over;
      TextView tvHandOver = rootView.findViewById(id);
      if (tvHandOver == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new LhDialogDriverBarcodeBinding((ConstraintLayout) rootView, content, ivBarcode,
          rootView1, splitLine, tvClose, tvDriverId, tvDriverName, tvHandOver);
    }
    // Maps the id of the missing view to its resource name so the message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
