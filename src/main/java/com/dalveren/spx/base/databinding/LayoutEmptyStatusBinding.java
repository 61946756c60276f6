/*
 * Wraps the empty-status layout with a ConstraintLayout root, an image and a text view, and keeps
 * the root and text view as public fields for callers. inflate creates the tree unattached,
 * optionally adds it to the parent, and runs bind. bind checks iv_empty and then tv_empty. It
 * constructs the wrapper when both exist and otherwise throws a NullPointerException with the
 * first missing view's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEmptyStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it in both
   * positions.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The text child found under tv_empty. It is final, so it is fixed for the life of this wrapper.
   */
  @NonNull
  public final TextView tvEmpty;

  public LayoutEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout root, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.root = root;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStatusBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // The cast comes after the image check and before the text lookup, so a non-ConstraintLayout
      // root fails here with ClassCastException once iv_empty is found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      TextView tvEmpty = rootView.findViewById(ViewIds.tv_empty);
      if (tvEmpty == null) {
        missingId = ViewIds.tv_empty;
        break missingId;
      }
      return new LayoutEmptyStatusBinding((ConstraintLayout) rootView, ivEmpty, root, tvEmpty);
    }
    // Reached only through a break, with missingId holding the ID of the first lookup that
    // returned null.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
