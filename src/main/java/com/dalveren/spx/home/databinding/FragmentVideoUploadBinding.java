/*
 * Binds the video-upload layout: inflate builds the tree from LayoutIds.fragment_video_upload and
 * passes it to bind. bind requires five child views and throws NullPointerException naming the
 * first one it cannot find. The lookups use the same HomeViewIds constants as the photo-upload
 * binding, so a change to those IDs affects both bindings. A successful bind exposes the root, the
 * list, the empty-state container and the remaining-count text.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class FragmentVideoUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final TextView tvRemainingCount;

  public FragmentVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlEmptyLayout, @NonNull TextView tvRemainingCount,
      @NonNull TextView tvRemainingHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlEmptyLayout = rlEmptyLayout;
    this.tvRemainingCount = tvRemainingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the new root is added to it by
   * hand.
   */
  @NonNull
  public static FragmentVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root itself instead of parent, while parent, if given, still
    // supplies its layout parameters.
    View root = inflater.inflate(LayoutIds.fragment_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the first missing view's ID in it. For
    // example, with only rl_empty_layout absent, the two text-view lookups never run and the
    // message names rl_empty_layout.
    missingId: {
      id = HomeViewIds.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = HomeViewIds.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = HomeViewIds.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(id);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remaining_count;
      TextView tvRemainingCount = rootView.findViewById(id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_remaining_hint;
      TextView tvRemainingHint = rootView.findViewById(id);
      if (tvRemainingHint == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentVideoUploadBinding((ConstraintLayout) rootView, ivEmpty, recyclerView,
          rlEmptyLayout, tvRemainingCount, tvRemainingHint);
    }
    // getResourceName maps the ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
