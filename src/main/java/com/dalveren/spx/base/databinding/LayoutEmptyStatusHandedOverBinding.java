/*
 * Binds the handed-over empty-status layout: a RelativeLayout root with an image and a text view.
 * inflate creates the tree without attaching, attaches it by hand on request, and forwards it to
 * bind. bind looks up iv_empty and tv_empty in that order. When both exist it builds the wrapper,
 * and getRoot then returns the root. Otherwise control breaks out to a NullPointerException naming
 * the missing child.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEmptyStatusHandedOverBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyStatusHandedOverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout root, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStatusHandedOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind requires to cast it.
    View root = inflater.inflate(LayoutIds.layout_empty_status_handed_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStatusHandedOverBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // The root cast happens after the image lookup, so a root of another type is only detected
      // once iv_empty resolves.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvEmpty = rootView.findViewById(ViewIds.tv_empty);
      if (tvEmpty == null) {
        missingId = ViewIds.tv_empty;
        break missingId;
      }
      return new LayoutEmptyStatusHandedOverBinding((RelativeLayout) rootView, ivEmpty, root,
          tvEmpty);
    }
    // getResourceName makes the message readable by replacing the numeric ID with its
    // package:type/entry name.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
