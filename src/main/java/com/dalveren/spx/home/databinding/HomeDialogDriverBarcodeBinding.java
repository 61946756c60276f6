/*
 * Binds the driver-barcode dialog layout: a content container, barcode image, close text, and
 * driver ID and name texts under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind finds the children in a fixed order, casting the root between lookups, and throws
 * naming the first missing ID. The binding keeps only the root, which getRoot exposes.
 */
package com.dalveren.spx.home.databinding;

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

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeDialogDriverBarcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeDialogDriverBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView barcodeImage,
      @NonNull ConstraintLayout root, @NonNull TextView closeText,
      @NonNull TextView driverIdText, @NonNull TextView driverNameText) {
    // Only the root is stored; the other parameters are the views that bind has already confirmed
    // are present.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogDriverBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method returns the dialog's root, not the parent; the
    // parent, if any, only provides layout parameters.
    View root = inflater.inflate(LayoutIds.home_dialog_driver_barcode, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogDriverBarcodeBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still points at the failed one.
    int id;
    missingId: {
      id = HomeViewIds.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = HomeViewIds.iv_barcode;
      ImageView barcodeImage = rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException before the close,
      // driver ID and driver name lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = HomeViewIds.tv_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      // Both driver text views are required; a layout lacking either fails with that view's name
      // in the message.
      id = HomeViewIds.tv_driver_id;
      TextView driverIdText = rootView.findViewById(id);
      if (driverIdText == null) {
        break missingId;
      }

      id = HomeViewIds.tv_driver_name;
      TextView driverNameText = rootView.findViewById(id);
      if (driverNameText == null) {
        break missingId;
      }

      return new HomeDialogDriverBarcodeBinding((ConstraintLayout) rootView, content, barcodeImage,
          root, closeText, driverIdText, driverNameText);
    }
    // Builds the exception text from the resource name of the last ID tried, for example one
    // ending in id/tv_driver_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
