/*
 * Binds one album grid cell, whose root is a SquareRelativeLayout with an image, a selection
 * number label and a mask view inside. inflate creates the cell and hands it to bind. bind checks
 * that all three children exist before building the binding, and getRoot gives callers the root.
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

public final class ItemAlbumImageBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout root;

  public ItemAlbumImageBinding(@NonNull SquareRelativeLayout root, @NonNull ImageView ivImage,
      @NonNull TextView tvSelectNumber, @NonNull View viewMask) {
    this.root = root;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlbumImageBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Checks run in the order iv_image, tv_select_number, view_mask. If several views are missing,
    // only the first in that order is reported, because id still holds it at the break.
    missingId: {
      id = ViewIds.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }
      id = ViewIds.tv_select_number;
      TextView tvSelectNumber = (TextView) rootView.findViewById(id);
      if (tvSelectNumber == null) {
        break missingId;
      }
      id = ViewIds.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }
      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new ItemAlbumImageBinding((SquareRelativeLayout) rootView, ivImage, tvSelectNumber,
          viewMask);
    }
    // getResourceName gives the full package:type/name form of the id. An id the resources do not
    // know throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAlbumImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the cell, so bind gets the cell's own root and not the parent.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_album_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
