/*
 * Binds the heat-map map guide layout, a page with a title, a description, a small map image,
 * three dot images in a container, and previous, next and skip texts. inflate creates the tree and
 * delegates to bind. bind looks up every required child and throws, naming the first one missing,
 * if any lookup returns null. The root doubles as the guide view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class P2pStubGuideHeatMapMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only bind calls this after all lookups succeed. The constructor itself neither searches nor
   * null-checks the views it is given.
   */
  public P2pStubGuideHeatMapMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideDescription, @NonNull TextView guideTitle, @NonNull ImageView ivDot0,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull ImageView ivSmallMap,
      @NonNull ConstraintLayout guideView, @NonNull RelativeLayout rlDotContainer,
      @NonNull TextView tvNext, @NonNull TextView tvPrevious, @NonNull TextView tvSkip,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideHeatMapMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView attaches it only when asked. Either way the
    // root is a standalone view by the time bind runs.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_heat_map_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideHeatMapMapBinding bind(@NonNull View rootView) {
    // Each lookup writes its id into this local first. That way the exception after the labeled
    // block can report exactly which view broke the chain. Lookups run top to bottom and stop at
    // the first null.
    int id;
    missingId: {
      id = ViewIds.guide_description;
      TextView guideDescription = (TextView) rootView.findViewById(id);
      if (guideDescription == null) {
        break missingId;
      }

      id = ViewIds.guide_title;
      TextView guideTitle = (TextView) rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_dot0;
      ImageView ivDot0 = (ImageView) rootView.findViewById(id);
      if (ivDot0 == null) {
        break missingId;
      }

      id = ViewIds.iv_dot1;
      ImageView ivDot1 = (ImageView) rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = ViewIds.iv_dot2;
      ImageView ivDot2 = (ImageView) rootView.findViewById(id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = ViewIds.iv_small_map;
      ImageView ivSmallMap = (ImageView) rootView.findViewById(id);
      if (ivSmallMap == null) {
        break missingId;
      }

      // The cast comes after the first six lookups. With a root that is not a ConstraintLayout, a
      // missing earlier child is reported first; otherwise the ClassCastException is thrown here,
      // before the remaining lookups.
      ConstraintLayout guideView = (ConstraintLayout) rootView;

      id = ViewIds.rl_dot_container;
      RelativeLayout rlDotContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlDotContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_previous;
      TextView tvPrevious = (TextView) rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = ViewIds.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = ViewIds.view_title_divider;
      View viewTitleDivider = rootView.findViewById(id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // guideView is the cast root itself, so the same object fills both the rootView and
      // guideView arguments.
      return new P2pStubGuideHeatMapMapBinding(guideView, guideDescription,
          guideTitle, ivDot0, ivDot1, ivDot2, ivSmallMap, guideView, rlDotContainer, tvNext,
          tvPrevious, tvSkip, viewTitleDivider);
    }
    // The message uses the resource name of the failed id, such as one ending in id/iv_dot1 when
    // that dot image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
