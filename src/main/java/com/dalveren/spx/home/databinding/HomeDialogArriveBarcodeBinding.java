/*
 * Binds the arrival-barcode dialog layout by checking that its content container, barcode image,
 * close text and trip description all exist under a ConstraintLayout root. inflate creates the
 * view tree and calls bind. bind performs the lookups in a fixed order and then builds the
 * binding. The only field is rootView, which getRoot returns.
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

public final class HomeDialogArriveBarcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeDialogArriveBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView barcodeImage,
      @NonNull ConstraintLayout root, @NonNull TextView closeText,
      @NonNull TextView tripDescText) {
    // Stores just the root; the other arguments are the views bind confirmed exist.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogArriveBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root even when a parent is given;
    // attaching is done separately below.
    View root = inflater.inflate(LayoutIds.home_dialog_arrive_barcode, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogArriveBarcodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error message names the view that was not found.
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

      // The root is cast here, between lookups, so a non-ConstraintLayout root throws
      // ClassCastException before tv_close or tv_lh_trip_desc are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = HomeViewIds.tv_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = HomeViewIds.tv_lh_trip_desc;
      TextView tripDescText = rootView.findViewById(id);
      if (tripDescText == null) {
        break missingId;
      }

      // Reached only after all four ID lookups succeed; the root is cast a second time for the
      // constructor's first argument.
      return new HomeDialogArriveBarcodeBinding((ConstraintLayout) rootView, content,
          barcodeImage, root, closeText, tripDescText);
    }
    // Any break from the block ends here, turning the remembered ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
