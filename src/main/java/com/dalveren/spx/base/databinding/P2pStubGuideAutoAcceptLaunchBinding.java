/*
 * Binds the auto-accept launch guide layout, a ConstraintLayout root that must contain a
 * Guideline, two TextViews (tv_guide_content and tv_next) and a background view. inflate builds
 * the tree from LayoutIds.p2p_stub_guide_auto_accept_launch and hands it to bind. bind finds each
 * child by id in that order and throws on the first one missing, so getRoot only ever serves a
 * complete tree.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class P2pStubGuideAutoAcceptLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public P2pStubGuideAutoAcceptLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Guideline horizontalGuideline,
      @NonNull TextView tvGuideContent, @NonNull TextView tvNext, @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pStubGuideAutoAcceptLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves attachment to the attachToParent flag alone, while the parent
    // still provides layout params.
    View root = inflater.inflate(LayoutIds.p2p_stub_guide_auto_accept_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pStubGuideAutoAcceptLaunchBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A missing required child breaks out to the error below with its id.
    missingId: {
      id = ViewIds.horizontal_guideline;
      // Guideline is a ConstraintLayout helper view, so it is found with findViewById like any
      // other child and must be present for bind to succeed.
      Guideline horizontalGuideline = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = (TextView) rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new P2pStubGuideAutoAcceptLaunchBinding(rootLayout, rootLayout,
          horizontalGuideline, tvGuideContent, tvNext, viewBg);
    }
    // For example, a tree holding everything but tv_next passes the first two checks and breaks at
    // tv_next, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
