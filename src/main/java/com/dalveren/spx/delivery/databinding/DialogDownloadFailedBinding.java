/*
 * Binds the dialog_download_failed layout under a ConstraintLayout root. inflate builds the view
 * tree and defers to bind, which requires three children to exist and otherwise throws a
 * NullPointerException naming the first absent ID.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;

public final class DialogDownloadFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDownloadFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownloadState, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent provide layout params; the explicit addView below does the
    // attaching only on request, and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_download_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFailedBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups go in order and stop at the first miss, leaving id on that view; the return at the
    // end of the block means the code after it runs only on a miss.
    missingId: {
      id = ViewIds.iv_download_state;
      ImageView ivDownloadState = rootView.findViewById(id);
      if (ivDownloadState == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogDownloadFailedBinding((ConstraintLayout) rootView, ivDownloadState, tvMsg,
          tvTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
