/*
 * Wraps the empty-state layout shown for a newly created group, built on a RelativeLayout root
 * with an image and two text views. inflate inflates the resource without attaching it, attaches
 * it by hand if the flag is set, and forwards the root to bind. bind resolves iv_empty,
 * tv_create_group and tv_create_group_hint in that order. Any failed lookup jumps past the
 * constructor call to a NullPointerException carrying that child's resource name.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class LayoutEmptyGroupDetailFirstCreatedEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyGroupDetailFirstCreatedEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout root, @NonNull TextView tvCreateGroup,
      @NonNull TextView tvCreateGroupHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGroupDetailFirstCreatedEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only, and attachToRoot is false, so the
    // root is not yet a child of parent.
    View root = inflater.inflate(LayoutIds.layout_empty_group_detail_first_created_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGroupDetailFirstCreatedEmptyBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // The root cast is placed after the image check, so a wrongly typed root is noticed only
      // once iv_empty resolves.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvCreateGroup = rootView.findViewById(ViewIds.tv_create_group);
      if (tvCreateGroup == null) {
        missingId = ViewIds.tv_create_group;
        break missingId;
      }
      TextView tvCreateGroupHint = rootView.findViewById(ViewIds.tv_create_group_hint);
      if (tvCreateGroupHint == null) {
        missingId = ViewIds.tv_create_group_hint;
        break missingId;
      }
      // The cast root and the local root are the same object, so the wrapper's rootView and its
      // root argument point to one view.
      return new LayoutEmptyGroupDetailFirstCreatedEmptyBinding((RelativeLayout) rootView, ivEmpty,
          root, tvCreateGroup, tvCreateGroupHint);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
