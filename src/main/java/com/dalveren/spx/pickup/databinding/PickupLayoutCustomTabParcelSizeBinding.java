/*
 * Binds the custom parcel size tab layout, whose root view is itself the tab title TextView. There
 * are no child lookups, so bind only checks for null and casts.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;

public final class PickupLayoutCustomTabParcelSizeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PickupLayoutCustomTabParcelSizeBinding(@NonNull TextView rootView,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupLayoutCustomTabParcelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs solely on request and then needs a
    // non-null parent.
    View root = inflater.inflate(PickupLayoutRes.pickup_layout_custom_tab_parcel_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupLayoutCustomTabParcelSizeBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with message rootView, since there is no
    // lookup step to produce a missing-ID error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title, so a root that is not a TextView throws ClassCastException
    // here.
    TextView tvTabTitle = (TextView) rootView;

    // The same TextView serves as both the root and the title.
    return new PickupLayoutCustomTabParcelSizeBinding(tvTabTitle, tvTabTitle);
  }
}
