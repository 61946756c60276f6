/*
 * Wraps the layout LayoutRes2.dialog_rnrtc_tips, whose root must be a ConstraintLayout, in a typed
 * holder. inflate always inflates unattached, adds the root to the parent itself when asked, and
 * passes it to bind. bind looks up seven child views in a fixed order and either builds the holder
 * or throws, naming the first absent id. The instance keeps only the root, so the child lookups
 * act as a check that the layout is complete.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogRnrtcTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind passes in every view it found, but only rootView is stored. A caller that needs a child
   * view must look it up again from getRoot().
   */
  public DialogRnrtcTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull ScrollView contentContainer,
      @NonNull View divider, @NonNull ImageView ivTips, @NonNull TextView tvMessage,
      @NonNull PdaTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRnrtcTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can still supply layout params for the
    // root without the root being attached. The addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes2.dialog_rnrtc_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRnrtcTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewIds.cl_scroll;
      ConstraintLayout clScroll = rootView.findViewById(id);
      if (clScroll == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_ok;
      PdaTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when all seven children were found.
      return new DialogRnrtcTipsBinding((ConstraintLayout) rootView, clScroll, contentContainer,
          divider, ivTips, tvMessage, tvOk, tvTitle);
    }
    // Example: if only tv_ok is absent, the block is left with id still equal to ViewIds.tv_ok.
    // Its resource name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
