/*
 * Inflates or binds a popup layout rooted at a ConstraintLayout. It combines a reply EditText, an
 * image picker area built on ShowImagesLayout, three dividers, and close, confirm, reply-count,
 * photo-tip and title views. inflate builds the tree and passes it to bind. bind looks up all
 * twelve children in a fixed order and either returns a binding that holds the root or throws a
 * NullPointerException naming the first id not found.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * A view binding class for the layout {@code popup_common_input_code}
 */
public final class PopupCommonInputCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public PopupCommonInputCodeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout containerReply, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull EditText etReply,
      @NonNull LinearLayout imagePickerContainer, @NonNull ShowImagesLayout imagePickerLayout,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvReplyCount,
      @NonNull TextView tvTakePhotoTip, @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupCommonInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment follows when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.popup_common_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonInputCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id is overwritten before each of the twelve lookups, so a break leaves behind the id that
    // failed. On success the return exits first, so the throw after the block never runs.
    missingId: {
      id = ViewIds.container_reply;
      ConstraintLayout containerReply = rootView.findViewById(id);
      if (containerReply == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      // The dividers are bound as plain View, so any view class under these ids passes; only their
      // presence is checked.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.et_reply;
      EditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = ViewIds.image_picker_container;
      LinearLayout imagePickerContainer = rootView.findViewById(id);
      if (imagePickerContainer == null) {
        break missingId;
      }

      id = ViewIds.image_picker_layout;
      // A view under this id that is not a ShowImagesLayout throws ClassCastException here rather
      // than being reported as missing.
      ShowImagesLayout imagePickerLayout = rootView.findViewById(id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      // Lookup order decides which absence is reported. If both the close image and the title were
      // absent, the message would name iv_close.
      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = ViewIds.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupCommonInputCodeBinding((ConstraintLayout) rootView, containerReply, divider1,
          divider2, divider3, etReply, imagePickerContainer, imagePickerLayout, ivClose, tvConfirm,
          tvReplyCount, tvTakePhotoTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
