/*
 * Binds the empty-list layout, a RelativeLayout root holding a load-more-end container and a
 * progress bar. inflate inflates without attaching, attaches to the parent on request, and hands
 * the root to bind. bind confirms both children exist, container first, then builds the wrapper.
 * The first child that cannot be found ends binding with a NullPointerException naming its
 * resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLoadMoreEnd, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // container_load_more_end is resolved before progress_bar, so it is the one named when both
      // are absent.
      LinearLayout containerLoadMoreEnd = rootView.findViewById(ViewIds.container_load_more_end);
      if (containerLoadMoreEnd == null) {
        missingId = ViewIds.container_load_more_end;
        break missingId;
      }
      ProgressBar progressBar = rootView.findViewById(ViewIds.progress_bar);
      if (progressBar == null) {
        missingId = ViewIds.progress_bar;
        break missingId;
      }
      // The root is cast only after both children are found, so missing children are reported
      // ahead of a wrong root type.
      RelativeLayout root = (RelativeLayout) rootView;
      // The single cast instance fills both the rootView and the root parameters.
      return new LayoutEmptyListBinding(root, containerLoadMoreEnd, progressBar, root);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
