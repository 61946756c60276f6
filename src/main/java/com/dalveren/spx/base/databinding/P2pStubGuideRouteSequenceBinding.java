/*
 * Binds the route-sequence guide layout, which holds a got-it text, a content text and a
 * background view. inflate creates the tree and calls bind. bind confirms that each child exists
 * and then builds the binding, with the ConstraintLayout root also used as the guide view.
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

public final class P2pStubGuideRouteSequenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor only assigns the root and performs no validation, so it relies on its caller
   * having found every view.
   */
  public P2pStubGuideRouteSequenceBinding(@NonNull ConstraintLayout rootView,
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
  public static P2pStubGuideRouteSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, using parent only for layout parameters. The
    // attach is then done explicitly, so bind always receives the inflated root.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_route_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideRouteSequenceBinding bind(@NonNull View rootView) {
    // The root is cast first, so a layout whose top element is not a ConstraintLayout fails here
    // rather than at a child lookup.
    ConstraintLayout guideView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The id is set ahead of each findViewById so that a break leaves it pointing at the first
      // child not found.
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

      return new P2pStubGuideRouteSequenceBinding(guideView, guideView, tvGotIt,
          tvGuideContent, viewBg);
    }
    // The int id is turned into a readable resource name. For example, a missing view_bg yields a
    // message ending in id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
