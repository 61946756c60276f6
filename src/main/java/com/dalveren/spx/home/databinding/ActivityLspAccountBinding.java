/*
 * Binds the LSP account layout, which combines a barcode area, a loading indicator and an
 * invalid-PIN panel, into one object with typed fields. inflate creates the views from the layout
 * resource and passes the root to bind. bind resolves thirteen ids in order, casts each view, and
 * either calls the constructor or throws naming the first missing id. Several field names differ
 * from their resource ids, so a field should be traced through bind rather than by its name when
 * the layout is edited.
 */
package com.dalveren.spx.home.databinding;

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

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityLspAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to the view with id iv_barcode.
   */
  @NonNull
  public final ImageView barcodeImage;

  /**
   * Bound to ll_invalid_pin.
   */
  @NonNull
  public final LinearLayout invalidPinLayout;

  /**
   * Bound to ll_qrcode.
   */
  @NonNull
  public final LinearLayout qrcodeLayout;

  /**
   * Bound to pb_loading_lsp_qrcode.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Bound to tv_invalid_pin; invalidPinTitle below comes from tv_invalid_pin_title.
   */
  @NonNull
  public final TextView invalidPinText;

  @NonNull
  public final TextView invalidPinTitle;

  /**
   * Bound to tv_locker_number.
   */
  @NonNull
  public final TextView lockerNumberText;

  /**
   * Despite the name, this is a TextView bound to tv_set_pin, so click handling is set on a text
   * view.
   */
  @NonNull
  public final TextView setPinButton;

  /**
   * Assigns the views as given with no checks; bind is what ensures each argument is non-null.
   */
  public ActivityLspAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull CardView cvCode,
      @NonNull ImageView icInvalidPin, @NonNull ImageView barcodeImage,
      @NonNull LinearLayout invalidPinLayout, @NonNull LinearLayout qrcodeLayout,
      @NonNull ProgressBar loadingProgress, @NonNull TextView invalidPinText,
      @NonNull TextView invalidPinHint, @NonNull TextView invalidPinTitle,
      @NonNull TextView lockerNumberText, @NonNull TextView setPinButton) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.invalidPinLayout = invalidPinLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.loadingProgress = loadingProgress;
    this.invalidPinText = invalidPinText;
    this.invalidPinTitle = invalidPinTitle;
    this.lockerNumberText = lockerNumberText;
    this.setPinButton = setPinButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLspAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.activity_lsp_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLspAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A break from this block skips the return and leaves id holding the id that was not found.
    missingId: {
      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.cv_code;
      CardView cvCode = (CardView) rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = HomeViewIds.ic_invalid_pin;
      ImageView icInvalidPin = (ImageView) rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      // The iv_barcode lookup fills barcodeImage; renaming either the id or the field does not
      // rename the other.
      id = HomeViewIds.iv_barcode;
      ImageView barcodeImage = (ImageView) rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = HomeViewIds.ll_invalid_pin;
      LinearLayout invalidPinLayout = (LinearLayout) rootView.findViewById(id);
      if (invalidPinLayout == null) {
        break missingId;
      }

      id = HomeViewIds.ll_qrcode;
      LinearLayout qrcodeLayout = (LinearLayout) rootView.findViewById(id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      // A view under this id that is not a ProgressBar fails the cast with ClassCastException
      // rather than the missing-view error.
      id = HomeViewIds.pb_loading_lsp_qrcode;
      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = HomeViewIds.tv_invalid_pin;
      TextView invalidPinText = (TextView) rootView.findViewById(id);
      if (invalidPinText == null) {
        break missingId;
      }

      id = HomeViewIds.tv_invalid_pin_hint;
      TextView invalidPinHint = (TextView) rootView.findViewById(id);
      if (invalidPinHint == null) {
        break missingId;
      }

      id = HomeViewIds.tv_invalid_pin_title;
      TextView invalidPinTitle = (TextView) rootView.findViewById(id);
      if (invalidPinTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_locker_number;
      TextView lockerNumberText = (TextView) rootView.findViewById(id);
      if (lockerNumberText == null) {
        break missingId;
      }

      id = HomeViewIds.tv_set_pin;
      // Cast to TextView, so any TextView subclass placed under tv_set_pin in the layout also
      // passes.
      TextView setPinButton = (TextView) rootView.findViewById(id);
      if (setPinButton == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only once every child lookup has succeeded.
      return new ActivityLspAccountBinding((RelativeLayout) rootView, commonTitle, cvCode,
          icInvalidPin, barcodeImage, invalidPinLayout, qrcodeLayout, loadingProgress,
          invalidPinText, invalidPinHint, invalidPinTitle, lockerNumberText, setPinButton);
    }
    // getResourceName converts the failing id to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
