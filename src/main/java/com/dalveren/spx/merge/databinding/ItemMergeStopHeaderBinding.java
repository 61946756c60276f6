/*
 * Gives typed references to the two text views of a stop header layout. inflate builds
 * MergeLayouts.item_merge_stop_header and passes its root to bind, which requires four views by ID
 * and throws a NullPointerException naming the first one missing.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ItemMergeStopHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPickupWindow;

  @NonNull
  public final TextView tvStopSequence;

  /**
   * Stores the root and the two text views without checking them; bind is the path that verifies
   * every view first.
   */
  public ItemMergeStopHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View view,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvPickupWindow,
      @NonNull TextView tvStopSequence, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.tvPickupWindow = tvPickupWindow;
    this.tvStopSequence = tvStopSequence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeStopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MergeLayouts.item_merge_stop_header, parent, false);
    // attachToParent true requires a non-null parent, which is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeStopHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookup order sets which ID the error names: divider_stop_bottom first, then
    // tv_pickup_window, tv_stop_sequence and vertical_guideline; a break skips the rest.
    missingId: {
      id = ResourceIds.divider_stop_bottom;
      View dividerStopBottom = rootView.findViewById(id);
      if (dividerStopBottom == null) {
        break missingId;
      }

      // The root serves as clRoot, so a non-ConstraintLayout root throws ClassCastException here,
      // but only after divider_stop_bottom was found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.tv_pickup_window;
      TextView tvPickupWindow = rootView.findViewById(id);
      if (tvPickupWindow == null) {
        break missingId;
      }

      id = ResourceIds.tv_stop_sequence;
      TextView tvStopSequence = rootView.findViewById(id);
      if (tvStopSequence == null) {
        break missingId;
      }

      id = ResourceIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ItemMergeStopHeaderBinding((ConstraintLayout) rootView, dividerStopBottom, clRoot,
          tvPickupWindow, tvStopSequence, verticalGuideline);
    }
    // Reached only through a break; id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
