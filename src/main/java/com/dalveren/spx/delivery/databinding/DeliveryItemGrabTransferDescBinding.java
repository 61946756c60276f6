/*
 * Binds a ConstraintLayout block that has a title text, a description text and a vertical
 * guideline, and keeps the root and the two texts as fields. inflate builds the tree from the
 * layout resource, optionally attaches it, and hands it to bind. bind checks the two texts and the
 * guideline in that order. It throws a NullPointerException that names the first ID it cannot
 * find.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryItemGrabTransferDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up under ViewIds.tvDesc in bind, and never null once the binding exists.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public DeliveryItemGrabTransferDescBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull Guideline verticalGuideline) {
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryItemGrabTransferDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; with false, the returned view is the inflated
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.delivery_item_grab_transfer_desc, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemGrabTransferDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view with its own ID, so findViewById finds it like
      // any other child. It is checked last, after both texts.
      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new DeliveryItemGrabTransferDescBinding((ConstraintLayout) rootView, tvDesc, tvTitle,
          verticalGuideline);
    }
    // id ends up as the first of tvDesc, tvTitle or vertical_guideline whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
