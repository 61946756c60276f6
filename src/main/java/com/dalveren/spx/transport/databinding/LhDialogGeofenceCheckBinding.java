/*
 * Wraps the lh_dialog_geofence_check layout, whose root is a CardView, and exposes the cancel,
 * confirm and message text views as public fields next to the root. inflate creates the tree and
 * delegates to bind. bind checks that each required child, including the map container and a
 * guideline, is present before building the object, and otherwise throws naming the first missing
 * id.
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

public final class LhDialogGeofenceCheckBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot; bind casts the given root to CardView, so
   * a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final PdaTextView tvCancel;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final TextView tvConfirmGeoMessage;

  /**
   * Only the root and the three text views are stored in fields; bind supplies every argument
   * after its null checks.
   */
  public LhDialogGeofenceCheckBinding(@NonNull CardView rootView,
      @NonNull FrameLayout containerMap, @NonNull View divider, @NonNull View dividerButton,
      @NonNull PdaTextView tvCancel, @NonNull PdaTextView tvConfirm,
      @NonNull TextView tvConfirmGeoMessage, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmGeoMessage = tvConfirmGeoMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LhDialogGeofenceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater uses parent only for layout params; attaching is done
    // by addView below when requested and then needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.lh_dialog_geofence_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogGeofenceCheckBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported by resource name.
    int id;
    // The first id in this order that is not found is the one reported; for example, with both
    // divider and tv_cancel absent, divider's name appears in the message.
    missingId: {
      id = ViewIds.container_map;
      FrameLayout containerMap = (FrameLayout) rootView.findViewById(id);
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
      PdaTextView tvCancel = (PdaTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      PdaTextView tvConfirm = (PdaTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_geo_message;
      TextView tvConfirmGeoMessage = (TextView) rootView.findViewById(id);
      if (tvConfirmGeoMessage == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline;
      Guideline verticalGuideline = (Guideline) rootView.findViewById(id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Runs only after all seven lookups have succeeded.
      return new LhDialogGeofenceCheckBinding((CardView) rootView, containerMap, divider,
          dividerButton, tvCancel, tvConfirm, tvConfirmGeoMessage, verticalGuideline);
    }
    // Converts the int id left by the failing lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
