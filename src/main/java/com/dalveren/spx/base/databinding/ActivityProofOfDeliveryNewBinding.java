/*
 * Binds the proof-of-delivery layout that shows orders in a RecyclerView with an expand icon, a
 * multi-recipient container, a signature PaletteView and shipping-fee and COD totals. It exposes
 * the looked-up children as public final fields. inflate creates the tree from its layout resource
 * and feeds the root to bind. bind checks twenty ids in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it builds the binding, and getRoot
 * gives back the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Fields are final and set once from bind's results, so a binding stays tied to one inflated tree.
 */
public final class ActivityProofOfDeliveryNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as PdaTextView, so bind's cast fails if the layout declares btn_delivered as some
   * unrelated widget.
   */
  @NonNull
  public final PdaTextView btnDelivered;

  @NonNull
  public final PdaTextView btnOnRewrite;

  @NonNull
  public final ConstraintLayout clSignContainer;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout containerMultiRecipient;

  /**
   * Held as a plain View; bind casts nothing for it, so any widget type with the divider id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExpandOrders;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout llRecipient;

  /**
   * Only the view itself is bound; no adapter or layout manager is set here, and a RecyclerView
   * without a layout manager lays out no rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaletteView signView;

  /**
   * This field and the total fields below drop the tv_ prefix of their ids: this one is found
   * under tv_delivery_proof_hint, and totalCod under tv_total_cod.
   */
  @NonNull
  public final TextView deliveryProofHint;

  @NonNull
  public final TextView recipientType;

  @NonNull
  public final TextView totalCod;

  @NonNull
  public final TextView totalOrders;

  @NonNull
  public final TextView totalShipFeeLater;

  @NonNull
  public final TextView totalShipFeePay;

  @NonNull
  public final TextView totalShipOrders;

  /**
   * Parameters follow bind's lookup order; several adjacent arguments share a type, such as the
   * final seven TextViews, so argument order must be kept by hand.
   */
  public ActivityProofOfDeliveryNewBinding(@NonNull LinearLayout rootView,
      @NonNull PdaTextView btnDelivered, @NonNull PdaTextView btnOnRewrite,
      @NonNull ConstraintLayout clSignContainer, @NonNull ScCommonTitle commonTitle,
      @NonNull ConstraintLayout containerMultiRecipient, @NonNull View divider,
      @NonNull ImageView ivExpandOrders, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layoutOrderDetail, @NonNull ConstraintLayout llRecipient,
      @NonNull RecyclerView recyclerView, @NonNull PaletteView signView,
      @NonNull TextView deliveryProofHint, @NonNull TextView recipientType,
      @NonNull TextView recipientTypeDesc, @NonNull TextView totalCod,
      @NonNull TextView totalOrders, @NonNull TextView totalShipFeeLater,
      @NonNull TextView totalShipFeePay, @NonNull TextView totalShipOrders) {
    this.rootView = rootView;
    this.btnDelivered = btnDelivered;
    this.btnOnRewrite = btnOnRewrite;
    this.clSignContainer = clSignContainer;
    this.commonTitle = commonTitle;
    this.containerMultiRecipient = containerMultiRecipient;
    this.divider = divider;
    this.ivExpandOrders = ivExpandOrders;
    this.ivLogo = ivLogo;
    this.llRecipient = llRecipient;
    this.recyclerView = recyclerView;
    this.signView = signView;
    this.deliveryProofHint = deliveryProofHint;
    this.recipientType = recipientType;
    this.totalCod = totalCod;
    this.totalOrders = totalOrders;
    this.totalShipFeeLater = totalShipFeeLater;
    this.totalShipFeePay = totalShipFeePay;
    this.totalShipOrders = totalShipOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofOfDeliveryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent, when
    // given, only supplies layout parameters at this step.
    View root = inflater.inflate(LayoutIds.activity_proof_of_delivery_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attaching after inflation keeps bind working on the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofOfDeliveryNewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup jumps from this labeled block to the throw at its end, with id still
    // holding the failed view's id.
    missingId: {
      id = ViewIds.btn_delivered;
      // findViewById searches the root and its descendants; a matching id on a view of another
      // type raises ClassCastException rather than the missing-view error.
      PdaTextView btnDelivered = (PdaTextView) rootView.findViewById(id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = ViewIds.btn_on_rewrite;
      PdaTextView btnOnRewrite = (PdaTextView) rootView.findViewById(id);
      if (btnOnRewrite == null) {
        break missingId;
      }

      id = ViewIds.cl_sign_container;
      ConstraintLayout clSignContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clSignContainer == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_multi_recipient;
      ConstraintLayout containerMultiRecipient = (ConstraintLayout) rootView.findViewById(id);
      if (containerMultiRecipient == null) {
        break missingId;
      }

      // Looked up as a plain View, so only absence, not type, can fail this step.
      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_expand_orders;
      ImageView ivExpandOrders = (ImageView) rootView.findViewById(id);
      if (ivExpandOrders == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_order_detail;
      ConstraintLayout layoutOrderDetail = (ConstraintLayout) rootView.findViewById(id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = ViewIds.ll_recipient;
      ConstraintLayout llRecipient = (ConstraintLayout) rootView.findViewById(id);
      if (llRecipient == null) {
        break missingId;
      }

      // Reaching this line means the ten earlier ids were all found; a missing recycler_view is
      // reported only if none of those was missing.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.sign_view;
      PaletteView signView = (PaletteView) rootView.findViewById(id);
      if (signView == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_proof_hint;
      TextView deliveryProofHint = (TextView) rootView.findViewById(id);
      if (deliveryProofHint == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type;
      TextView recipientType = (TextView) rootView.findViewById(id);
      if (recipientType == null) {
        break missingId;
      }

      id = ViewIds.tv_recipient_type_desc;
      TextView recipientTypeDesc = (TextView) rootView.findViewById(id);
      if (recipientTypeDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_total_cod;
      TextView totalCod = (TextView) rootView.findViewById(id);
      if (totalCod == null) {
        break missingId;
      }

      id = ViewIds.tv_total_orders;
      TextView totalOrders = (TextView) rootView.findViewById(id);
      if (totalOrders == null) {
        break missingId;
      }

      id = ViewIds.tv_total_ship_fee_later;
      TextView totalShipFeeLater = (TextView) rootView.findViewById(id);
      if (totalShipFeeLater == null) {
        break missingId;
      }

      id = ViewIds.tv_total_ship_fee_pay;
      TextView totalShipFeePay = (TextView) rootView.findViewById(id);
      if (totalShipFeePay == null) {
        break missingId;
      }

      // Final lookup; after it every local is non-null and the constructor call cannot receive a
      // null view.
      id = ViewIds.tv_total_ship_orders;
      TextView totalShipOrders = (TextView) rootView.findViewById(id);
      if (totalShipOrders == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityProofOfDeliveryNewBinding((LinearLayout) rootView, btnDelivered,
          btnOnRewrite, clSignContainer, commonTitle, containerMultiRecipient, divider, ivExpandOrders, ivLogo,
          layoutOrderDetail, llRecipient, recyclerView, signView, deliveryProofHint, recipientType,
          recipientTypeDesc, totalCod, totalOrders, totalShipFeeLater, totalShipFeePay, totalShipOrders);
    }
    // getResourceName turns the stored int id into a readable package:type/entry name, e.g. one
    // ending in id/tv_total_cod when that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
