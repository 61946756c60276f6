/*
 * Binds the label dialog layout, a RelativeLayout root holding an icon, a title, a hint and a
 * got-it text, and keeps only the root as a field. inflate builds the tree and hands it to bind,
 * which checks that all four children exist before building the binding. A missing child ends in a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogLabelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icInvalidPin,
      @NonNull TextView tvGotIt, @NonNull TextView tvHint, @NonNull TextView tvInvalidPinTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies the root's layout params; a
    // true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIds.dialog_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order icon, got-it, hint, title, and the first null jumps to the throw,
    // so if tv_hint and tv_invalid_pin_title are both absent only tv_hint is reported.
    missingId: {
      id = ViewIds.ic_invalid_pin;
      ImageView icInvalidPin = (ImageView) rootView.findViewById(id);
      if (icInvalidPin == null) {
        break missingId;
      }

      id = ViewIds.tv_got_it;
      TextView tvGotIt = (TextView) rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_invalid_pin_title;
      TextView tvInvalidPinTitle = (TextView) rootView.findViewById(id);
      if (tvInvalidPinTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; each child must also match its cast above or a
      // ClassCastException replaces the missing-view error.
      return new DialogLabelBinding((RelativeLayout) rootView, icInvalidPin, tvGotIt, tvHint,
          tvInvalidPinTitle);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
