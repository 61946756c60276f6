/*
 * Binds the heat-map description layout, whose LinearLayout root must contain a ScCommonTitle
 * under common_title. inflate creates the tree and delegates to bind. bind checks that one child
 * and throws, naming its id, if it is absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityHeatMapDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityHeatMapDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatMapDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment, when requested, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_heat_map_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing title makes bind throw after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHeatMapDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The root is cast only after the title check. A non-LinearLayout root with a missing title
      // therefore reports the missing id, not a ClassCastException.
      return new ActivityHeatMapDescriptionBinding((LinearLayout) rootView, commonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
