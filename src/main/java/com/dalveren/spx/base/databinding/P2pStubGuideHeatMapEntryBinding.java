/*
 * Binds the heat map entry guide layout to its ConstraintLayout root. inflate builds the tree from
 * LayoutIds.p2p_stub_guide_heat_map_entry and hands it to bind. bind requires guide_space,
 * tv_guide_content, view_bottom_bg and view_top_bg, checked in that order, and throws with the
 * name of the first one absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class P2pStubGuideHeatMapEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pStubGuideHeatMapEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull View guideSpace,
      @NonNull TextView tvGuideContent, @NonNull View viewBottomBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideHeatMapEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params without attaching. The
    // addView below attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_heat_map_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideHeatMapEntryBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.guide_space;
      // guide_space is fetched as a plain View with no cast, so a view of any type with this id
      // passes the check.
      View guideSpace = rootView.findViewById(id);
      if (guideSpace == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = (TextView) rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = ViewIds.view_bottom_bg;
      View viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = ViewIds.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      return new P2pStubGuideHeatMapEntryBinding(rootLayout, rootLayout, guideSpace,
          tvGuideContent, viewBottomBg, viewTopBg);
    }
    // For example, a tree lacking both background views breaks at view_bottom_bg, so view_top_bg
    // is never looked up or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
