/*
 * Binds a bubble layout rooted at a BubbleLinearLayout, with an image, two LinearLayouts and three
 * text views. inflate builds the tree and passes its root to bind. bind finds those children by id
 * in order and throws naming the first one missing. Otherwise it returns a binding over the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.userguide.bubble.BubbleLinearLayout;

public final class LayoutSimpleBlackBubbleBinding implements ViewBinding {
  @NonNull
  public final BubbleLinearLayout rootView;

  public LayoutSimpleBlackBubbleBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llMsg, @NonNull LinearLayout llSequence,
      @NonNull BubbleLinearLayout simpleBlackBubble, @NonNull TextView tvMsg,
      @NonNull TextView tvNext, @NonNull TextView tvSequence) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleBlackBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached while inflating, so the root itself comes back. addView below
    // attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_simple_black_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleBlackBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = ViewIds.ll_sequence;
      LinearLayout llSequence = rootView.findViewById(id);
      if (llSequence == null) {
        break missingId;
      }

      // The bubble is the root itself, taken by cast and not by id, so it cannot cause the
      // missing-view break. A root of another class throws ClassCastException here, after
      // iv_close, ll_msg and ll_sequence were found and before tv_msg is looked up.
      BubbleLinearLayout simpleBlackBubble = (BubbleLinearLayout) rootView;

      id = ViewIds.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Last lookup: when it succeeds, all six children exist and the binding is built.
      id = ViewIds.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      return new LayoutSimpleBlackBubbleBinding((BubbleLinearLayout) rootView, ivClose, llMsg,
          llSequence, simpleBlackBubble, tvMsg, tvNext, tvSequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
