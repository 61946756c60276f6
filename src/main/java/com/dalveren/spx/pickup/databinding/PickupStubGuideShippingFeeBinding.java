/*
 * Wraps the shipping-fee guide layout in a typed view binding. inflate creates the layout's views
 * and passes the root to bind. bind checks the close icon and the content text by ID before
 * constructing the binding, and throws naming the first ID it cannot find.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class PickupStubGuideShippingFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PickupStubGuideShippingFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout root,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStubGuideShippingFeeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_close, then tv_guide_content. A break leaves id holding the
    // ID that failed, so only the first absent view is reported.
    missingId: {
      id = ViewIdResources.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is the view passed in and is not found by ID. This cast throws ClassCastException
      // unless that view is a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      return new PickupStubGuideShippingFeeBinding((ConstraintLayout) rootView, ivClose, root,
          tvGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PickupStubGuideShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params from parent
    // without returning parent itself. Attaching afterwards with addView means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(PickupLayoutRes.pickup_stub_guide_shipping_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
