/*
 * Builds a typed binding for a small dialog with a LinearLayout root, a cancel Button and two text
 * options. inflate creates the layout and passes it to bind. bind checks three ids in order and
 * returns a binding keeping only the root, or throws a NullPointerException naming the first id
 * not found.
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

public final class DialogEditRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogEditRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvCancelTransfer, @NonNull TextView tvTransferToAnother) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root; attaching is handled separately
    // below.
    View root = inflater.inflate(LayoutIds.dialog_edit_request, parent, false);
    if (attachToParent) {
      // A null parent here throws, so callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRequestBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed one can be named afterwards.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_transfer;
      TextView tvCancelTransfer = rootView.findViewById(id);
      if (tvCancelTransfer == null) {
        break missingId;
      }

      id = ViewIds.tv_transfer_to_another;
      TextView tvTransferToAnother = rootView.findViewById(id);
      if (tvTransferToAnother == null) {
        break missingId;
      }

      // All three views exist; the root must be a LinearLayout for this cast.
      return new DialogEditRequestBinding((LinearLayout) rootView, btnCancel, tvCancelTransfer,
          tvTransferToAnother);
    }
    // Only a break leads here; for example, a layout without tv_cancel_transfer reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
