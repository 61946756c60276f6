/*
 * Binds an item_normal_pickup_scan_success row: a ConstraintLayout with an expand toggle, an icon,
 * a nested list, a space view and five text views. inflate builds the row and delegates to bind,
 * which checks all nine ids in constructor order and throws at the first one absent. The binding
 * keeps only the root as a field, returned by getRoot.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.widget.PickupNestedRecycleView;

public final class ItemNormalPickupScanSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind supplies each view after its null check; only the root is assigned to a field.
   */
  public ItemNormalPickupScanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ivExpend, @NonNull ImageView ivIcon,
      @NonNull PickupNestedRecycleView nestedRecyclerview, @NonNull View space,
      @NonNull TextView tv3plTn, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTag,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalPickupScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row correct layout params for its
    // container, which attaches it later unless attachToParent asks for addView.
    View root = inflater.inflate(PickupLayoutRes.item_normal_pickup_scan_success, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalPickupScanSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id set to the id just searched, so the error names the first missing view
    // in constructor order.
    missingId: {
      id = ViewIdResources.iv_expend;
      // The iv_expend id is typed as a CheckBox, so it must be a CheckBox or subclass in the
      // layout; an ImageView under that id fails with a ClassCastException.
      CheckBox ivExpend = rootView.findViewById(id);
      if (ivExpend == null) {
        break missingId;
      }

      id = ViewIdResources.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIdResources.nested_recyclerview;
      // The nested list must be a PickupNestedRecycleView; a plain RecyclerView under this id
      // would not satisfy the typed lookup.
      PickupNestedRecycleView nestedRecyclerview = rootView.findViewById(id);
      if (nestedRecyclerview == null) {
        break missingId;
      }

      id = ViewIdResources.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIdResources.tv_3pl_tn;
      // The tv_3pl_tn id maps to the tv3plTn field name, following the usual
      // underscore-to-camel-case conversion of ids.
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIdResources.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_tip;
      TextView tvStatusTip = rootView.findViewById(id);
      if (tvStatusTip == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws a ClassCastException instead
      // of the missing-view error.
      return new ItemNormalPickupScanSuccessBinding((ConstraintLayout) rootView, ivExpend, ivIcon,
          nestedRecyclerview, space, tv3plTn, tvOrderId, tvOrderTag, tvStatus, tvStatusTip);
    }
    // getResourceName renders the missing id as package:type/entry for the message, for example
    // ending in id/tv_status_tip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
