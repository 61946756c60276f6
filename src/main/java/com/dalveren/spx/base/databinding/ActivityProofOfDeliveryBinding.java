/*
 * Confirms that the proof-of-delivery layout holds all twenty-eight required children, from the
 * delivered and rewrite buttons through the recipient containers and the signature PaletteView to
 * the order and fee totals. It then wraps the layout root in a ViewBinding. inflate builds the
 * tree from the layout resource and forwards the root to bind. bind walks the ids in a fixed order
 * and throws a NullPointerException naming the first one absent, or else calls the constructor
 * with every view it found.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityProofOfDeliveryBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the inflated view to LinearLayout before it reaches this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Parameters follow bind's lookup order; thirteen TextViews sit in a row at the end, so the
   * compiler cannot catch two of them passed in swapped positions.
   */
  public ActivityProofOfDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelivered, @NonNull Button btnOnRewrite,
      @NonNull ConstraintLayout clOrderDetail, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerRecipient, @NonNull ConstraintLayout containerToRecipient,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOrdersDetail,
      @NonNull LinearLayout llRecipient, @NonNull LinearLayout llRecipientContainer,
      @NonNull ConstraintLayout llRecipientName, @NonNull ConstraintLayout llRecipientType,
      @NonNull LinearLayout llSignContainer, @NonNull PaletteView signView,
      @NonNull View spaceDivider, @NonNull TextView tvDeliveryProofHint,
      @NonNull TextView tvRecipientName, @NonNull TextView tvRecipientNameDesc,
      @NonNull TextView tvRecipientType, @NonNull TextView tvRecipientTypeContent,
      @NonNull TextView tvRecipientTypeDesc, @NonNull TextView tvReturnProofHint,
      @NonNull TextView tvToDestination, @NonNull TextView tvToDestinationHint,
      @NonNull TextView tvToOrderCount, @NonNull TextView tvToOrderCountHint,
      @NonNull TextView tvTotalFeeAmount, @NonNull TextView tvTotalOrdersDesc) {
    this.rootView = rootView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout parameters while
    // the call still returns the layout root itself, which bind requires.
    View root = inflater.inflate(LayoutIds.activity_proof_of_delivery, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch; the root is added only after inflation so bind
      // still receives the root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofOfDeliveryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; id is reassigned before
    // every findViewById, so it names exactly the view that was not found.
    missingId: {
      id = ViewIds.btn_delivered;
      // A view found under this id but not a Button fails with ClassCastException before the null
      // check, so a type mismatch never produces the missing-view message.
      Button btnDelivered = (Button) rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = ViewIds.btn_on_rewrite;
      Button btnOnRewrite = (Button) rootView.findViewById(id);
      if (btnOnRewrite == null) {
        break missingId;
      }

      id = ViewIds.cl_order_detail;
      ConstraintLayout clOrderDetail = (ConstraintLayout) rootView.findViewById(id);
      if (clOrderDetail == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with both btn_on_rewrite and common_title
      // absent, the break at btn_on_rewrite fires first and only that name appears in the message.
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_recipient;
      ConstraintLayout containerRecipient = (ConstraintLayout) rootView.findViewById(id);
      if (containerRecipient == null) {
        break missingId;
      }

      id = ViewIds.container_to_recipient;
      ConstraintLayout containerToRecipient = (ConstraintLayout) rootView.findViewById(id);
      if (containerToRecipient == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_orders_detail;
      ImageView ivOrdersDetail = (ImageView) rootView.findViewById(id);
      if (ivOrdersDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient;
      LinearLayout llRecipient = (LinearLayout) rootView.findViewById(id);
      if (llRecipient == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient_container;
      LinearLayout llRecipientContainer = (LinearLayout) rootView.findViewById(id);
      if (llRecipientContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient_name;
      ConstraintLayout llRecipientName = (ConstraintLayout) rootView.findViewById(id);
      if (llRecipientName == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient_type;
      ConstraintLayout llRecipientType = (ConstraintLayout) rootView.findViewById(id);
      if (llRecipientType == null) {
        break missingId;
      }

      id = ViewIds.ll_sign_container;
      LinearLayout llSignContainer = (LinearLayout) rootView.findViewById(id);
      if (llSignContainer == null) {
        break missingId;
      }

      id = ViewIds.sign_view;
      PaletteView signView = (PaletteView) rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      // space_divider is fetched as a plain View, so any widget type with this id passes; only its
      // absence fails.
      id = ViewIds.space_divider;
      View spaceDivider = rootView.findViewById(id);
      if (spaceDivider == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_proof_hint;
      TextView tvDeliveryProofHint = (TextView) rootView.findViewById(id);
      if (tvDeliveryProofHint == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_name;
      TextView tvRecipientName = (TextView) rootView.findViewById(id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_name_desc;
      TextView tvRecipientNameDesc = (TextView) rootView.findViewById(id);
      if (tvRecipientNameDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type;
      TextView tvRecipientType = (TextView) rootView.findViewById(id);
      if (tvRecipientType == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_content;
      TextView tvRecipientTypeContent = (TextView) rootView.findViewById(id);
      if (tvRecipientTypeContent == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_desc;
      TextView tvRecipientTypeDesc = (TextView) rootView.findViewById(id);
      if (tvRecipientTypeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_return_proof_hint;
      TextView tvReturnProofHint = (TextView) rootView.findViewById(id);
      if (tvReturnProofHint == null) {
        break missingId;
      }

      id = ViewIds.tv_to_destination;
      TextView tvToDestination = (TextView) rootView.findViewById(id);
      if (tvToDestination == null) {
        break missingId;
      }

      id = ViewIds.tv_to_destination_hint;
      TextView tvToDestinationHint = (TextView) rootView.findViewById(id);
      if (tvToDestinationHint == null) {
        break missingId;
      }

      id = ViewIds.tv_to_order_count;
      TextView tvToOrderCount = (TextView) rootView.findViewById(id);
      if (tvToOrderCount == null) {
        break missingId;
      }

      id = ViewIds.tv_to_order_count_hint;
      TextView tvToOrderCountHint = (TextView) rootView.findViewById(id);
      if (tvToOrderCountHint == null) {
        break missingId;
      }

      id = ViewIds.tv_total_fee_amount;
      TextView tvTotalFeeAmount = (TextView) rootView.findViewById(id);
      if (tvTotalFeeAmount == null) {
        break missingId;
      }

      // Last check; once it passes, every local declared above is known to be non-null.
      id = ViewIds.tv_total_orders_desc;
      TextView tvTotalOrdersDesc = (TextView) rootView.findViewById(id);
      if (tvTotalOrdersDesc == null) {
        break missingId;
      }

      // All twenty-eight lookups succeeded here; the LinearLayout cast throws ClassCastException
      // if the layout root has another type.
      return new ActivityProofOfDeliveryBinding((LinearLayout) rootView, btnDelivered,
          btnOnRewrite, clOrderDetail, commonTitle, containerRecipient, containerToRecipient,
          ivLogo, ivOrdersDetail, llRecipient, llRecipientContainer, llRecipientName,
          llRecipientType, llSignContainer, signView, spaceDivider, tvDeliveryProofHint,
          tvRecipientName, tvRecipientNameDesc, tvRecipientType, tvRecipientTypeContent,
          tvRecipientTypeDesc, tvReturnProofHint, tvToDestination, tvToDestinationHint,
          tvToOrderCount, tvToOrderCountHint, tvTotalFeeAmount, tvTotalOrdersDesc);
    }
    // Converts the integer id of the failed lookup into its package:type/entry resource name, e.g.
    // one ending in id/sign_view when the signature view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException built from a fixed prefix plus the
    // resource name, the same form as the other bindings in this package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
