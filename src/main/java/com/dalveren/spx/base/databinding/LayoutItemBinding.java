/*
 * Binds a list item layout with a RelativeLayout root, a check image and an item text. inflate
 * builds it from LayoutIds.layout_item and routes it through bind, so a binding from inflate
 * always has both children found.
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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvItem) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast without a lookup. This cast sits between the two
      // searches, so a wrong root type is caught after iv_check is found but before tv_item is
      // checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new LayoutItemBinding((RelativeLayout) rootView, ivCheck, rootLayout, tvItem);
    }
    // Reached only through a break, with id holding either iv_check or tv_item, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
