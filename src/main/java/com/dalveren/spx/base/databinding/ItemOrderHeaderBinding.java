/*
 * Binds the item_order_header layout, a RelativeLayout with two text views, and checks that both
 * children exist before building the binding. bind tries tv_index and then tv_region; a missing
 * one stops the labelled block, and its resource name goes into a NullPointerException. inflate
 * creates the view unattached, adds it to the parent on request and delegates to bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemOrderHeaderBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @Override
  @NonNull public final RelativeLayout getRoot() {
    return this.rootView;
  }

  public ItemOrderHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemOrderHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      return new ItemOrderHeaderBinding((RelativeLayout) rootView, tvIndex, tvRegion);
    }
    // Only the first missing child is named; if both are absent, the message reports tv_index
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_order_header, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
