/*
 * Binds the scan empty-state layout, a RelativeLayout root with an image and a single text view.
 * inflate builds the tree unattached, adds it to the parent when asked, and calls bind. bind
 * checks the two children by ID, image first and text second. It returns a wrapper exposing the
 * root through getRoot, or throws a NullPointerException naming whichever child was not found
 * first.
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

public final class LayoutEmptyGroupScanEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutEmptyGroupScanEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout root, @NonNull TextView tvCreateGroup) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGroupScanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_empty_group_scan_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGroupScanEmptyBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // If both children are missing, this earlier lookup decides the reported ID, so the message
      // names iv_empty.
      ImageView ivEmpty = rootView.findViewById(ViewIds.iv_empty);
      if (ivEmpty == null) {
        missingId = ViewIds.iv_empty;
        break missingId;
      }
      // The root cast runs after the image is found and before the text lookup, so its
      // ClassCastException can only appear in that window.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvCreateGroup = rootView.findViewById(ViewIds.tv_create_group);
      if (tvCreateGroup == null) {
        missingId = ViewIds.tv_create_group;
        break missingId;
      }
      return new LayoutEmptyGroupScanEmptyBinding((RelativeLayout) rootView, ivEmpty, root,
          tvCreateGroup);
    }
    // getResourceName converts the stored ID to its package:type/entry form for the message. An ID
    // that is not a known resource would raise Resources.NotFoundException instead.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
