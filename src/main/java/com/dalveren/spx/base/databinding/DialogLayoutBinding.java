/*
 * Binds the confirm dialog layout, a RelativeLayout root with cancel and confirm Buttons plus
 * message and title texts, exposing only the root as a field. inflate builds the tree and passes
 * its root to bind, which requires all four children before it builds the binding. The first child
 * not found ends in a NullPointerException naming its id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards gives it the parent's layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id of the last lookup so a missing view can be reported by name.
    int id;
    // Buttons are checked before the texts, so with btn_confirm and txt_title both missing only
    // btn_confirm is named, because the block is left at the first null.
    missingId: {
      id = ViewIds.btn_cancel;
      // Both button ids are cast to Button, so a TextView or other view at these ids throws
      // ClassCastException.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new DialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm, txtMessage,
          txtTitle);
    }
    // id holds the last id looked up, the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
