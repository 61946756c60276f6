/*
 * Wraps the lh_dialog_trip_arrive_barcode layout in a ViewBinding with a ConstraintLayout root.
 * inflate builds the tree and delegates to bind. bind checks the content container, the barcode
 * image, the split line and three text views by id, and throws with the resource name of the first
 * one missing.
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
import com.dalveren.spx.ui.widget.PdaTextView;

/**
 * The root is its single field, set in the constructor and returned unchanged by getRoot.
 */
public final class LhDialogTripArriveBarcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LhDialogTripArriveBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivBarcode,
      @NonNull ConstraintLayout rootLayout, @NonNull View splitLine, @NonNull TextView tvClose,
      @NonNull PdaTextView tvHandOver, @NonNull TextView tvLhTripDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhDialogTripArriveBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the parent's layout params while leaving attachment to addView
    // below, which is skipped when attachToParent is false.
    View root = inflater.inflate(LayoutRes2.lh_dialog_trip_arrive_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogTripArriveBarcodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported by resource name.
    int id;
    missingId: {
      id = ViewIds.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.iv_barcode;
      ImageView ivBarcode = (ImageView) rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      // rootLayout is the root view itself, obtained by cast rather than by lookup, so it cannot
      // trigger the missing-id exit and id still names iv_barcode here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_hand_over;
      PdaTextView tvHandOver = (PdaTextView) rootView.findViewById(id);
      if (tvHandOver == null) {
        break missingId;
      }

      id = ViewIds.tv_lh_trip_desc;
      TextView tvLhTripDesc = (TextView) rootView.findViewById(id);
      if (tvLhTripDesc == null) {
        break missingId;
      }

      // rootLayout and the first argument are the same object, both cast from rootView.
      return new LhDialogTripArriveBarcodeBinding((ConstraintLayout) rootView, content, ivBarcode,
          rootLayout, splitLine, tvClose, tvHandOver, tvLhTripDesc);
    }
    // If, say, split_line is absent, the block exits with id set to ViewIds.split_line and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
