/*
 * Wraps toast_with_img, a LinearLayout root that must contain an ImageView at toast_image and a
 * TextView at toast_text. inflate creates the tree and forwards it to bind, which requires both
 * ids before building the binding.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ToastWithImgBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ToastWithImgBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView toastImage,
      @NonNull TextView toastText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWithImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params for the root;
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.toast_with_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWithImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.toast_image;
      ImageView toastImage = rootView.findViewById(id);
      if (toastImage == null) {
        break missingId;
      }

      id = ViewIds.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type passes both lookups and
      // then fails with ClassCastException here.
      return new ToastWithImgBinding((LinearLayout) rootView, toastImage, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
