/*
 * Binds the locker code dialog layout, a RelativeLayout root whose thirteen required children
 * include a card, a barcode image, a loading progress bar, an invalid-pin section and several
 * texts, with only the root kept as a field. inflate builds the tree and passes its root to bind,
 * which looks each child up by id in a fixed order. The binding is built only after every lookup
 * succeeds, so holding one proves the layout has all thirteen children; the first missing child
 * ends in a NullPointerException carrying its resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogLockerCustomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogLockerCustomBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCode,
      @NonNull View divider, @NonNull ImageView icInvalidPin, @NonNull ImageView ivBarcode,
      @NonNull LinearLayout llInvalidPin, @NonNull LinearLayout llQrcode,
      @NonNull ProgressBar pbLoadingLspQrcode, @NonNull TextView tvClose,
      @NonNull TextView tvInvalidPin, @NonNull TextView tvInvalidPinHint,
      @NonNull TextView tvInvalidPinTitle, @NonNull TextView tvLockerNumber,
      @NonNull TextView tvSetPin) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true the root is added just below,
    // which needs a non-null parent, and either way a non-null parent supplies the root's layout
    // params.
    View root = inflater.inflate(LayoutIds.dialog_locker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockerCustomBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // Up to thirteen lookups run, stopping at the first null; if ll_qrcode is missing, cv_code
    // through ll_invalid_pin have been found, the error names ll_qrcode, and the seven lookups
    // after it never run.
    missingId: {
      id = ViewIds.cv_code;
      // Cast to the AndroidX CardView, so the layout must use that class at cv_code; another view
      // type there throws ClassCastException.
      CardView cvCode = (CardView) rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_invalid_pin;
      ImageView icInvalidPin = (ImageView) rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.iv_barcode;
      ImageView ivBarcode = (ImageView) rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = ViewIds.ll_invalid_pin;
      LinearLayout llInvalidPin = (LinearLayout) rootView.findViewById(id);
      if (llInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.ll_qrcode;
      LinearLayout llQrcode = (LinearLayout) rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      id = ViewIds.pb_loading_lsp_qrcode;
      // A view at this id that is not a ProgressBar throws ClassCastException rather than reaching
      // the missing-view error.
      ProgressBar pbLoadingLspQrcode = (ProgressBar) rootView.findViewById(id);
      if (pbLoadingLspQrcode == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_pin;
      TextView tvInvalidPin = (TextView) rootView.findViewById(id);
      if (tvInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_pin_hint;
      TextView tvInvalidPinHint = (TextView) rootView.findViewById(id);
      if (tvInvalidPinHint == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_pin_title;
      TextView tvInvalidPinTitle = (TextView) rootView.findViewById(id);
      if (tvInvalidPinTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_locker_number;
      TextView tvLockerNumber = (TextView) rootView.findViewById(id);
      if (tvLockerNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_set_pin;
      TextView tvSetPin = (TextView) rootView.findViewById(id);
      if (tvSetPin == null) {
        break missingId;
      }

      // Reached only after all thirteen children are found; the root must be a RelativeLayout for
      // the cast.
      return new DialogLockerCustomBinding((RelativeLayout) rootView, cvCode, divider, icInvalidPin,
          ivBarcode, llInvalidPin, llQrcode, pbLoadingLspQrcode, tvClose, tvInvalidPin,
          tvInvalidPinHint, tvInvalidPinTitle, tvLockerNumber, tvSetPin);
    }
    // id holds the failing child's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
