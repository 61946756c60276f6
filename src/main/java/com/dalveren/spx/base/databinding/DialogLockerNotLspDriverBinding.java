/*
 * Binds the locker dialog layout, a RelativeLayout root holding a card, an invalid-pin icon and
 * section, a hint text and an ok text, with only the root kept as a field. inflate builds the tree
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * requires all five children by id before it builds the binding, and the first one not found ends
 * in a NullPointerException naming its id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogLockerNotLspDriverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogLockerNotLspDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCode, @NonNull ImageView icInvalidPin,
      @NonNull LinearLayout llInvalidPin, @NonNull TextView tvInvalidPinHint,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockerNotLspDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards keeps the parent's layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_locker_not_lsp_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockerNotLspDriverBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // Lookups run card, icon, section, hint, ok; if tv_invalid_pin_hint and tv_ok are both
    // missing, only tv_invalid_pin_hint is reported because the block is left at the first null.
    missingId: {
      id = ViewIds.cv_code;
      // The card must be an AndroidX CardView; any other class at cv_code throws
      // ClassCastException.
      CardView cvCode = (CardView) rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = ViewIds.ic_invalid_pin;
      ImageView icInvalidPin = (ImageView) rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.ll_invalid_pin;
      LinearLayout llInvalidPin = (LinearLayout) rootView.findViewById(id);
      if (llInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_pin_hint;
      TextView tvInvalidPinHint = (TextView) rootView.findViewById(id);
      if (tvInvalidPinHint == null) {
        break missingId;
      }

      id = ViewIds.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new DialogLockerNotLspDriverBinding((RelativeLayout) rootView, cvCode, icInvalidPin,
          llInvalidPin, tvInvalidPinHint, tvOk);
    }
    // Converts the failing numeric id to its package:type/entry name so the message shows which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
