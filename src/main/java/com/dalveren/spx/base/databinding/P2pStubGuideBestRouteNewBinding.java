/*
 * Binds the newer best-route guide layout, whose root is a BubbleLinearLayout that also serves as
 * the background view. inflate builds the tree from LayoutIds.p2p_stub_guide_best_route_new and
 * passes it to bind. bind requires the tv_guide_content and tv_guide_title TextViews and throws on
 * the first one missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.userguide.bubble.BubbleLinearLayout;

public final class P2pStubGuideBestRouteNewBinding implements ViewBinding {
  @NonNull
  public final BubbleLinearLayout rootView;

  public P2pStubGuideBestRouteNewBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull TextView tvGuideContent, @NonNull TextView tvGuideTitle,
      @NonNull BubbleLinearLayout viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideBestRouteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation, and attaching is done by the addView
    // below when requested.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_best_route_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideBestRouteNewBinding bind(@NonNull View rootView) {
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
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

      // The background is the root itself, so it needs no lookup and cannot be reported missing.
      // The cast throws ClassCastException if the root is not a BubbleLinearLayout.
      BubbleLinearLayout viewBg = (BubbleLinearLayout) rootView;

      // The same root object fills both the root slot and the background slot.
      return new P2pStubGuideBestRouteNewBinding(viewBg, tvGuideContent, tvGuideTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
