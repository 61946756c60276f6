/*
 * Binds the standard map marker layout, inflated from LayoutIds.layout_map_marker, in the same
 * shape as the large marker: a RelativeLayout root with a TextView found by the id tv. The child
 * check in bind runs on every inflate.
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

public final class LayoutMapMarkerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutMapMarkerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; when attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.layout_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.tv;

      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast comes after the tv check, so a missing tv is reported before a non-RelativeLayout
      // root could fail with ClassCastException.
      return new LayoutMapMarkerBinding((RelativeLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
