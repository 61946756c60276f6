/*
 * Inflates or wraps a custom info window laid out as a LinearLayout with title and snippet
 * TextViews; bind checks tv_snippet then tv_title and throws naming the first missing one, and
 * only the root is stored.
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

public final class LayoutCustomInfoWindowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Both text views are checked but dropped, so callers fill the title and snippet through lookups
   * on getRoot.
   */
  public LayoutCustomInfoWindowBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvSnippet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInfoWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layout_custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInfoWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:
    {
      id = ViewIds.tv_snippet;
      TextView tvSnippet = rootView.findViewById(id);
      if (tvSnippet == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If tv_snippet is missing, tv_title is never looked up; the cast needs a LinearLayout root.
      return new LayoutCustomInfoWindowBinding((LinearLayout) rootView, tvSnippet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
