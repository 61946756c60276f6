/*
 * Binds the disabled empty-status layout, a RelativeLayout root containing an image and a text
 * view. inflate inflates unattached, adds the root to the parent when the flag is set, and
 * delegates to bind. bind resolves iv_empty and then tv_empty. It returns the wrapper only if both
 * are present and otherwise raises a NullPointerException naming the first child it could not
 * find.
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

public final class LayoutEmptyStatusDisabledBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyStatusDisabledBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout root, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStatusDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_status_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStatusDisabledBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // The image is checked first, so it is reported when both children are absent.
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // This cast sits between the two lookups, so a wrongly typed root fails only after the image
      // is found.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvEmpty = rootView.findViewById(ViewIds.tv_empty);
      if (tvEmpty == null) {
        missingId = ViewIds.tv_empty;
        break missingId;
      }
      return new LayoutEmptyStatusDisabledBinding((RelativeLayout) rootView, ivEmpty, root, tvEmpty);
    }
    // The ID is converted to its full resource name so the exception message identifies the
    // missing view by name.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
