/*
 * Binds a layout with a RelativeLayout root that holds an image, a progress bar and a text view.
 * inflate inflates without attaching, optionally adds the root to the parent, and calls bind. bind
 * resolves iv_empty, progress_bar and tv_empty in sequence. It builds the wrapper when all three
 * exist. The first missing one sends control to a NullPointerException naming that resource, so
 * later children are not checked.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEmptyToViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyToViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the returned view the
    // layout root, ready for the cast in bind.
    View root = inflater.inflate(LayoutIds.layout_empty_to_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyToViewBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // Lookup order decides the reported ID: with the image and progress bar both absent,
      // iv_empty is named.
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(ViewIds.progress_bar);
      if (progressBar == null) {
        missingId = ViewIds.progress_bar;
        break missingId;
      }
      // The cast follows the progress-bar check, so a non-RelativeLayout root fails with
      // ClassCastException only after the first two children are found.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvEmpty = rootView.findViewById(ViewIds.tv_empty);
      if (tvEmpty == null) {
        missingId = ViewIds.tv_empty;
        break missingId;
      }
      // The root cast here and the earlier local root are the same object and fill both root
      // parameters.
      return new LayoutEmptyToViewBinding((RelativeLayout) rootView, ivEmpty, progressBar, root,
          tvEmpty);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
