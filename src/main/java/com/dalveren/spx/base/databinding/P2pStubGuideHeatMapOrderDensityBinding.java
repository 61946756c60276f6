/*
 * Binds the order-density guide layout of the heat map, with a got-it text, a content text and a
 * background view. inflate creates the tree and hands it to bind. bind requires all three children
 * and the ConstraintLayout root, which also serves as the guide view.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class P2pStubGuideHeatMapOrderDensityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nothing is located here. The arguments must already come from a successful bind, or from
   * equivalent lookups by the caller.
   */
  public P2pStubGuideHeatMapOrderDensityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideView, @NonNull TextView tvGotIt,
      @NonNull TextView tvGuideContent, @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideHeatMapOrderDensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps its layout parameters without adding the view.
    // addView below then performs the attach only when requested.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_heat_map_order_density, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideHeatMapOrderDensityBinding bind(@NonNull View rootView) {
    // A root of the wrong type fails this cast with ClassCastException before any child lookup
    // happens.
    ConstraintLayout guideView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id always holds the id being looked up. When a lookup returns null, the break leaves it
      // naming that view for the message below.
      id = ViewIds.tv_got_it;
      TextView tvGotIt = (TextView) rootView.findViewById(id);
      if (tvGotIt == null) {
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

      return new P2pStubGuideHeatMapOrderDensityBinding(guideView, guideView,
          tvGotIt, tvGuideContent, viewBg);
    }
    // getResourceName yields the package:type/entry name. A layout lacking tv_got_it therefore
    // produces a message ending in id/tv_got_it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
