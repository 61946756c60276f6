/*
 * Binds the stop header item, a ConstraintLayout root with a bottom divider, a pickup window text,
 * a stop sequence text and a vertical guideline. bind checks these in order and throws a
 * NullPointerException naming the first one absent. inflate builds the tree and delegates to bind.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupItemStopHeaderInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupItemStopHeaderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerStopBottom, @NonNull ConstraintLayout root,
      @NonNull TextView tvPickupWindow, @NonNull TextView tvStopSequence,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupItemStopHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params. The
    // following addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.pickup_item_stop_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupItemStopHeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked before the root is cast. A missing divider is therefore reported
      // even when the root is not a ConstraintLayout, while the later lookups run only after the
      // cast succeeds.
      id = ViewIdResources.divider_stop_bottom;
      View dividerStopBottom = rootView.findViewById(id);
      if (dividerStopBottom == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_pickup_window;
      TextView tvPickupWindow = rootView.findViewById(id);
      if (tvPickupWindow == null) {
        break missingId;
      }

      id = ViewIdResources.tv_stop_sequence;
      TextView tvStopSequence = rootView.findViewById(id);
      if (tvStopSequence == null) {
        break missingId;
      }

      id = ViewIdResources.vertical_guideline;
      // A Guideline is a View in the tree, so it is found by ID like the text views and must be
      // present.
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // root fills both the binding's root slot and the slot for the layout's own root element.
      return new PickupItemStopHeaderInfoBinding(root, dividerStopBottom,
          root, tvPickupWindow, tvStopSequence, verticalGuideline);
    }
    // The ID held in id at the break becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
