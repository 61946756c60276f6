/*
 * Wraps the dialog_transfer_task_cancel layout in a typed handle rooted at a RelativeLayout. Both
 * factory methods end in bind, which resolves five children from the card view through to the
 * message text. It then either returns the handle or throws for the first child that is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogTransferTaskCancelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public DialogTransferTaskCancelBinding(@NonNull RelativeLayout root, @NonNull CardView cvCode,
      @NonNull View divider, @NonNull ImageView icError, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvMessage) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTransferTaskCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_transfer_task_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the child lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogTransferTaskCancelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search only rootView and its descendants, so the ids must sit inside this layout
    // and not elsewhere in the window.
    missingId: {
      id = ViewIds.cv_code;
      CardView cvCode = rootView.findViewById(id);
      if (cvCode == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ic_error;
      ImageView icError = rootView.findViewById(id);
      if (icError == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is not looked up by id; bind takes the view it was given as the layout's top
      // element and casts it.
      return new DialogTransferTaskCancelBinding((RelativeLayout) rootView, cvCode, divider,
          icError, tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
