/*
 * Gives typed access to the empty-state layout for group details, a RelativeLayout holding an
 * image and two text views. inflate creates the views unattached, optionally adds them to the
 * parent, and runs bind on the result. bind verifies each required child by ID in order: image,
 * group text, then hint. It builds the wrapper only when all three checks pass, and otherwise
 * reports the first missing ID by resource name.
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

public final class LayoutEmptyGroupDetailEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyGroupDetailEmptyBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyGroupDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_group_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGroupDetailEmptyBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // iv_empty is checked first, so a layout missing several children reports this one ahead of
      // the text views.
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // This cast sits between the image and text lookups, so a non-RelativeLayout root surfaces
      // as ClassCastException only after iv_empty has been found.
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
      return new LayoutEmptyGroupDetailEmptyBinding((RelativeLayout) rootView, ivEmpty, root,
          tvCreateGroup, tvCreateGroupHint);
    }
    // The integer ID from the failed branch is turned into its full resource name here, so the
    // message names the view, for example the hint view when only tv_create_group_hint is absent.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
