/*
 * Binds a header item layout with a ConstraintLayout root that must contain the tv_date text view.
 * Only the root is kept. inflate builds the tree and calls bind. bind checks the single id, then
 * casts the root and constructs the binding, or throws naming the missing id.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ItemSppOrderHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tvDate is not stored, so callers reach it through getRoot().findViewById.
   */
  public ItemSppOrderHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSppOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the header root. attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.item_spp_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSppOrderHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // With a single lookup, a failure here always reports tv_date.
    missingId: {
      id = ResourceIds.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-ConstraintLayout root throws
      // ClassCastException even when tv_date exists.
      return new ItemSppOrderHeaderBinding((ConstraintLayout) rootView, tvDate);
    }
    // getResourceName expands the id to package:id/tv_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
