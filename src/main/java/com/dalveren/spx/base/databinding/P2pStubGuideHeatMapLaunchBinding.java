/*
 * Wraps the guide layout for the heat-map launch step. inflate builds the view tree from the
 * layout resource and passes it to bind. bind checks that each required child exists before it
 * creates a binding. The root must be a ConstraintLayout, and it acts as both the root and the
 * guide view. getRoot returns that root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class P2pStubGuideHeatMapLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor does no lookup or null check of its own, so a caller other than bind must pass
   * views it has already located.
   */
  public P2pStubGuideHeatMapLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideView, @NonNull Guideline horizontalGuideline,
      @NonNull LinearLayout llGuideContent, @NonNull TextView tvGuideContent,
      @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideHeatMapLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets parent supply only layout parameters.
    // Attaching happens through addView below, so bind sees the same detached-or-attached tree
    // either way.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_heat_map_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideHeatMapLaunchBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    ConstraintLayout guideView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found. Lookups stop at the first miss.
      id = ViewIds.horizontal_guideline;
      Guideline horizontalGuideline = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = ViewIds.ll_guide_content;
      LinearLayout llGuideContent = (LinearLayout) rootView.findViewById(id);
      if (llGuideContent == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = (TextView) rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new P2pStubGuideHeatMapLaunchBinding(guideView, guideView,
          horizontalGuideline, llGuideContent, tvGuideContent, viewBg);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // tv_guide_content gives a message ending in id/tv_guide_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
