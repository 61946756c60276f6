/*
 * Wraps the popup layout about deducting from the cash-on-delivery amount in a typed view binding.
 * inflate creates its views and hands the root to bind. bind requires the message TextView and the
 * RelativeLayout root, and throws naming the ID if the message view is absent.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PopupPickupDeductFromCodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PopupPickupDeductFromCodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPickupDeductFromCodBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child here. If findViewById returns null, the break jumps to the
    // error path with id still set to tv_message.
    missingId: {
      id = ViewIdResources.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new PopupPickupDeductFromCodBinding((RelativeLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupPickupDeductFromCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets parent's layout params.
    // It is added to parent only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(PickupLayoutRes.popup_pickup_deduct_from_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
