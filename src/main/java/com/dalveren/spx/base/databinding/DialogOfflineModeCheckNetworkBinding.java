/*
 * Binds the dialog_offline_mode_check_network layout, whose root is a RelativeLayout containing a
 * CardView, a divider, an image and two text views. inflate builds the tree, adds it to a parent
 * only when asked, and hands it to bind. bind requires all five children and throws on the first
 * one it cannot find.
 */
package com.dalveren.spx.base.databinding;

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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogOfflineModeCheckNetworkBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which the cast in bind enforces. A layout rooted in any other class
   * fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  public DialogOfflineModeCheckNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvCode, @NonNull View divider, @NonNull ImageView icInvalidPin,
      @NonNull TextView tvMessage, @NonNull TextView tvOk) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineModeCheckNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView step that follows.
    View root = inflater.inflate(LayoutIds.dialog_offline_mode_check_network, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineModeCheckNetworkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that a null result leaves the missing view's id in place
      // for the message. The first absent view in this sequence is the one reported.
      id = ViewIds.cv_code;
      CardView cvCode = rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_invalid_pin;
      ImageView icInvalidPin = rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when cv_code, divider, ic_invalid_pin, tv_message and tv_ok were all found.
      return new DialogOfflineModeCheckNetworkBinding((RelativeLayout) rootView, cvCode, divider,
          icInvalidPin, tvMessage, tvOk);
    }
    // The exception text uses the package:type/entry resource name; an unresolvable id raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
