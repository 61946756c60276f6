/*
 * Builds the holder for the car plate dialog layout and exposes its close icon and the gray and
 * red plate icons and texts as final fields. The no-argument inflate delegates to the
 * three-argument inflate, which delegates to bind. Bind checks eleven views in a fixed order and
 * builds the holder only when all are found, so every field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class KycCarPlateDialogBinding implements ViewBinding {
  /**
   * This is the inflated root itself, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView grayPlateSelectIcon;

  @NonNull
  public final ImageView redPlateIcon;

  @NonNull
  public final ImageView redPlateSelectIcon;

  @NonNull
  public final TextView grayPlateContent;

  @NonNull
  public final TextView grayPlateTitle;

  @NonNull
  public final TextView redPlateContent;

  @NonNull
  public final TextView redPlateTitle;

  /**
   * Assigns the root and eight view references to the final fields. Bind is the path that supplies
   * them, so each has already been checked for null.
   */
  public KycCarPlateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView grayPlateIcon,
      @NonNull ImageView grayPlateSelectIcon, @NonNull ImageView redPlateIcon,
      @NonNull ImageView redPlateSelectIcon,
      @NonNull TextView grayPlateContent, @NonNull TextView grayPlateTitle,
      @NonNull TextView redPlateContent, @NonNull TextView redPlateTitle,
      @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.grayPlateSelectIcon = grayPlateSelectIcon;
    this.redPlateIcon = redPlateIcon;
    this.redPlateSelectIcon = redPlateSelectIcon;
    this.grayPlateContent = grayPlateContent;
    this.grayPlateTitle = grayPlateTitle;
    this.redPlateContent = redPlateContent;
    this.redPlateTitle = redPlateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycCarPlateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the returned root has no parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycCarPlateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(LayoutRes2.kyc_car_plate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycCarPlateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order written. When several views are missing, only the earliest is
      // reported; for example, if both iv_red_plate and tv_title are absent, the message names
      // iv_red_plate.
      id = ViewIds.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_gray_plate;
      ImageView grayPlateIcon = rootView.findViewById(id);
      if (grayPlateIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_gray_plate_select;
      ImageView grayPlateSelectIcon = rootView.findViewById(id);
      if (grayPlateSelectIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_red_plate;
      ImageView redPlateIcon = rootView.findViewById(id);
      if (redPlateIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_red_plate_select;
      ImageView redPlateSelectIcon = rootView.findViewById(id);
      if (redPlateSelectIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_plate_content;
      TextView grayPlateContent = rootView.findViewById(id);
      if (grayPlateContent == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_plate_title;
      TextView grayPlateTitle = rootView.findViewById(id);
      if (grayPlateTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_red_plate_content;
      TextView redPlateContent = rootView.findViewById(id);
      if (redPlateContent == null) {
        break missingId;
      }

      id = ViewIds.tv_red_plate_title;
      TextView redPlateTitle = rootView.findViewById(id);
      if (redPlateTitle == null) {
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

      // All eleven lookups have succeeded here. The root is cast, so this binding requires the
      // layout's top element to be a ConstraintLayout, or a ClassCastException is thrown.
      return new KycCarPlateDialogBinding((ConstraintLayout) rootView, closeIcon, grayPlateIcon,
          grayPlateSelectIcon, redPlateIcon, redPlateSelectIcon, grayPlateContent,
          grayPlateTitle, redPlateContent, redPlateTitle, title, titleDivider);
    }
    // Here id holds the id of the first failed lookup, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
