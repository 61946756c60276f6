/*
 * Wraps the dialog_turn_on_gps layout, rooted at a LinearLayout, in a typed handle. inflate
 * creates the tree and hands it to bind, which needs a confirm button and a title to be present
 * and throws an exception naming whichever is missing first.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogTurnOnGpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DialogTurnOnGpsBinding(@NonNull LinearLayout root, @NonNull TextView btnConfirm,
      @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_turn_on_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnOnGpsBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a tree that lacks both views is reported as missing btn_confirm, because
    // that check runs first.
    missingId: {
      id = ViewIds.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTurnOnGpsBinding((LinearLayout) rootView, btnConfirm, tvTitle);
    }
    // This line is reached only through a break, so id is always one of the two values set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
