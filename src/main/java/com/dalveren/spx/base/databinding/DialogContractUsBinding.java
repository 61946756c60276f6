/*
 * Inflates or wraps the view tree of LayoutIds.dialog_contract_us, a LinearLayout with two
 * buttons, a message and a title. inflate creates the tree and always finishes through bind. bind
 * confirms that the four children exist in a fixed order or throws naming the first absent id.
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

public final class DialogContractUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogContractUsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated detached and then added to parent only on request, so a null parent must
   * come with attachToParent false.
   */
  @NonNull
  public static DialogContractUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_contract_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups are btn_cancel, btn_confirm, tv_message and tv_title, in that order. Any of them
   * that is missing, or of the wrong view class, stops the binding.
   */
  @NonNull
  public static DialogContractUsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a LinearLayout.
      return new DialogContractUsBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvMessage,
          tvTitle);
    }
    // The thrown exception carries the resource name of the first id that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
