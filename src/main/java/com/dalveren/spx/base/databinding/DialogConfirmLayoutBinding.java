/*
 * Inflates or wraps the view tree of LayoutIds.dialog_confirm_layout, whose root is a
 * RelativeLayout. bind requires a Button with id btn_confirm and two TextViews, txt_message and
 * txt_title, to be present. It throws for the first one it cannot find.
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

public final class DialogConfirmLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogConfirmLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true.
   * parent must therefore be non-null in that case.
   */
  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three children are checked. A view found under an expected id but of another class fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static DialogConfirmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new DialogConfirmLayoutBinding((RelativeLayout) rootView, btnConfirm, txtMessage,
          txtTitle);
    }
    // Because id is overwritten before every lookup, it still holds the id of the lookup that
    // failed when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
