/*
 * Binds the upload bottom dialog layout from LeaveLayoutRes.leave_dialog_upload_bottom. bind
 * checks in order for the cancel button and the three option text views, and the constructor keeps
 * only the LinearLayout root. A missing child stops bind with a NullPointerException that names
 * its resource, and a root that is not a LinearLayout fails the cast.
 */
package com.dalveren.sc.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.leave.LeaveViewIds;
import com.dalveren.sc.leave.LeaveLayoutRes;

public final class LeaveDialogUploadBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The button and text view arguments are confirmed present by bind but are not stored, so
   * callers look them up from the root.
   */
  public LeaveDialogUploadBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvCamera, @NonNull TextView tvChooseFromAlbum,
      @NonNull TextView tvUploadPdf) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveDialogUploadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the dialog root itself, so bind searches the inflated
    // layout rather than the parent.
    View root = inflater.inflate(LeaveLayoutRes.leave_dialog_upload_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveDialogUploadBottomBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break out of this block leaves the ID of the first
    // absent view for the error message.
    missingId: {
      id = LeaveViewIds.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_choose_from_album;
      TextView tvChooseFromAlbum = rootView.findViewById(id);
      if (tvChooseFromAlbum == null) {
        break missingId;
      }

      id = LeaveViewIds.tv_upload_pdf;
      TextView tvUploadPdf = rootView.findViewById(id);
      if (tvUploadPdf == null) {
        break missingId;
      }

      return new LeaveDialogUploadBottomBinding((LinearLayout) rootView, btnCancel, tvCamera,
          tvChooseFromAlbum, tvUploadPdf);
    }
    // For example, if tv_camera and tv_upload_pdf are both missing, tv_camera is named because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
