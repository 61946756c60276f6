/*
 * Binds the auto-accept turn-on guide layout to its ConstraintLayout root. inflate builds the tree
 * from LayoutIds.p2p_stub_guide_auto_accept_turn_on and calls bind. bind requires six children: a
 * Space, the tv_got_it and tv_guide_content TextViews, and three background views. Lookups run in
 * a fixed order, and the first missing id ends bind with a NullPointerException naming it, so no
 * partial binding is returned.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class P2pStubGuideAutoAcceptTurnOnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pStubGuideAutoAcceptTurnOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Space guideSpace,
      @NonNull TextView tvGotIt, @NonNull TextView tvGuideContent, @NonNull View viewBg,
      @NonNull View viewBottomBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideAutoAcceptTurnOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching waits for the attachToParent
    // check, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_auto_accept_turn_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideAutoAcceptTurnOnBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.guide_space;
      // A view with this id that is not an android.widget.Space fails this cast with
      // ClassCastException instead of the missing-view error.
      Space guideSpace = (Space) rootView.findViewById(id);
      if (guideSpace == null) {
        break missingId;
      }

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

      return new P2pStubGuideAutoAcceptTurnOnBinding(rootLayout, rootLayout, guideSpace,
          tvGotIt, tvGuideContent, viewBg, viewBottomBg, viewTopBg);
    }
    // getResourceName renders id as a package:type/entry name for the message, and the id is
    // always one of the six looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
