/*
 * Binds a LinearLayout header row that must contain one title TextView. inflate creates the row
 * against the parent, attaches it only on request, and passes it to bind, which finds the title or
 * throws a NullPointerException with its resource name; getRoot returns the LinearLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemFeederHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemFeederHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeederTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeederHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching goes through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_feeder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeederHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // With a single required child, the only id this block can report is tv_feeder_title.
      id = ViewIds.tv_feeder_title;
      TextView tvFeederTitle = rootView.findViewById(id);
      if (tvFeederTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFeederHeaderBinding((LinearLayout) rootView, tvFeederTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
