/*
 * Wraps the dialogview layout, rooted at a LinearLayout, in a typed handle. inflate creates the
 * tree and calls bind, whose single check is that an iv_logo ImageView exists; without it bind
 * throws an exception naming that id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public DialogviewBinding(@NonNull LinearLayout root, @NonNull ImageView ivLogo) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; attaching happens
    // separately just below.
    View root = inflater.inflate(LayoutIds.dialogview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      return new DialogviewBinding((LinearLayout) rootView, ivLogo);
    }
    // Only iv_logo can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
