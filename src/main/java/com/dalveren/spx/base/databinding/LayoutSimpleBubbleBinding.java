/*
 * Gives typed access to the simple bubble layout, whose root must be a BubbleLinearLayout. inflate
 * creates the tree and hands it to bind, so both entry points run the same checks. bind looks up
 * six child views in a fixed order and throws NullPointerException naming the first one that is
 * absent.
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

public final class LayoutSimpleBubbleBinding implements ViewBinding {
  @NonNull
  public final BubbleLinearLayout rootView;

  public LayoutSimpleBubbleBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llMsg, @NonNull LinearLayout llSequence,
      @NonNull BubbleLinearLayout root, @NonNull TextView tvMsg, @NonNull TextView tvNext,
      @NonNull TextView tvSequence) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params; the view is
    // added by hand afterwards, before bind runs, so a failing bind leaves it already in parent.
    View root = inflater.inflate(LayoutIds.layout_simple_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      // id is set before each lookup so that, at the break, it still holds the id that came back
      // null.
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

      // The root is cast rather than looked up, so it needs no null check; a root of another type
      // throws ClassCastException here, but only once the first three lookups pass.
      BubbleLinearLayout root = (BubbleLinearLayout) rootView;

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

      id = ViewIds.tv_sequence;
      TextView tvSequence = rootView.findViewById(id);
      if (tvSequence == null) {
        break missingId;
      }

      return new LayoutSimpleBubbleBinding((BubbleLinearLayout) rootView, ivClose, llMsg,
          llSequence, root, tvMsg, tvNext, tvSequence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
