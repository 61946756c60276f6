/*
 * Inflates or wraps the view tree of LayoutIds.dialog_custom_layout, whose root is a
 * RelativeLayout. The tree contains a confirm Button, a LinearLayout content area and a title
 * TextView. bind checks the two children it looks up and treats the root itself as the rootLayout
 * argument. It throws for the first missing child.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogCustomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout content, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and attaches manually when attachToParent is true. parent must not be null
   * in that case.
   */
  @NonNull
  public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // rootLayout is not looked up, so it can never be missing. This line throws
      // ClassCastException if the root is not a RelativeLayout, before txt_title is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object here.
      return new DialogCustomLayoutBinding((RelativeLayout) rootView, btnConfirm, content,
          rootLayout, txtTitle);
    }
    // Only btn_confirm, content or txt_title can be reported, since those are the only ids looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
