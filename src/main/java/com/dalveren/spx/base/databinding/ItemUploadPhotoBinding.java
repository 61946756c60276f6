/*
 * Binds item_upload_photo, whose root is a SquareRelativeLayout, requiring a RoundProgress, an
 * ImageView, a TextView and a plain view_mask View beneath it. inflate builds and optionally
 * attaches the tree. bind looks the four children up in order before wrapping the root, and throws
 * on the first one absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.SquareRelativeLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.RoundProgress;

public final class ItemUploadPhotoBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout root;

  public ItemUploadPhotoBinding(@NonNull SquareRelativeLayout root,
      @NonNull RoundProgress customProgressBar, @NonNull ImageView ivImage,
      @NonNull TextView tvStatus, @NonNull View viewMask) {
    this.root = root;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the SquareRelativeLayout rather than parent;
    // attaching is a separate step that runs before bind.
    View root = inflater.inflate(LayoutIds.item_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.custom_progress_bar;
      // findViewById is generic, so the result is cast at this assignment. A view with this id of
      // another type throws ClassCastException rather than breaking to the missing-id path.
      RoundProgress customProgressBar = rootView.findViewById(id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = ViewIds.iv_image;
      // Checked after the progress bar, so when both are absent only custom_progress_bar is
      // reported.
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.view_mask;
      // Typed as a plain View, so only its presence is checked, not its class.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; a root of any other type throws
      // ClassCastException here.
      return new ItemUploadPhotoBinding((SquareRelativeLayout) rootView, customProgressBar,
          ivImage, tvStatus, viewMask);
    }
    // The message carries the resource name of the id that was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
