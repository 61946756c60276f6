/*
 * Binds the geo confirmation dialog layout, whose root is a CardView. inflate builds the tree from
 * LayoutRes2.lh_dialog_confirm_geo. bind then requires the map container, two dividers, the cancel
 * and confirm buttons, the message text and a vertical guideline to be present. Any absent view
 * ends bind with an exception naming it; on success only the card root is kept.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhDialogConfirmGeoBinding implements ViewBinding{
  @NonNull
  public final CardView rootView;

  /**
   * Stores only the CardView root; the child views are accepted in bind's lookup order and not
   * kept.
   */
  public LhDialogConfirmGeoBinding(@NonNull CardView rootView, @NonNull FrameLayout containerMap,
      @NonNull View divider, @NonNull View dividerButton, @NonNull PdaTextView tvCancel,
      @NonNull PdaTextView tvConfirm, @NonNull TextView tvConfirmGeoMessage,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LhDialogConfirmGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to the parent only when attachToParent
    // is true; in that case the parent must be non-null.
    View root = inflater.inflate(LayoutRes2.lh_dialog_confirm_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogConfirmGeoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = ViewIds.container_map;
      FrameLayout containerMap = rootView.findViewById(id);
      if (containerMap == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      PdaTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_geo_message;
      TextView tvConfirmGeoMessage = rootView.findViewById(id);
      if (tvConfirmGeoMessage == null) {
        break missingId;
      }

      // The guideline is a ConstraintLayout positioning helper, yet bind still treats it as
      // required and throws if the layout lacks it.
      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a CardView.
      return new LhDialogConfirmGeoBinding((CardView) rootView, containerMap, divider,
          dividerButton, tvCancel, tvConfirm, tvConfirmGeoMessage, verticalGuideline);
    }
    // Builds the exception message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
