/*
 * Binds the views of the smart-route screen layout. inflate creates the tree and passes it to
 * bind, which checks each required child by ID in order and fails on the first one that is absent.
 * Most views are looked up beneath the RelativeLayout root, but the location-icon layout is taken
 * to be the root itself. A missing view ends in a NullPointerException naming its resource, and
 * the root is cast to RelativeLayout when the binding is built.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivitySmartRouteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivitySmartRouteBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressInput,
      @NonNull ImageView imgDismiss, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutLocationIcon, @NonNull ImageView locationButton,
      @NonNull RelativeLayout pinHintView, @NonNull TextView textMapLoading,
      @NonNull TextView textPinHint, @NonNull RelativeLayout toolbar) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySmartRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, as in the detail-page binding, so bind always
    // receives the layout root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_smart_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.address_input;
      TextView addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }

      id = ViewIds.img_dismiss;
      ImageView imgDismiss = rootView.findViewById(id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup here: the root view itself is used, so no null check is needed. id keeps its
      // previous value, which has no effect because it is reassigned before the next break can
      // happen.
      RelativeLayout layoutLocationIcon = (RelativeLayout) rootView;

      id = ViewIds.location_button;
      ImageView locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = ViewIds.pin_hint_view;
      RelativeLayout pinHintView = rootView.findViewById(id);
      if (pinHintView == null) {
        break missingId;
      }

      id = ViewIds.text_map_loading;
      TextView textMapLoading = rootView.findViewById(id);
      if (textMapLoading == null) {
        break missingId;
      }

      id = ViewIds.text_pin_hint;
      TextView textPinHint = rootView.findViewById(id);
      if (textPinHint == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySmartRouteBinding((RelativeLayout) rootView, addressInput, imgDismiss,
          ivBack, layoutLocationIcon, locationButton, pinHintView, textMapLoading, textPinHint,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
