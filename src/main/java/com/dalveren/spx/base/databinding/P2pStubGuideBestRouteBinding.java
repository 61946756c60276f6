/*
 * Binds the best-route guide layout, a ConstraintLayout root that must hold a Space, title and
 * content TextViews, and a background view. inflate creates the tree from
 * LayoutIds.p2p_stub_guide_best_route and passes it to bind. bind looks up space,
 * tv_guide_content, tv_guide_title and view_bg in that order and throws on the first absent one.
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

public final class P2pStubGuideBestRouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pStubGuideBestRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Space space,
      @NonNull TextView tvGuideContent, @NonNull TextView tvGuideTitle, @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideBestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_best_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideBestRouteBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup, so a wrong root type fails with ClassCastException
    // even if every child is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = (TextView) rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_title;
      TextView tvGuideTitle = (TextView) rootView.findViewById(id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new P2pStubGuideBestRouteBinding(rootLayout, rootLayout, space, tvGuideContent,
          tvGuideTitle, viewBg);
    }
    // id names the first missing child, for example view_bg when only the background is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
