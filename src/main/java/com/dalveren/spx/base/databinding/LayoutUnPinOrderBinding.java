/*
 * Gives typed access to the unpin order layout, a ConstraintLayout holding an arrow image, two
 * address texts, a confirm PdaTextView and a compare view. inflate creates the tree detached and
 * passes it to bind. bind checks the five children in order, then casts the root, and builds the
 * holder only when every check passes; otherwise it throws naming the missing view.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutUnPinOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutUnPinOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAddress, @NonNull TextView tvCompareAddress,
      @NonNull PdaTextView tvConfirm, @NonNull View viewCompare) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnPinOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_un_pin_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnPinOrderBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      // Lookups stop at the first null: if iv_arrow is found but tv_address and tv_confirm are
      // both absent, only tv_address is named in the exception.
      id = ViewIds.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_compare_address;
      TextView tvCompareAddress = rootView.findViewById(id);
      if (tvCompareAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      // The generic result of findViewById is cast to PdaTextView on assignment, so a tv_confirm
      // view of another class throws ClassCastException instead of the missing-view error.
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.view_compare;
      // view_compare is checked only for presence, as a plain View of any type.
      View viewCompare = rootView.findViewById(id);
      if (viewCompare == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, after all five children are found.
      return new LayoutUnPinOrderBinding((ConstraintLayout) rootView, ivArrow, tvAddress,
          tvCompareAddress, tvConfirm, viewCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
