/*
 * Binds the parcel fee dialog layout to typed views. inflate builds the view tree from
 * PickupLayoutRes.dialog_pickup_parcel_fee and passes its root to bind. bind looks up thirteen
 * required views by id and constructs the binding only after every lookup succeeds. The first
 * lookup that returns null ends the search, and bind then throws a NullPointerException naming
 * that id instead of returning. The included weight-and-dimension section is wrapped by
 * LayoutParcelWeightDimensionBinding, and getRoot returns the ConstraintLayout root.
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

public final class DialogPickupParcelFeeBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;

public DialogPickupParcelFeeBinding(@NonNull ConstraintLayout root,
    @NonNull FrameLayout bgParcelWeight, @NonNull LayoutParcelWeightDimensionBinding containerParcelWeight,
    @NonNull View dividerAsf, @NonNull View dividerTitle, @NonNull ImageView ivClose,
    @NonNull ScrollView svContainer, @NonNull TextView tvAsf, @NonNull TextView tvAsfTip,
    @NonNull TextView tvChargeableWeight, @NonNull TextView tvChargeableWeightTip,
    @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View viewVirtualParcelSize) {
  this.root = root;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return root;
}

@NonNull
public static DialogPickupParcelFeeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
  // params while still returning the layout's own root, which is what bind needs; attaching is
  // done separately below.
  View root = inflater.inflate(PickupLayoutRes.dialog_pickup_parcel_fee, parent, false);
  // With attachToParent true, parent must not be null, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPickupParcelFeeBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // id is assigned before each lookup so that, after a break, it still holds the missing view's
    // id; the step order decides which id is reported when several views are absent.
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
    // The constructor receives this nested binding for the included section, not the raw container
    // view found above.
    LayoutParcelWeightDimensionBinding binding_containerParcelWeight = LayoutParcelWeightDimensionBinding.bind(containerParcelWeight);

    id = ViewIdResources.divider_asf;
    View dividerAsf = rootView.findViewById(id);
    if (dividerAsf == null) {
      break missingId;
    }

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

    id = ViewIdResources.tv_asf;
    TextView tvAsf = rootView.findViewById(id);
    if (tvAsf == null) {
      break missingId;
    }

    id = ViewIdResources.tv_asf_tip;
    TextView tvAsfTip = rootView.findViewById(id);
    if (tvAsfTip == null) {
      break missingId;
    }

    id = ViewIdResources.tv_chargeable_weight;
    TextView tvChargeableWeight = rootView.findViewById(id);
    if (tvChargeableWeight == null) {
      break missingId;
    }

    id = ViewIdResources.tv_chargeable_weight_tip;
    TextView tvChargeableWeightTip = rootView.findViewById(id);
    if (tvChargeableWeightTip == null) {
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

    // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
    // rootView is not a ConstraintLayout.
    return new DialogPickupParcelFeeBinding((ConstraintLayout) rootView, bgParcelWeight,
        binding_containerParcelWeight, dividerAsf, dividerTitle, ivClose, svContainer, tvAsf,
        tvAsfTip, tvChargeableWeight, tvChargeableWeightTip, tvConfirm, tvTitle,
        viewVirtualParcelSize);
  }
  // Reached only by a break. For example, if tv_asf is absent but the six views checked before it
  // are present, id equals ViewIdResources.tv_asf and its full resource name goes into the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
