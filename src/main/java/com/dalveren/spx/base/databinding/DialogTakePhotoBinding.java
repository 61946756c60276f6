/*
 * Binds the take-photo dialog, a LinearLayout root with a cancel button and two text options, one
 * for the camera and one for choosing from the album. inflate creates the tree without attaching
 * it, adds it to parent when requested, and delegates to bind. bind finds the three children in
 * order, returning a binding if all exist and otherwise throwing with the first missing id's
 * resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvCamera, @NonNull TextView tvChooseFromAlbum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the dialog root, so bind searches the dialog and
    // not parent.
    View root = inflater.inflate(LayoutIds.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btn_cancel is found but tv_camera is not, id stays on ViewIds.tv_camera and
    // tv_choose_from_album is not looked up.
    missingId: {
      id = ViewIds.btn_cancel;
      // Requires a Button, or a subclass of it, under this id. Any other class throws
      // ClassCastException rather than the missing-view exception.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_camera;
      TextView tvCamera = (TextView) rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = ViewIds.tv_choose_from_album;
      TextView tvChooseFromAlbum = (TextView) rootView.findViewById(id);
      if (tvChooseFromAlbum == null) {
        break missingId;
      }

      return new DialogTakePhotoBinding((LinearLayout) rootView, btnCancel, tvCamera,
          tvChooseFromAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name, so the failing view is identified by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
