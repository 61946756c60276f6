/*
 * Builds the holder for the vehicle selection dialog and exposes its close icon, list and submit
 * view as fields. Both inflate overloads end in bind, which checks five views in order and throws
 * on the first one missing. The constructor is reached only after every lookup succeeds.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class KycVechicleSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * This field is filled from the view with id rv, which must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field comes from tv_submit and must be a PdaTextView or a subclass, because the lookup
   * result is cast on assignment.
   */
  @NonNull
  public final PdaTextView submitButton;

  public KycVechicleSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView recyclerView,
      @NonNull PdaTextView submitButton, @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycVechicleSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycVechicleSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation, and attaching is done by addView
    // on request. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(LayoutRes2.kyc_vechicle_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycVechicleSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run close icon, list, submit, title, then divider. When several are missing,
      // the earliest in this order is the one reported.
      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      // A tv_submit view of a type other than PdaTextView throws ClassCastException here, not the
      // missing-view exception.
      PdaTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root is cast here, so the layout's top element must be a ConstraintLayout for bind to
      // return.
      return new KycVechicleSelectDialogBinding((ConstraintLayout) rootView, closeIcon, recyclerView,
          submitButton, title, titleDivider);
    }
    // For a missing tv_submit, the message ends with a name such as <package>:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
