/*
 * Binds the upload-progress dialog layout. inflate builds the tree, and bind checks that the
 * progress indicator, a hint text and the progress text exist before wrapping the ConstraintLayout
 * root. Callers reach the indicator and the progress text through final fields that the
 * constructor sets once.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogMassDeliveryUploadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView tvUploadProgress;

  public DialogMassDeliveryUploadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView tvHint,
      @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMassDeliveryUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The root is attached by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_mass_delivery_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMassDeliveryUploadProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so when the block breaks out, id names the first
    // missing view in the order progress_indicator, tv_hint, tv_upload_progress.
    missingId: {
      id = ViewIds.progress_indicator;
      // LinearProgressIndicator comes from the Material Components library. The layout must
      // declare that class at progress_indicator, or this cast throws ClassCastException.
      LinearProgressIndicator progressIndicator =
          (LinearProgressIndicator) rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_progress;
      TextView tvUploadProgress = (TextView) rootView.findViewById(id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass.
      return new DialogMassDeliveryUploadProgressBinding((ConstraintLayout) rootView,
          progressIndicator, tvHint, tvUploadProgress);
    }
    // getResourceName turns the failed numeric id into its resource name, which ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
