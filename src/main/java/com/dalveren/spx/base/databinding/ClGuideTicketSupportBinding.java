/*
 * Binds the cl_guide_ticket_support layout to a holder that keeps its ConstraintLayout root.
 * inflate creates the views, attaches them if asked, and calls bind. bind requires the children
 * iv_close and tv_guide_content, passes the root as its own root argument, and throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ClGuideTicketSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ClGuideTicketSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout root,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClGuideTicketSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, but attachment is left to the addView below.
    View root = inflater.inflate(LayoutIds.cl_guide_ticket_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClGuideTicketSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // iv_close is checked before the root is cast, so a layout without iv_close fails with the
    // missing-ID error even if its root has the wrong type.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast happens only after iv_close is found; a root that is not a ConstraintLayout
      // throws ClassCastException here, before tv_guide_content is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // The cast root fills both the rootView and root parameters.
      return new ClGuideTicketSupportBinding(root, ivClose, root, tvGuideContent);
    }
    // Reached only after a break, with id holding either iv_close or tv_guide_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
