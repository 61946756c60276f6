/*
 * Wraps the dialog_receiver_info layout: inflate builds the view tree and passes it to bind. bind
 * requires a CustomContactView, a close icon and a title text before it creates the binding around
 * the root LinearLayout.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.CustomContactView;

public final class DialogReceiverInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogReceiverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomContactView contactView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the branch below attaches the root and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_receiver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiverInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The three lookups run in order, so a missing iv_close leaves id at iv_close and the tv_title
    // check is never reached.
    missingId: {
      id = ViewIds.contact_view;
      CustomContactView contactView = rootView.findViewById(id);
      if (contactView == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogReceiverInfoBinding((LinearLayout) rootView, contactView, ivClose, tvTitle);
    }
    // Names the failed id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
