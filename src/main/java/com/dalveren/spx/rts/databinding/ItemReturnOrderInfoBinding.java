/*
 * Gives typed access to an order-info row layout whose root is a ConstraintLayout. inflate creates
 * the tree without attaching it and hands it to bind. bind then looks up twelve children by id in
 * a fixed order: a divider, nine TextViews and two Guidelines. It treats the root itself as the
 * order-info container. The first lookup that returns null ends the search, and the result is a
 * NullPointerException whose message carries that child's resource name. A binding is built only
 * when every lookup succeeds.
 */
package com.dalveren.spx.rts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.ViewIds;

public final class ItemReturnOrderInfoBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  public ItemReturnOrderInfoBinding(
      @NonNull ConstraintLayout root,
      @NonNull View divider,
      @NonNull ConstraintLayout layoutOrderInfo,
      @NonNull TextView tv3plTn,
      @NonNull TextView tvAsfTag,
      @NonNull TextView tvNum,
      @NonNull TextView tvOnHoldReason,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvRsfTag,
      @NonNull TextView tvSellerAddress,
      @NonNull TextView tvSellerName,
      @NonNull TextView tvSpTag,
      @NonNull Guideline verticalGuidelineLeft,
      @NonNull Guideline verticalGuidelineRight) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReturnOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent. That lets bind
    // cast it directly, and it lets the caller choose whether the view is added.
    View root = inflater.inflate(RtsLayouts.item_return_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before calling findViewById, so any break leaves id on the view that
    // failed. The error path below relies on that.
    missingId: {
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This container is not searched for. It is the root view itself, so a root of any type
      // other than ConstraintLayout fails here with a ClassCastException, not with the
      // missing-view error.
      ConstraintLayout layoutOrderInfo = (ConstraintLayout) rootView;

      id = ViewIds.tv_3pl_tn;
      TextView tv3plTn = rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIds.tv_asf_tag;
      TextView tvAsfTag = rootView.findViewById(id);
      if (tvAsfTag == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_on_hold_reason;
      TextView tvOnHoldReason = rootView.findViewById(id);
      if (tvOnHoldReason == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_rsf_tag;
      TextView tvRsfTag = rootView.findViewById(id);
      if (tvRsfTag == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_address;
      TextView tvSellerAddress = rootView.findViewById(id);
      if (tvSellerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_seller_name;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline_left;
      Guideline verticalGuidelineLeft = rootView.findViewById(id);
      if (verticalGuidelineLeft == null) {
        break missingId;
      }

      id = ViewIds.vertical_guideline_right;
      Guideline verticalGuidelineRight = rootView.findViewById(id);
      if (verticalGuidelineRight == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the binding's root and once as
      // layoutOrderInfo.
      return new ItemReturnOrderInfoBinding((ConstraintLayout) rootView, divider, layoutOrderInfo,
          tv3plTn, tvAsfTag, tvNum, tvOnHoldReason, tvOrderId, tvRsfTag, tvSellerAddress,
          tvSellerName, tvSpTag, verticalGuidelineLeft, verticalGuidelineRight);
    }
    // For example, if tv_num is missing, the break leaves id at ViewIds.tv_num. getResourceName
    // maps it to the full resource name, and the exception message then ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
