/*
 * Binds the parcel weight dialog layout to typed views. inflate creates the tree from
 * PickupLayoutRes.dialog_pickup_parcel_weight, and bind resolves eight required views under its
 * root before any binding is built. If a lookup comes back null, bind throws a
 * NullPointerException carrying the resource name of that id. The views checked are those of the
 * parcel fee dialog's binding, minus the ASF divider and the four ASF and chargeable-weight texts.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.databinding.LayoutParcelWeightDimensionBinding;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class DialogPickupParcelWeightBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

public DialogPickupParcelWeightBinding(@NonNull ConstraintLayout root,
    @NonNull FrameLayout bgParcelWeight, @NonNull LayoutParcelWeightDimensionBinding containerParcelWeight,
    @NonNull View dividerTitle, @NonNull ImageView ivClose, @NonNull ScrollView svContainer,
    @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View viewVirtualParcelSize) {
  this.root = root;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static DialogPickupParcelWeightBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is inflated unattached so the returned view is the layout root, not parent, before
  // the optional addView.
  View root = inflater.inflate(PickupLayoutRes.dialog_pickup_parcel_weight, parent, false);
  // parent has to be non-null here, as addView is invoked on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPickupParcelWeightBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Lookups run in a fixed order and overwrite id first, so a break leaves id at the first
    // absent view in that order.
    id = ViewIdResources.bg_parcel_weight;
    FrameLayout bgParcelWeight = rootView.findViewById(id);
    if (bgParcelWeight == null) {
      break missingId;
    }

    id = ViewIdResources.container_parcel_weight;
    View containerParcelWeight = rootView.findViewById(id);
    if (containerParcelWeight == null) {
      break missingId;
    }
    // bind is called on the nested binding only once the container view is known to exist.
    LayoutParcelWeightDimensionBinding binding_containerParcelWeight = LayoutParcelWeightDimensionBinding.bind(containerParcelWeight);

    id = ViewIdResources.divider_title;
    View dividerTitle = rootView.findViewById(id);
    if (dividerTitle == null) {
      break missingId;
    }

    id = ViewIdResources.iv_close;
    ImageView ivClose = rootView.findViewById(id);
    if (ivClose == null) {
      break missingId;
    }

    id = ViewIdResources.sv_container;
    ScrollView svContainer = rootView.findViewById(id);
    if (svContainer == null) {
      break missingId;
    }

    id = ViewIdResources.tv_confirm;
    TextView tvConfirm = rootView.findViewById(id);
    if (tvConfirm == null) {
      break missingId;
    }

    id = ViewIdResources.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    id = ViewIdResources.view_virtual_parcel_size;
    View viewVirtualParcelSize = rootView.findViewById(id);
    if (viewVirtualParcelSize == null) {
      break missingId;
    }

    // All eight views exist at this point; the cast fails with ClassCastException unless rootView
    // is a ConstraintLayout.
    return new DialogPickupParcelWeightBinding((ConstraintLayout) rootView, bgParcelWeight,
        binding_containerParcelWeight, dividerTitle, ivClose, svContainer, tvConfirm, tvTitle,
        viewVirtualParcelSize);
  }
  // For example, if only tv_title is missing, id is ViewIdResources.tv_title here and the
  // exception names that resource.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
