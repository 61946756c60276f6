/*
 * Binds the dialog_download_success layout, rooted in a ConstraintLayout. bind checks the same
 * three child IDs as the download failed binding, in the same order, and either returns a binding
 * holding the root or throws a NullPointerException for the first missing ID; inflate just creates
 * the tree and calls bind.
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

public final class DialogDownloadSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDownloadSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownloadState, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so a given parent only supplies layout params; attaching
    // happens below when requested.
    View root = inflater.inflate(LayoutIds.dialog_download_success, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadSuccessBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // For example, if tv_msg is absent, iv_download_state is found, the second lookup breaks out,
    // and the error names tv_msg without tv_title ever being checked.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogDownloadSuccessBinding((ConstraintLayout) rootView, ivDownloadState, tvMsg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
