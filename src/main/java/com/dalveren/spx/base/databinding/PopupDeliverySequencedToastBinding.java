/*
 * Binds the sequenced delivery toast popup layout, a LinearLayout root that must hold one TextView
 * with id tv_delivery_sequence_toast. inflate builds the tree and passes it to bind. bind confirms
 * that view exists before creating the binding and otherwise throws with that id's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class PopupDeliverySequencedToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PopupDeliverySequencedToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeliverySequenceToast) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeliverySequencedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root itself, which bind needs; true
    // would return parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(LayoutIds.popup_delivery_sequenced_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeliverySequencedToastBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.tv_delivery_sequence_toast;
      // Searches the root and its descendants; the assignment also fixes the type, so a view with
      // this id that is not a TextView throws ClassCastException.
      TextView tvDeliverySequenceToast = rootView.findViewById(id);
      if (tvDeliverySequenceToast == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though the
      // lookup succeeded.
      return new PopupDeliverySequencedToastBinding((LinearLayout) rootView,
          tvDeliverySequenceToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
