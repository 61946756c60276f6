/*
 * Binds the untitled notification dialog layout, which has a divider, a confirm button and a
 * message text under a ConstraintLayout root. inflate creates the view tree and delegates to bind.
 * bind requires all three IDs to be present before it builds the binding, and otherwise throws
 * naming the missing one. Only the root is kept, and getRoot returns it.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class HomeDialogNotifyNormalNoTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeDialogNotifyNormalNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull PdaTextView confirmButton,
      @NonNull TextView messageText) {
    // Keeps only the root; the divider, button and message are passed so that their presence has
    // already been checked by bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogNotifyNormalNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's own root; any parent passed here only
    // supplies layout parameters.
    View root = inflater.inflate(LayoutIds.home_dialog_notify_normal_no_title, parent, false);
    // addView needs a non-null parent, so attaching with null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogNotifyNormalNoTitleBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the failure path can name it.
    int id;
    // Three required lookups: divider, then tv_confirm, then tv_message; the first one that
    // returns null breaks out to the throw.
    missingId: {
      id = HomeViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = HomeViewIds.tv_confirm;
      PdaTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = HomeViewIds.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The top-level element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeDialogNotifyNormalNoTitleBinding((ConstraintLayout) rootView, divider,
          confirmButton, messageText);
    }
    // Resolves the failed ID to its resource name; for a missing message view the name ends in
    // id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
