/*
 * Binds the route-loading layout. inflate builds the tree from LayoutIds.activity_route_loading
 * and hands it to bind, which checks for the title, divider, progress bar and status text before
 * it wraps the tree. Only the root RelativeLayout is exposed, through the public field and
 * getRoot. If a child is missing, bind throws a NullPointerException that names its resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityRouteLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityRouteLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull View divider1,
      @NonNull ProgressBar progressBar, @NonNull TextView tvRouteGenerating) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout itself, which bind later casts.
    View root = inflater.inflate(LayoutIds.activity_route_loading, parent, false);
    // A null parent is only usable when this flag is false, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // divider1 is read as a plain View, so any view type with this ID passes the check.
      id = ViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_route_generating;
      TextView tvRouteGenerating = rootView.findViewById(id);
      if (tvRouteGenerating == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; anything else throws
      // ClassCastException here.
      return new ActivityRouteLoadingBinding((RelativeLayout) rootView, commonTitle, divider1,
          progressBar, tvRouteGenerating);
    }
    // The message carries the resource name, for example the entry for progress_bar when that is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
