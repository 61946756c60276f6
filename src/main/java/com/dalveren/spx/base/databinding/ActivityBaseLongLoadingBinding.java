/*
 * Binds the long-loading screen's layout to a holder object. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up the title, the divider, the progress bar
 * and the loading-info text by id before it builds the holder. The root must be a RelativeLayout,
 * because bind casts it. If a child view is missing, binding stops with a NullPointerException
 * that names the resource id, so callers get either a complete holder or an exception.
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
import com.dalveren.spx.base.widget.CommonTitle;

public final class ActivityBaseLongLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivityBaseLongLoadingBinding(@NonNull RelativeLayout root,
      @NonNull CommonTitle commonTitle, @NonNull View divider1, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadingInfo) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaseLongLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; with true it would return the
    // parent instead of the inflated root, and bind would search and cast the wrong view. The
    // parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.activity_base_long_loading, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLongLoadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = ViewIds.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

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

      id = ViewIds.tv_loading_info;
      TextView tvLoadingInfo = rootView.findViewById(id);
      if (tvLoadingInfo == null) {
        break missingId;
      }

      return new ActivityBaseLongLoadingBinding((RelativeLayout) rootView, commonTitle, divider1,
          progressBar, tvLoadingInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
