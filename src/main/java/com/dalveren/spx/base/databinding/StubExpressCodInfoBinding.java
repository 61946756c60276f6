/*
 * Binds stub_express_cod_info, a ConstraintLayout root containing an arrow ImageView, a
 * LinearLayout and six TextViews for cod amounts and orders. The root is also passed as
 * clDeliveredCodOrderDetail, so it is not looked up by id. inflate inflates unattached, attaches
 * the root when requested, and calls bind. bind then checks eight child ids in order and fails on
 * the first absent one, while the binding itself exposes only the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class StubExpressCodInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StubExpressCodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveredCodOrderDetail, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout llDeliveredCodAmount, @NonNull TextView tvDeliveredCodAmount,
      @NonNull TextView tvDeliveredCodAmountHint, @NonNull TextView tvDeliveredCodOrder,
      @NonNull TextView tvDeliveredCodOrderHint, @NonNull TextView tvTotalCodAmount,
      @NonNull TextView tvTotalCodAmountHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubExpressCodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens afterwards through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.stub_express_cod_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubExpressCodInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is unassigned at the start of this block, but every break follows an assignment, so id is
    // always set by the time the throw is reached.
    missingId: {
      // The root stands in as clDeliveredCodOrderDetail; this cast throws ClassCastException
      // before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clDeliveredCodOrderDetail = (ConstraintLayout) rootView;

      id = ViewIds.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ViewIds.ll_delivered_cod_amount;
      LinearLayout llDeliveredCodAmount = rootView.findViewById(id);
      if (llDeliveredCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_cod_amount;
      TextView tvDeliveredCodAmount = rootView.findViewById(id);
      if (tvDeliveredCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_cod_amount_hint;
      TextView tvDeliveredCodAmountHint = rootView.findViewById(id);
      if (tvDeliveredCodAmountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_cod_order;
      TextView tvDeliveredCodOrder = rootView.findViewById(id);
      if (tvDeliveredCodOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_cod_order_hint;
      TextView tvDeliveredCodOrderHint = rootView.findViewById(id);
      if (tvDeliveredCodOrderHint == null) {
        break missingId;
      }

      id = ViewIds.tv_total_cod_amount;
      TextView tvTotalCodAmount = rootView.findViewById(id);
      if (tvTotalCodAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_total_cod_amount_hint;
      TextView tvTotalCodAmountHint = rootView.findViewById(id);
      if (tvTotalCodAmountHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups from iv_right_arrow through tv_total_cod_amount_hint
      // have returned views.
      return new StubExpressCodInfoBinding((ConstraintLayout) rootView, clDeliveredCodOrderDetail,
          ivRightArrow, llDeliveredCodAmount, tvDeliveredCodAmount, tvDeliveredCodAmountHint,
          tvDeliveredCodOrder, tvDeliveredCodOrderHint, tvTotalCodAmount, tvTotalCodAmountHint);
    }
    // If, say, only tv_delivered_cod_order_hint is absent, the first five lookups pass, the sixth
    // breaks, and its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
