/*
 * Gives a typed reference to the single text view of the trip header layout
 * MergeLayouts.item_merge_trip_header; inflate builds the layout and bind requires
 * tv_trip_header_info, throwing a NullPointerException with its resource name if it is absent.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ItemMergeTripHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTripHeaderInfo;

  public ItemMergeTripHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTripHeaderInfo) {
    this.rootView = rootView;
    this.tvTripHeaderInfo = tvTripHeaderInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeTripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.item_merge_trip_header, parent, false);
    // attachToParent true requires a non-null parent; the layout was inflated unattached, so it is
    // added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeTripHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.tv_trip_header_info;
      TextView tvTripHeaderInfo = rootView.findViewById(id);
      if (tvTripHeaderInfo == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once the text view was found.
      return new ItemMergeTripHeaderBinding((ConstraintLayout) rootView, tvTripHeaderInfo);
    }
    // Only reached by the break above, with id set to tv_trip_header_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
