/*
 * Gives typed access to a parcel row layout whose root is a LinearLayout. inflate produces the
 * tree unattached and passes it to bind. bind resolves eleven children by id in declaration order:
 * a CusCheckBox, a header LinearLayout, a divider, an ImageView, a ConstraintLayout, a
 * CustomItemView, a Space and four TextViews. It constructs the binding only when all of them are
 * found. The first absent child ends the search with an exception naming that child's resource.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.base.widget.CustomItemView;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;

public final class RtsItemSelectMultipleParcelBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  public RtsItemSelectMultipleParcelBinding(
      @NonNull LinearLayout root,
      @NonNull CusCheckBox compoundButton,
      @NonNull LinearLayout containerHeader,
      @NonNull View divider,
      @NonNull ImageView ivCopyOrderId,
      @NonNull ConstraintLayout layoutOrderDetail,
      @NonNull CustomItemView layoutShipFee,
      @NonNull Space space,
      @NonNull TextView tv3plTn,
      @NonNull TextView tvHint,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTips) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RtsItemSelectMultipleParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the row root, not
    // parent. The manual addView only runs when attachToParent is true.
    View root = inflater.inflate(RtsLayouts.rts_item_select_multiple_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtsItemSelectMultipleParcelBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each findViewById means a break out of this block always exits with id set
    // to the child that was not found.
    missingId: {
      id = ViewIds.compound_button;
      CusCheckBox compoundButton = rootView.findViewById(id);
      if (compoundButton == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      LinearLayout containerHeader = rootView.findViewById(id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_order_id;
      ImageView ivCopyOrderId = rootView.findViewById(id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = ViewIds.layout_order_detail;
      ConstraintLayout layoutOrderDetail = rootView.findViewById(id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = ViewIds.layout_ship_fee;
      // findViewById is generic, so this assignment also casts. A view with this id that is not a
      // CustomItemView throws a ClassCastException here rather than taking the missing-view path.
      CustomItemView layoutShipFee = rootView.findViewById(id);
      if (layoutShipFee == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_tips;
      TextView tvOrderTips = rootView.findViewById(id);
      if (tvOrderTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws a
      // ClassCastException once all children have been found.
      return new RtsItemSelectMultipleParcelBinding((LinearLayout) rootView, compoundButton,
          containerHeader, divider, ivCopyOrderId, layoutOrderDetail, layoutShipFee, space, tv3plTn,
          tvHint, tvOrderId, tvOrderTips);
    }
    // If, say, tv_hint is missing, id still holds ViewIds.tv_hint. getResourceName converts it
    // into the name shown after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
