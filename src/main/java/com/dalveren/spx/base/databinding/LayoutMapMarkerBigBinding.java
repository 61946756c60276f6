/*
 * Binds the large map marker layout: a RelativeLayout root with a single TextView found by the id
 * tv. inflate uses LayoutIds.layout_map_marker_big and always goes through bind, so the text
 * view's presence is checked before any binding is returned.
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

public final class LayoutMapMarkerBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutMapMarkerBigBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(LayoutIds.layout_map_marker_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.tv;

      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutMapMarkerBigBinding((RelativeLayout) rootView, tv);
    }
    // With one required view, the only id this line can name is tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
