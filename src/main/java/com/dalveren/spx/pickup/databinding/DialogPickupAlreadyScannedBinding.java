/*
 * Binds the dialog_pickup_already_scanned layout. inflate builds the tree without attaching it,
 * optionally adds it to parent, then bind checks seven ids beneath the RelativeLayout root in a
 * fixed order. Only the root is kept in the binding, once every lookup has succeeded. The first id
 * that cannot be found is reported by name in a NullPointerException.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class DialogPickupAlreadyScannedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Seven child arguments are required but none is stored, so the binding exposes only rootView.
   */
  public DialogPickupAlreadyScannedBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCode, @NonNull View divider, @NonNull ImageView icInvalidPin,
      @NonNull TextView tvAlreadyScannedTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTnNumber, @NonNull TextView tvOk) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupAlreadyScannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, reaches bind; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(PickupLayoutRes.dialog_pickup_already_scanned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupAlreadyScannedBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIdResources.cv_code;
      // The CardView type is enforced by a checked cast, so a cv_code view of another class throws
      // ClassCastException here instead of reaching the throw below.
      CardView cvCode = rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so a view with this id at any depth below the
      // root counts, not only a direct child.
      id = ViewIdResources.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIdResources.ic_invalid_pin;
      ImageView icInvalidPin = rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      id = ViewIdResources.tv_already_scanned_title;
      TextView tvAlreadyScannedTitle = rootView.findViewById(id);
      if (tvAlreadyScannedTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // tv_message and tv_message_tn_number are distinct ids; if both are absent, only tv_message
      // is reported because it is looked up first.
      id = ViewIdResources.tv_message_tn_number;
      TextView tvMessageTnNumber = rootView.findViewById(id);
      if (tvMessageTnNumber == null) {
        break missingId;
      }

      id = ViewIdResources.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when bind is given a root of another
      // class.
      return new DialogPickupAlreadyScannedBinding((RelativeLayout) rootView, cvCode, divider,
          icInvalidPin, tvAlreadyScannedTitle, tvMessage, tvMessageTnNumber, tvOk);
    }
    // id holds the failed lookup; getResourceName resolves it to its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
